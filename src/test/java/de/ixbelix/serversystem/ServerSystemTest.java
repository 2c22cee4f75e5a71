/*
 * Drives each command through a fresh in-memory server per test: the plug-in is loaded from the
 * build output, an administrator with four permissions and a player with none join, and commands
 * are typed as text. Player.performCommand splits the line and hands the words to the plug-in's
 * executor; messages, sounds and opened inventories all land in order in the player's received
 * list, so most assertions compare those exact strings. The compiled classes and plugin.yml must
 * be in target/classes before the tests run.
 */
package de.ixbelix.serversystem;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertSame;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.text.SimpleDateFormat;
import java.util.Arrays;
import java.util.Date;
import java.util.List;
import java.util.TimeZone;

import org.bukkit.GameMode;
import org.bukkit.Location;
import org.bukkit.Material;
import org.bukkit.Server;
import org.bukkit.World;
import org.bukkit.entity.Player;
import org.bukkit.inventory.Inventory;
import org.bukkit.inventory.ItemStack;
import org.bukkit.plugin.java.JavaPlugin;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

/**
 * Each command as players type it, on the stand-in server with the plug-in loaded from its plugin.yml.
 */
class ServerSystemTest {

    /**
     * Expected lines are built by concatenating this, so changing the prefix text alone does not
     * break them.
     */
    private static final String P = ServerSystem.getPrefix();
    /**
     * The reply any command gives a sender who lacks its permission.
     */
    private static final String NO_PERMISSION = P + "§cDazu hast du keine Berechtigung!";

    private Server server;
    /**
     * Taken before loading, so it bounds ServerSystem.millis from below in the performance test.
     */
    private long started;
    /**
     * Admin holds administrator, fly, fly.others and teleport; Bob holds nothing, so he serves
     * both as a target and as the refused sender.
     */
    private Player admin, bob;

    /** A second plug-in for /plugins, loaded from a plugin.yml a test writes. */
    public static class Other extends JavaPlugin {
    }

    @BeforeEach
    void start() throws Exception {
        // A new server also replaces Bukkit's static server and starts its own ticking, so nothing
        // from an earlier test reaches this one.
        server = new Server();
        started = System.currentTimeMillis();
        // Needs plugin.yml and the compiled classes already in the build output directory; after
        // this call the commands answer, which the tests rely on.
        server.getPluginManager().loadPlugin(new File("target/classes"));
        // Admin stands at 1 64 2 in the first world; positions print as doubles, so later checks
        // expect "1.0 64.0 2.0".
        admin = server.join("Admin", 1, 64, 2, "serversystem.administrator", "serversystem.fly", "serversystem.fly.others", "serversystem.teleport");
        bob = server.join("Bob", 10, 70, -5);
    }

    /**
     * Throws IndexOutOfBoundsException when the player received nothing yet.
     */
    private static String last(Player player) {
        List<String> received = player.getReceived();
        return received.get(received.size() - 1);
    }

    /**
     * Doubles print in Java's form, so 1, 64, 2 becomes "1.0 64.0 2.0".
     */
    private static String at(Player player) {
        Location location = player.getLocation();
        return location.getX() + " " + location.getY() + " " + location.getZ();
    }

    @Test
    void flyTogglesOwnFlightAndAnotherPlayers() {
        // Admin had received nothing, so the whole list is the sound at his own spot followed by
        // the message.
        admin.performCommand("fly");
        assertTrue(admin.getAllowFlight());
        assertEquals(Arrays.asList("sound SUCCESSFUL_HIT at 1.0 64.0 2.0", P + "§7Du kannst nun §efliegen§7."), admin.getReceived());
        admin.performCommand("fly");
        assertFalse(admin.getAllowFlight());
        assertEquals(P + "§7Du kannst nun §cnicht §7mehr §efliegen§7.", last(admin));

        // Lower-case "bob" still finds Bob because lookup ignores case, and the reply to Admin
        // echoes the typed name, not the player's.
        admin.performCommand("fly bob");
        assertTrue(bob.getAllowFlight());
        assertEquals(Arrays.asList("sound SUCCESSFUL_HIT at 10.0 70.0 -5.0", P + "§7Du kannst nun §efliegen§7!"), bob.getReceived());
        assertEquals(P + "§7Der Spieler §ebob §7kann nun §efliegen.", last(admin));
    }

