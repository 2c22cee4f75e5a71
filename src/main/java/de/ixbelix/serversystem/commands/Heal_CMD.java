/*
 * Restores a player to full food and health, either the sender or a named online player, once the
 * sender holds serversystem.administrator. Both paths set food level 20, max health 20.0 and
 * health 20.0 in that order. The one-argument path also messages both the sender and the target.
 */
package de.ixbelix.serversystem.commands;

import de.ixbelix.serversystem.ServerSystem;

import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;

public class Heal_CMD implements CommandExecutor {


    @Override
    public boolean onCommand(CommandSender sender, Command cmd, String label, String[] args) {
        // Console senders get no reply.
        if(sender instanceof Player) {
            Player player = (Player) sender;

            if(player.hasPermission("serversystem.administrator")) {
                if(args.length == 0) {

                    player.setFoodLevel(20);
                    // Max health is reset before health because setHealth rejects a value above
                    // the current maximum; with a max of 10.0, setHealth(20.0) would otherwise
                    // throw.
                    player.setMaxHealth(20.0);
                    player.setHealth(20.0);
                    player.sendMessage(ServerSystem.getPrefix() + "§7Du hast dich §aerfolgreich §7geheilt.");
                } else if(args.length == 1) {

                    Player target;
                    try
                    {
                        // An offline name yields null, and the first call on it throws the
                        // NullPointerException caught below.
                        target = player.getServer().getPlayer(args[0]);

                        target.setFoodLevel(20);
                        target.setMaxHealth(20.0);
                        target.setHealth(20.0);
                        player.sendMessage(ServerSystem.getPrefix() + "§7Du hast §e" + target.getDisplayName() + " §egeheilt§7.");
                        target.sendMessage(ServerSystem.getPrefix() + "§7Du wurdest von §e" + player.getDisplayName() + " §egeheilt§7.");

                    } catch (NullPointerException ex)
                    {
                        sender.sendMessage(ServerSystem.getPrefix() + "§7Der Spieler §e" + args[0] + " §7ist nicht online!");

                    }

                } else {
                    sender.sendMessage(ServerSystem.getPrefix() + "§c/heal <Spieler>");
                }
            } else {
                sender.sendMessage(ServerSystem.getPrefix() + "§cDazu hast du keine Berechtigung!");
            }
        }

        return true;
    }
}
