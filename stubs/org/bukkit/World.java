package org.bukkit;

import org.bukkit.entity.TNTPrimed;

/** Stand-in for a Bukkit world: prints what spawns in it. */
public class World {
    public TNTPrimed spawn(Location at, Class<TNTPrimed> type) {
        System.out.println(type.getSimpleName() + " at " + at);
        return new TNTPrimed();
    }
}
