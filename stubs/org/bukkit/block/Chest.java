// Stand-in for Bukkit's Chest: a single chest that is its own inventory, its slots null when empty.
package org.bukkit.block;

import java.util.*;
import org.bukkit.Material;
import org.bukkit.inventory.ItemStack;

public class Chest extends ArrayList<ItemStack> {
  public Chest(ItemStack... items) { super(Arrays.asList(items)); }
  public Chest getInventory() { return this; }
  public Chest getBlockInventory() { return this; }
  public boolean contains(Material type) { return stream().anyMatch(i -> i != null && i.getType() == type); }
  /**
   * Clears this exact stack's slot; Bukkit removes by type and amount.
   */
  public void removeItem(ItemStack item) { set(indexOf(item), null); }
}
