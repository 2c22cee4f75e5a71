/*
 * Builds a 54-slot chest menu listing loaded worlds, one stone item per world in getWorlds order,
 * and opens it for a sender holding serversystem.administrator. Each item's lore reports values
 * read when the command runs: player and entity counts, world type, difficulty, seed, time, build
 * height, world border size and spawn coordinates.
 */
package de.ixbelix.serversystem.commands;

import de.ixbelix.serversystem.ServerSystem;
import de.ixbelix.serversystem.utils.ItemCreator;

import org.bukkit.Bukkit;
import org.bukkit.Material;
import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;
import org.bukkit.inventory.Inventory;

public class Worlds_CMD implements CommandExecutor {



    @Override
    public boolean onCommand(CommandSender sender, Command cmd, String label, String[] args) {

        if(sender instanceof Player) {

            Player player = (Player) sender;
            if(player.hasPermission("serversystem.administrator")) {

                Inventory inv = player.getServer().createInventory(null, 54, "§8» §aWelten");
                // A one-element array holds the counter because the lambda below may only capture
                // effectively final locals; the array reference stays final while its element is
                // incremented.
                int[] slot = {0};

                Bukkit.getWorlds().forEach(world -> {

                    // The world type name is upper-cased, and the spawn point is shown as X:Y:Z
                    // built from the spawn location's double coordinates.
                    inv.setItem(slot[0], new ItemCreator(Material.STONE, 1).setDisplayName("§8➜ §e" + world.getName()).setLore(
                            "§7Spieler §8» §e" + world.getPlayers().size(),
                            "§7Welttyp §8» §e" + world.getWorldType().getName().toUpperCase(),
                            "§7Entitys §8» §e" + world.getEntities().size(),
                            "§7Schwierigkeit §8» §e" + world.getDifficulty().toString(),
                            "§7Seed §8» §e" + world.getSeed(),
                            "§7Zeit §8» §e" + world.getTime(),
                            "§7Maximale Bauhöhe §8» §e" + world.getMaxHeight(),
                            "§7Worldbordergröße §8» §e" + world.getWorldBorder().getSize(),
                            "§7Spawn §8» §e" + world.getSpawnLocation().getX() + "§8:§e" + world.getSpawnLocation().getY() + "§8:§e" + world.getSpawnLocation().getZ()

                    ).create());

                    slot[0]++;
                });

                player.openInventory(inv);

            } else {
                player.sendMessage(ServerSystem.getPrefix() + "§cDazu hast du keine Berechtigung!");
            }

        }

        return true;
    }
}
