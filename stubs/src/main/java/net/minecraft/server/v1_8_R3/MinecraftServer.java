// Stand-in for the Minecraft server and its API: only what the plug-in calls, not the real server.
package net.minecraft.server.v1_8_R3;

import java.util.concurrent.Executors;
import java.util.concurrent.TimeUnit;

/**
 * Ticks the server 20 times a second on a daemon thread and measures the rate it reached.
 */
public class MinecraftServer {

    private static MinecraftServer server;

    /** Ticks per second over the last 20 ticks. */
    public final double[] recentTps = new double[1];
    private final long[] tickTimes = new long[20];
    private long ticks;

    public MinecraftServer(Runnable tick) {
        server = this;
        Executors.newSingleThreadScheduledExecutor(run -> {
            Thread thread = new Thread(run, "Server thread");
            thread.setDaemon(true);
            return thread;
        }).scheduleAtFixedRate(() -> {
            tick.run();
            measure(System.nanoTime());
        }, 0, 50, TimeUnit.MILLISECONDS);
    }

    /**
     * Spigot's recentTps holds three averages; this stub fills only one.
     */
    private void measure(long now) {
        int intervals = (int) Math.min(ticks, tickTimes.length - 1);
        long first = tickTimes[(int) ((ticks - intervals) % tickTimes.length)];
        tickTimes[(int) (ticks++ % tickTimes.length)] = now;
        if(intervals > 0) {
            recentTps[0] = intervals * 1e9 / (now - first);
        }
    }

    public static MinecraftServer getServer() {
        return server;
    }
}
