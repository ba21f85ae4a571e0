/* Stand-in of the WorldGuard plugin, for running MobSpawners here: protected regions, inside which nobody but their owner breaks or places blocks. */
package com.sk89q.worldguard.bukkit;

import java.util.ArrayList;
import java.util.List;

import org.bukkit.block.Block;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.block.BlockBreakEvent;
import org.bukkit.event.block.BlockPlaceEvent;
import org.bukkit.plugin.java.JavaPlugin;

public class WorldGuardPlugin extends JavaPlugin implements Listener {

	/* Each region as its lowest and highest corner: x1, y1, z1, x2, y2, z2; and its owner's name, or null */
	private final List<int[]> regions = new ArrayList<>();
	private final List<String> owners = new ArrayList<>();

	@Override
	public void onEnable() {
		getServer().getPluginManager().registerEvents(this, this);
	}

	public void addRegion(int x1, int y1, int z1, int x2, int y2, int z2, String owner) {
		regions.add(new int[] { Math.min(x1, x2), Math.min(y1, y2), Math.min(z1, z2), Math.max(x1, x2), Math.max(y1, y2), Math.max(z1, z2) });
		owners.add(owner);
	}

	/* Whether the block is in a region that the player (null: nobody known) does not own */
	boolean isProtected(Block block, Player player) {
		for (int i = 0; i < regions.size(); i++) {
			int[] r = regions.get(i);
			if (block.getX() >= r[0] && block.getY() >= r[1] && block.getZ() >= r[2]
					&& block.getX() <= r[3] && block.getY() <= r[4] && block.getZ() <= r[5]
					&& (player == null || !player.getName().equalsIgnoreCase(owners.get(i)))) {
				return true;
			}
		}
		return false;
	}

	@EventHandler
	public void onBlockBreak(BlockBreakEvent event) {
		if (isProtected(event.getBlock(), event.getPlayer())) {
			event.setCancelled(true);
		}
	}

	@EventHandler
	public void onBlockPlace(BlockPlaceEvent event) {
		if (isProtected(event.getBlock(), event.getPlayer())) {
			event.setCancelled(true);
		}
	}

}
