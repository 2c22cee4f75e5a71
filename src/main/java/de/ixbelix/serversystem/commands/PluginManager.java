/*
 * Shows installed plugins as items in a 54-slot chest menu, one item per plugin in the order
 * Bukkit's plugin manager returns them, up to the chest size. openInv builds and opens the menu,
 * and because it is public and static it can be called without a command. onCommand only adds the
 * sender, argument and permission checks before calling it.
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
import org.bukkit.inventory.ItemStack;
import org.bukkit.plugin.Plugin;

public class PluginManager implements CommandExecutor {


    public static void openInv(Player player) {

        int slot = 0;
        // A null holder gives an inventory not tied to any block or entity; the title is only
        // displayed.
        Inventory inv = player.getServer().createInventory(null, 54, "§8» §cPlugins");

        for(Plugin plugin : Bukkit.getPluginManager().getPlugins()) {
            // The chest has 54 slots; plugins past them are left out.
            if(slot == inv.getSize()) {
                break;
            }
            // The lore lines are, in order: authors, version, main class, enabled state, hard
            // dependencies, soft dependencies and website. The author and dependency lists print
            // through List.toString, e.g. [A, B], and a missing website shows Keine.
            ItemStack item = new ItemCreator(Material.COMMAND, 1).setDisplayName("§8➜ §e" + plugin.getName()).setLore("§7Ersteller §8» §e" + plugin.getDescription().getAuthors().toString(), "§7Version §8» §e" + plugin.getDescription().getVersion(), "§7Main §8» §e" + plugin.getDescription().getMain(), plugin.isEnabled() ? "§7Aktiviert §8» §aJa" : "§7Aktiviert §8» §cNein", "§7Benötigt §8» §e" + plugin.getDescription().getDepend(), "§7Unterstützt §8» §e" + plugin.getDescription().getSoftDepend(), plugin.getDescription().getWebsite() != null ? "§7Website §8» §e" + plugin.getDescription().getWebsite() : "§7Website §8» §cKeine").create();
            inv.setItem(slot, item);
            slot++;
        }

        player.openInventory(inv);

    }


    @Override
    public boolean onCommand(CommandSender commandSender, Command command, String label, String[] args) {

        if(commandSender instanceof Player) {

            Player player = (Player) commandSender;

            // Any argument at all shows the usage line before permission is considered.
            if(args.length == 0) {

                if(player.hasPermission("serversystem.administrator")) {
                    openInv(player);
                } else {
                    player.sendMessage(ServerSystem.getPrefix() + "§cDazu hast du keine Berechtigung!");

                }

            } else {
                player.sendMessage(ServerSystem.getPrefix() + "§c/plugins");
            }

        }

        return true;
    }
}
