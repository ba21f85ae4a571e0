/* Stand-in of the Spigot server's API, for running MobSpawners here: a command block running a command (tests implement it). */
package org.bukkit.command;

public interface BlockCommandSender extends CommandSender {
}
