// Stand-in for Bukkit's item and block types.
package org.bukkit;

public enum Material { AIR, CHEST, DIAMOND, DIRT, STONE }
