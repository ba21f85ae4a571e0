/* Stand-in of the Spigot server's API, for running MobSpawners here: a player's 36 slots, one of which is held in the main hand. */
package org.bukkit.inventory;

import org.bukkit.Material;

public class PlayerInventory extends Inventory {

	private int heldSlot = 0;

	public PlayerInventory() {
		super(36, "Inventory");
	}

	/* Never null: an AIR item when the hand is empty */
	public ItemStack getItemInMainHand() {
		ItemStack item = getItem(heldSlot);
		return item == null ? new ItemStack(Material.AIR) : item;
	}

	public void setItemInMainHand(ItemStack item) {
		setItem(heldSlot, item);
	}

	public int getHeldItemSlot() {
		return heldSlot;
	}

	public void setHeldItemSlot(int slot) {
		heldSlot = slot;
	}

}
