/* Stand-in of the Spigot server's API, for running MobSpawners here: a command with its name and usage. */
package org.bukkit.command;

public abstract class Command {

	private final String name;
	private final String usage;

	protected Command(String name, String usage) {
		this.name = name;
		// A null usage becomes an empty string in this stub, while Bukkit uses "/" followed by the
		// command's name.
		this.usage = usage == null ? "" : usage;
	}

	public String getName() {
		return name;
	}

	public String getUsage() {
		return usage;
	}

	/* Runs the command as typed under label; true when it was carried out */
	public abstract boolean execute(CommandSender sender, String label, String[] args);

}