    @Test
    void gamemodeSetsOwnModeAndAnotherPlayers() {
        // Numbers follow GameMode order: 1 is CREATIVE, 3 is SPECTATOR.
        admin.performCommand("gamemode 1");
        assertEquals(GameMode.CREATIVE, admin.getGameMode());
        assertEquals(P + "§7Gamemode wurde auf §eCREATIVE §7gesetzt.", last(admin));

        admin.performCommand("gamemode 3 Bob");
        assertEquals(GameMode.SPECTATOR, bob.getGameMode());
        assertEquals(P + "§7Du bist nun im Gamemode §eSPECTATOR", last(bob));
        assertEquals(P + "§7Gamemode von Bob §7wurde auf §eSPECTATOR §7gesetzt.", last(admin));
    }

    @Test
    void healRestoresOwnAndAnotherPlayersHealthAndFood() {
        // Max health 10 also caps Admin's health at 10; Bob gets 30 of a raised 40, and both are
        // hungry.
        admin.setMaxHealth(10);
        admin.setFoodLevel(3);
        bob.setMaxHealth(40);
        bob.setHealth(30);
        bob.setFoodLevel(0);

        admin.performCommand("heal");
        admin.performCommand("heal Bob");
        // Heal must reset the maximum to 20 whether it was lowered (10) or raised (40), and fill
        // health and food.
        for(Player player : Arrays.asList(admin, bob)) {
            assertEquals(20.0, player.getHealth());
            assertEquals(20.0, player.getMaxHealth());
            assertEquals(20, player.getFoodLevel());
        }
        // Exactly two lines, so healing plays no sound.
        assertEquals(Arrays.asList(P + "§7Du hast dich §aerfolgreich §7geheilt.", P + "§7Du hast §eBob §egeheilt§7."), admin.getReceived());
        assertEquals(P + "§7Du wurdest von §eAdmin §egeheilt§7.", last(bob));
    }

    @Test
    void invseeOpensTheOtherPlayersOwnInventory() {
        admin.performCommand("invsee Bob");
        // Same object, not a copy: what Admin changes there changes Bob's inventory.
        assertSame(bob.getInventory(), admin.getOpenInventory());
    }

    @Test
    void performanceShowsMemoryStartTimeAndTps() {
        admin.performCommand("performance");
        List<String> lines = admin.getReceived();
        // Eight lines, the first empty; only the lines whose values the test can compute are
        // compared whole.
        assertEquals(8, lines.size());
        assertEquals("", lines.get(0));
        // Bytes divided as longs into MiB, so 4294967296 bytes gives 4096.
        assertEquals(P + "§7Maximaler Ram §8» §e" + Runtime.getRuntime().maxMemory() / 1048576 + " §7MB", lines.get(1));
        assertEquals(P + "§7Verfügbare Prozessoren §8» §e" + Runtime.getRuntime().availableProcessors(), lines.get(4));

        // millis is set while the plug-in loads, so it lies between started and now.
        assertTrue(ServerSystem.millis >= started && ServerSystem.millis <= System.currentTimeMillis());
        SimpleDateFormat format = new SimpleDateFormat("dd.MM.yyyy HH:mm");
        // The expected start time is in Berlin time, whatever zone the machine runs in.
        format.setTimeZone(TimeZone.getTimeZone("Europe/Berlin"));
        assertEquals(P + "§7Serverstart §8» §e" + format.format(new Date(ServerSystem.millis)), lines.get(5));
        // The uptime must still be under ten seconds; \Q and \E quote the prefix and text, so
        // their parentheses and symbols match literally.
        assertTrue(lines.get(6).matches("\\Q" + P + "§7Laufzeit §8» §e0 Tag(e) 0 Stunde(n) 0 Minute(n) \\E\\d Sekunde\\(n\\)"), lines.get(6));
        // The TPS number may be written with dots or commas, as a formatter may group or separate
        // it.
        assertTrue(lines.get(7).matches("\\Q" + P + "§7Server Performance §8(TPS) §8» §e\\E[0-9.,]+ §7Ticks"), lines.get(7));
    }

