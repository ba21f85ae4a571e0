/*
 * Implements the SpawnerProvider contract by forwarding each item call unchanged to
 * MobSpawners.nms, which builds a spawner item from an entity id and custom name and reads the
 * entity id or name back from an item.
 */
package com.solvetix.mobspawners;

import net.brcdev.shopgui.provider.spawner.SpawnerProvider;

import org.bukkit.inventory.ItemStack;
import org.bukkit.plugin.Plugin;

public class SpawnerMobSpawnersProvider extends SpawnerProvider {

	@Override
	public SpawnerProvider hook(Plugin mobSpawnersPlugin) {
		return null;
	}

	@Override
	public ItemStack getSpawnerItem(String entityId, String customName) {
		return MobSpawners.nms.getSpawnerItem(entityId, customName);
	}

	@Override
	public String getSpawnerEntityId(ItemStack itemStack) {
		return MobSpawners.nms.getSpawnerEntityId(itemStack);
	}

	@Override
	public String getSpawnerEntityName(ItemStack itemStack) {
		return MobSpawners.nms.getSpawnerEntityName(itemStack);
	}

}
