/* Stand-in of the WorldGuard plugin, for running MobSpawners here: who or what acts; the stand-in's regions let in their owner only. */
package com.sk89q.worldguard.bukkit.cause;

import org.bukkit.entity.Player;

public final class Cause {

	private final Player player;

	private Cause(Player player) {
		this.player = player;
	}

	/* The cause of what the first player among the causes does (none: nobody known) */
	public static Cause create(Object... causes) {
		for (Object cause : causes) {
			if (cause instanceof Player) {
				return new Cause((Player) cause);
			}
		}
		return new Cause(null);
	}

	/* The player who acts, or null */
	public Player getPlayer() {
		return player;
	}

}
