/*
 * Opens another online player's inventory for the sender to view, when given exactly one name and
 * the sender holds serversystem.administrator.
 */
package de.ixbelix.serversystem.commands;

import de.ixbelix.serversystem.ServerSystem;

import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;

public class InvSee_CMD implements CommandExecutor {


    @Override
    public boolean onCommand(CommandSender sender, Command cmd, String label, String[] args) {

        if(sender instanceof Player) {
            Player player = (Player) sender;

            // Argument count is checked before permission, so a wrong count shows the usage line
            // even to players without the permission.
            if (args.length == 1) {
                if (player.hasPermission("serversystem.administrator")) {

                    Player target;
                    try
                    {
                        target = player.getServer().getPlayer(args[0]);
                        // With an offline name, target is null and target.getInventory() throws
                        // the NullPointerException handled below.
                        player.openInventory(target.getInventory());

                    } catch (NullPointerException ex)
                    {
                        player.sendMessage(ServerSystem.getPrefix() + "§7Der Spieler §e" + args[0] + " §7ist nicht online!");
                    }
                } else {
                    player.sendMessage(ServerSystem.getPrefix() + "§cDazu hast du keine Berechtigung!");
                }

            } else {
                player.sendMessage(ServerSystem.getPrefix() + "§c/invsee <Spieler>");
            }
        }


        return true;
    }
}
