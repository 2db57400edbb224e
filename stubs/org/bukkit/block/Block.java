// Stand-in for Bukkit's Block: a chest or air.
package org.bukkit.block;

import org.bukkit.Material;

public class Block {
  final Chest chest;
  public Block(Chest chest) { this.chest = chest; }
  public Material getType() { return chest != null ? Material.CHEST : Material.AIR; }
  public Chest getState() { return chest; }
}
