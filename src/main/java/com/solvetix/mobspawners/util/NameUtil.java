package com.solvetix.mobspawners.util;

import org.bukkit.inventory.ItemStack;
import org.bukkit.inventory.meta.ItemMeta;

public class NameUtil {

	// Gives the item a display name, & colour codes allowed
	public static ItemStack setDisplayName(ItemStack item, String name) {
		ItemMeta meta = item.getItemMeta();
		meta.setDisplayName(MessageUtil.sectionSymbol(name));
		item.setItemMeta(meta);
		return item;
	}

}
