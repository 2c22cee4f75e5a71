// Stand-in for the Minecraft server and its API: only what the plug-in calls, not the real server.
package org.bukkit;

/**
 * The item materials the plug-in uses.
 */
public enum Material {
    COMMAND, STONE
}
