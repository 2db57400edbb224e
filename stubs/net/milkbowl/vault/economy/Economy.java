// Stand-in for Vault's Economy service.
package net.milkbowl.vault.economy;

import org.bukkit.entity.Player;

public interface Economy {
  /**
   * Returns nothing here; Vault returns an EconomyResponse.
   */
  void depositPlayer(Player player, double amount);
}
