/* Stand-in of the ShopGUIPlus plugin, for running MobSpawners here: what a plugin gives the shop to make and read spawner items. */
package net.brcdev.shopgui.provider.spawner;

import org.bukkit.inventory.ItemStack;
import org.bukkit.plugin.Plugin;

public abstract class SpawnerProvider {

	public abstract SpawnerProvider hook(Plugin plugin);

	public abstract ItemStack getSpawnerItem(String entityId, String customName);

	public abstract String getSpawnerEntityId(ItemStack itemStack);

	public abstract String getSpawnerEntityName(ItemStack itemStack);

}
