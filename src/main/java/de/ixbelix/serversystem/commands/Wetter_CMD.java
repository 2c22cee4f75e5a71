/*
 * Sets the weather in every loaded world at once from one keyword, for senders holding
 * serversystem.administrator. Keywords are matched ignoring case: sonne clears storm and thunder,
 * regen sets storm without thunder, and sturm sets both.
 */
package de.ixbelix.serversystem.commands;

import de.ixbelix.serversystem.ServerSystem;

import org.bukkit.Bukkit;
import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;

public class Wetter_CMD implements CommandExecutor {


    @Override
    public boolean onCommand(CommandSender sender, Command cmd, String label, String[] args) {

        if(sender instanceof Player) {

           Player player = (Player) sender;

            if(player.hasPermission("serversystem.administrator")) {

                // No argument shows the usage line; two or more arguments match neither branch and
                // get no reply.
                if (args.length == 0) {

                    player.sendMessage(ServerSystem.getPrefix() + "§c/wetter <sonne,regen,sturm>");

                } else if (args.length == 1) {

                    if (args[0].equalsIgnoreCase("sonne")) {

                        // The change applies to each world in the list getWorlds returns when the
                        // command runs.
                        Bukkit.getWorlds().forEach(world -> {
                            world.setThundering(false);
                            world.setStorm(false);
                        });
                        player.sendMessage(ServerSystem.getPrefix() + "§7Es scheint nun überall die §eSonne§7.");

                    } else if (args[0].equalsIgnoreCase("regen")) {

                        Bukkit.getWorlds().forEach(world -> {
                            // Thundering is switched off explicitly so that an earlier sturm does
                            // not leave thunder on when only rain is wanted.
                            world.setThundering(false);
                            world.setStorm(true);
                        });
                        player.sendMessage(ServerSystem.getPrefix() + "§7Es regnet nun überall.");

                    } else if (args[0].equalsIgnoreCase("sturm")) {

                        Bukkit.getWorlds().forEach(world -> {
                            world.setThundering(true);
                            world.setStorm(true);
                        });
                        player.sendMessage(ServerSystem.getPrefix() + "§7Es stürmt nun überall.");

                    } else {
                        // Any other keyword, such as "schnee", repeats the usage line.
                        player.sendMessage(ServerSystem.getPrefix() + "§c/wetter <sonne,regen,sturm>");
                    }
                }

            } else {
                player.sendMessage(ServerSystem.getPrefix() + "§cDazu hast du keine Berechtigung!");
            }
        }

        return true;
    }
}
