/*
 * Builds a 45-slot chest menu that lets a player change the six equipment items held in
 * Menu_EditMob.equipment. Opening with init copies those items into a working Equipment, clears
 * the single static inventory, draws the items in slots 10, 11 and 13 to 16 with labels beneath,
 * and opens it. The click and drag handlers lock every other menu slot and run each placement
 * through checkEquipment. Picking an item up deletes it from the menu. Save writes the edited
 * slots back into Menu_EditMob.equipment, while cancel writes nothing, and both return to
 * Menu_EditMob.
 */
package com.solvetix.mobspawners.menus;

import com.solvetix.mobspawners.modules.Equipment;
import com.solvetix.mobspawners.util.SkullUtil;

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

	/**
	 * Static, so one Inventory object is shared by every player who opens this menu; its slots 0
	 * to 44 are five rows of nine.
	 */
	private static Inventory inv = Bukkit.createInventory(null, 45, "Edit Equipment");
	/**
	 * Only seeds the drawing; edits live in inv, and save reads inv, not this field.
	 */
	private static Equipment equipment;
	
	static void menu(Player player){
		menu(player, true);
	}

	// =======================================================================================================
	// function to load up an inventory gui's contents

	static void menu(Player player, Boolean init) {

		// initialize
		if (init) {
			// Clones are shown so that changes made in the menu cannot reach Menu_EditMob's items
			// before save.
			equipment = new Equipment(null, null, null, null, null, null);
			if (Menu_EditMob.equipment.mainHand != null) equipment.mainHand = Menu_EditMob.equipment.mainHand.clone();
			if (Menu_EditMob.equipment.offHand != null) equipment.offHand = Menu_EditMob.equipment.offHand.clone();
			if (Menu_EditMob.equipment.head != null) equipment.head = Menu_EditMob.equipment.head.clone();
			if (Menu_EditMob.equipment.chest != null) equipment.chest = Menu_EditMob.equipment.chest.clone();
			if (Menu_EditMob.equipment.legs != null) equipment.legs = Menu_EditMob.equipment.legs.clone();
			if (Menu_EditMob.equipment.feet != null) equipment.feet = Menu_EditMob.equipment.feet.clone();
			// Clearing matters because the redraw below skips null pieces, so without it an
			// emptied slot would keep a stale item.
			inv.clear();		
		}

		// define menu items
		ItemStack background = Menu.menuItem("&0", Material.BLACK_STAINED_GLASS_PANE, 1);
		ItemStack save = Menu.menuItem("&aSave", Material.LIME_CONCRETE, 1);
		ItemStack cancel = Menu.menuItem("&cCancel", Material.RED_CONCRETE, 1);
		ItemStack mainHand = Menu.menuItem("&6Main Hand", Material.IRON_SWORD, 1);
		ItemStack offHand = Menu.menuItem("&6Off Hand", Material.SHIELD, 1);
		ItemStack head = Menu.menuItem("&6Head", Material.IRON_HELMET, 1);
		ItemStack chest = Menu.menuItem("&6Chest", Material.IRON_CHESTPLATE, 1);
		ItemStack legs = Menu.menuItem("&6Legs", Material.IRON_LEGGINGS, 1);
		ItemStack feet = Menu.menuItem("&6Feet", Material.IRON_BOOTS, 1);

		// draw background		
		for (int i = 0; i < 10; i++) inv.setItem(i, background);
		if (equipment.mainHand != null) inv.setItem(10, equipment.mainHand);
		if (equipment.offHand != null) inv.setItem(11, equipment.offHand);
		inv.setItem(12, background);
		if (equipment.head != null) inv.setItem(13, equipment.head);
		if (equipment.chest != null) inv.setItem(14, equipment.chest);
		if (equipment.legs != null) inv.setItem(15, equipment.legs);
		if (equipment.feet != null) inv.setItem(16, equipment.feet);
		inv.setItem(17, background);
		inv.setItem(18, background);
		inv.setItem(19, mainHand);
		inv.setItem(20, offHand);
		inv.setItem(21, background);			
		inv.setItem(22, head);
		inv.setItem(23, chest);
		inv.setItem(24, legs);
		inv.setItem(25, feet);
		for (int i = 26; i < 43; i++) inv.setItem(i, background);			
		inv.setItem(43, cancel);
		inv.setItem(44, save);

		// open the inventory
		if (init) player.openInventory(inv);

	}

	// =======================================================================================================
	// function to handle what happens when inventory is clicked

	public static void onMenuClick(InventoryClickEvent event) {
		Player player = (Player) event.getWhoClicked();
		// Raw slots below 45 belong to this menu; higher ones are the player's own inventory.
		int menuSlot = event.getRawSlot();
		// Buttons are handled first; slots 43 and 44 are above 16, so the click is then also
		// cancelled below.
		if (menuSlot == 43) cancel(player);
		if (menuSlot == 44) save(player);
		if (menuSlot < 45) {
			// Only slots 10, 11 and 13 to 16 are editable.
			if ( menuSlot < 10 || menuSlot == 12 || menuSlot > 16 ) {
				event.setCancelled(true);
			} else {
				String actionName = event.getAction().name();
				// Matches actions such as PLACE_ALL and PLACE_ONE, or PICKUP_ALL and PICKUP_HALF.
				Boolean place = actionName.contains("PLACE");
				Boolean pickup = actionName.contains("PICKUP");
				if (place) {
					ItemStack item = event.getCursor();
					// checkEquipment returns true to reject, so its result is used directly as the
					// cancel flag.
					event.setCancelled( checkEquipment(player, menuSlot, item) );					
				}
				if (pickup) {
					// The item goes neither to the cursor nor back to the slot, so it leaves the
					// menu entirely.
					event.setCursor(null);
					inv.setItem(menuSlot, null);
					Menu.removeSound(player);
					event.setCancelled(true);
				}
				// Swaps, hotbar keys and the like would put or take an item unchecked
				if (!place && !pickup) event.setCancelled(true);
			}
		} else if (event.getAction() == InventoryAction.MOVE_TO_OTHER_INVENTORY) {
			// A shift click would move an item into the menu unchecked
			event.setCancelled(true);
		}
	}

	// =======================================================================================================
	// function to handle item dragging in this menu

	public static void onMenuDrag(InventoryDragEvent event) {
		Player player = (Player) event.getWhoClicked();
		Map<Integer, ItemStack> newItems = event.getNewItems();
		Set<Integer> slots = newItems.keySet();
		// One bad slot cancels the whole drag; slots of 45 and above are not checked.
		for ( Integer slot : slots ) {
			if (slot.intValue() < 45) {
				if (slot.intValue() < 10 || slot.intValue() == 12 || slot.intValue() > 16) {
					event.setCancelled(true);
					return;
				} else {
					ItemStack item = newItems.get(slot);
					if (checkEquipment(player, slot.intValue(), item)) {
						event.setCancelled(true);
						return;
					}
				}										
			}
		}
	}

	// =======================================================================================================
	// function to make sure items are placed in the correct slots

	private static boolean checkEquipment(Player player, int slot, ItemStack item) {
		// An empty cursor (null) is allowed.
		if (item != null) {
			Material material = item.getType();
			int amount = item.getAmount();
			// Each slot takes exactly one item. Dragging 4 boots over 2 slots gives 2 per slot,
			// and that drag is rejected.
			if (amount != 1) {
				Menu.failSound(player);
				return true;
			}
			// The hand slots accept any material. Armour slots match by name, so DIAMOND_BOOTS
			// fits slot 16, and the head slot also takes pumpkins and skulls.
			if ((slot == 10 || slot == 11)
			|| (slot == 13 && (material.name().contains("HELMET") || material.equals(Material.PUMPKIN) || SkullUtil.isSkullItem(material)))
			|| (slot == 14 && material.name().contains("CHESTPLATE"))
			|| (slot == 15 && material.name().contains("LEGGINGS"))
			|| (slot == 16 && material.name().contains("BOOTS"))) {
				Menu.equipSound(player, material);
			} else {
				Menu.failSound(player);
				return true;
			}
		}
		return false;
	}

	// =======================================================================================================
	// functions to handle the menu buttons

	private static void cancel(Player player) {
		Menu.clickSound(player);
		// Nothing is written back, so the working copy is simply abandoned.
		Menu_EditMob.menu(player, false);
	}

	private static void save(Player player) {
		Menu.clickSound(player);
		// An empty slot gives null, which removes that piece; the menu's own item objects are
		// stored, not copies.
		Menu_EditMob.equipment.mainHand = inv.getItem(10);
		Menu_EditMob.equipment.offHand = inv.getItem(11);
		Menu_EditMob.equipment.head = inv.getItem(13);
		Menu_EditMob.equipment.chest = inv.getItem(14);
		Menu_EditMob.equipment.legs = inv.getItem(15);
		Menu_EditMob.equipment.feet = inv.getItem(16);
		Menu_EditMob.menu(player, false);
	}
}
