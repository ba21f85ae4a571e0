/* Stand-in of the Spigot server's API, for running MobSpawners here: what carries out a plugin's command. */
package org.bukkit.command;

public interface CommandExecutor {

	/* false: the sender is shown the command's usage */
	boolean onCommand(CommandSender sender, Command command, String label, String[] args);

}
