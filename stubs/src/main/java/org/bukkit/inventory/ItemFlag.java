/* Stand-in of the Spigot server's API, for running MobSpawners here: a flag that hides part of an item's tooltip, kept in its HideFlags tag. */
package org.bukkit.inventory;

public enum ItemFlag {
	HIDE_ENCHANTS, HIDE_ATTRIBUTES;

	/* The bit of the HideFlags tag */
	public int getBit() {
		return 1 << ordinal();
	}

}
