/*
 * Shows a permitted player a snapshot of server health. It reports heap figures from the JVM
 * Runtime, the processor count, the start time and uptime derived from ServerSystem.millis, and
 * the current TPS read from the net.minecraft.server v1_8_R3 internals. Memory values are
 * integer-divided to whole megabytes, and the start time is formatted in the Europe/Berlin zone.
 * The uptime is split into days, hours, minutes and seconds. Console senders receive the
 * no-permission message instead.
 */
package de.ixbelix.serversystem.commands;

import de.ixbelix.serversystem.ServerSystem;

import java.text.DecimalFormat;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.TimeZone;

import net.minecraft.server.v1_8_R3.MinecraftServer;

import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;

public class Performance_CMD implements CommandExecutor {
    @Override
    public boolean onCommand(CommandSender sender, Command cmd, String label, String[] args) {
        if(!(sender instanceof Player)) {
            sender.sendMessage(ServerSystem.getPrefix() + "§cDazu hast du keine Berechtigung!");
        } else {

            Player player = (Player) sender;
            if (player.hasPermission("serversystem.administrator")) {

                Runtime runtime = Runtime.getRuntime();
                long maxram, freeram, usedram;
                int processors;
                // A collection is requested before memory is read, so the free and used figures
                // are less likely to count garbage still waiting to be reclaimed.
                System.gc();
                // The most heap the server may use; 1048576 bytes is 1 MB.
                maxram = runtime.maxMemory() / 1048576;
                // Free memory is measured inside the currently allocated heap (totalMemory), not
                // against maxMemory; for example, 512 MB allocated with 200 MB free shows 312 MB
                // used.
                freeram = runtime.freeMemory() / 1048576;
                usedram = (runtime.totalMemory()-runtime.freeMemory()) / 1048576;
                processors = runtime.availableProcessors();


                player.sendMessage("");
                player.sendMessage(ServerSystem.getPrefix() + "§7Maximaler Ram §8» §e" + maxram + " §7MB");
                player.sendMessage(ServerSystem.getPrefix() + "§7Freier Ram §8» §e" + freeram + " §7MB");
                player.sendMessage(ServerSystem.getPrefix() + "§7Benutzter Ram §8» §e" + usedram + " §7MB");
                player.sendMessage(ServerSystem.getPrefix() + "§7Verfügbare Prozessoren §8» §e" + processors);

                Date date = new Date(ServerSystem.millis);
                SimpleDateFormat sdf = new SimpleDateFormat("dd.MM.yyyy HH:mm");
                // The zone is fixed, so the start time reads the same whatever the host's default
                // time zone is.
                sdf.setTimeZone(TimeZone.getTimeZone("Europe/Berlin"));
                String formattedDate = sdf.format(date);


                player.sendMessage(ServerSystem.getPrefix() + "§7Serverstart §8» §e" + formattedDate);

                // Uptime example: a difference of 90061000 ms gives days 1, hours 25 % 24 = 1,
                // minutes 1501 % 60 = 1 and seconds 90061 % 60 = 1.
                long difference = System.currentTimeMillis() - ServerSystem.millis;
                final int days = (int) (difference / 86400000L);
                final int hours = (int) (difference / 3600000L % 24L);
                final int minutes = (int) (difference / 60000L % 60L);
                final int seconds = (int) (difference / 1000L % 60L);
                player.sendMessage(ServerSystem.getPrefix() + "§7Laufzeit §8» §e" + days + " Tag(e) " + hours + " Stunde(n) " + minutes + " Minute(n) " + seconds + " Sekunde(n)");




                // The pattern keeps at most one decimal and drops a trailing zero, so 19.96 prints
                // as 20 and 19.84 as 19.8.
                final DecimalFormat decimalFormat = new DecimalFormat("##.#");
                // only the most recent TPS value is shown
                String tps = decimalFormat.format(MinecraftServer.getServer().recentTps[0]);
                player.sendMessage(ServerSystem.getPrefix() + "§7Server Performance §8(TPS) §8» §e" + tps + " §7Ticks");

            } else {
                player.sendMessage(ServerSystem.getPrefix() + "§cDazu hast du keine Berechtigung!");
            }
        }

        return true;
    }
}
