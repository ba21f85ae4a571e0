package com.solvetix.mobspawners.listeners;

import com.solvetix.mobspawners.menus.Menu;
import com.solvetix.mobspawners.menus.Menu_AddMob;
import com.solvetix.mobspawners.menus.Menu_EditDrops;
import com.solvetix.mobspawners.menus.Menu_EditEquipment;
import com.solvetix.mobspawners.menus.Menu_EditMob;
import com.solvetix.mobspawners.menus.Menu_EditSpawner;
import com.solvetix.mobspawners.menus.Menu_Settings;
import com.solvetix.mobspawners.modules.Spawner;

import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.inventory.InventoryClickEvent;
import org.bukkit.event.inventory.InventoryDragEvent;
import org.bukkit.inventory.InventoryView;

public class InventoryListener implements Listener {

	// Clicks in the plugin's menus go to the menu, known by the view's title, from the player they were opened for
	@EventHandler
	public void onInventoryClick(InventoryClickEvent event) {
		if (event.getWhoClicked() != Spawner.editor) {
			return;
		}
		switch (menuName(event.getView())) {
		case "Edit Spawner":
			Menu_EditSpawner.onMenuClick(event);
			break;
		case "Add Mob":
			Menu_AddMob.onMenuClick(event);
			break;
		case "Edit Mob":
			Menu_EditMob.onMenuClick(event);
			break;
		case "Edit Drops":
			Menu_EditDrops.onMenuClick(event);
			break;
		case "Edit Equipment":
			Menu_EditEquipment.onMenuClick(event);
			break;
		case "Spawner Settings":
			Menu_Settings.onMenuClick(event);
			break;
		}
	}

	// So do drags
	@EventHandler
	public void onInventoryDrag(InventoryDragEvent event) {
		if (event.getWhoClicked() != Spawner.editor) {
			return;
		}
		switch (menuName(event.getView())) {
		case "Edit Spawner":
			Menu_EditSpawner.onMenuDrag(event);
			break;
		case "Add Mob":
			Menu_AddMob.onMenuDrag(event);
			break;
		case "Edit Mob":
			Menu_EditMob.onMenuDrag(event);
			break;
		case "Edit Drops":
			Menu_EditDrops.onMenuDrag(event);
			break;
		case "Edit Equipment":
			Menu_EditEquipment.onMenuDrag(event);
			break;
		case "Spawner Settings":
			Menu_Settings.onMenuDrag(event);
			break;
		}
	}

	// The menu whose title the view has ("Edit Mob: Zombie" is Edit Mob), or ""
	private static String menuName(InventoryView view) {
		for (String name : Menu.menuNames) {
			if (view.getTitle().startsWith(name)) {
				return name;
			}
		}
		return "";
	}

	// Whether the player has one of the plugin's menus open
	static boolean inMenu(Player player) {
		InventoryView view = player.getOpenInventory();
		return view != null && !menuName(view).isEmpty();
	}

}
