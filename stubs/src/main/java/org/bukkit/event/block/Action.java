/* Stand-in of the Spigot server's API, for running MobSpawners here: how a player interacts. */
package org.bukkit.event.block;

public enum Action {
	LEFT_CLICK_BLOCK, RIGHT_CLICK_BLOCK
}
