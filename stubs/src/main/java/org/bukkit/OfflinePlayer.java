/* Stand-in of the Spigot server's API, for running MobSpawners here: a player known to the server, online or not. */
package org.bukkit;

import org.bukkit.entity.Player;

public interface OfflinePlayer {

	String getName();

	boolean isOnline();

	/* The online player, or null */
	Player getPlayer();

}
