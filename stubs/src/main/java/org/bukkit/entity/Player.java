/* Stand-in of the Spigot server's API, for running MobSpawners here: a player in the game, who runs commands and opens inventories. */
package org.bukkit.entity;

import org.bukkit.Bukkit;
import org.bukkit.Location;
import org.bukkit.OfflinePlayer;
import org.bukkit.Server;
import org.bukkit.World;
import org.bukkit.command.CommandSender;
import org.bukkit.inventory.Inventory;
import org.bukkit.inventory.InventoryHolder;
import org.bukkit.inventory.InventoryView;
import org.bukkit.inventory.ItemStack;
import org.bukkit.inventory.PlayerInventory;

public class Player implements CommandSender, OfflinePlayer, InventoryHolder {

	private final Server server;
	private final String name;
	private final boolean op;
	private final PlayerInventory inventory = new PlayerInventory();
	private InventoryView openView;
	private int level;

	public Player(Server server, String name, boolean op) {
		this.server = server;
		this.name = name;
		this.op = op;
	}

	@Override
	public String getName() {
		return name;
	}

	public boolean isOp() {
		return op;
	}

	/* An operator holds every permission, anyone else none */
	public boolean hasPermission(String permission) {
		// The permission name is ignored here, while in Bukkit a non-operator still holds
		// permissions whose default is true.
		return op;
	}

	@Override
	public void sendMessage(String message) {
		server.print("to " + name + ": " + message);
	}

	public PlayerInventory getInventory() {
		return inventory;
	}

	/* Opens a view of the inventory (closing any open one quietly) */
	public InventoryView openInventory(Inventory top) {
		if (openView != null) {
			returnCursor();
		}
		openView = new InventoryView(this, top);
		server.print(name + " opened \"" + openView.getTitle() + "\"");
		return openView;
	}

	public void closeInventory() {
		if (openView != null) {
			returnCursor();
			server.print(name + " closed \"" + openView.getTitle() + "\"");
			openView = null;
		}
	}

	/* The open view, or null */
	public InventoryView getOpenInventory() {
		return openView;
	}

	public World getWorld() {
		return server.getWorld();
	}

	/* The player stands at 0 64 0 */
	public Location getLocation() {
		return new Location(getWorld(), 0, 64, 0);
	}

	public int getLevel() {
		return level;
	}

	public void setLevel(int level) {
		this.level = level;
	}

	/* In the game of the running server */
	@Override
	public boolean isOnline() {
		return Bukkit.getServer() == server && server.getPlayer(name) == this;
	}

	@Override
	public Player getPlayer() {
		return this;
	}

	/* As in the game, the item on the cursor goes back to the inventory when a view closes (or to the ground when it is full) */
	private void returnCursor() {
		ItemStack cursor = openView.getCursor();
		if (cursor == null) {
			return;
		}
		openView.setCursor(null);
		int slot = inventory.firstEmpty();
		if (slot >= 0) {
			inventory.setItem(slot, cursor);
		} else {
			getWorld().dropItem(getLocation(), cursor);
		}
	}

}
