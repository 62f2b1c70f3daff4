package org.bukkit.plugin.java;

import java.io.IOException;
import java.io.UncheckedIOException;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.HashMap;
import java.util.Map;
import org.bukkit.command.Command;
import org.bukkit.command.CommandSender;
import org.bukkit.configuration.file.FileConfiguration;
import org.yaml.snakeyaml.Yaml;

/** Stand-in for Bukkit's JavaPlugin. */
public abstract class JavaPlugin {
    private final Map<String, Object> description = new Yaml().load(getClass().getResourceAsStream("/plugin.yml"));
    private final Map<String, Command> commands = new HashMap<>();
    private final Path file = Path.of("plugins", (String) description.get("name"), "config.yml");
    private FileConfiguration config;

    public void onEnable() {
    }

    public void onDisable() {
    }

    public boolean onCommand(CommandSender sender, Command command, String label, String[] args) {
        return false;
    }

    public Command getCommand(String name) {
        if (((Map<?, ?>) description.get("commands")).containsKey(name)) {
            return commands.computeIfAbsent(name, Command::new);
        }
        return null;
    }

    public void saveDefaultConfig() {
        try {
            Files.createDirectories(file.getParent());
            if (!Files.exists(file)) {
                Files.copy(getClass().getResourceAsStream("/config.yml"), file);
            }
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }

    public void reloadConfig() {
        try {
            // No defaults from the jar's config.yml are attached, unlike Bukkit's reloadConfig.
            config = new Yaml().loadAs(Files.readString(file), FileConfiguration.class);
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }

    public FileConfiguration getConfig() {
        // Gives null until reloadConfig runs, unlike Bukkit, which loads the file on first call.
        return config;
    }

    public void saveConfig() {
        try {
            Files.writeString(file, new Yaml().dump(config));
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }
}
