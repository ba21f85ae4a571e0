/* Stand-in of the Spigot server's API, for running MobSpawners here: the state of a spawner block. */
package org.bukkit.block;

public interface CreatureSpawner extends BlockState {
}
