/* Stand-in of the WorldGuard plugin, for running MobSpawners here: asks whether the cause's player may break or place a block: outside the protected regions, or in the player's own. */
package com.sk89q.worldguard.bukkit;

import com.sk89q.worldguard.bukkit.cause.Cause;

import org.bukkit.Bukkit;
import org.bukkit.Location;
import org.bukkit.Material;
import org.bukkit.block.Block;

public class ProtectionQuery {

	private final WorldGuardPlugin plugin = (WorldGuardPlugin) Bukkit.getPluginManager().getPlugin("WorldGuard");

	public boolean testBlockBreak(Cause cause, Block block) {
		return !plugin.isProtected(block, cause.getPlayer());
	}

	public boolean testBlockPlace(Cause cause, Location location, Material material) {
		return !plugin.isProtected(location.getBlock(), cause.getPlayer());
	}

}
