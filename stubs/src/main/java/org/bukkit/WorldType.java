// Stand-in for the Minecraft server and its API: only what the plug-in calls, not the real server.
package org.bukkit;

/**
 * The kind of terrain a world was made with.
 */
public enum WorldType {
    /**
     * Bukkit names this type "DEFAULT"; this stub gives lower case.
     */
    NORMAL("default");

    private final String name;

    WorldType(String name) {
        this.name = name;
    }

    public String getName() {
        return name;
    }
}
