/* Stand-in of the Spigot server's API, for running MobSpawners here: a player drags the cursor's item over slots of the open view. */
package org.bukkit.event.inventory;

import java.util.Map;
import java.util.Set;

import org.bukkit.entity.Player;
import org.bukkit.event.Cancellable;
import org.bukkit.event.Event;
import org.bukkit.inventory.InventoryView;
import org.bukkit.inventory.ItemStack;

public class InventoryDragEvent extends Event implements Cancellable {

	private final InventoryView view;
	private final Map<Integer, ItemStack> newItems;
	private boolean cancelled;

	/* newItems: each raw slot and the item it would then hold */
	public InventoryDragEvent(InventoryView view, Map<Integer, ItemStack> newItems) {
		this.view = view;
		this.newItems = newItems;
	}

	public Player getWhoClicked() {
		return view.getPlayer();
	}

	public InventoryView getView() {
		return view;
	}

	public Set<Integer> getRawSlots() {
		return newItems.keySet();
	}

	public Map<Integer, ItemStack> getNewItems() {
		return newItems;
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
