/*
 * Shows the "Edit Drops" chest, whose bottom row holds filler panes, Cancel at slot 25 and Save at
 * slot 26, with the top 18 slots left as they are. Both buttons play a click and call
 * Menu_EditMob.menu with init false, and every click inside the chest is cancelled.
 */
package com.solvetix.mobspawners.menus;

import java.util.Iterator;
import java.util.Set;

import org.bukkit.Bukkit;
import org.bukkit.Material;
import org.bukkit.entity.Player;
import org.bukkit.event.inventory.InventoryAction;
import org.bukkit.event.inventory.InventoryClickEvent;
import org.bukkit.event.inventory.InventoryDragEvent;
import org.bukkit.inventory.Inventory;
import org.bukkit.inventory.ItemStack;

public class Menu_EditDrops {

	private static Inventory inv = Bukkit.createInventory(null, 27, "Edit Drops");

	static void menu(Player player) { menu(player, true); }

	static void menu(Player player, Boolean init) {
		// Only the first open clears the chest; a redraw with init false keeps whatever is in the
		// top 18 slots.
		if (init) { inv.clear(); }

		// Background element
		ItemStack background = Menu.menuItem("&0", Material.BLACK_STAINED_GLASS_PANE, 1);
		ItemStack save = Menu.menuItem("&aSave", Material.LIME_CONCRETE, 1);
		ItemStack cancel = Menu.menuItem("&cCancel", Material.RED_CONCRETE, 1);

		inv.setItem(18, background);
		inv.setItem(19, background);
		inv.setItem(20, background);
		inv.setItem(21, background);
		inv.setItem(22, background);
		inv.setItem(23, background);
		inv.setItem(24, background);
		inv.setItem(25, cancel);
		inv.setItem(26, save);

		if (init) { player.openInventory(inv); }

		return;
	}

	public static void onMenuClick(InventoryClickEvent event) {
		Player player = (Player) event.getWhoClicked();
		int slot = event.getRawSlot();
		// Ignore player inventory slots, but let no shift click move an item into the menu
		if (slot >= 27) {
			if (event.getAction() == InventoryAction.MOVE_TO_OTHER_INVENTORY) { event.setCancelled(true); }
			return;
		}

		// Neither button returns, so the click is still cancelled below after the Edit Mob menu is
		// called.
		if (slot == 25) { cancel(player); }
		if (slot == 26) { save(player); }
		event.setCancelled(true);
	}

	public static void onMenuDrag(InventoryDragEvent event) {
		Set<Integer> slots = event.getRawSlots();
		Iterator<Integer> iter = slots.iterator(); 
		while (iter.hasNext()) {
			Integer slot = iter.next();
			// A drag is cancelled as soon as any of its raw slots lies in the chest.
			if (slot < 27) { event.setCancelled(true); return; }
		}
		return;
	}

	private static void cancel(Player player) { Menu.clickSound(player); Menu_EditMob.menu(player, false); }

	private static void save(Player player) {
		Menu.clickSound(player);
		Menu_EditMob.menu(player, false);
	}

}
