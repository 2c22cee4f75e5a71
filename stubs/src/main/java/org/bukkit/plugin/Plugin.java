// Stand-in for the Minecraft server and its API: only what the plug-in calls, not the real server.
package org.bukkit.plugin;

/**
 * A loaded plug-in.
 */
public interface Plugin {

    String getName();

    boolean isEnabled();

    PluginDescriptionFile getDescription();
}
