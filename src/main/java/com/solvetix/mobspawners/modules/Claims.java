package com.solvetix.mobspawners.modules;

import com.sk89q.worldguard.bukkit.ProtectionQuery;
import com.sk89q.worldguard.bukkit.cause.Cause;
import com.solvetix.mobspawners.MobSpawners;
import com.solvetix.mobspawners.config.Config;

import org.bukkit.Location;
import org.bukkit.block.Block;
import org.bukkit.entity.Player;

public class Claims {

    /*
     * Check if player can teleport to a location
     * @param player The player
     * @param location The location
     * @return True if player can teleport to the location and false if not
     */
    public static boolean canTeleport(Player player, Location location) {
        // Teleport permission is reduced to build permission on the block at the target location.
        return canBuild(player, location.getBlock());
    } // End canTeleport()


    /**
     * Check if player can build at a block location
     * @param player The player
     * @param block The block
     * @return True if player can build at the block location and false if not
     */
    public static boolean canBuild(Player player, Block block) {
        // Missing input is refused rather than allowed.
        if (player == null || block == null) return false;

        // Starts as true, so with neither protection plugin enabled every player may build.
        boolean result = true;
        boolean canBuild;
        if (MobSpawners.wgEnabled) {
            ProtectionQuery pq = new ProtectionQuery();
            boolean canBreak = pq.testBlockBreak(Cause.create(player), block);
            boolean canPlace = pq.testBlockPlace(Cause.create(player), block.getLocation(), block.getType());
            // Both breaking and placing must be allowed.
            canBuild = canBreak && canPlace;
            if (Config.debug && !canBuild) {
                MobSpawners.logger.info(String.format("Player %s tried to change a region protected sign", player.getName()));
            }
            result = canBuild;
        }

        if (MobSpawners.gpEnabled) {
            // A null result is treated as allowed. Any other value counts as a denial.
            boolean canBreak = MobSpawners.gp.allowBreak(player, block, block.getLocation()) == null;
            boolean canPlace = MobSpawners.gp.allowBuild(player, block.getLocation(), block.getType()) == null;
            canBuild = canBreak && canPlace;
            if (Config.debug && !canBuild) {
                MobSpawners.logger.info(String.format("Player %s tried to change a claim protected sign", player.getName()));
            }
            // When both plugins are enabled, both must allow it. One refusal is enough to deny.
            result = result && canBuild;
        }

        return result;

    } // End canBuild()

} // End Claims class
