/*
 * Turns placing, damaging and breaking a spawner block into spawner-specific behaviour, with the
 * block and item work done by the MobSpawners.nms implementation. Placing copies the item's
 * spawner data into the new block. Damaging with a silk touch tool can make the break instant.
 * Breaking checks the Config silk options, and on success drops the spawner as an item and charges
 * levels.
 */
package com.solvetix.mobspawners.listeners;

import com.solvetix.mobspawners.MobSpawners;
import com.solvetix.mobspawners.config.Config;

import java.util.Random;

import org.bukkit.Material;
import org.bukkit.block.Block;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.block.BlockBreakEvent;
import org.bukkit.event.block.BlockDamageEvent;
import org.bukkit.event.block.BlockPlaceEvent;

public class BlockListener implements Listener {

	private final Random random = new Random();

	// A placed spawner takes the mobs, delays and ranges of its item
	@EventHandler(ignoreCancelled = true)
	public void onBlockPlace(BlockPlaceEvent event) {
		Block block = event.getBlockPlaced();
		if (block.getType() == Material.SPAWNER) {
			MobSpawners.nms.placeSpawner(block, event.getItemInHand());
		}
	}

	// With silk.instantly, a silk touch pickaxe breaks a spawner at once
	@EventHandler
	public void onBlockDamage(BlockDamageEvent event) {
		Block block = event.getBlock();
		if (block.getType() == Material.SPAWNER && Config.silkInstantly
				&& !MobSpawners.nms.notSilking(block, event.getItemInHand())) {
			event.setInstaBreak(true);
		}
	}

	// A spawner broken with a silk touch pickaxe drops itself, under the silk options
	@EventHandler(ignoreCancelled = true)
	public void onBlockBreak(BlockBreakEvent event) {
		Block block = event.getBlock();
		Player player = event.getPlayer();
		// The break checks the main-hand item, while the damage handler checks the event's item in
		// hand.
		if (block.getType() != Material.SPAWNER
				|| MobSpawners.nms.notSilking(block, player.getInventory().getItemInMainHand())) {
			return;
		}

		// All three must hold. With silkRandom on and silkPercentage 30, nextInt(100) gives 0..99,
		// so only 0..29 pass: 30 breaks in 100.
		boolean allowed = (!Config.silkPermission || player.hasPermission("mobspawners.silk"))
				&& player.getLevel() >= Config.silkLevels
				&& (!Config.silkRandom || random.nextInt(100) < Config.silkPercentage);

		if (allowed) {
			MobSpawners.nms.dropSpawner(block);
			// Clamped so the level never goes negative: level 5 with silkEffort 10 ends at 0.
			player.setLevel(Math.max(0, player.getLevel() - Config.silkEffort));
			event.setExpToDrop(Config.silkExp);
		} else if (!Config.silkBreak) {
			// A refused silk break is cancelled, unless silkBreak lets the spawner break normally
			// without dropping.
			event.setCancelled(true);
		}
	}

}
