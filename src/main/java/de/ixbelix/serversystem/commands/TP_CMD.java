/*
 * Teleports the sending player to a named online player's location, for senders with
 * serversystem.teleport, and plays an enderman teleport sound.
 */
package de.ixbelix.serversystem.commands;

import de.ixbelix.serversystem.ServerSystem;

import org.bukkit.Sound;
import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;

public class TP_CMD implements CommandExecutor {


    @Override
    public boolean onCommand(CommandSender sender, Command cmd, String label, String[] args) {

        if(sender instanceof Player) {

            Player player = (Player) sender;

            if(args.length == 1) {

                if(player.hasPermission("serversystem.teleport")) {

                    Player target;
                    try
                    {
                        // With no matching online player, target is null, so reading its location
                        // throws and the catch sends the not-online reply.
                        target = player.getServer().getPlayer(args[0]);

                        player.teleport(target.getLocation());
                        // The target's location is read again after the move, so the sound plays
                        // where the target stands, which is now where the sender is as well.
                        player.playSound(target.getLocation(), Sound.ENDERMAN_TELEPORT, 0.7f, 0.3f);

                        // The message names the sender first, as the player who was teleported to
                        // the target.
                        player.sendMessage(ServerSystem.getPrefix() + "§7Der Spieler §e" + player.getDisplayName() + " §7wurde zu §e" + target.getDisplayName() + " §7teleportiert!");
                    } catch (NullPointerException ex)
                    {
                        sender.sendMessage(ServerSystem.getPrefix() + "§7Der Spieler §e" + args[0] + " §7ist nicht online!");
                    }



                } else {
                    player.sendMessage(ServerSystem.getPrefix() + "§cDazu hast du keine Berechtigung!");
                }


            } else {
                player.sendMessage(ServerSystem.getPrefix() + "§c/tp <Spieler>");
            }



        }
        return true;
    }
}
