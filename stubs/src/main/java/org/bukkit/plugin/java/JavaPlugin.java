// Stand-in for the Minecraft server and its API: only what the plug-in calls, not the real server.
package org.bukkit.plugin.java;

import java.util.HashMap;
import java.util.Map;

import org.bukkit.command.PluginCommand;
import org.bukkit.plugin.Plugin;
import org.bukkit.plugin.PluginDescriptionFile;

/**
 * The base of a plug-in's main class.
 */
public abstract class JavaPlugin implements Plugin {

    private final Map<String, PluginCommand> commands = new HashMap<>();
    private PluginDescriptionFile description;
    private boolean enabled;

    public void onEnable() {
    }

    /**
     * Called once the plug-in is created: makes a command for each in its plugin.yml, then enables it.
     */
    public void enable(PluginDescriptionFile description) {
        this.description = description;
        description.getCommands().forEach(name -> commands.put(name, new PluginCommand()));
        enabled = true;
        onEnable();
    }

    public PluginCommand getCommand(String name) {
        // Exact name only; Bukkit lowercases it and also accepts aliases.
        return commands.get(name);
    }

    @Override
    public String getName() {
        return description.getName();
    }

    @Override
    public boolean isEnabled() {
        return enabled;
    }

    @Override
    public PluginDescriptionFile getDescription() {
        return description;
    }
}
