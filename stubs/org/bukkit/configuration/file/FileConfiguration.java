package org.bukkit.configuration.file;

import java.util.HashMap;

/** Stand-in for Bukkit's FileConfiguration. */
public class FileConfiguration extends HashMap<String, Object> {
    public int getInt(String path, int def) {
        // Only Integer counts; Bukkit also converts other numbers.
        return get(path) instanceof Integer value ? value : def;
    }

    public boolean getBoolean(String path, boolean def) {
        return get(path) instanceof Boolean value ? value : def;
    }

    public void set(String path, Object value) {
        put(path, value);
    }
}
