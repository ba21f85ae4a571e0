/* Stand-in of the Spigot server's API, for running MobSpawners here: whatever owns an inventory. */
package org.bukkit.inventory;

public interface InventoryHolder {
}
