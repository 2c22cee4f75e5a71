// Stand-in for the Minecraft server and its API: only what the plug-in calls, not the real server.
package org.bukkit.command;

/**
 * A command by its name.
 */
public class Command {

    private final String name;

    public Command(String name) {
        this.name = name;
    }

    public String getName() {
        return name;
    }
}
