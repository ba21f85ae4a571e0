/*
 * Hooks into ShopGUI+ by registering a SpawnerMobSpawnersProvider through its API and logging the
 * outcome. registerAPI is the public entry point: it logs and delegates to registerProvider, which
 * registers first and only then checks ShopGUI+'s spawner setting.
 */
package com.solvetix.mobspawners.modules;

import com.solvetix.mobspawners.MobSpawners;
import com.solvetix.mobspawners.SpawnerMobSpawnersProvider;

import java.util.logging.Level;

import net.brcdev.shopgui.ShopGuiPlugin;
import net.brcdev.shopgui.ShopGuiPlusApi;

public class ShopGUI {

    /**
     * Registers the ShopGUI+ API
     */
    public static void registerAPI() {
        MobSpawners.logger.info("Registering ShopGUIPlus SpawnerProvider");
        registerProvider();
    } // End registerAPI()


    /**
     * Registers the provider
     */
    private static void registerProvider() {
        SpawnerMobSpawnersProvider sp = new SpawnerMobSpawnersProvider();
        ShopGuiPlusApi.registerSpawnerProvider(sp);
        // Registration has already happened on both branches. The ShopGUI+ config is reloaded only
        // when spawner support is enabled; otherwise a warning is logged.
        if(ShopGuiPlugin.getInstance().enableSpawners()) {
            MobSpawners.logger.info("Enabled ShopGUIPlus support");
            ShopGuiPlugin.getInstance().load();
            MobSpawners.logger.info("Reloaded ShopGUIPlus config");
        } else {
            MobSpawners.logger.log(Level.WARNING, "Could not load ShopGuiPlusApi class");
        }
    } // End registerProvider()

} // End ShopGUI class
