package com.solvetix.mobspawners.menus;

import com.solvetix.mobspawners.MobSpawners;
import com.solvetix.mobspawners.config.Config;
import com.solvetix.mobspawners.modules.Entity;
import com.solvetix.mobspawners.modules.Equipment;
import com.solvetix.mobspawners.modules.Settings;
import com.solvetix.mobspawners.modules.SkullData;
import com.solvetix.mobspawners.modules.Spawner;
import com.solvetix.mobspawners.util.NameUtil;

import java.util.List;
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
 * All state here is static, so every player who opens this menu shares one inventory, one settings
 * object and one mob list.
 */
public class Menu_EditSpawner {

    
    /**
     * 27 slots make three rows of nine. Slots 0-17 show the mobs and slots 18-26 are the button
     * row.
     */
    private static Inventory inv = Bukkit.createInventory(null, 27, "Edit Spawner");
    /**
     * These are the same starting values as the fields in Menu_Settings. init calls
     * settings.load() before the menu is built.
     */
    static Settings settings = new Settings(
            200,
            800,
            16,
            6,
            4,
            4
    );
    static Equipment equipmentBase = new Equipment(
            null,
            null,
            null,
            null,
            null,
            null
    );
    /**
     * Template mob added when a spawner reports no mobs. The same object is added each time, not a
     * new one.
     */
    static Entity entityBase = new Entity(
            1,
            "PIG",
            "minecraft:pig",
            "Pig",
            0,
            0,
            0,
            0,
            0,
            0,
            0,
            0,
            -1,
            -.0028118436,
            -1,
            -.01,
            false,
            false,
            false,
            -1,
            -1,
            -1,
            equipmentBase
    );
    /**
     * Set only from a click on an occupied mob slot, so at that moment it is also a valid index
     * into Spawner.mobs.
     */
    static Integer currentSlot = 0; // Slot 0-17 refers to the entity that is being edited


    /*
     * Initialize the menu
     * @param player The player to open the menu for
     */
    public static void init(Player player) {
        Menu.clickSound(player);
        settings.load();
        // Spawner.spawnerBlock must already be set, and this replaces the list before the empty
        // check below.
        Spawner.mobs = MobSpawners.nms.getSpawnerMobs(Spawner.spawnerBlock);
        // If spawner has no mobs, add a mob with default values
        if (Spawner.mobs.isEmpty()) {
            // Makes sure the menu always opens with at least one mob.
            Spawner.mobs.add(entityBase);
        }
        menu(player, true);
    } // End init()


    /*
     * Default menu call
     * @param player The player to open the menu for
     */
    public static void menu(Player player) {
        menu(player, true);
    } // End Menu()


    /*
     * Open the edit spawner menu inventory
     * @param player The player to open the menu for
     * @param init If true, the global inventory is cleared and opened for the player
     */
    public static void menu(Player player, Boolean init) {
        // Build the menu items
        if (init) {inv.clear();}
        ItemStack background = Menu.menuItem("&0", Material.BLACK_STAINED_GLASS_PANE, 1);
        // This local shadows the static settings field for the rest of this method.
        ItemStack settings = Menu.menuItem("&fSettings", Material.SPAWNER, 1);
        ItemStack add = Menu.menuItem("&6Add Mob", Material.YELLOW_CONCRETE, 1);
        ItemStack save = Menu.menuItem("&aSave", Material.LIME_CONCRETE, 1);
        ItemStack cancel = Menu.menuItem("&cCancel", Material.RED_CONCRETE, 1);
        // Lower inventory row
        inv.setItem(18, settings);
        inv.setItem(19, background);
        inv.setItem(20, background);
        inv.setItem(21, background);
        inv.setItem(22, add);
        inv.setItem(23, background);
        inv.setItem(24, background);
        inv.setItem(25, cancel);
        inv.setItem(26, save);

        // Load the spawner mobs into the inventory
        inv = loadPage(inv, Spawner.mobs);
        // With init false, the inventory the player already has open is updated in place rather
        // than reopened.
        if (init) {player.openInventory(inv);}
    } // End menu()


