// Stand-in for Bukkit's Block: a chest or its Material.
package org.bukkit.block;

import org.bukkit.Material;

public class Block {
  final Object state;
  public Block(Object state) { this.state = state; }
  public Material getType() { return state instanceof Chest ? Material.CHEST : (Material) state; }
  public Object getState() { return state; }
}
