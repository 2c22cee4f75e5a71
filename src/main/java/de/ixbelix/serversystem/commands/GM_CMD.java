/*
 * Sets a game mode from its numeric id, either on the sending player or, with a second argument,
 * on a named online player; both forms need serversystem.administrator. The id is parsed with
 * Integer.parseInt and mapped through GameMode.getByValue. The current mode is compared first, so
 * asking for the mode a player already has only earns a notice. Console senders are turned away
 * with the no-permission message.
 */
package de.ixbelix.serversystem.commands;

import de.ixbelix.serversystem.ServerSystem;

import org.bukkit.Bukkit;
import org.bukkit.GameMode;
import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;

public class GM_CMD implements CommandExecutor {
    @Override
    public boolean onCommand(CommandSender sender, Command cmd, String label, String[] args) {
        // Non-player senders are answered with the no-permission text and stop here, so the cast
        // below cannot fail.
        if(!(sender instanceof Player)) {
            sender.sendMessage(ServerSystem.getPrefix() + "§cDazu hast du keine Berechtigung!");
            return true;
        }
        Player player = (Player) sender;

        if(player.hasPermission("serversystem.administrator")) {

            // Argument order is mode then player: "/gamemode 1" changes the sender and "/gamemode
            // 1 <name>" changes that player. By Bukkit's numbering, 0 is survival, 1 creative, 2
            // adventure and 3 spectator.
            if (args.length == 1) {

                try {

                    GameMode gamemode = GameMode.getByValue(Integer.parseInt(args[0]));

                    if (player.getGameMode() != gamemode) {
                        player.setGameMode(gamemode);
                        player.sendMessage(ServerSystem.getPrefix() + "§7Gamemode wurde auf §e" + gamemode.toString() + " §7gesetzt.");
                    } else {
                        player.sendMessage(ServerSystem.getPrefix() + "§cDu bist bereits im Gamemode " + gamemode.toString() + ".");

                    }
                } catch (Exception e) {
                    // Any exception from the parse or the lookup ends here, for example
                    // NumberFormatException for "abc", and is reported as a nonexistent game mode.
                    player.sendMessage(ServerSystem.getPrefix() + "§cDieser Gamemode existiert nicht.");
                }
            } else if (args.length == 2) {
                // The player lookup is checked for null before use, so an offline name gets its
                // own message rather than falling into the catch below.
                if (Bukkit.getPlayer(args[1]) != null) {

                    Player target = Bukkit.getPlayer(args[1]);

                    try {
                        GameMode gamemode = GameMode.getByValue(Integer.parseInt(args[0]));

                        if (target.getGameMode() != gamemode) {
                            target.setGameMode(gamemode);
                            target.sendMessage(ServerSystem.getPrefix() + "§7Du bist nun im Gamemode §e" + gamemode.toString());
                            // The sender sees the target's display name, which may carry colour
                            // codes, while the target is told its new mode.
                            player.sendMessage(ServerSystem.getPrefix() + "§7Gamemode von " + target.getDisplayName() + " §7wurde auf §e" + gamemode.toString() + " §7gesetzt.");


                        } else {
                            player.sendMessage(ServerSystem.getPrefix() + "§cSpieler ist bereits im Gamemode " + gamemode.toString() + ".");

                        }
                    } catch (Exception e) {
                        player.sendMessage(ServerSystem.getPrefix() + "§cDieser Gamemode existiert nicht.");
                    }
                } else {
                    player.sendMessage(ServerSystem.getPrefix() + "§cDieser Spieler ist nicht online.");
                }
            } else {
                player.sendMessage(ServerSystem.getPrefix() + "§c/gamemode <0/1/2/3>");
            }
        } else {
            player.sendMessage(ServerSystem.getPrefix() + "§cDazu hast du keine Berechtigung!");

        }

        return true;
    }
}
