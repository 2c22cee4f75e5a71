// Stand-in for the Minecraft server and its API: only what the plug-in calls, not the real server.
package org.bukkit;

import java.util.List;
import java.util.Random;
import java.util.stream.Collectors;

import org.bukkit.entity.Player;

/**
 * A world held in memory: its time runs on with the ticks, its only entities are its players.
 */
public class World {

    private final Server server;
    private final String name;
    private final long seed = new Random().nextLong();
    private final Location spawn = new Location(this, 0, 64, 0);
    private final WorldBorder border = new WorldBorder();
    private volatile long time;
    private boolean storm, thundering;

    World(Server server, String name) {
        this.server = server;
        this.name = name;
    }

    void tick() {
        time++;
    }

    public String getName() {
        return name;
    }

    public List<Player> getPlayers() {
        return server.getOnlinePlayers().stream().filter(player -> player.getLocation().getWorld() == this).collect(Collectors.toList());
    }

    /**
     * Only players here; the real world lists every entity.
     */
    public List<Player> getEntities() {
        return getPlayers();
    }

    public WorldType getWorldType() {
        return WorldType.NORMAL;
    }

    public Difficulty getDifficulty() {
        return Difficulty.NORMAL;
    }

    public long getSeed() {
        return seed;
    }

    public long getTime() {
        return time;
    }

    public int getMaxHeight() {
        return 256;
    }

    public WorldBorder getWorldBorder() {
        return border;
    }

    public Location getSpawnLocation() {
        return spawn;
    }

    public boolean hasStorm() {
        return storm;
    }

    public void setStorm(boolean storm) {
        this.storm = storm;
    }

    public boolean isThundering() {
        return thundering;
    }

    public void setThundering(boolean thundering) {
        this.thundering = thundering;
    }
}
