/*
 * Shared helpers for the plugin's 27-slot chest menus: building named display items (optionally
 * with click-direction lore), playing short feedback sounds at a player's location, and stepping
 * numeric settings up or down according to the click type. Both step handlers read the two static
 * actions below, so right click (PICKUP_HALF) raises a value and left click (PICKUP_ALL) lowers
 * it, matching the lore that menuItem adds when scale is true.
 */
package com.solvetix.mobspawners.menus;

import com.solvetix.mobspawners.util.MessageUtil;

import java.util.ArrayList;
import java.util.List;

import org.bukkit.Bukkit;
import org.bukkit.Material;
import org.bukkit.Sound;
import org.bukkit.entity.Player;
import org.bukkit.event.inventory.InventoryAction;
import org.bukkit.inventory.ItemFlag;
import org.bukkit.inventory.ItemStack;
import org.bukkit.inventory.meta.ItemMeta;

public class Menu {

	/**
	 * Right click produces PICKUP_HALF on an item in a menu, which is why it is the increase
	 * action in the lore.
	 */
	static InventoryAction increment = InventoryAction.PICKUP_HALF;
	static InventoryAction decrement = InventoryAction.PICKUP_ALL;

	public static ItemStack menuItem(String name, Material mat, int qty) { return menuItem(name, mat, qty, false); }

	/**
	 * The meta comes from the server's item factory for the material; the name goes through
	 * MessageUtil.sectionSymbol, attribute lines are hidden, and scale adds the two-line
	 * left/right click hint.
	 */
	public static ItemStack menuItem(String name, Material mat, int qty, boolean scale) {
		ItemStack item = new ItemStack(mat, qty);
		ItemMeta meta = Bukkit.getServer().getItemFactory().getItemMeta(mat);
		meta.setDisplayName(MessageUtil.sectionSymbol(name));
		meta.addItemFlags(ItemFlag.HIDE_ATTRIBUTES);
		if (scale) { 
			List<String> lore = new ArrayList<String>();
			lore.add(MessageUtil.sectionSymbol("&6Left click to decrease"));
			lore.add(MessageUtil.sectionSymbol("&aRight click to increase"));
			meta.setLore(lore);
		}
		item.setItemMeta(meta);

		return item;
	}

	/**
	 * Checks run in order and later matches overwrite earlier ones, so IRON_SWORD first picks the
	 * sweep sound and then ends on the iron equip sound; PICKAXE names also match "AXE". Names
	 * matching none of the checks keep the generic equip sound.
	 */
	static void equipSound(Player player, Material material) {
		Sound sound = Sound.ITEM_ARMOR_EQUIP_GENERIC;
		String name = material.name();

		if (name.contains("SWORD") || name.contains("AXE")) sound = Sound.ENTITY_PLAYER_ATTACK_SWEEP;
		if (name.contains("LEATHER")) sound = Sound.ITEM_ARMOR_EQUIP_LEATHER;
		if (name.contains("CHAINMAIL")) sound = Sound.ITEM_ARMOR_EQUIP_CHAIN;
		if (name.contains("IRON")) sound = Sound.ITEM_ARMOR_EQUIP_IRON;
		if (name.contains("GOLD")) sound = Sound.ITEM_ARMOR_EQUIP_GOLD;
		if (name.contains("DIAMOND")) sound = Sound.ITEM_ARMOR_EQUIP_DIAMOND;
		
		player.getWorld().playSound(player.getLocation(), sound, 0.25f, 1.0f);
	}

	static void removeSound(Player player) {
		player.getWorld().playSound(player.getLocation(), Sound.ENTITY_ITEM_FRAME_REMOVE_ITEM, 0.25f, 1.0f);
	}

	static void failSound(Player player) {
		player.getWorld().playSound(player.getLocation(), Sound.ENTITY_VILLAGER_NO, 0.25f, 1.0f);
	}

	static void clickSound(Player player) {
		player.getWorld().playSound(player.getLocation(), Sound.UI_BUTTON_CLICK, 0.25f, 1.0f);
	}

    /**
     * Steps grow with size: below 100 by 1, from 100 by 10, from 1000 by 100, and an increase
     * snaps up to the next step boundary (1050 becomes 1100) and is clamped to maxVal. A decrease
     * removes the remainder or one full step, so 1100 goes to 1000 and then to 990, because 1000
     * is not above 1000 and falls into the 10 branch. Only the last branch compares with minVal.
     */
    public static int actionHandler(InventoryAction action, int value, int minVal, int maxVal) {
        if (action.equals(increment) && value < maxVal) {
            if (value >= 1000) { value += (100 - Math.floorMod(value, 100)); }
            else if (value >= 100) { value += (10 - Math.floorMod(value, 10)); }
            else { value++; }

            if (value > maxVal) { value = maxVal; }
        }

        if (action.equals(decrement)) {
            if (value > 1000) { value -= (Math.floorMod(value, 100) == 0 ? 100 : Math.floorMod(value, 100)); }
            else if (value > 100) { value -= (Math.floorMod(value, 10) == 0 ? 10 : Math.floorMod(value, 10)); }
            else if (value > minVal) { value--; }
        }

        return value;
    }

    /**
     * Fixed steps of 1, 8, 16 and 64 apply at or above 0, 128, 512 and 1024 for an increase, which
     * is clamped to maxVal. Decreases use strict thresholds, so 1024 drops by 16 to 1008 while
     * 1088 drops by 64 to 1024. Only the last branch compares with minVal.
     */
    public static int actionHandler16(InventoryAction action, int value, int minVal, int maxVal) {
        if (action.equals(increment) && value < maxVal) {
            if (value >= 1024) { value += 64; }
            else if (value >= 512) { value += 16; }
            else if (value >= 128) { value += 8; }
            else { value++; }

            if (value > maxVal) { value = maxVal; }
        }

        if (action.equals(decrement)) {
            if (value > 1024) { value -= 64; }
            else if (value > 512) { value -= 16; }
            else if (value > 128) { value -= 8; }
            else if (value > minVal) { value--; }
        }

        return value;
    }

	// Titles of the plugin's menus
	public static List<String> menuNames = new ArrayList<String>();
		static { 
		menuNames.add("Edit Spawner");
		menuNames.add("Add Mob");
		menuNames.add("Edit Mob");
		menuNames.add("Edit Drops");
		menuNames.add("Edit Equipment");
		menuNames.add("Spawner Settings");
		menuNames.add("Custom Name");
		menuNames.add("AnvilContainer");		
	}

}
