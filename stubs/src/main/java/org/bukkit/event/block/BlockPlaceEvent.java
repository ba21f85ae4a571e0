/* Stand-in of the Spigot server's API, for running MobSpawners here: a player places a block (it is already there; cancelled, it goes). */
package org.bukkit.event.block;

import org.bukkit.block.Block;
import org.bukkit.entity.Player;
import org.bukkit.event.Cancellable;
import org.bukkit.event.Event;
import org.bukkit.inventory.ItemStack;

public class BlockPlaceEvent extends Event implements Cancellable {

	private final Block block;
	private final Player player;
	private final ItemStack itemInHand;
	private boolean cancelled;

	public BlockPlaceEvent(Block block, Player player, ItemStack itemInHand) {
		this.block = block;
		this.player = player;
		this.itemInHand = itemInHand;
	}

	public Block getBlock() {
		return block;
	}

	public Block getBlockPlaced() {
		return block;
	}

	public Player getPlayer() {
		return player;
	}

	/* The item being placed, as it is in the hand */
	public ItemStack getItemInHand() {
		return itemInHand;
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
