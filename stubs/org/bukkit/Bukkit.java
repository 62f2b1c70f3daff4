package org.bukkit;

import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Scanner;
import org.bukkit.entity.Player;
import org.bukkit.plugin.java.JavaPlugin;
import org.bukkit.scheduler.BukkitRunnable;
import org.yaml.snakeyaml.Yaml;

/** Stand-in for the Bukkit server, with a console that runs the plug-in. */
public final class Bukkit {
    public static final Map<String, Player> players = new HashMap<>();
    public static final List<BukkitRunnable> tasks = new ArrayList<>();

    public static Collection<Player> getOnlinePlayers() {
        return players.values();
    }

    /**
     * Bukkit has no such method; here each count runs every task's tick once, over a copy so that
     * cancel may change tasks meanwhile.
     */
    public static void tick(int count) {
        for (; count > 0; count--) {
            new ArrayList<>(tasks).forEach(BukkitRunnable::tick);
        }
    }

    public static void main(String[] args) throws Exception {
        JavaPlugin plugin = (JavaPlugin) Class.forName(new Yaml().<Map<String, String>>load(
                Bukkit.class.getResourceAsStream("/plugin.yml")).get("main")).getConstructor().newInstance();
        plugin.onEnable();
        World world = new World();
        for (Scanner in = new Scanner(System.in); in.hasNextLine();) {
            Scanner line = new Scanner(in.nextLine());
            String word = line.next();
            if (word.equals("join")) {
                players.put(line.next(), new Player(new Location(line.nextDouble(), line.nextDouble(),
                        line.nextDouble()), world, line.hasNext()));
            } else if (word.equals("tick")) {
                tick(line.nextInt());
            } else {
                plugin.getCommand(line.next().substring(1)).execute(word.equals("console")
                        ? new Player(null, world, true) : players.get(word), line.tokens().toArray(String[]::new));
            }
        }
        plugin.onDisable();
    }
}
