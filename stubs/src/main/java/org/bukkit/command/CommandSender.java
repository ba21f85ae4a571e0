/* Stand-in of the Spigot server's API, for running MobSpawners here: whoever runs a command. */
package org.bukkit.command;

public interface CommandSender {

	void sendMessage(String message);

	String getName();

}
