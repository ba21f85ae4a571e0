/*
 * Shows a 45-slot menu in which a player edits a working copy of the edited mob's six equipment
 * pieces, each in its own slot above a label icon. Opening with init copies the pieces from
 * Menu_EditMob.equipment, clears the menu and opens it, while a call without init only redraws the
 * existing inventory. The click and drag handlers let items into slots 10, 11 and 13 to 16 only,
 * and checkEquipment checks each item's type and amount. Save writes whatever those slots hold
 * back into Menu_EditMob.equipment, and cancel leaves it unchanged. The inventory and the working
 * copy are static, so every caller shares them.
 */
package com.solvetix.mobspawners.menu;

import com.solvetix.mobspawners.Equipment;
import com.solvetix.mobspawners.global;

import java.util.Iterator;
import java.util.Map;
import java.util.Set;

import org.bukkit.Bukkit;
import org.bukkit.Material;
import org.bukkit.entity.Player;
import org.bukkit.event.inventory.InventoryAction;
import org.bukkit.event.inventory.InventoryClickEvent;
import org.bukkit.event.inventory.InventoryDragEvent;
import org.bukkit.inventory.Inventory;
import org.bukkit.inventory.ItemStack;

public class Menu_EditEquipment {

	private static Inventory inv = Bukkit.createInventory(null, 45, "Edit Equipment");
	private static Equipment equipment;

	static void menu(Player player) { menu(player, true); }

	static void menu(Player player, Boolean init) {
		if (init) {
			// Each piece is cloned, so edits made in the menu never reach Menu_EditMob.equipment
			// until save.
			equipment = new Equipment(null, null, null, null, null, null);

			if (Menu_EditMob.equipment.mainHand != null) { equipment.mainHand = Menu_EditMob.equipment.mainHand.clone(); }
			if (Menu_EditMob.equipment.offHand != null) { equipment.offHand = Menu_EditMob.equipment.offHand.clone(); }
			if (Menu_EditMob.equipment.head != null) { equipment.head = Menu_EditMob.equipment.head.clone(); }
			if (Menu_EditMob.equipment.chest != null) { equipment.chest = Menu_EditMob.equipment.chest.clone(); }
			if (Menu_EditMob.equipment.legs != null) { equipment.legs = Menu_EditMob.equipment.legs.clone(); }
			if (Menu_EditMob.equipment.feet != null) { equipment.feet = Menu_EditMob.equipment.feet.clone(); }

			// Clearing is needed because the static inventory still holds items from the last time
			// it was open.
			inv.clear();
		}

		// Background element
		ItemStack background = Menu.menuItem("&0", Material.BLACK_STAINED_GLASS_PANE, 1);

		// Save and Cancel button
		ItemStack save = Menu.menuItem("&aSave", Material.LIME_CONCRETE, 1);
		ItemStack cancel = Menu.menuItem("&cCancel", Material.RED_CONCRETE, 1);

		ItemStack mainHand = Menu.menuItem("&6Main Hand", Material.IRON_SWORD, 1);
		ItemStack offHand = Menu.menuItem("&6Off Hand", Material.SHIELD, 1);
		ItemStack head = Menu.menuItem("&6Head", Material.IRON_HELMET, 1);
		ItemStack chest = Menu.menuItem("&6Chest", Material.IRON_CHESTPLATE, 1);
		ItemStack legs = Menu.menuItem("&6Legs", Material.IRON_LEGGINGS, 1);
		ItemStack feet = Menu.menuItem("&6Feet", Material.IRON_BOOTS, 1);

		// Drawing the inventory
		for (int i = 0; i < 10; i++) { inv.setItem(i, background); }
		// A null piece leaves its slot as it is, which after the clear is empty.
		if (equipment.mainHand != null) { inv.setItem(10, equipment.mainHand); }
		if (equipment.offHand != null) { inv.setItem(11, equipment.offHand); }
		inv.setItem(12, background);
		if (equipment.head != null) { inv.setItem(13, equipment.head); }
		if (equipment.chest != null) { inv.setItem(14, equipment.chest); }
		if (equipment.legs != null) { inv.setItem(15, equipment.legs); }
		if (equipment.feet != null) { inv.setItem(16, equipment.feet); }
		inv.setItem(17, background);
		inv.setItem(18, background);
		inv.setItem(19, mainHand);
		inv.setItem(20, offHand);
		inv.setItem(21, background);
		inv.setItem(22, head);
		inv.setItem(23, chest);
		inv.setItem(24, legs);
		inv.setItem(25, feet);
		for (int i = 26; i < 43; i++) { inv.setItem(i, background); }
		inv.setItem(43, cancel);
		inv.setItem(44, save);

		if (init) { player.openInventory(inv); }
		return;
	}

