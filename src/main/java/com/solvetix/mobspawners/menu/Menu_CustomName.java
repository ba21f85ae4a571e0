/*
 * Lets the player rename the mob being edited in an anvil screen, preloaded with a name tag that
 * shows the mob's current display name or, if it has none, the default name for its type. Clicking
 * the output slot stores the typed text as the display name and reopens the edit mob menu. The
 * static name fields are recomputed on every call, so each opening starts fresh.
 */
package com.solvetix.mobspawners.menu;

import com.solvetix.mobspawners.Entity;
import com.solvetix.mobspawners.global;
import com.solvetix.mobspawners.nms.CustomAnvilContainer;

import org.bukkit.Material;
import org.bukkit.entity.Player;
import org.bukkit.inventory.ItemStack;
import org.bukkit.inventory.meta.ItemMeta;

class Menu_CustomName {

	private static String defaultName = "";
	private static String name = "";

	static void menu(Player player) {

		// The default name is kept so that a typed name equal to it can be treated as no custom
		// name.
		defaultName = Entity.type2name.get(Menu_EditMob.type);
		name = global.ampersand(Menu_EditMob.entity.displayName.isEmpty() ? defaultName : Menu_EditMob.entity.displayName);

		ItemStack nametag = new ItemStack(Material.NAME_TAG, 1, (short)0);
		ItemMeta meta = nametag.getItemMeta();
		meta.setDisplayName(name);
		nametag.setItemMeta(meta);

		// Create anvil form
		CustomAnvilContainer anvil = new CustomAnvilContainer(player, event -> {
			if (event != null) {
				if (event.getSlot() == CustomAnvilContainer.AnvilSlot.OUTPUT) {
					name = global.sectionSymbol(event.getName());
					// Typing back the default, for example "Zombie" for a zombie, stores an empty
					// display name rather than a copy of the default.
					if (name.equals(defaultName)) { name = ""; }
					Menu_EditMob.entity.displayName = name;
					// Both flags are left false on every click, so the handler itself decides what
					// opens next.
					event.setClose(false);
					event.setDestroy(false);
					Menu.clickSound(player);
					Menu_EditMob.menu(player, false);
				} else {
					event.setClose(false);
					event.setDestroy(false);
				}
	        }
		});

		// Set initial text in left slot
	    anvil.setSlot(CustomAnvilContainer.AnvilSlot.INPUT_LEFT, nametag);

	    // Open the anvil menu for the player
	    anvil.open();

		return;
	}

}
