package com.solvetix.mobspawners.util;

import org.bukkit.Bukkit;
import org.bukkit.OfflinePlayer;

public class PlayerUtil {

	// The player known to the server by that name, or null
	public static OfflinePlayer getOfflinePlayerByName(String name) {
		for (OfflinePlayer player : Bukkit.getOfflinePlayers()) {
			if (name.equalsIgnoreCase(player.getName())) {
				return player;
			}
		}
		return null;
	}

}