	/**
	 * Raw slots below 45 are in the menu, and higher ones are in the player's own inventory.
	 */
	public static void onMenuClick(InventoryClickEvent event) {
		Player player = (Player) event.getWhoClicked();
		int slot = event.getRawSlot();

		// Handling goes on after these calls, and since 43 and 44 are above 16 the click is then
		// cancelled.
		if (slot == 43) { cancel(player); }
		if (slot == 44) { save(player); }

	    if (slot < 45) {
	    	// Only the equipment slots 10, 11 and 13-16 accept items
	    	if (slot < 10 || slot == 12 || slot > 16) { event.setCancelled(true); return; }

			String actionName = event.getAction().name();
			// Action names such as PLACE_ALL and PLACE_ONE count as placing, and PICKUP_ALL and
			// PICKUP_HALF as picking up.
			Boolean place =  actionName.contains("PLACE");
			Boolean pickup = actionName.contains("PICKUP");

			// checkEquipment returns true to reject an item, so its result is used directly as the
			// cancel flag.
			if (place) { ItemStack item = event.getCursor(); event.setCancelled(checkEquipment(player, slot, item)); }
			// The item is removed from the slot and the cursor is cleared, so a picked-up piece is
			// deleted rather than handed back.
			if (pickup) { event.setCursor(null); inv.setItem(slot, null); Menu.removeSound(player); event.setCancelled(true); }
			// Swaps, hotbar keys and the like would put or take an item unchecked
			if (!place && !pickup) { event.setCancelled(true); }
	    } else if (event.getAction() == InventoryAction.MOVE_TO_OTHER_INVENTORY) {
	    	// A shift click would move an item into the menu unchecked
	    	event.setCancelled(true);
	    }
		return;
	}

	/**
	 * If any slot of a drag fails the checks, the whole drag is cancelled, while slots in the
	 * player's inventory are not checked.
	 */
	public static void onMenuDrag(InventoryDragEvent event) {
		Player player = (Player) event.getWhoClicked();
		Map<Integer, ItemStack> newItems = event.getNewItems();
		Set<Integer> slots = newItems.keySet();
		Iterator<Integer> iter = slots.iterator(); 

		while (iter.hasNext()) {
			Integer slot = iter.next();
			if (slot < 45) {
				 if (slot < 10 || slot == 12 || slot > 16) { event.setCancelled(true); return; } 
				ItemStack item = newItems.get(slot);
				if (checkEquipment(player, slot, item)) { event.setCancelled(true); return; }
			}
		}
		return;
	}

	/**
	 * Returns true to reject the item and false to accept it, and a null item is always accepted.
	 * An item is accepted only if its amount is exactly one, so a stack of two boots fails. Slots
	 * 10 and 11 take any material. The armour slots match by material name, so DIAMOND_BOOTS fits
	 * slot 16 because its name contains BOOTS.
	 */
	private static boolean checkEquipment(Player player, int slot, ItemStack item) {
		if (item != null) {
			Material mat = item.getType();
			int qty = item.getAmount();

			if (qty != 1) { Menu.failSound(player); return true; }

			if (!(
				(slot == 10 || slot == 11) ||
				(slot == 13) && (mat.name().contains("HELMET") || mat.equals(Material.PUMPKIN) || global.isSkullItem(mat)) ||
				(slot == 14) && (mat.name().contains("CHESTPLATE")) ||
				(slot == 15) && (mat.name().contains("LEGGINGS")) ||
				(slot == 16) && (mat.name().contains("BOOTS"))
			)) { Menu.failSound(player); return true; }
			// The equip sound plays only once the item has passed both checks.
			Menu.equipSound(player, mat);
		}
		return false;
	}

	/**
	 * Nothing is written back, so the working copy and anything placed in the menu are dropped.
	 */
	private static void cancel(Player player) { Menu.clickSound(player); Menu_EditMob.menu(player, false); }

	/**
	 * Reads the live slots, not the working copy, so the pieces stored are exactly what the player
	 * left in the menu.
	 */
	private static void save(Player player) {
		Menu.clickSound(player);
		Menu_EditMob.equipment.mainHand = inv.getItem(10);
		Menu_EditMob.equipment.offHand = inv.getItem(11);
		Menu_EditMob.equipment.head = inv.getItem(13);
		Menu_EditMob.equipment.chest = inv.getItem(14);
		Menu_EditMob.equipment.legs = inv.getItem(15);
		Menu_EditMob.equipment.feet = inv.getItem(16);
		Menu_EditMob.menu(player, false);
	}

}
