/*
 * Builds and drives the 27-slot "Edit Spawner" chest menu for the spawner held in the shared
 * `spawner` state. `init` loads the settings and the spawner's mob list, then `menu` draws the
 * control row (slots 18–26) and `loadPage` puts one head per mob in slots 0–17. Click handlers
 * send the player on to `Menu_Settings`, `Menu_AddMob` or `Menu_EditMob`, or close the menu, with
 * `save` writing the settings and mob list back to the spawner block. Other menus read and change
 * `settings`, `spawner.mobs` and `currentSlot`, so these statics carry the edit state between
 * screens.
 */
package com.solvetix.mobspawners.menu;

import com.solvetix.mobspawners.Entity;
import com.solvetix.mobspawners.Equipment;
import com.solvetix.mobspawners.MobSpawners;
import com.solvetix.mobspawners.Settings;
import com.solvetix.mobspawners.SkullData;
import com.solvetix.mobspawners.global;
import com.solvetix.mobspawners.spawner;

import java.util.List;
import java.util.Set;

import org.bukkit.Bukkit;
import org.bukkit.Material;
import org.bukkit.entity.EntityType;
import org.bukkit.entity.Player;
import org.bukkit.event.inventory.InventoryAction;
import org.bukkit.event.inventory.InventoryClickEvent;
import org.bukkit.event.inventory.InventoryDragEvent;
import org.bukkit.inventory.Inventory;
import org.bukkit.inventory.ItemStack;

public class Menu_EditSpawner {
    /**
     * One inventory instance is shared by every player who opens this menu, and each redraw
     * rewrites it in place.
     */
    private static Inventory inv = Bukkit.createInventory(null, 27, "Edit Spawner");
    /**
     * Holds the spawner settings being edited; `init` calls `load` on it, and `Menu_Settings`
     * reads and assigns its fields directly.
     */
    static Settings settings = new Settings(200,800,16,6,4,4);
    static Equipment equipmentBase = new Equipment(null,null,null,null,null,null);
    /**
     * Fallback mob, a pig, added when the spawner has no mobs so the page always shows at least
     * one entry.
     */
    static Entity entityBase = new Entity(1,
            EntityType.PIG,
            "minecraft:pig",
            "",
            0,
            0,
            0,
            0,
            0,
            0,
            -1d,
            -0.0028118436d,
            -1d,
            -0.01d,
            false,
            false,
            false,
            -1d,
            -1d,
            -1d,
            equipmentBase
    );
    /**
     * Index into `spawner.mobs` of the mob slot clicked last; it is set just before `Menu_EditMob`
     * opens.
     */
    static Integer currentSlot = 0;

    public static void init(Player player) {
        Menu.clickSound(player);
        settings.load();
        // The settings and mob list are loaded before `menu` runs, because `loadPage` draws from
        // `spawner.mobs`.
        spawner.mobs = MobSpawners.mobspawner.getSpawnerMobs(spawner.spawnerBlock);
        if (spawner.mobs.isEmpty()) spawner.mobs.add(entityBase);
        menu(player, true);
    }

    public static void menu(Player player) {
        menu(player,true);
    }

    /**
     * With init true the inventory is cleared and opened for the player; with false the items are
     * only rewritten into the inventory that is already open.
     */
    public static void menu(Player player, Boolean init) {
        if (init) inv.clear();

        ItemStack background = Menu.menuItem("&0",Material.BLACK_STAINED_GLASS_PANE,1);
        // This local item shadows the static `settings` field for the rest of the method.
        ItemStack settings = Menu.menuItem("&fSettings",Material.SPAWNER,1);
        ItemStack add = Menu.menuItem("&6Add Mob",Material.YELLOW_CONCRETE,1);
        ItemStack save = Menu.menuItem("&aSave",Material.LIME_CONCRETE,1);
        ItemStack cancel = Menu.menuItem("&cCancel",Material.RED_CONCRETE,1);

        inv.setItem(18,settings);

        inv.setItem(19,background);
        inv.setItem(20,background);
        inv.setItem(21,background);

        inv.setItem(22,add);

        inv.setItem(23,background);
        inv.setItem(24,background);

        inv.setItem(25,cancel);
        inv.setItem(26,save);

        inv = loadPage(inv, spawner.mobs);
        if (init) player.openInventory(inv);
    }

