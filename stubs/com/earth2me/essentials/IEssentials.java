// Stand-in for the Essentials plug-in: its item names, worth list and economy.
package com.earth2me.essentials;

import java.math.BigDecimal;
import java.util.*;
import net.milkbowl.vault.economy.Economy;
import org.bukkit.Material;
import org.bukkit.entity.Player;
import org.bukkit.inventory.ItemStack;
import org.bukkit.plugin.Plugin;

public class IEssentials implements Plugin, Economy {
  public Map<Material, BigDecimal> worth = new HashMap<>();
  final Map<Player, Double> balances = new HashMap<>();
  public IEssentials getItemDb() { return this; }
  public IEssentials getWorth() { return this; }
  public ItemStack get(String name) { return new ItemStack(Material.valueOf(name.toUpperCase()), 1); }
  public BigDecimal getPrice(ItemStack item) { return worth.get(item.getType()); }
  /**
   * Prints the running balance and returns nothing, unlike Vault, whose deposit returns an
   * EconomyResponse.
   */
  public void depositPlayer(Player player, double amount) { System.out.println("Balance: $" + balances.merge(player, amount, Double::sum)); }
}
