/*
 * Handles a flight toggle command for players. With no argument it flips the sender's own
 * allow-flight flag. With one argument it flips the flag of a named online player and reports the
 * result to both sides. Each toggle reads getAllowFlight and writes the opposite, playing an
 * anvil-break sound when flight is switched off and a hit sound when it is switched on. The self
 * and other cases are gated by separate permission nodes, and every path returns true so Bukkit
 * never prints the command's usage text.
 */
package de.ixbelix.serversystem.commands;

import de.ixbelix.serversystem.ServerSystem;

import org.bukkit.Sound;
import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;

public class Fly_CMD implements CommandExecutor {

    @Override
    public boolean onCommand(CommandSender sender, Command cmd, String label, String[] args) {
        // A sender that is not a player, such as the console, gets no reply at all and falls
        // through to return true.
        if(sender instanceof Player) {
            Player player = (Player) sender;

            if(args.length == 0) {
                // Only serversystem.fly is checked here, so a holder of just
                // serversystem.fly.others cannot toggle their own flight through this branch.
                if(player.hasPermission("serversystem.fly")) {
                    // The toggle reads the current flag, so true becomes false and false becomes
                    // true; two runs in a row return the player to where they started.
                    if (player.getAllowFlight()) {

                        player.setAllowFlight(false);
                        player.playSound(player.getLocation(), Sound.ANVIL_BREAK, 0.7f, 0.3f);
                        player.sendMessage(ServerSystem.getPrefix() + "§7Du kannst nun §cnicht §7mehr §efliegen§7.");

                    } else {

                        player.setAllowFlight(true);
                        player.playSound(player.getLocation(), Sound.SUCCESSFUL_HIT, 0.7f, 0.3f);
                        player.sendMessage(ServerSystem.getPrefix() + "§7Du kannst nun §efliegen§7.");

                    }
                } else {
                    player.sendMessage(ServerSystem.getPrefix() + "§cDazu hast du keine Berechtigung!");
                }

            } else if(args.length == 1) {
                if (player.hasPermission("serversystem.fly.others")) {

                    Player target;
                    try {
                        // getPlayer gives null when no online player matches, so the call on the
                        // next line throws NullPointerException, which the catch below turns into
                        // the not-online reply.
                        target = player.getServer().getPlayer(args[0]);
                    if (target.getAllowFlight()) {

                        target.setAllowFlight(false);
                        target.playSound(target.getLocation(), Sound.ANVIL_BREAK, 0.7f, 0.3f);
                        target.sendMessage(ServerSystem.getPrefix() + "§7Du kannst nun §cnicht §7mehr §efliegen§7.");
                        // The name echoed back to the sender is the typed argument, not the
                        // target's own name.
                        player.sendMessage(ServerSystem.getPrefix() + "§7Der Spieler §e" + args[0] + " §7kann nun §cnicht §7mehr §afliegen§7.");

                    } else {

                        target.setAllowFlight(true);
                        target.playSound(target.getLocation(), Sound.SUCCESSFUL_HIT, 0.7f, 0.3f);
                        target.sendMessage(ServerSystem.getPrefix() + "§7Du kannst nun §efliegen§7!");
                        player.sendMessage(ServerSystem.getPrefix() + "§7Der Spieler §e" + args[0] + " §7kann nun §efliegen.");


                    }
                    } catch (NullPointerException ex) {
                        player.sendMessage(ServerSystem.getPrefix() + "§7Der Spieler §e" + args[0] + " §7ist nicht online!");

                    }
                } else {
                    player.sendMessage(ServerSystem.getPrefix() + "§cDazu hast du keine Berechtigung!");

                }
            } else {
                // Two or more arguments land here and only get the usage line.
                player.sendMessage(ServerSystem.getPrefix() + "§c/fly <Spieler>");
            }
        }

        return true;
    }
}
