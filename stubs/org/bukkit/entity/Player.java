package org.bukkit.entity;

import org.bukkit.Location;
import org.bukkit.World;
import org.bukkit.command.CommandSender;

/** Stand-in for a Bukkit player, whose components are its getters; an op holds every permission. */
public record Player(Location getLocation, World getWorld, boolean op) implements CommandSender {
    @Override
    public boolean hasPermission(String permission) {
        return op;
    }

    @Override
    public void sendMessage(String message) {
        System.out.println(message);
    }
}
