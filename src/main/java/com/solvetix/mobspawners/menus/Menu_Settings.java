package com.solvetix.mobspawners.menus;

import java.util.Set;

import org.bukkit.Bukkit;
import org.bukkit.Material;
import org.bukkit.entity.Player;
import org.bukkit.event.inventory.InventoryAction;
import org.bukkit.event.inventory.InventoryClickEvent;
import org.bukkit.event.inventory.InventoryDragEvent;
import org.bukkit.inventory.Inventory;
import org.bukkit.inventory.ItemStack;

/**
 * Working copy of the six spawner settings. Changes reach Menu_EditSpawner.settings only through
 * save.
 */
public class Menu_Settings {
    
    private static Inventory inv = Bukkit.createInventory(null, 27, "Spawner Settings");
    /**
     * Starting values only. Every menu(player) call overwrites them from
     * Menu_EditSpawner.settings.
     */
    private static int minSpawnDelay = 200;
    private static int maxSpawnDelay = 800;
    private static int requiredPlayerRange = 16;
    private static int maxNearbyEntities = 6;
    private static int spawnRange = 4;
    private static int spawnCount = 4;


    /*
     * Open the settings menu inventory
     * @param player The player to open the menu for
     */
    static void menu(Player player) {
        menu(player, true);
    } // End Menu()


    static void menu(Player player, Boolean init) {

        // Only the first open copies the stored settings in. Slider clicks call with false so the
        // pending edits are kept.
        if (init) {
            // Copy the settings from the edit spawner settings to the menu values
            minSpawnDelay = Menu_EditSpawner.settings.minSpawnDelay;
            maxSpawnDelay = Menu_EditSpawner.settings.maxSpawnDelay;
            requiredPlayerRange = Menu_EditSpawner.settings.requiredPlayerRange;
            maxNearbyEntities = Menu_EditSpawner.settings.maxNearbyEntities;
            spawnRange = Menu_EditSpawner.settings.spawnRange;
            spawnCount = Menu_EditSpawner.settings.spawnCount;
        }
        // The whole menu is rebuilt from the fields on every call, so the labels always show the
        // current pending values.
        inv.clear();

        // Build the menu items
        ItemStack background = Menu.menuItem("&0", Material.BLACK_STAINED_GLASS_PANE, 1);
        ItemStack setting0 = Menu.menuItem(String.format("&eMin Delay: &f%d", minSpawnDelay), Material.CLOCK, 1, true);
        ItemStack setting1 = Menu.menuItem(String.format("&eMax Delay: &f%d", maxSpawnDelay), Material.CLOCK, 1, true);
        ItemStack setting2 = Menu.menuItem(String.format("&ePlayer Range: &f%d", requiredPlayerRange), Material.COMPASS, 1, true);
        ItemStack setting3 = Menu.menuItem(String.format("&eMax Nearby Entities: &f%d", maxNearbyEntities), Material.COMPASS, 1, true);
        ItemStack setting4 = Menu.menuItem(String.format("&eSpawn Range: &f%d", spawnRange), Material.COMPASS, 1, true);
        ItemStack setting5 = Menu.menuItem(String.format("&eSpawn Count: &f%d", spawnCount), Material.HOPPER, 1, true);
        ItemStack save = Menu.menuItem("&aSave", Material.LIME_CONCRETE, 1);
        ItemStack cancel = Menu.menuItem("&cCancel", Material.RED_CONCRETE, 1);

        // Top inventory row
        inv.setItem(0, setting0);
        inv.setItem(1, setting1);
        inv.setItem(2, setting2);
        inv.setItem(3, setting3);
        inv.setItem(4, setting4);
        inv.setItem(5, setting5); 

        // Lower inventory row
        inv.setItem(18, background);
        inv.setItem(19, background);
        inv.setItem(20, background);
        inv.setItem(21, background);
        inv.setItem(22, background);
        inv.setItem(23, background);
        inv.setItem(24, background);
        inv.setItem(25, cancel);
        inv.setItem(26, save);

        // Also runs on every slider click, which opens the same inventory again to show the new
        // values.
        player.openInventory(inv);
    } // End Menu()


    /*
     * Menu click listener
     * @param event The InventoryClickEvent
     */
    public static void onMenuClick(InventoryClickEvent event) {
        Player player = (Player) event.getWhoClicked();
        InventoryAction action = event.getAction();
        int slot = event.getRawSlot();

        // Ignore player inventory slots, but let no shift click move an item into the menu
        if (slot >= 27) {
            // A shift click in the player inventory would otherwise push the item into the menu.
            if (event.getAction() == InventoryAction.MOVE_TO_OTHER_INVENTORY) event.setCancelled(true);
            return;
        }

        // Minimum delay Slider button
        if (slot == 0) minSpawnDelay(player, action);

        // Maximum delay Slider button
        if (slot == 1) maxSpawnDelay(player, action);

        // Player range Slider button
        if (slot == 2) requiredPlayerRange(player, action);

        // Max nearby entities Slider button
        if (slot == 3) maxNearbyEntities(player, action);

        // Spawn range Slider button
        if (slot == 4) spawnRange(player, action);

        // Spawn count Slider button
        if (slot == 5) spawnCount(player, action);

        if (slot == 25) cancel(player);

        if (slot == 26) save(player);

        // Every click in the menu is cancelled, so the buttons can never be taken out.
        event.setCancelled(true);
    } // End onMenuClick()


