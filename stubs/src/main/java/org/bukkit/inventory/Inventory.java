// Stand-in for the Minecraft server and its API: only what the plug-in calls, not the real server.
package org.bukkit.inventory;

/**
 * Items by slot under a title; a slot past the end throws, as an array does.
 */
public class Inventory {

    private final ItemStack[] items;
    private final String title;

    public Inventory(int size, String title) {
        this.items = new ItemStack[size];
        this.title = title;
    }

    public void setItem(int slot, ItemStack item) {
        items[slot] = item;
    }

    public ItemStack getItem(int slot) {
        return items[slot];
    }

    public int getSize() {
        return items.length;
    }

    public String getTitle() {
        return title;
    }
}
