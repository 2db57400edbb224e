// Stand-in for Bukkit's JavaPlugin and the server's plug-in loader.
package org.bukkit.plugin.java;

import org.bukkit.Server;
import org.bukkit.command.Command;
import org.bukkit.command.CommandSender;
import org.bukkit.plugin.Plugin;

public abstract class JavaPlugin implements Plugin {
  Server server;
  public Server getServer() { return server; }
  public void onEnable() {}
  public boolean onCommand(CommandSender sender, Command command, String label, String[] args) { return false; }
  public static void load(Server server, String name) throws Exception {
    // Instantiates the named class without reading any plugin.yml, unlike Bukkit's loader.
    JavaPlugin plugin = (JavaPlugin) Class.forName(name).getDeclaredConstructor().newInstance();
    plugin.server = server;
    server.plugins.put(name, plugin);
    server.plugin = plugin;
    plugin.onEnable();
  }
}
