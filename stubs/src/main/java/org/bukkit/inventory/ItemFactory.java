/* Stand-in of the Spigot server's API, for running MobSpawners here: makes empty item metas. */
package org.bukkit.inventory;

import org.bukkit.Material;
import org.bukkit.inventory.meta.ItemMeta;

public class ItemFactory {

	public ItemMeta getItemMeta(Material material) {
		return new ItemMeta(null);
	}

}
