// Stand-in for the Minecraft server and its API: only what the plug-in calls, not the real server.
package org.bukkit.entity;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import org.bukkit.GameMode;
import org.bukkit.Location;
import org.bukkit.Server;
import org.bukkit.Sound;
import org.bukkit.command.CommandSender;
import org.bukkit.command.PluginCommand;
import org.bukkit.inventory.Inventory;
import org.bukkit.inventory.ItemStack;
import org.bukkit.inventory.meta.ItemMeta;

/**
 * An online player held in memory; every message, sound and opened inventory they get is kept in
 * order as a line of what they received.
 */
public class Player implements CommandSender {

    private final Server server;
    private final String name;
    private final Set<String> permissions;
    private final Inventory inventory;
    private final List<String> received = new ArrayList<>();
    private Location location;
    private GameMode gameMode = GameMode.SURVIVAL;
    private boolean allowFlight;
    private double health = 20, maxHealth = 20;
    private int foodLevel = 20;
    private Inventory openInventory;

    public Player(Server server, String name, Location location, Collection<String> permissions) {
        this.server = server;
        this.name = name;
        this.location = location;
        this.permissions = new HashSet<>(permissions);
        this.inventory = new Inventory(36, "inventory of " + name);
    }

    private void receive(String line) {
        received.add(line);
        server.show(this, line);
    }

    /**
     * The player types /line: the command of that name runs with the words after it.
     */
    public boolean performCommand(String line) {
        String[] words = line.split(" +");
        PluginCommand command = server.getPluginCommand(words[0]);
        if(command == null) {
            sendMessage("Unknown command");
            return false;
        }
        return command.execute(this, words[0], Arrays.copyOfRange(words, 1, words.length));
    }

    public List<String> getReceived() {
        return received;
    }

    @Override
    public void sendMessage(String message) {
        receive(message);
    }

    public void playSound(Location at, Sound sound, float volume, float pitch) {
        receive("sound " + sound + " at " + at.getX() + " " + at.getY() + " " + at.getZ());
    }

    public void openInventory(Inventory inventory) {
        openInventory = inventory;
        receive("opens " + inventory.getTitle());
        for(int slot = 0; slot < inventory.getSize(); slot++) {
            ItemStack item = inventory.getItem(slot);
            if(item != null) {
                ItemMeta meta = item.getItemMeta();
                StringBuilder line = new StringBuilder("  " + slot + ": " + item.getType() + " " + meta.getDisplayName());
                if(meta.getLore() != null) {
                    meta.getLore().forEach(lore -> line.append(" | ").append(lore));
                }
                receive(line.toString());
            }
        }
    }

    public Inventory getOpenInventory() {
        // Null until something is opened, unlike Bukkit, which returns an InventoryView and never
        // null.
        return openInventory;
    }

    public String getName() {
        return name;
    }

    public String getDisplayName() {
        return name;
    }

    public Server getServer() {
        return server;
    }

    public boolean hasPermission(String permission) {
        // Checks only the listed permissions, unlike Bukkit, where an operator also has
        // permissions that default to op.
        return permissions.contains(permission);
    }

    public boolean getAllowFlight() {
        return allowFlight;
    }

    public void setAllowFlight(boolean allowFlight) {
        this.allowFlight = allowFlight;
    }

    public Location getLocation() {
        return location;
    }

    public boolean teleport(Location location) {
        // Always succeeds and only moves the location, unlike Bukkit, where a cancelled teleport
        // event makes it return false.
        this.location = location;
        return true;
    }

    public GameMode getGameMode() {
        return gameMode;
    }

    public void setGameMode(GameMode gameMode) {
        if(gameMode == null) {
            throw new IllegalArgumentException("Game mode cannot be null");
        }
        this.gameMode = gameMode;
    }

    public double getHealth() {
        return health;
    }

    public void setHealth(double health) {
        if(health < 0 || health > maxHealth) {
            throw new IllegalArgumentException("Health must be between 0 and " + maxHealth);
        }
        this.health = health;
    }

    public double getMaxHealth() {
        return maxHealth;
    }

    public void setMaxHealth(double maxHealth) {
        this.maxHealth = maxHealth;
        health = Math.min(health, maxHealth);
    }

    public int getFoodLevel() {
        return foodLevel;
    }

    public void setFoodLevel(int foodLevel) {
        this.foodLevel = foodLevel;
    }

    public Inventory getInventory() {
        return inventory;
    }
}
