// Stand-in for the Minecraft server and its API: only what the plug-in calls, not the real server.
package org.bukkit;

/**
 * The border around a world, by its side length in blocks.
 */
public class WorldBorder {

    /**
     * Fixed here; the real size follows the world's border.
     */
    public double getSize() {
        return 60000000;
    }
}
