/* Stand-in of the Spigot server's API, for running MobSpawners here: the server console, whose messages are printed. */
package org.bukkit.command;

import org.bukkit.Server;

public class ConsoleCommandSender implements CommandSender {

	private final Server server;

	public ConsoleCommandSender(Server server) {
		this.server = server;
	}

	@Override
	public void sendMessage(String message) {
		server.print("to console: " + message);
	}

	@Override
	public String getName() {
		return "CONSOLE";
	}

}
