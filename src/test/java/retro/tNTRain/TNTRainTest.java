/*
 * Runs TNTRain on the stub server and reads System.out, where the stub world prints each spawned
 * TNTPrimed and senders print their messages. Each test enables the plug-in with two players at 5,
 * 64, 5 and drives its timer with Bukkit.tick, counting the printed lines. Teardown disables the
 * plug-in, drops the players and deletes the config file, so no test sees another test's settings.
 */
package retro.tNTRain;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.nio.file.Files;
import java.nio.file.Path;
import org.bukkit.Bukkit;
import org.bukkit.Location;
import org.bukkit.World;
import org.bukkit.entity.Player;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;

/** Runs TNTRain as its server does. */
public class TNTRainTest {
    private final Path file = Path.of("plugins/TNTRain/config.yml");
    private final World world = new World();
    private final TNTRain plugin = new TNTRain();
    private final ByteArrayOutputStream out = new ByteArrayOutputStream();

    @Before
    public void enable() {
        System.setOut(new PrintStream(out));
        Bukkit.players.put("a", new Player(new Location(5, 64, 5), world, false));
        Bukkit.players.put("b", new Player(new Location(5, 64, 5), world, false));
        plugin.onEnable();
    }

    @After
    public void clear() throws Exception {
        plugin.onDisable();
        Bukkit.players.clear();
        Files.delete(file);
    }

    private String run(boolean op, String... args) {
        out.reset();
        // The sender has no location, and in the stub player op alone decides hasPermission.
        plugin.getCommand("tntrain").execute(new Player(null, world, op), args);
        return out.toString();
    }

    private String rain(int ticks) {
        out.reset();
        Bukkit.tick(ticks);
        return out.toString();
    }

    @Test
    public void rainsAroundEachPlayerUntilDisabled() {
        for (int i = 0; i < 2; i++) {
            // With the default config, 199 ticks print nothing, then the next tick prints one TNT
            // per player at y 65.5, which is 1.5 above them, with x and z in 4.x or 5.x near their
            // 5, 5.
            assertEquals("", rain(199));
            assertTrue(rain(1).matches("(TNTPrimed at Location\\[x=[45]\\.\\d+, y=65\\.5, z=[45]\\.\\d+]\n){2}"));
        }
        plugin.onDisable();
        assertEquals("", rain(400));
    }

    @Test
    public void answersAdminsOnly() {
        assertTrue(run(false, "toggle").contains("permission"));
        assertTrue(run(true).contains("/tntrain status"));
        // (?s) lets .* cross lines, and each . before f matches the colour code ahead of the
        // default amount 1 and interval 10 seconds.
        assertTrue(run(true, "status").matches("(?s).*Yes.*: .f1\n.*: .f10 seconds\n"));
        assertTrue(run(true, "fly").contains("Unknown"));
    }

    @Test
    public void reloadRestartsAndToggleStopsTheRain() throws Exception {
        Files.writeString(file, "tnt-amount: 3\nspawn-seconds: 2");
        run(true, "reload");
        assertEquals("", rain(39));
        // Two seconds make 40 ticks, and three TNT for each of the two players make six lines.
        assertEquals(6, rain(1).lines().count());
        run(true, "toggle");
        assertEquals("", rain(400));
        assertTrue(Files.readString(file).contains("enabled: false"));
        run(true, "toggle");
        assertEquals(6, rain(40).lines().count());
    }
}
