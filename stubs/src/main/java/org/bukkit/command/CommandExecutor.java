// Stand-in for the Minecraft server and its API: only what the plug-in calls, not the real server.
package org.bukkit.command;

/**
 * Runs a command that was typed.
 */
public interface CommandExecutor {

    boolean onCommand(CommandSender sender, Command command, String label, String[] args);
}
