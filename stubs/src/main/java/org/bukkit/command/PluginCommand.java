// Stand-in for the Minecraft server and its API: only what the plug-in calls, not the real server.
package org.bukkit.command;

/**
 * A command listed in a plug-in's plugin.yml, handed to the executor that plug-in sets.
 */
public class PluginCommand extends Command {

    private CommandExecutor executor;

    public void setExecutor(CommandExecutor executor) {
        this.executor = executor;
    }

    public boolean execute(CommandSender sender, String label, String[] args) {
        // Unlike the server, skips any plugin.yml permission.
        boolean success = executor.onCommand(sender, this, label, args);
        // As the server does: a false return also shows the command's usage, by default "/<name>".
        if(!success) {
            sender.sendMessage("/" + label);
        }
        return success;
    }
}
