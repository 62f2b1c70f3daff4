package org.bukkit;

/** Stand-in for Bukkit's chat colour codes. */
public interface ChatColor {
    String RED = "\u00a7c";
    String GOLD = "\u00a76";
    String YELLOW = "\u00a7e";
    String GREEN = "\u00a7a";
    String WHITE = "\u00a7f";
}
