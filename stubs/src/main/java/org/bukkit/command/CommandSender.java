// Stand-in for the Minecraft server and its API: only what the plug-in calls, not the real server.
package org.bukkit.command;

/**
 * Whoever types a command and gets messages back.
 */
public interface CommandSender {

    void sendMessage(String message);
}
