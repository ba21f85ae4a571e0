/* Stand-in of the Spigot server's API, for running MobSpawners here: an inventory of item slots, with the title it was made with. */
package org.bukkit.inventory;

import org.bukkit.Material;

public class Inventory {

	private final String title;
	private final ItemStack[] items;

	public Inventory(int size, String title) {
		this.title = title;
		this.items = new ItemStack[size];
	}

	/* What a view of this inventory is called (the game's API has no such getter) */
	String title() {
		return title;
	}

	public int getSize() {
		return items.length;
	}

	/* The live item in the slot (changing it changes the inventory), or null when empty */
	public ItemStack getItem(int index) {
		return items[index];
	}

	/* Keeps a copy of the item; null or AIR empties the slot */
	public void setItem(int index, ItemStack item) {
		items[index] = item == null || item.getType() == Material.AIR ? null : item.clone();
	}

	public void clear() {
		for (int i = 0; i < items.length; i++) {
			items[i] = null;
		}
	}

	/* The first empty slot, or -1 when full */
	public int firstEmpty() {
		for (int i = 0; i < items.length; i++) {
			if (items[i] == null) {
				return i;
			}
		}
		return -1;
	}

}
