package com.solvetix.mobspawners.listeners;

import com.solvetix.mobspawners.modules.Eggs;

import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.player.PlayerInteractEvent;

public class ItemListener implements Listener {

	// Spawn eggs used on a spawner, unless the eggs option allows them
	@EventHandler
	public void onPlayerInteract(PlayerInteractEvent event) {
		Eggs.onPlayerInteract(event);
	}

}
