// Stand-in for the Minecraft server and its API: only what the plug-in calls, not the real server.
package org.bukkit;

/**
 * A player's game mode; its number is its position here.
 */
public enum GameMode {
    SURVIVAL, CREATIVE, ADVENTURE, SPECTATOR;

    /**
     * The mode of that number, or null if there is none.
     */
    public static GameMode getByValue(int value) {
        return value >= 0 && value < values().length ? values()[value] : null;
    }
}
