package com.solvetix.mobspawners.listeners;

import com.solvetix.mobspawners.menus.Menu_EditSpawner;
import com.solvetix.mobspawners.modules.Claims;
import com.solvetix.mobspawners.modules.Spawner;
import com.solvetix.mobspawners.util.MessageUtil;

import org.bukkit.Material;
import org.bukkit.block.Block;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.block.Action;
import org.bukkit.event.player.PlayerInteractEvent;

public class PlayerListener implements Listener {

	// A right click with an empty hand on a spawner opens the spawner editor
	@EventHandler
	public void onPlayerInteract(PlayerInteractEvent event) {
		Player player = event.getPlayer();
		Block block = event.getClickedBlock();
		if (event.getAction() != Action.RIGHT_CLICK_BLOCK || block == null || block.getType() != Material.SPAWNER
				|| event.getItem() != null) {
			return;
		}

		// Check permissions and claims
		if (!player.isOp() && !player.hasPermission("mobspawners.edit")) {
			return;
		}
		if (!Claims.canBuild(player, block)) {
			return;
		}

		// One player edits at a time: the menus keep a single spawner being edited
		if (Spawner.editor != null && Spawner.editor != player && Spawner.editor.isOnline() && InventoryListener.inMenu(Spawner.editor)) {
			player.sendMessage(MessageUtil.sectionSymbol(String.format("&e%s is editing a spawner", Spawner.editor.getName())));
			return;
		}

		Spawner.editor = player;
		Spawner.spawnerBlock = block;
		event.setCancelled(true);
		Menu_EditSpawner.init(player);
	}

}
