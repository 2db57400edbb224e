// Stand-in for Bukkit's Player: a position and the permissions given by name.
package org.bukkit.entity;

import java.util.Arrays;
import org.bukkit.Location;
import org.bukkit.command.CommandSender;

public class Player implements CommandSender {
  final Location location;
  final String[] permissions;
  public Player(Location location, String... permissions) { this.location = location; this.permissions = permissions; }
  public Location getLocation() { return location; }
  public boolean hasPermission(String name) { return Arrays.asList(permissions).contains(name); }
}