    @Test
    void pluginsShowsOneItemPerLoadedPlugin(@TempDir Path other) throws Exception {
        // Authors and depend are lists, softdepend a single name that the listing still shows as
        // [Vault], and a website is given.
        Files.write(other.resolve("plugin.yml"), ("name: Other\nversion: 2.1\nmain: " + Other.class.getName()
                + "\nauthors: [Anna, Ben]\ndepend: [ServerSystem]\nsoftdepend: Vault\nwebsite: example.org\n").getBytes(StandardCharsets.UTF_8));
        // Loaded second, so it fills slot 1 after ServerSystem.
        server.getPluginManager().loadPlugin(other.toFile());

        admin.performCommand("plugins");
        Inventory inventory = admin.getOpenInventory();
        assertEquals("§8» §cPlugins", inventory.getTitle());
        assertEquals(Arrays.asList(
                "  0: COMMAND §8➜ §eServerSystem | §7Ersteller §8» §e[] | §7Version §8» §e1.0 | §7Main §8» §ede.ixbelix.serversystem.ServerSystem | §7Aktiviert §8» §aJa | §7Benötigt §8» §e[] | §7Unterstützt §8» §e[] | §7Website §8» §cKeine",
                "  1: COMMAND §8➜ §eOther | §7Ersteller §8» §e[Anna, Ben] | §7Version §8» §e2.1 | §7Main §8» §e" + Other.class.getName() + " | §7Aktiviert §8» §aJa | §7Benötigt §8» §e[ServerSystem] | §7Unterstützt §8» §e[Vault] | §7Website §8» §eexample.org"),
                admin.getReceived().subList(1, 3));
        // One item per plugin, and slot 2 stays empty because only two are loaded.
        assertEquals(1, inventory.getItem(0).getAmount());
        assertNull(inventory.getItem(2));
    }

    @Test
    void tphereBringsThePlayerToTheSender() {
        // Bob moves to Admin's spot while Admin stays, and the sound plays at Admin.
        admin.performCommand("tphere Bob");
        assertEquals("1.0 64.0 2.0", at(bob));
        assertEquals("1.0 64.0 2.0", at(admin));
        assertEquals(Arrays.asList("sound SUCCESSFUL_HIT at 1.0 64.0 2.0", P + "§7Der Spieler §eBob §7wurde zu §eAdmin §7teleportiert!"), admin.getReceived());
        assertEquals(P + "§7Du wurdest von §eAdmin §7teleportert.", last(bob));
    }

    @Test
    void tpMovesTheSenderToThePlayer() {
        // The sound plays at Bob's spot, so it is played after Admin has moved.
        admin.performCommand("tp Bob");
        assertEquals("10.0 70.0 -5.0", at(admin));
        assertEquals("10.0 70.0 -5.0", at(bob));
        assertEquals(Arrays.asList("sound ENDERMAN_TELEPORT at 10.0 70.0 -5.0", P + "§7Der Spieler §eAdmin §7wurde zu §eBob §7teleportiert!"), admin.getReceived());
    }

    @Test
    void wetterSetsTheWeatherInEveryWorld() {
        // Each case gives the word, the expected "storm thundering" pair and the reply; "SONNE" in
        // capitals checks that the word is matched ignoring case.
        String[][] cases = {{"sturm", "true true", "§7Es stürmt nun überall."}, {"regen", "true false", "§7Es regnet nun überall."}, {"SONNE", "false false", "§7Es scheint nun überall die §eSonne§7."}};
        for(String[] weather : cases) {
            admin.performCommand("wetter " + weather[0]);
            assertEquals(P + weather[2], last(admin));
            // Every world must change, not only the sender's.
            for(World world : server.getWorlds()) {
                assertEquals(weather[1], world.hasStorm() + " " + world.isThundering(), world.getName() + " " + weather[0]);
            }
        }
    }

    @Test
    void worldsShowsOneItemPerWorld() {
        // Bob moves to the second world, so each world has one player and so one entity, matching
        // the "1" in both lores.
        bob.teleport(server.getWorlds().get(1).getSpawnLocation());
        admin.performCommand("worlds");
        assertEquals("§8» §aWelten", admin.getOpenInventory().getTitle());
        for(int slot = 0; slot < 2; slot++) {
            World world = server.getWorlds().get(slot);
            ItemStack item = admin.getOpenInventory().getItem(slot);
            assertEquals(Material.STONE, item.getType());
            assertEquals("§8➜ §e" + world.getName(), item.getItemMeta().getDisplayName());
            List<String> lore = item.getItemMeta().getLore();
            // The world type shows as DEFAULT in capitals and the difficulty as NORMAL; the seed
            // is random per world, so it is read back from the world.
            assertEquals(Arrays.asList("§7Spieler §8» §e1", "§7Welttyp §8» §eDEFAULT", "§7Entitys §8» §e1", "§7Schwierigkeit §8» §eNORMAL", "§7Seed §8» §e" + world.getSeed()), lore.subList(0, 5));
            // The time is read when the item is built and keeps rising with the ticks, so only
            // "not later than now" can hold.
            assertTrue(Long.parseLong(lore.get(5).substring("§7Zeit §8» §e".length())) <= world.getTime());
            // The border prints as a Java double, 60000000 giving 6.0E7; spawn reads x:y:z with
            // colour codes between.
            assertEquals(Arrays.asList("§7Maximale Bauhöhe §8» §e256", "§7Worldbordergröße §8» §e6.0E7", "§7Spawn §8» §e0.0§8:§e64.0§8:§e0.0"), lore.subList(6, 9));
        }
        // Only two worlds exist, so slot 2 stays empty.
        assertNull(admin.getOpenInventory().getItem(2));
    }

