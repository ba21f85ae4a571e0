/* Stand-in of the Spigot server's API, for running MobSpawners here: an open inventory as a player sees it, with the item on the cursor. */
package org.bukkit.inventory;

import org.bukkit.Material;
import org.bukkit.entity.Player;

public class InventoryView {

	private final Player player;
	private final Inventory top;
	private ItemStack cursor;

	public InventoryView(Player player, Inventory top) {
		this.player = player;
		this.top = top;
	}

	public String getTitle() {
		return top.title();
	}

	public Inventory getTopInventory() {
		return top;
	}

	public Inventory getBottomInventory() {
		return player.getInventory();
	}

	public Player getPlayer() {
		return player;
	}

	/* The live item on the cursor, or null when empty */
	public ItemStack getCursor() {
		return cursor;
	}

	/* Keeps a copy; null or AIR empties the cursor */
	public void setCursor(ItemStack item) {
		cursor = item == null || item.getType() == Material.AIR ? null : item.clone();
	}

	/* Raw slots 0..top size-1 are the top inventory, the next 36 the player's inventory slots 0..35 */
	public ItemStack getItem(int rawSlot) {
		if (rawSlot < top.getSize()) {
			return top.getItem(rawSlot);
		}
		return getBottomInventory().getItem(rawSlot - top.getSize());
	}

	public void setItem(int rawSlot, ItemStack item) {
		if (rawSlot < top.getSize()) {
			top.setItem(rawSlot, item);
		} else {
			getBottomInventory().setItem(rawSlot - top.getSize(), item);
		}
	}

	/* The number of raw slots */
	public int countSlots() {
		return top.getSize() + getBottomInventory().getSize();
	}

}
