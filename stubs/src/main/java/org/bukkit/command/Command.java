// Stand-in for the Minecraft server and its API: only what the plug-in calls, not the real server.
package org.bukkit.command;

/**
 * A command as its executor gets it; the plug-in only passes it on.
 */
public class Command {
}
