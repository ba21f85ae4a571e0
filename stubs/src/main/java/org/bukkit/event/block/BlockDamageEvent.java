/* Stand-in of the Spigot server's API, for running MobSpawners here: a player starts to break a block. */
package org.bukkit.event.block;

import org.bukkit.Material;
import org.bukkit.block.Block;
import org.bukkit.entity.Player;
import org.bukkit.event.Cancellable;
import org.bukkit.event.Event;
import org.bukkit.inventory.ItemStack;

public class BlockDamageEvent extends Event implements Cancellable {

	private final Block block;
	private final Player player;
	private final ItemStack itemInHand;
	private boolean instaBreak;
	private boolean cancelled;

	public BlockDamageEvent(Block block, Player player, ItemStack itemInHand) {
		this.block = block;
		this.player = player;
		this.itemInHand = itemInHand == null ? new ItemStack(Material.AIR) : itemInHand;
	}

	public Block getBlock() {
		return block;
	}

	public Player getPlayer() {
		return player;
	}

	/* Never null: an AIR item for an empty hand */
	public ItemStack getItemInHand() {
		return itemInHand;
	}

	public boolean getInstaBreak() {
		return instaBreak;
	}

	public void setInstaBreak(boolean instaBreak) {
		this.instaBreak = instaBreak;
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
