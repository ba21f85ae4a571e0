/* Stand-in of the Spigot server's API, for running MobSpawners here: a snapshot of a block (the server's CraftBlockState and its kinds). */
package org.bukkit.block;

public interface BlockState {
}