    public static void onMenuClick(InventoryClickEvent event) {
        Player player = (Player) event.getWhoClicked();
        ItemStack cursor = event.getCurrentItem();
        Inventory inv = event.getInventory();
        InventoryAction action = event.getAction();
        int slot = event.getRawSlot();

        // Ignore player inventory slots, but let no shift click move an item into the menu
        if (slot >= 27) {
            if (event.getAction() == InventoryAction.MOVE_TO_OTHER_INVENTORY) event.setCancelled(true);
            return;
        }

        // Control row: 18 opens settings, 22 adds a mob, 25 cancels, 26 saves; the other row slots
        // are background and do nothing.
        if (slot == 18) settings(player);

        if (slot == 22) add(player);

        if (slot == 25) cancel(player);
        if (slot == 26) save(player);

        // Slot i maps straight to mob i, so with 3 mobs a click on slot 2 opens the third mob,
        // while a click on slot 5 is ignored.
        if (slot >= 0 && slot < 18) {
            if (slot < spawner.mobs.size()) {
                Menu.clickSound(player);
                currentSlot = slot;
                Menu_EditMob.menu(player);
            }
        }

        // Every click on the menu's own slots is cancelled, so no menu item can be taken out.
        event.setCancelled(true);
    }

    public static void onMenuDrag(InventoryDragEvent event) {
        // A drag is cancelled if it touches any of the menu's 27 slots; drags that stay inside the
        // player inventory go through.
        Set<Integer> slots = event.getRawSlots();
        for ( Integer slot : slots) {
            if (slot < 27) {
                event.setCancelled(true);
                return;
            }
        }
    }

    private static void settings(Player player) {
        Menu.clickSound(player);
        Menu_Settings.menu(player);
    }

    private static void add(Player player) {
        Menu.clickSound(player);
        // The page has 18 mob slots (0–17), so the add menu opens only while fewer than 18 mobs
        // are listed.
        if (spawner.mobs.size() < 18) Menu_AddMob.menu(player);
    }

    private static void cancel(Player player) {
        Menu.clickSound(player);
        // Nothing is written back here; the changed `spawner.mobs` stays in memory until the next
        // `init` reloads it.
        player.closeInventory();
    }

    private static void save(Player player) {
        Menu.clickSound(player);
        // The settings are saved first, then the mob list is written to the block, and
        // `setBaseMob` runs only after that list is stored.
        settings.save();

        MobSpawners.mobspawner.setSpawnerMobs(spawner.spawnerBlock,spawner.mobs);
        if (MobSpawners.debug) {
            for (Entity entity : spawner.mobs) {
                MobSpawners.plugin.getLogger().info(String.format("Saving entity %s to spawner",entity.id));
            }
        }

        MobSpawners.mobspawner.setBaseMob(spawner.spawnerBlock);
        player.closeInventory();
    }

    private static Inventory loadPage(Inventory inv, List<Entity> items) {
        int slot = 0;
        for (Entity entity : items) {
            EntityType type = entity.type;
            SkullData data = SkullData.info.get(type);
            if (data != null) {
                Material material = data.getMaterial();
                ItemStack head = new ItemStack(material, 1);
                if (material.equals(Material.PLAYER_HEAD)) {
                    head = MobSpawners.skull.setSkull(head, type);
                }
                head = global.setDisplayName(head,type);
                inv.setItem(slot,head);
            }
            // The slot advances even when a type has no skull data, which keeps slot i lined up
            // with mob i for `onMenuClick`.
            slot++;
        }
        return inv;
    }
}