    /*
     * Menu click listener
     * @param event The InventoryClickEvent
     */
    public static void onMenuClick(InventoryClickEvent event) {
        Player player = (Player) event.getWhoClicked();
        // Raw slots 0-26 are this menu and 27 and above are the player's own inventory.
        int slot = event.getRawSlot();

        // Ignore player inventory slots, but let no shift click move an item into the menu
        if (slot >= 27) {
            // A shift click in the player inventory would otherwise push the item into the menu.
            if (event.getAction() == InventoryAction.MOVE_TO_OTHER_INVENTORY) event.setCancelled(true);
            return;
        }

        // settings button
        if (slot == 18) settings(player);

        // add button
        if (slot == 22) add(player);

        // cancel button
        if (slot == 25) cancel(player);

        // save button
        if (slot == 26) save(player);

        // Mob slots
        if ((slot >= 0 && slot < 18) && (slot < Spawner.mobs.size())) {
            Menu.clickSound(player);
            // The slot doubles as the list index because loadPage puts mob i in slot i. Empty
            // slots past the list size are ignored.
            currentSlot = slot;
            Menu_EditMob.menu(player);
        }

        // Every click in the menu is cancelled, so buttons and mob heads can never be taken out.
        event.setCancelled(true);
    } // End onMenuClick()


    /*
     * When menu drag event fires, stop item from being dragged into top inventory
     * @param event The InventoryDragEvent
     */
    public static void onMenuDrag(InventoryDragEvent event) {
        Set<Integer> slots = event.getRawSlots();
        for (Integer slot : slots) {
            // One slot in the menu is enough to cancel the whole drag, even if the other slots are
            // in the player inventory.
            if (slot < 27) {
                event.setCancelled(true);
                return;
            }
        }
    } // End onMenuDrag()


    /*
     * Open the settings menu
     */
    private static void settings(Player player) {
        Menu.clickSound(player);
        Menu_Settings.menu(player);
    } // end settings()


    /*
     * add a mob
     */
    private static void add(Player player) {
        Menu.clickSound(player);
        // Only add if there is room. List index range 0-17
        if (Spawner.mobs.size() < 18) {
            // 18 is the number of mob slots (0-17), so the list never outgrows the page.
            Menu_AddMob.menu(player);
        }    
    } // end add()


    /*
     * close menu without saving
     */
    private static void cancel(Player player) {
        Menu.clickSound(player);
        // Nothing is written here. Edits stay in memory until the next init reloads them from the
        // block.
        player.closeInventory();
    } // end cancel()


    /*
     * save changes to spawner block and close menu
     */
    private static void save(Player player) {

        Menu.clickSound(player);
        // Apply settings to spawner block state
        settings.save();
        // Save the mobs list to the spawner block
        MobSpawners.nms.setSpawnerMobs(Spawner.spawnerBlock, Spawner.mobs);
        // Logging only. It runs after the mobs are written and has no effect on what is saved.
        if (Config.debug) {
            // Log each mob being saved to the spawner
            for (Entity entity : Spawner.mobs) {
                MobSpawners.plugin.getLogger().info(String.format("Saving entity %s to spawner", entity.id));
            }
        }
        // Set the base mob to the spawner block
        MobSpawners.nms.setBaseMob(Spawner.spawnerBlock);

        // Close inventory
        player.closeInventory();

    } // End save()


    /*
     * load the page of mobs from the list of mobs
     * @param inv The inventory to load the mobs into
     * @param items The list of mobs to load into the inventory
     * @return The inventory with the mobs loaded
     */
    private static Inventory loadPage(Inventory inv, List<Entity> items) {
        
        // Slot grows for every mob, including those with no skull data. This keeps slot and list
        // index equal; such a mob leaves its slot empty but it can still be clicked.
        int slot = 0;
        for (Entity entity : items) {
            // Create a new ItemStack
            String typeName = entity.type;
            SkullData data = SkullData.info.get(typeName);
            if (data != null) {
                Material material = data.getMaterial();
                ItemStack head = new ItemStack(material, 1);
                if (material.equals(Material.PLAYER_HEAD)) {
                    // Only PLAYER_HEAD items get a skull set through nms. Other materials are used
                    // as they are.
                    head = MobSpawners.nms.setSkull(head, typeName);
                }
                // Get and set the item value
                head = NameUtil.setDisplayName(head, Entity.type2name.get(typeName));
                // Set the item in the inventory
                inv.setItem(slot, head);
            }
            slot++;
        }

        return inv;

    } // End loadPage()

} // End class Menu_EditSpawner
