/*
 * Decides whether a player may change a block by asking each enabled protection plugin, WorldGuard
 * and GriefPrevention, and denying if any of them refuses; teleport checks reuse this test on the
 * destination block.
 */
package com.solvetix.mobspawners;

import com.sk89q.worldguard.bukkit.ProtectionQuery;
import com.sk89q.worldguard.bukkit.cause.Cause;
import com.solvetix.mobspawners.config.Config;

import org.bukkit.Location;
import org.bukkit.block.Block;
import org.bukkit.entity.Player;

public class Claims
{
	public static boolean canTeleport(Player player, Location destination)
	{
		return canBuild(player, destination.getBlock());
	}

	public static boolean canBuild(Player player, Block block)
	{
		// A missing player or block is always denied.
		if (player == null || block == null)
			return false;

		// Starts as allowed, so with neither plugin enabled every change passes.
		boolean allow = true;

		if (MobSpawners.wgEnabled)
		{
			ProtectionQuery pq = new ProtectionQuery();
			boolean canBreak = pq.testBlockBreak(Cause.create(player), block);
			boolean canPlace = pq.testBlockPlace(Cause.create(player), block.getLocation(), block.getType());
			// A block counts as buildable only if it may be both broken and placed.
			boolean canBuild = canBreak && canPlace;

			if (Config.debug && !canBuild)
				MobSpawners.logger.info(String.format("Player %s tried to change a region protected sign", player.getName()));

			allow = canBuild;
		}

		if (MobSpawners.gpEnabled)
		{
			// A null result from these calls is treated as permission.
			boolean canBreak = MobSpawners.gp.allowBreak(player, block, block.getLocation()) == null;
			boolean canPlace = MobSpawners.gp.allowBuild(player, block.getLocation(), block.getType()) == null;
			boolean canBuild = canBreak && canPlace;

			if (Config.debug && !canBuild)
				MobSpawners.logger.info(String.format("Player %s tried to change a claim protected sign", player.getName()));

			// ANDed with the WorldGuard result, so a denial from either plugin wins.
			allow = allow && canBuild;
		}

		return allow;
	}
}
