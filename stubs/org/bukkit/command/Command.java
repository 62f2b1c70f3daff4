package org.bukkit.command;

import org.bukkit.plugin.java.JavaPlugin;

/** Stand-in for a Bukkit plug-in command. */
public class Command {
    private final String name;
    private JavaPlugin executor;

    public Command(String name) {
        this.name = name;
    }

    public String getName() {
        return name;
    }

    public void setExecutor(JavaPlugin executor) {
        this.executor = executor;
    }

    public void execute(CommandSender sender, String... args) {
        // Ignores onCommand's result; Bukkit shows usage on false.
        executor.onCommand(sender, this, name, args);
    }
}
