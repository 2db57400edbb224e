// Stand-in for the Bukkit server, its plug-in and services managers and its console; main starts it.
package org.bukkit;

import java.math.BigDecimal;
import java.util.*;
import com.earth2me.essentials.IEssentials;
import net.milkbowl.vault.economy.Economy;
import org.bukkit.block.Chest;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;
import org.bukkit.event.Listener;
import org.bukkit.inventory.ItemStack;
import org.bukkit.plugin.*;
import org.bukkit.plugin.java.JavaPlugin;

public class Server implements CommandSender {
  public Map<String, Plugin> plugins = new HashMap<>();
  public Map<Class<?>, RegisteredServiceProvider<?>> services = new HashMap<>();
  public JavaPlugin plugin;
  public Server getPluginManager() { return this; }
  public Server getServicesManager() { return this; }
  public Server getConsoleSender() { return this; }
  /**
   * Ignores the listener, whereas Bukkit's plugin manager registers its event handlers.
   */
  public void registerEvents(Listener listener, Plugin plugin) {}
  public Plugin getPlugin(String name) { return plugins.get(name); }
  public void disablePlugin(Plugin plugin) { plugins.values().remove(plugin); }
  @SuppressWarnings("unchecked")
  public <T> RegisteredServiceProvider<T> getRegistration(Class<T> service) { return (RegisteredServiceProvider<T>) services.get(service); }
  public void dispatchCommand(CommandSender sender, String line) {
    String[] words = line.split(" ");
    // Sends every line to the last loaded plug-in, with the first word as label and a null
    // command, while that plug-in stays enabled; Bukkit looks the command up instead.
    if (plugins.containsValue(plugin)) plugin.onCommand(sender, null, words[0], Arrays.copyOfRange(words, 1, words.length));
  }
  public static void main(String[] args) throws Exception {
    Server server = new Server();
    IEssentials essentials = new IEssentials();
    essentials.worth.put(Material.DIAMOND, BigDecimal.valueOf(100));
    essentials.worth.put(Material.DIRT, BigDecimal.ZERO);
    server.plugins.put("Essentials", essentials);
    server.plugins.put("Vault", essentials);
    server.services.put(Economy.class, new RegisteredServiceProvider<>(essentials));
    JavaPlugin.load(server, "ChestSell");
    Map<String, Object> world = new HashMap<>();
    world.put("1 64 0", new Chest(new ItemStack(Material.DIAMOND, 3), new ItemStack(Material.DIRT, 10)));
    world.put("2 64 0", Material.ENDER_CHEST);
    world.put("0 94 0", new Chest(new ItemStack(Material.DIAMOND, 8)));
    Player player = new Player(new Location(world, 0, 64, 0), args);
    Scanner input = new Scanner(System.in);
    while (input.hasNextLine()) server.dispatchCommand(player, input.nextLine());
  }
}
