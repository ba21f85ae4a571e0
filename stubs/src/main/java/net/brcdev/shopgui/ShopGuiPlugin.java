/* Stand-in of the ShopGUIPlus plugin, for running MobSpawners here: a shop that takes its spawner items from the registered provider. */
package net.brcdev.shopgui;

import net.brcdev.shopgui.provider.spawner.SpawnerProvider;

import org.bukkit.plugin.java.JavaPlugin;

public class ShopGuiPlugin extends JavaPlugin {

	private static ShopGuiPlugin instance;

	SpawnerProvider spawnerProvider;

	public ShopGuiPlugin() {
		instance = this;
	}

	public static ShopGuiPlugin getInstance() {
		return instance;
	}

	public SpawnerProvider getSpawnerProvider() {
		return spawnerProvider;
	}

	/* Whether the shop's spawners come from a provider */
	public boolean enableSpawners() {
		return spawnerProvider != null;
	}

	/* Loads the shops again, with the provider's spawners */
	public void load() {
		getLogger().info("Shops load spawners from " + spawnerProvider.getClass().getSimpleName());
	}

}
