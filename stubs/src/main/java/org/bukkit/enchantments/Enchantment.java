/* Stand-in of the Spigot server's API, for running MobSpawners here: an enchantment, kept in an item's Enchantments tag by its key. */
package org.bukkit.enchantments;

import org.bukkit.NamespacedKey;

public final class Enchantment {

	public static final Enchantment SILK_TOUCH = new Enchantment(NamespacedKey.minecraft("silk_touch"));

	private final NamespacedKey key;

	private Enchantment(NamespacedKey key) {
		this.key = key;
	}

	public NamespacedKey getKey() {
		return key;
	}

}