    @Test
    void commandsRefuseWithoutPermission() {
        // Bob holds no permission, so every form, with or without a target, must be refused.
        for(String command : Arrays.asList("performance", "fly", "fly Admin", "gamemode 1", "heal", "invsee Admin", "plugins", "tphere Admin", "tp Admin", "wetter sturm", "worlds")) {
            bob.performCommand(command);
            assertEquals(NO_PERMISSION, last(bob), command);
        }
        // Refused commands must change nothing: flight, mode, position, weather and open inventory
        // stay as they were.
        assertFalse(admin.getAllowFlight() || bob.getAllowFlight());
        assertEquals(GameMode.SURVIVAL, bob.getGameMode());
        assertEquals("1.0 64.0 2.0", at(admin));
        assertFalse(server.getWorlds().get(0).hasStorm());
        assertNull(bob.getOpenInventory());
    }

    @Test
    void namesThatAreNotOnlineAreReported() {
        // These five share one reply that echoes the typed name.
        for(String command : Arrays.asList("fly Ghost", "heal Ghost", "invsee Ghost", "tphere Ghost", "tp Ghost")) {
            admin.performCommand(command);
            assertEquals(P + "§7Der Spieler §eGhost §7ist nicht online!", last(admin), command);
        }
        // Gamemode uses its own wording for an unknown player, and nothing changes.
        admin.performCommand("gamemode 1 Ghost");
        assertEquals(P + "§cDieser Spieler ist nicht online.", last(admin));
        assertEquals("1.0 64.0 2.0", at(admin));
        assertEquals(GameMode.SURVIVAL, admin.getGameMode());
    }

    @Test
    void gamemodeRefusesUnknownAndRepeatedModes() {
        // 7 and 4 lie past the four modes and "eins" is no number; all three get the same reply
        // and change no one.
        for(String command : Arrays.asList("gamemode 7", "gamemode eins", "gamemode 4 Bob")) {
            admin.performCommand(command);
            assertEquals(P + "§cDieser Gamemode existiert nicht.", last(admin), command);
        }
        assertEquals(GameMode.SURVIVAL, admin.getGameMode());
        assertEquals(GameMode.SURVIVAL, bob.getGameMode());

        // Setting the mode a player already has is refused, with separate texts for oneself and
        // for another player.
        admin.performCommand("gamemode 0");
        assertEquals(P + "§cDu bist bereits im Gamemode SURVIVAL.", last(admin));
        admin.performCommand("gamemode 0 Bob");
        assertEquals(P + "§cSpieler ist bereits im Gamemode SURVIVAL.", last(admin));
    }

    @Test
    void wrongArgumentCountsShowTheUsage() {
        // The last line must be the command's own prefixed usage; a false return would make
        // PluginCommand add a bare "/label" after it, so these executors return true.
        String[][] cases = {{"fly a b", "/fly <Spieler>"}, {"gamemode", "/gamemode <0/1/2/3>"}, {"heal a b", "/heal <Spieler>"}, {"invsee", "/invsee <Spieler>"}, {"plugins x", "/plugins"}, {"tphere", "/tphere <Spieler>"},
                {"tp", "/tp <Spieler>"}, {"wetter", "/wetter <sonne,regen,sturm>"}};
        for(String[] usage : cases) {
            admin.performCommand(usage[0]);
            assertEquals(P + "§c" + usage[1], last(admin), usage[0]);
        }
        // No wrong count may open an inventory.
        assertNull(admin.getOpenInventory());
    }

    @Test
    void wetterRefusesAnUnknownWord() {
        admin.performCommand("wetter schnee");
        assertEquals(P + "§c/wetter <sonne,regen,sturm>", last(admin));
        // The first world must have no storm and the second no thunder after the refused word.
        assertFalse(server.getWorlds().get(0).hasStorm() || server.getWorlds().get(1).isThundering());
    }
}
