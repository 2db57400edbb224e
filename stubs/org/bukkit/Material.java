// Stand-in for Bukkit's item and block types.
package org.bukkit;

public enum Material { AIR, CHEST, DIAMOND, ENDER_CHEST, DIRT, STONE }
