/*
 * Pulls a named online player to the sender's position, for senders holding serversystem.teleport.
 * The target is teleported to the sender's location, the sender hears a hit sound, and both
 * players get a message.
 */
package de.ixbelix.serversystem.commands;

import de.ixbelix.serversystem.ServerSystem;

import org.bukkit.Sound;
import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;

public class TPHere_CMD implements CommandExecutor {


    @Override
    public boolean onCommand(CommandSender sender, Command cmd, String label, String[] args) {
        if(sender instanceof Player) {
            Player player = (Player) sender;
            // A wrong count sends the usage line here, and the separate check below skips all
            // other work, so no permission message is shown in that case.
            if(args.length != 1) {
                player.sendMessage(ServerSystem.getPrefix() + "§c/tphere <Spieler>");
            }

            if (args.length == 1) {

                if (player.hasPermission("serversystem.teleport")) {


                    Player target;
                    try {
                        // An offline name leaves target null, so the teleport call throws
                        // NullPointerException and the catch replies that the player is not
                        // online.
                        target = player.getServer().getPlayer(args[0]);


                        if (player.hasPermission("serversystem.teleport")) {
                            target.teleport(player.getLocation());
                            // After the teleport the target stands at the sender's location, so
                            // the sound plays at that spot.
                            player.playSound(target.getLocation(), Sound.SUCCESSFUL_HIT, 0.7f, 0.3f);
                            player.sendMessage(ServerSystem.getPrefix() + "§7Der Spieler §e" + target.getDisplayName() + " §7wurde zu §e" + player.getDisplayName() + " §7teleportiert!");
                            target.sendMessage(ServerSystem.getPrefix() + "§7Du wurdest von §e" + player.getDisplayName() + " §7teleportert.");

                        }
                    } catch (NullPointerException ex) {
                        sender.sendMessage(ServerSystem.getPrefix() + "§7Der Spieler §e" + args[0] + " §7ist nicht online!");
                    }
                } else {
                    player.sendMessage(ServerSystem.getPrefix() + "§cDazu hast du keine Berechtigung!");
                }
            }
        }

        return true;
    }
}
