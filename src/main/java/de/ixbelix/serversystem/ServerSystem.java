/*
 * On enable, records the start time in the static millis field and binds ten command names from
 * plugin.yml to one new executor object each; the prefix and millis are static, so other classes
 * read them without a plug-in instance.
 */
package de.ixbelix.serversystem;

import de.ixbelix.serversystem.commands.Fly_CMD;
import de.ixbelix.serversystem.commands.GM_CMD;
import de.ixbelix.serversystem.commands.Heal_CMD;
import de.ixbelix.serversystem.commands.InvSee_CMD;
import de.ixbelix.serversystem.commands.Performance_CMD;
import de.ixbelix.serversystem.commands.PluginManager;
import de.ixbelix.serversystem.commands.TPHere_CMD;
import de.ixbelix.serversystem.commands.TP_CMD;
import de.ixbelix.serversystem.commands.Wetter_CMD;
import de.ixbelix.serversystem.commands.Worlds_CMD;

import org.bukkit.plugin.java.JavaPlugin;

/**
 * The plug-in's main class: registers the ten commands and holds the message prefix and the start time.
 */
public class ServerSystem extends JavaPlugin {

    // The start time in epoch milliseconds, set when the plug-in is enabled.
    public static long millis;

    /**
     * Builds no state, so it can be called before or without enabling; messages the commands send
     * start with this text, and the tests build their expected lines from it.
     */
    public static String getPrefix() {
        return "§8[§eServerSystem§8] ";
    }

    @Override
    public void onEnable() {
        // Set before any executor is bound, so no command can run before the value exists; being
        // static, a second enable overwrites it.
        millis = System.currentTimeMillis();

        // getCommand gives null for a name the plug-in's plugin.yml does not declare, so each of
        // these ten names must be listed there or enabling stops with a NullPointerException.
        getCommand("fly").setExecutor(new Fly_CMD());
        getCommand("gamemode").setExecutor(new GM_CMD());
        getCommand("heal").setExecutor(new Heal_CMD());
        getCommand("invsee").setExecutor(new InvSee_CMD());
        getCommand("performance").setExecutor(new Performance_CMD());
        getCommand("plugins").setExecutor(new PluginManager());
        getCommand("tphere").setExecutor(new TPHere_CMD());
        getCommand("tp").setExecutor(new TP_CMD());
        getCommand("wetter").setExecutor(new Wetter_CMD());
        getCommand("worlds").setExecutor(new Worlds_CMD());
    }
}
