/* Stand-in of the Spigot server's API, for running MobSpawners here: a player clicks a slot of the view they have open. */
package org.bukkit.event.inventory;

import org.bukkit.entity.Player;
import org.bukkit.event.Cancellable;
import org.bukkit.event.Event;
import org.bukkit.inventory.Inventory;
import org.bukkit.inventory.InventoryView;
import org.bukkit.inventory.ItemStack;

public class InventoryClickEvent extends Event implements Cancellable {

	private final InventoryView view;
	private final int rawSlot;
	private final InventoryAction action;
	private boolean cancelled;

	public InventoryClickEvent(InventoryView view, int rawSlot, InventoryAction action) {
		this.view = view;
		this.rawSlot = rawSlot;
		this.action = action;
	}

	public Player getWhoClicked() {
		return view.getPlayer();
	}

	public InventoryView getView() {
		return view;
	}

	public int getRawSlot() {
		return rawSlot;
	}

	public InventoryAction getAction() {
		return action;
	}

	/* The item in the clicked slot, or null when it is empty */
	public ItemStack getCurrentItem() {
		return view.getItem(rawSlot);
	}

	/* The top inventory of the view */
	public Inventory getInventory() {
		return view.getTopInventory();
	}

	/* The view's cursor: null when empty */
	public ItemStack getCursor() {
		return view.getCursor();
	}

	public void setCursor(ItemStack item) {
		view.setCursor(item);
	}

	@Override
	public boolean isCancelled() {
		return cancelled;
	}

	@Override
	public void setCancelled(boolean cancel) {
		cancelled = cancel;
	}

}
