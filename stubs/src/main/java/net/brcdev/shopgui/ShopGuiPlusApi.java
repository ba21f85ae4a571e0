/* Stand-in of the ShopGUIPlus plugin, for running MobSpawners here: hands a spawner provider to the shop. */
package net.brcdev.shopgui;

import net.brcdev.shopgui.provider.spawner.SpawnerProvider;

public class ShopGuiPlusApi {

	public static void registerSpawnerProvider(SpawnerProvider provider) {
		ShopGuiPlugin.getInstance().spawnerProvider = provider;
	}

}
