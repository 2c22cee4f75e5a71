// Stand-in for the Minecraft server and its API: only what the plug-in calls, not the real server.
package org.bukkit;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileDescriptor;
import java.io.FileOutputStream;
import java.io.InputStreamReader;
import java.io.PrintStream;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import net.minecraft.server.v1_8_R3.MinecraftServer;

import org.bukkit.command.PluginCommand;
import org.bukkit.entity.Player;
import org.bukkit.inventory.Inventory;
import org.bukkit.plugin.Plugin;
import org.bukkit.plugin.PluginManager;
import org.bukkit.plugin.java.JavaPlugin;

/**
 * The server: two worlds that tick 20 times a second, the players who joined, the loaded plug-ins;
 * run by itself, a console that loads plug-in jars and takes typed lines.
 */
public class Server {

    private final List<World> worlds = Arrays.asList(new World(this, "world"), new World(this, "world_nether"));
    private final List<Player> players = new ArrayList<>();
    private final PluginManager pluginManager = new PluginManager();
    private boolean console;

    public Server() {
        Bukkit.server = this;
        new MinecraftServer(() -> worlds.forEach(World::tick));
    }

    /**
     * A player joins the first world at x y z, holding only the permissions given.
     */
    public Player join(String name, double x, double y, double z, String... permissions) {
        Player player = new Player(this, name, new Location(worlds.get(0), x, y, z), Arrays.asList(permissions));
        players.add(player);
        return player;
    }

    public Player getPlayer(String name) {
        // Matches the whole name ignoring case, unlike Bukkit, whose getPlayer also matches an
        // online name by its prefix.
        return players.stream().filter(player -> player.getName().equalsIgnoreCase(name)).findFirst().orElse(null);
    }

    public List<Player> getOnlinePlayers() {
        // Hands out the live, changeable list, unlike Bukkit, whose online player collection
        // cannot be modified.
        return players;
    }

    public List<World> getWorlds() {
        return worlds;
    }

    public PluginManager getPluginManager() {
        return pluginManager;
    }

    public PluginCommand getPluginCommand(String name) {
        for(Plugin plugin : pluginManager.getPlugins()) {
            PluginCommand command = ((JavaPlugin) plugin).getCommand(name);
            if(command != null) {
                return command;
            }
        }
        return null;
    }

    public Inventory createInventory(Object holder, int size, String title) {
        // Ignores the holder and takes any size, unlike Bukkit, which keeps the holder and rejects
        // a chest size that is not a multiple of 9.
        return new Inventory(size, title);
    }

    /**
     * Prints what a player got, when the server runs as a console.
     */
    public void show(Player player, String line) {
        if(console) {
            System.out.println("[" + player.getName() + "] " + line);
        }
    }

    public static void main(String[] args) throws Exception {
        System.setOut(new PrintStream(new FileOutputStream(FileDescriptor.out), true, "UTF-8"));
        Server server = new Server();
        server.console = true;
        for(String jar : args) {
            Plugin plugin = server.pluginManager.loadPlugin(new File(jar));
            System.out.println("Enabled " + plugin.getName() + " " + plugin.getDescription().getVersion());
        }
        BufferedReader in = new BufferedReader(new InputStreamReader(System.in, StandardCharsets.UTF_8));
        for(String line; (line = in.readLine()) != null; ) {
            String[] words = line.trim().split(" +");
            Player player = server.getPlayer(words[0]);
            try {
                if(words[0].equals("join")) {
                    server.join(words[1], Double.parseDouble(words[2]), Double.parseDouble(words[3]), Double.parseDouble(words[4]), Arrays.copyOfRange(words, 5, words.length));
                } else if(player == null) {
                    System.out.println("No player " + words[0]);
                } else {
                    player.performCommand(String.join(" ", Arrays.copyOfRange(words, 1, words.length)));
                }
            } catch(RuntimeException e) {
                System.out.println(e);
            }
        }
    }
}
