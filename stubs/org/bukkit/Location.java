package org.bukkit;

/** Stand-in for Bukkit's Location, as a fixed point: add() gives a new one. */
public record Location(double x, double y, double z) {
    @Override
    public Location clone() {
        return this;
    }

    public Location add(double x, double y, double z) {
        return new Location(this.x + x, this.y + y, this.z + z);
    }
}
