package de.ixbelix.serversystem.utils;

import java.util.Arrays;

import org.bukkit.Material;
import org.bukkit.inventory.ItemStack;
import org.bukkit.inventory.meta.ItemMeta;

/**
 * Builds an item of a material and amount with a display name and lore, in chained calls.
 */
public class ItemCreator {

    private final ItemStack item;
    /**
     * Setters change only this meta; it reaches the item in create().
     */
    private final ItemMeta meta;

    public ItemCreator(Material material, int amount) {
        item = new ItemStack(material, amount);
        meta = item.getItemMeta();
    }

    public ItemCreator setDisplayName(String displayName) {
        meta.setDisplayName(displayName);
        return this;
    }

    public ItemCreator setLore(String... lore) {
        meta.setLore(Arrays.asList(lore));
        return this;
    }

    /**
     * Writes the meta and returns the same item on every call.
     */
    public ItemStack create() {
        item.setItemMeta(meta);
        return item;
    }
}
