/* Stand-in of the WorldGuard plugin, for running MobSpawners here: who or what acts; the stand-in's regions refuse every cause alike. */
package com.sk89q.worldguard.bukkit.cause;

public final class Cause {

	private static final Cause UNKNOWN = new Cause();

	private Cause() {
	}

	public static Cause unknown() {
		return UNKNOWN;
	}

}