    /*
     * Menu drag listener
     * @param event The InventoryDragEvent
     */
    public static void onMenuDrag(InventoryDragEvent event) {
        Set<Integer> slots = event.getRawSlots();
        for (Integer slot : slots) {
            // One slot in the menu is enough to cancel the whole drag.
            if (slot < 27) {
                event.setCancelled(true);
                return;
            }
        }
    } // End onMenuDrag()


    /*
     * Click listener for minDelay ticks (slider button)
     * @param player The player that clicked the button
     * @param action The action type that was clicked
     */
    private static void minSpawnDelay(Player player, InventoryAction action) {
        Menu.clickSound(player);
        // The delay bounds are 0 to 32000. Min and max delay are adjusted on their own and are not
        // compared with each other here.
        minSpawnDelay = Menu.actionHandler(action, minSpawnDelay, 0, 32000);
        menu(player, false);
    } // End minSpawnDelay()


    /*
     * Click listener for maxDelay ticks (slider button)
     * @param player The player that clicked the button
     * @param action The action type that was clicked
     */
    private static void maxSpawnDelay(Player player, InventoryAction action) {
        Menu.clickSound(player);
        maxSpawnDelay = Menu.actionHandler(action, maxSpawnDelay, 0, 32000);
        menu(player, false);
    } // End maxSpawnDelay()
    

    /*
     * Click listener for PlayerRange (slider button)
     * @param player The player that clicked the button
     * @param action The action type that was clicked
     */
    private static void requiredPlayerRange(Player player, InventoryAction action) {
        Menu.clickSound(player);
        // The bound is 0 to 1024. Spawn range below uses a smaller upper bound of 128.
        requiredPlayerRange = Menu.actionHandler16(action, requiredPlayerRange, 0, 1024);
        menu(player, false);
    } // End requiredPlayerRange()


    /*
     * Click listener for MaxNearbyEntities (slider button)
     * @param player The player that clicked the button
     * @param action The action type that was clicked
     */
    private static void maxNearbyEntities(Player player, InventoryAction action) {
        Menu.clickSound(player);
        maxNearbyEntities = Menu.actionHandler16(action, maxNearbyEntities, 0, 1024);
        menu(player, false);
    } // End maxNearbyEntities()


    /*
     * Click listener for SpawnRange (slider button)
     * @param player The player that clicked the button
     * @param action The action type that was clicked
     */
    private static void spawnRange(Player player, InventoryAction action) {
        Menu.clickSound(player);
        // The upper bound here is 128, not the 1024 used by the other range-style settings.
        spawnRange = Menu.actionHandler16(action, spawnRange, 0, 128);
        menu(player, false);

    } // End spawnRange()


    /*
     * Click listener for SpawnCount (slider button)
     * @param player The player that clicked the button
     * @param action The action type that was clicked
     */
    private static void spawnCount(Player player, InventoryAction action) {
        Menu.clickSound(player);
        spawnCount = Menu.actionHandler16(action, spawnCount, 0, 1024);
        menu(player, false);

    } // End spawnCount()


    /*
     * Cancel button
     * Return to spawner edit menu WITHOUT saving changes to spawner metadata
     */
    private static void cancel(Player player) {
        Menu.clickSound(player);
        // The pending values are not copied back. They are discarded the next time this menu
        // opens, because that call recopies the stored settings.
        Menu_EditSpawner.menu(player);
    } // End cancel()


    /*
     * Save button
     * Save changes in global variables to the temp EditSpawner variables
     */
    private static void save(Player player) {
        Menu.clickSound(player);
        // Copy the settings to the edit spawner settings
        Menu_EditSpawner.settings.minSpawnDelay = minSpawnDelay;
        Menu_EditSpawner.settings.maxSpawnDelay = maxSpawnDelay;
        Menu_EditSpawner.settings.requiredPlayerRange = requiredPlayerRange;
        Menu_EditSpawner.settings.maxNearbyEntities = maxNearbyEntities;
        Menu_EditSpawner.settings.spawnRange = spawnRange;
        Menu_EditSpawner.settings.spawnCount = spawnCount;
        // menu(player) opens with init true, which clears and rebuilds the edit menu from the
        // updated settings.
        Menu_EditSpawner.menu(player);
    } // End save()
}
