// Stand-in for Bukkit's Location: a block position in a world of chests keyed "x y z".
package org.bukkit;

import java.util.Map;
import org.bukkit.block.*;

public class Location {
  final Map<String, Object> world;
  final int x, y, z;
  public Location(Map<String, Object> world, int x, int y, int z) { this.world = world; this.x = x; this.y = y; this.z = z; }
  /**
   * Returns a new Location; Bukkit's add changes this one.
   */
  public Location add(int x, int y, int z) { return new Location(world, this.x + x, this.y + y, this.z + z); }
  public Block getBlock() { return new Block(world.getOrDefault(x + " " + y + " " + z, Material.AIR)); }
}
