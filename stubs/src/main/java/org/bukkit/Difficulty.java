// Stand-in for the Minecraft server and its API: only what the plug-in calls, not the real server.
package org.bukkit;

/**
 * A world's difficulty.
 */
public enum Difficulty {
    PEACEFUL, EASY, NORMAL, HARD
}
