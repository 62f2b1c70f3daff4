/*
 * Drops primed TNT around every online player on a repeating scheduler timer, with the TNT count,
 * interval and on/off flag read from the plugin config. onEnable writes the default config if none
 * exists, loads the values and starts the timer before registering the /tntrain handler. Reload
 * and toggle-on restart the single timer held in tntTask through startTNTTask, toggle-off only
 * cancels it, and onDisable cancels it at shutdown.
 */
package retro.tNTRain;

import org.bukkit.Bukkit;
import org.bukkit.ChatColor;
import org.bukkit.Location;
import org.bukkit.command.Command;
import org.bukkit.command.CommandSender;
import org.bukkit.configuration.file.FileConfiguration;
import org.bukkit.entity.Player;
import org.bukkit.entity.TNTPrimed;
import org.bukkit.plugin.java.JavaPlugin;
import org.bukkit.scheduler.BukkitRunnable;

public final class TNTRain extends JavaPlugin {
    private int tntAmount = 1;
    private int spawnInterval = 200; // 10 seconds in ticks (20 ticks = 1 second)
    private boolean pluginEnabled = true;
    /**
     * Holds the one repeating timer; startTNTTask cancels the previous one before replacing it, so
     * a reload never leaves two timers dropping TNT.
     */
    private BukkitRunnable tntTask;

    @Override
    public void onEnable() {
        saveDefaultConfig();
        loadConfig();

        // Start the TNT rain task
        startTNTTask();

        // Register the command
        getCommand("tntrain").setExecutor(this);
    }

    private void loadConfig() {
        // Rereads the file from disk so edits made after startup are seen by /tntrain reload, not
        // just the cached copy.
        reloadConfig();
        FileConfiguration config = getConfig();
        tntAmount = config.getInt("tnt-amount", 1);
        // Seconds become ticks, for example spawn-seconds 10 gives 200 ticks.
        spawnInterval = config.getInt("spawn-seconds", 10) * 20; // Convert seconds to ticks
        pluginEnabled = config.getBoolean("enabled", true);
    }

    private void startTNTTask() {
        if (tntTask != null) {
            tntTask.cancel();
        }

        // When disabled, the old timer is already cancelled and no new one is made.
        if (!pluginEnabled) {
            return;
        }

        tntTask = new BukkitRunnable() {
            @Override
            public void run() {
                spawnTNTOnPlayers();
            }
        };

        // Schedule the task to run every X seconds
        tntTask.runTaskTimer(this, spawnInterval, spawnInterval);
    }

    private void spawnTNTOnPlayers() {
        for (Player player : Bukkit.getOnlinePlayers()) {
            // The base point is one block above the player's feet; each TNT adds 0.5 more, so it
            // appears 1.5 blocks up.
            Location playerLoc = player.getLocation().clone().add(0, 1, 0);

            // A tntAmount of zero or less spawns nothing for this player.
            for (int i = 0; i < tntAmount; i++) {
                // Random horizontal offset around the player
                Location spawnLoc = playerLoc.clone().add(
                        (Math.random() * 2) - 1,  // Random X between -1 and 1
                        0.5,                      // Slightly above player
                        (Math.random() * 2) - 1   // Random Z between -1 and 1
                );

                player.getWorld().spawn(spawnLoc, TNTPrimed.class);
            }
        }
    }

    @Override
    public boolean onCommand(CommandSender sender, Command command, String label, String[] args) {
        if (command.getName().equalsIgnoreCase("tntrain")) {
            // Check for admin permission
            if (!sender.hasPermission("tntrain.admin")) {
                sender.sendMessage(ChatColor.RED + "You don't have permission to use this command.");
                return true;
            }

            if (args.length == 0) {
                sender.sendMessage(ChatColor.GOLD + "TNT Rain Plugin Commands:");
                sender.sendMessage(ChatColor.YELLOW + "/tntrain reload - Reload the configuration");
                sender.sendMessage(ChatColor.YELLOW + "/tntrain toggle - Enable or disable the plugin");
                sender.sendMessage(ChatColor.YELLOW + "/tntrain status - Show current settings");
                return true;
            }

            // Lowercasing lets RELOAD or Reload match the same case.
            switch (args[0].toLowerCase()) {
                case "reload":
                    loadConfig();
                    startTNTTask();
                    sender.sendMessage(ChatColor.GREEN + "TNT Rain configuration reloaded!");
                    break;

                case "toggle":
                    pluginEnabled = !pluginEnabled;
                    // Saving the flag keeps it across restarts, and a later reload reads back this
                    // state.
                    getConfig().set("enabled", pluginEnabled);
                    saveConfig();

                    if (pluginEnabled) {
                        startTNTTask();
                        sender.sendMessage(ChatColor.GREEN + "TNT Rain enabled!");
                    } else {
                        if (tntTask != null) {
                            tntTask.cancel();
                        }
                        sender.sendMessage(ChatColor.RED + "TNT Rain disabled!");
                    }
                    break;

                case "status":
                    sender.sendMessage(ChatColor.GOLD + "TNT Rain Status:");
                    sender.sendMessage(ChatColor.YELLOW + "Enabled: " + (pluginEnabled ? ChatColor.GREEN + "Yes" : ChatColor.RED + "No"));
                    sender.sendMessage(ChatColor.YELLOW + "TNT Amount: " + ChatColor.WHITE + tntAmount);
                    // Integer division turns ticks back into seconds, for example 200 / 20 = 10.
                    sender.sendMessage(ChatColor.YELLOW + "Spawn Interval: " + ChatColor.WHITE + (spawnInterval / 20) + " seconds");
                    break;

                default:
                    sender.sendMessage(ChatColor.RED + "Unknown command. Use /tntrain for help.");
                    break;
            }
            return true;
        }
        return false;
    }

    @Override
    public void onDisable() {
        // tntTask is null when the plugin loaded with enabled false and was never toggled on.
        if (tntTask != null) {
            tntTask.cancel();
        }
    }
}
