// Stand-in for the Minecraft server and its API: only what the plug-in calls, not the real server.
package org.bukkit;

/**
 * The sounds the plug-in plays.
 */
public enum Sound {
    ANVIL_BREAK, SUCCESSFUL_HIT, ENDERMAN_TELEPORT
}
