package org.bukkit.entity;

/** Stand-in for Bukkit's primed TNT. */
public class TNTPrimed {
}
