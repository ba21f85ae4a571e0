/*
 * Builds and runs a 27-slot chest menu that edits one mob entry of the spawner being edited.
 * Calling menu with init true copies the entry at Menu_EditSpawner.currentSlot into the static
 * entity field. Every click handler then changes that copy and calls menu(player, false), which
 * rebuilds all items from it. Save writes the copy back into Spawner.mobs, Cancel drops it, and
 * Delete removes the entry. The slots map links each clicked slot to a setting name for
 * onMenuClick; all of this state is static, so every caller shares it.
 */
package com.solvetix.mobspawners.menus;

import com.solvetix.mobspawners.modules.Entity;
import com.solvetix.mobspawners.modules.Equipment;
import com.solvetix.mobspawners.modules.Spawner;
import com.solvetix.mobspawners.modules.Variant;

import java.text.DecimalFormat;
import java.text.DecimalFormatSymbols;
import java.util.HashMap;
import java.util.Locale;
import java.util.Map;
import java.util.Set;

import org.bukkit.Bukkit;
import org.bukkit.Material;
import org.bukkit.entity.Player;
import org.bukkit.event.inventory.InventoryAction;
import org.bukkit.event.inventory.InventoryClickEvent;
import org.bukkit.event.inventory.InventoryDragEvent;
import org.bukkit.inventory.Inventory;
import org.bukkit.inventory.ItemStack;

public class Menu_EditMob {
    /**
     * Placeholder inventory; menu(player, true) replaces it with one whose title names the mob.
     */
    private static Inventory inv = Bukkit.createInventory(null, 27, "Edit Mob");
    /**
     * Set once when the class initializes; menu(player, true) replaces it with a copy of the
     * chosen list entry.
     */
    static Entity entity = Menu_EditSpawner.entityBase;
    static Equipment equipment = Menu_EditSpawner.equipmentBase;
    /**
     * Cached from entity.type on init; it decides which setting items are built and placed, and
     * which value ranges the handlers use.
     */
    static String type;
    private static Map<String, ItemStack> items = new HashMap<>(); // Stores all the clickable menu items
    /**
     * onMenuClick reads this map to turn a clicked slot back into a setting name, so it must be
     * rebuilt each time the inventory is redrawn.
     */
    private static Map<Integer, String> slots = new HashMap<>(); // Stores map of which slot to place actual menu items in

    /**
     * Always starts a fresh edit of the currently selected mob.
     */
    static void menu(Player player) {
        menu(player, true);
    }

    /**
     * With init false, only the items are redrawn from the current working copy. With init true,
     * Menu_EditSpawner.currentSlot must be a valid index into Spawner.mobs.
     */
    public static void menu(Player player, Boolean init) {
        if (init) {
            // Edit a copy: Save puts it in the list, Cancel leaves the listed mob as it was
            entity = Spawner.mobs.get(Menu_EditSpawner.currentSlot).copy();
            // Points at the copy's own equipment object; save assigns this field back onto the
            // copy.
            equipment = entity.equipment;
            type = entity.type;
            String mobName = Entity.type2name.get(type);
            // A new inventory is created here because its title is fixed when the inventory is
            // created.
            inv = Bukkit.createInventory(null, 27, String.format("Edit Mob: %s", mobName));
        }

        // All three are cleared so items and slot keys from the last draw, or from another mob
        // type, do not linger.
        inv.clear();
        items.clear();
        slots.clear();

        ItemStack background = Menu.menuItem("&0", Material.BLACK_STAINED_GLASS_PANE, 1);
        ItemStack delete = Menu.menuItem("&cDelete Mob", Material.BARRIER, 1);
        ItemStack save = Menu.menuItem("&aSave", Material.LIME_CONCRETE, 1);
        ItemStack cancel = Menu.menuItem("&cCancel", Material.RED_CONCRETE, 1);

        // Default configs
        items.put("weight", Menu.menuItem(String.format("&eWeight: &f%d", entity.weight), Material.BRICK, 1, true));
        // An empty display name is shown as None.
        items.put("name", Menu.menuItem(String.format("&eCustom Name: &f%s", entity.displayName.isEmpty() ? "&7None" : entity.displayName), Material.NAME_TAG, 1));
        // entity.age is used as an index into Variant.ages; age() keeps it between 0 and size
        // minus 1.
        items.put("age", Menu.menuItem(String.format("&eAge: &f%s", Variant.ages.get(entity.age).getName()), Material.OAK_SAPLING, 1, true));
        items.put("size", Menu.menuItem(String.format("&eSize: &f%s", Variant.sizes.get(entity.size).getName()), Material.SLIME_BLOCK, 1, true));

        // Each color predicate that matches overwrites the "color" entry, so the last matching
        // line decides the label. The item is only placed if isColored or isMultiColored puts
        // "color" into the slots map.
        if (Variant.isColorDye(type)) items.put("color", Menu.menuItem(String.format("&eColor: &f%s", Variant.dyeColor.get(entity.color).getName()), Material.WHITE_WOOL, 1, true));
        if (Variant.isColorHorse(type)) items.put("color", Menu.menuItem(String.format("&eColor: &f%s", Variant.horseColor.get(entity.color).getName()), Material.WHITE_WOOL, 1, true));
        if (Variant.isColorWool(type)) items.put("color", Menu.menuItem(String.format("&eColor: &f%s", Variant.woolColor.get(entity.color).getName()), Material.WHITE_WOOL, 1, true));

        if (Variant.isColorTropicalFish(type)) items.put("color", Menu.menuItem(String.format("&eBase Color: &f%s", Variant.tropicalFishColor.get(entity.color).getName()), Material.WHITE_WOOL, 1, true));
        // Tropical fish use the tropicalFishColor list for both the base color and the pattern
        // color.
        if (Variant.isColorTropicalFish(type)) items.put("pattern", Menu.menuItem(String.format("&ePattern Color: &f%s", Variant.tropicalFishColor.get(entity.pattern).getName()), Material.ORANGE_WOOL, 1, true));

        // All five variant types use the same icon; only the list used to look up the name
        // changes.
        if (type.equals("HORSE")) items.put("variant", Menu.menuItem(String.format("&eVariant: &f%s", Variant.horseMarkings.get(entity.variant).getName()), Material.GOLDEN_HORSE_ARMOR, 1, true));
        if (type.equals("LLAMA")) items.put("variant", Menu.menuItem(String.format("&eVariant: &f%s", Variant.llamas.get(entity.variant).getName()), Material.GOLDEN_HORSE_ARMOR, 1, true));
        if (type.equals("CAT")) items.put("variant", Menu.menuItem(String.format("&eVariant: &f%s", Variant.cats.get(entity.variant).getName()), Material.GOLDEN_HORSE_ARMOR, 1, true));
        if (type.equals("PARROT")) items.put("variant", Menu.menuItem(String.format("&eVariant: &f%s", Variant.parrots.get(entity.variant).getName()), Material.GOLDEN_HORSE_ARMOR, 1, true));
        if (type.equals("RABBIT")) items.put("variant", Menu.menuItem(String.format("&eVariant: &f%s", Variant.rabbits.get(entity.variant).getName()), Material.GOLDEN_HORSE_ARMOR, 1, true));

        // Both panda genes are looked up in the same pandas list.
        if (type.equals("PANDA")) items.put("main_gene", Menu.menuItem(String.format("&eMain Gene: &f%s", Variant.pandas.get(entity.main_gene).getName()), Material.GOLDEN_HORSE_ARMOR, 1, true));
        if (type.equals("PANDA")) items.put("hidden_gene", Menu.menuItem(String.format("&eHidden Gene: &f%s", Variant.pandas.get(entity.hidden_gene).getName()), Material.IRON_HORSE_ARMOR, 1, true));

        if (Variant.isProfessional(type)) items.put("profession", Menu.menuItem(String.format("&eProfession: &f%s", Variant.villagerProfession.get(entity.profession).getName()), Material.ANVIL, 1, true));

        // Overriding configs
        items.put("health", Menu.menuItem(String.format("&eHealth: &f%s", entity.maxHealth < 0 ? "&7Default" : String.format("&f%.0f", entity.maxHealth)), Material.GOLDEN_APPLE, 1, true));
        // The stored speed is shown in m/s through speed2velocity. For example, 0.25 gives 0.25 ×
        // 43.178 − 0.02141 = 10.77309, which is rounded to 10.8 and shown as "10.8 m/s". A
        // negative result is shown as Default.
        items.put("speed", Menu.menuItem(String.format("&eSpeed: %s", speed2velocity(entity.movementSpeed) < 0 ? "&7Default" : String.format("&f%1.1f &7m/s", speed2velocity(entity.movementSpeed))), Material.SUGAR, 1));
        items.put("damage", Menu.menuItem(String.format("&eDamage: %s", entity.attackDamage < 0 ? "&7Default" : String.format("&f%.0f", entity.attackDamage)), Material.BLAZE_POWDER, 1, true));
        // Stored as a fraction and shown as a percent: 0.35 shows as "35%". The %% in the pattern
        // prints a literal percent sign.
        items.put("knockback", Menu.menuItem(String.format("&eKnockback Resistance: %s", entity.knockbackResistance < 0 ? "&7Default" : String.format("&f%.0f&7%%", entity.knockbackResistance * 100)), Material.STICK, 1));
        items.put("invisibility", Menu.menuItem(String.format("&eInvisibility: &f%s", entity.invisibility ? "True" : "False"), Material.GLASS, 1));
        items.put("glowing", Menu.menuItem(String.format("&eGlowing: &f%s", entity.glowing ? "True" : "False"), Material.BEACON, 1));
        // Built for every type, but only placed in a slot for CREEPER.
        items.put("charged", Menu.menuItem(String.format("&eCharged: &f%s", entity.charged ? "True" : "False"), Material.TNT, 1));
        items.put("follow", Menu.menuItem(String.format("&eFollow Range: %s", entity.followRange < 0 ? "&7Default" : String.format("&f%.0f", entity.followRange)), Material.LEAD, 1));
        items.put("armor", Menu.menuItem(String.format("&eArmor Points: %s", entity.armor < 0 ? "&7Default" : String.format("&f%.0f", entity.armor)), Material.IRON_CHESTPLATE, 1));
        items.put("toughness", Menu.menuItem(String.format("&eArmor Toughness: %s", entity.armorToughness < 0 ? "&7Default" : String.format("&f%.0f", entity.armorToughness)), Material.DIAMOND, 1));

        // Equipment
        if (Variant.isEquipable(type)) {
            // The label reads Default only when all six equipment pieces are null. Any piece that
            // is set makes it read Custom.
            if (equipment.mainHand == null && equipment.offHand == null && equipment.feet == null &&
                    equipment.legs == null && equipment.chest == null && equipment.head == null) {
                items.put("equipment", Menu.menuItem("&eEquipment: &7Default", Material.ARMOR_STAND, 1));
            } else {
                items.put("equipment", Menu.menuItem("&eEquipment: &fCustom", Material.ARMOR_STAND, 1));
            }
        }


        // Map the slots of the menu items
        int nextSlot = 0;
        // Settings are packed from slot 0 in this order, so the layout shifts with the type. They
        // must stay within slots 0 to 17, because slots 18 to 26 are written afterwards as the
        // control row.
        slots.put(nextSlot++, "weight");
        slots.put(nextSlot++, "age");
        if (Variant.isSizeable(type)) slots.put(nextSlot++, "size");
        if (Variant.isColored(type)) slots.put(nextSlot++, "color");
        // Multi-colored types get the base color and the pattern in two neighboring slots.
        if (Variant.isMultiColored(type)) {
            slots.put(nextSlot++, "color");
            slots.put(nextSlot++, "pattern");
        }
        if (Variant.isVariant(type)) slots.put(nextSlot++, "variant");
        if (Variant.isGenetic(type)) {
            slots.put(nextSlot++, "main_gene");
            slots.put(nextSlot++, "hidden_gene");
        }
        if (Variant.isProfessional(type)) slots.put(nextSlot++, "profession");
        slots.put(nextSlot++, "health");
        slots.put(nextSlot++, "speed");
        slots.put(nextSlot++, "damage");
        slots.put(nextSlot++, "knockback");
        slots.put(nextSlot++, "invisibility");
        slots.put(nextSlot++, "glowing");
        if (type.equals("CREEPER")) slots.put(nextSlot++, "charged");
        slots.put(nextSlot++, "follow");
        slots.put(nextSlot++, "armor");
        slots.put(nextSlot++, "toughness");
        // This is the last slot, so nextSlot is not advanced.
        if (Variant.isEquipable(type)) slots.put(nextSlot, "equipment");


        // Add menu items to the menu
        for (Integer slot : slots.keySet()) {
            String method = slots.get(slot);
            ItemStack item = items.get(method);
            inv.setItem(slot, item);
        }
        // The control row uses fixed slots: Delete is at 22, Cancel at 25 and Save at 26.
        // onMenuClick checks these same numbers.
        inv.setItem(18, background);
        inv.setItem(19, background);
        inv.setItem(20, background);
        inv.setItem(21, background);
        inv.setItem(22, delete);
        inv.setItem(23, background);
        inv.setItem(24, background);
        inv.setItem(25, cancel);
        inv.setItem(26, save);
        // This runs on every redraw, so each click reopens the rebuilt inventory.
        player.openInventory(inv);
    }


    /**
     * Inverse of speed2velocity, rounded to four decimals. For example, 10.8 m/s gives (10.8 +
     * 0.02141) / 43.178 ≈ 0.250623, which is stored as 0.2506. Converting back gives 10.8 again.
     */
    private static Double velocity2speed(Double velocity) {
        Double speed = (velocity + 0.02141) / 43.178;
        // Locale.ROOT keeps '.' as the decimal separator, so Double.valueOf can parse the
        // formatted string under any default locale.
        return Double.valueOf(new DecimalFormat("####.####", DecimalFormatSymbols.getInstance(Locale.ROOT)).format(speed));
    }
    private static Double speed2velocity(Double speed) {
        Double velocity = (speed * 43.178) - 0.02141;
        // Rounding to one decimal makes the 0.1 steps in speed() land on clean values after each
        // round trip.
        return Double.valueOf(new DecimalFormat("####.#", DecimalFormatSymbols.getInstance(Locale.ROOT)).format(velocity));
    }

    /**
     * Raw slots 0 to 26 are this menu's inventory; higher raw slots belong to the player's own
     * inventory.
     */
    public static void onMenuClick(InventoryClickEvent event) {
        Player player = (Player)event.getWhoClicked();
        InventoryAction action = event.getAction();
        int slot = event.getRawSlot();
        String method;

        // Ignore player inventory slots, but let no shift click move an item into the menu
        if (slot >= 27) {
            // Only shift-clicks are blocked here; other actions inside the player's own inventory
            // go ahead.
            if (event.getAction() == InventoryAction.MOVE_TO_OTHER_INVENTORY) event.setCancelled(true);
            return;
        }
        // These control slots are never keys in the slots map, so the lookup below finds nothing
        // for them.
        if(slot == 26) save(player);
        if(slot == 25) cancel(player);
        if(slot == 22) delete(player);

        // This is null for background panes and empty slots, so those clicks only get cancelled.
        method = slots.get(slot);
        if (method != null) {
            // The Build
            if (method.equals("weight")) weight(player, action);

            // The Genetics
            if (method.equals("age")) age(player, action);
            // Setting names are unique, so at most one of these handlers runs.
            if (method.equals("size")) size(player, action);
            if (method.equals("variant")) variant(player, action);
            if (method.equals("main_gene")) gene(player, action, true);
            if (method.equals("hidden_gene")) gene(player, action, false);

            // The Looks
            if (method.equals("color")) color(player, action);
            if (method.equals("pattern")) pattern(player, action);
            if (method.equals("profession")) profession(player, action);

            // The Attributes
            if (method.equals("health")) health(player, action);
            if (method.equals("speed")) speed(player, action);
            if (method.equals("damage")) damage(player, action);
            if (method.equals("knockback")) knockback(player, action);
            if (method.equals("invisibility")) invisibility(player, action);
            if (method.equals("glowing")) glowing(player, action);
            if (method.equals("charged")) charged(player, action);
            if (method.equals("follow")) follow(player, action);
            if (method.equals("armor")) armor(player, action);
            if (method.equals("toughness")) toughness(player, action);

            // Sub Menu
            if (method.equals("equipment")) equipment(player, action);
        }

        // Always cancelled, so no item can be taken out of or placed into the menu.
        event.setCancelled(true);
    }

    /**
     * A drag is cancelled if it touches any menu slot; drags that stay inside the player's
     * inventory are allowed.
     */
    public static void onMenuDrag(InventoryDragEvent event) {
        Set<Integer> slots = event.getRawSlots();
        for( Integer slot : slots ) {
            if( slot < 27 ) {
                event.setCancelled(true);
                return;
            }
        }
    }

    // The Build
    private static void weight(Player player, InventoryAction action) {
        Menu.clickSound(player);
        // Menu.actionHandler works out the new weight from the click action, passing 1 and 30000.
        entity.weight = Menu.actionHandler(action, entity.weight, 1, 30000);
        // Redrawing with false keeps the working copy instead of copying the list entry again.
        menu(player, false);
    }

    // The Genetics
    private static void age(Player player, InventoryAction action) {
        Menu.clickSound(player);
        int max = Variant.ages.size();
        // The index stays within 0 to max minus 1. For example, with max 3, an age of 2 cannot go
        // up because 3 < 3 is false.
        if (action.equals(Menu.increment) && entity.age + 1 < max) entity.age++;
        if (action.equals(Menu.decrement) && entity.age > 0) entity.age--;
        menu(player, false);
    }

    private static void size(Player player, InventoryAction action) {
        Menu.clickSound(player);
        int max = Variant.sizes.size();
        if (action.equals(Menu.increment) && entity.size + 1 < max) entity.size++;
        if (action.equals(Menu.decrement) && entity.size > 0) entity.size--;
        menu(player, false);
    }

    // The Looks
    private static void color(Player player, InventoryAction action) {
        Menu.clickSound(player);
        // max stays 0 for types that match no predicate, which blocks any increment. If more than
        // one predicate matches, the last one sets max.
        int max = 0;
        if (Variant.isColorDye(type)) max = Variant.dyeColor.size();
        if (Variant.isColorHorse(type)) max = Variant.horseColor.size();
        if (Variant.isColorWool(type)) max = Variant.woolColor.size();
        if (Variant.isColorTropicalFish(type)) max = Variant.tropicalFishColor.size();
        if (action.equals(Menu.increment) && entity.color + 1 < max) entity.color++;
        if (action.equals(Menu.decrement) && entity.color > 0) entity.color--;
        // For horses, setting color back to 0 also resets variant; variant() does the same in
        // reverse.
        if (type.equals("HORSE") && entity.color == 0) entity.variant = 0;
        // For tropical fish, color, pattern and variant are tied together: taking any one of them
        // to 0 resets the others in color(), pattern() and variant().
        if (Variant.isColorTropicalFish(type) && entity.color == 0) {
            entity.pattern = 0;
            entity.variant = 0;
        }
        menu(player, false);
    }

    private static void pattern(Player player, InventoryAction action) {
        Menu.clickSound(player);
        int max = 0;
        // max is 0 for every type other than tropical fish, so the pattern cannot rise for them.
        if (Variant.isColorTropicalFish(type)) max = Variant.tropicalFishColor.size();
        if (action.equals(Menu.increment) && entity.pattern + 1 < max) entity.pattern++;
        if (action.equals(Menu.decrement) && entity.pattern > 0) entity.pattern--;
        if (Variant.isColorTropicalFish(type) && entity.pattern == 0) {
            entity.color = 0;
            entity.variant = 0;
        }
        menu(player, false);
    }

    private static void variant(Player player, InventoryAction action) {
        Menu.clickSound(player);
        int max = 0;
        // max is 0 for types not listed here, so the variant index cannot rise for them.
        if (type.equals("HORSE")) max = Variant.horseMarkings.size();
        if (type.equals("LLAMA")) max = Variant.llamas.size();
        if (type.equals("CAT")) max = Variant.cats.size();
        if (type.equals("PARROT")) max = Variant.parrots.size();
        if (type.equals("RABBIT")) max = Variant.rabbits.size();
        if (action.equals(Menu.increment) && entity.variant + 1 < max) entity.variant++;
        if (action.equals(Menu.decrement) && entity.variant > 0) entity.variant--;
        if (type.equals("HORSE") && entity.variant == 0) entity.color = 0;
        if (Variant.isColorTropicalFish(type) && entity.variant == 0) {
            entity.color = 0;
            entity.pattern = 0;
        }
        menu(player, false);
    }

    private static void gene(Player player, InventoryAction action, boolean main) {
        Menu.clickSound(player);
        int max = 0;
        // The chosen gene is changed in a local variable and written back to the same field below.
        int gene = main ? entity.main_gene : entity.hidden_gene;
        // max is 0 for every type other than PANDA, which blocks any increment.
        if (type.equals("PANDA")) max = Variant.pandas.size();
        if (action.equals(Menu.increment) && gene + 1 < max) gene++;
        if (action.equals(Menu.decrement) && gene > 0) gene--;
        if (main) entity.main_gene = gene; else entity.hidden_gene = gene;
        menu(player, false);
    }

    private static void profession(Player player, InventoryAction action) {
        Menu.clickSound(player);
        // The index is kept between 0 and the size of villagerProfession minus 1.
        int max = Variant.villagerProfession.size();
        if (action.equals(Menu.increment) && entity.profession + 1 < max) entity.profession++;
        if (action.equals(Menu.decrement) && entity.profession > 0) entity.profession--;
        menu(player, false);
    }

    // The Attributes
    private static void health(Player player, InventoryAction action) {
        Menu.clickSound(player);
        // Steps of 1 up to 1023 at most. Going down from 0 reaches −1, which is shown as Default,
        // and then stops.
        if (action.equals(Menu.increment) && entity.maxHealth + 1.0 < 1024) entity.maxHealth += 1.0;
        if (action.equals(Menu.decrement) && entity.maxHealth > -1.0) entity.maxHealth -= 1.0;
        menu(player, false);
    }

    private static void speed(Player player, InventoryAction action) {
        Menu.clickSound(player);

        // Speed is edited in m/s steps of 0.1 and converted back to stored units.
        double velocity = speed2velocity(entity.movementSpeed);
        if (action.equals(Menu.increment) && velocity + 1.0 < 1024) velocity += 0.1;
        // Going down from 0 m/s gives −0.1, which is stored as −0.0018. That converts back to
        // −0.1, a negative value, so the menu shows Default.
        if (action.equals(Menu.decrement) && velocity > -0.1) velocity -= 0.1;

        entity.movementSpeed = velocity2speed(velocity);

        menu(player, false);
    }

    private static void damage(Player player, InventoryAction action) {
        Menu.clickSound(player);
        // The top value is 2047, and −1 means Default.
        if (action.equals(Menu.increment) && entity.attackDamage + 1.0 < 2048) entity.attackDamage += 1.0;
        if (action.equals(Menu.decrement) && entity.attackDamage > -1.0) entity.attackDamage -= 1.0;
        menu(player, false);
    }

    private static void knockback(Player player, InventoryAction action) {
        Menu.clickSound(player);
        // Steps of 0.01; one step down from 0 goes below zero, which is shown as Default.
        if (action.equals(Menu.increment) && entity.knockbackResistance < 1.0) entity.knockbackResistance += 0.01;
        if (action.equals(Menu.decrement) && entity.knockbackResistance >= 0.0) entity.knockbackResistance -= 0.01;
        menu(player, false);
    }

    private static void invisibility(Player player, InventoryAction action) {
        Menu.clickSound(player);
        // Increment turns the flag on and decrement turns it off; other click actions leave it
        // unchanged.
        if (action.equals(Menu.increment) && !entity.invisibility) entity.invisibility = true;
        if (action.equals(Menu.decrement) && entity.invisibility) entity.invisibility = false;
        menu(player, false);
    }

    private static void glowing(Player player, InventoryAction action) {
        Menu.clickSound(player);
        if (action.equals(Menu.increment) && !entity.glowing) entity.glowing = true;
        if (action.equals(Menu.decrement) && entity.glowing) entity.glowing = false;
        menu(player, false);
    }

    private static void charged(Player player, InventoryAction action) {
        Menu.clickSound(player);
        if (action.equals(Menu.increment) && !entity.charged) entity.charged = true;
        if (action.equals(Menu.decrement) && entity.charged) entity.charged = false;
        menu(player, false);
    }

    private static void follow(Player player, InventoryAction action) {
        Menu.clickSound(player);
        // The top value is 2047, and −1 means Default.
        if (action.equals(Menu.increment) && entity.followRange + 1.0 < 2048) entity.followRange += 1.0;
        if (action.equals(Menu.decrement) && entity.followRange > -1.0) entity.followRange -= 1.0;
        menu(player, false);
    }

    private static void armor(Player player, InventoryAction action) {
        Menu.clickSound(player);
        // Goes up while below 30, so 29 can reach 30. Going down from 0 reaches −1 (Default), and
        // one increment from −1 returns to 0.
        if (action.equals(Menu.increment) && entity.armor < 30.0) entity.armor += 1.0;
        if (action.equals(Menu.decrement) && entity.armor >= 0.0) entity.armor -= 1.0;
        menu(player, false);
    }

    private static void toughness(Player player, InventoryAction action) {
        Menu.clickSound(player);
        // Goes up while below 20, so the top value is 20; going down from 0 reaches −1, which is
        // shown as Default.
        if (action.equals(Menu.increment) && entity.armorToughness < 20.0) entity.armorToughness += 1.0;
        if (action.equals(Menu.decrement) && entity.armorToughness >= 0.0) entity.armorToughness -= 1.0;
        menu(player, false);
    }

    // Sub Menu
    private static void equipment(Player player, InventoryAction action) {
        Menu.clickSound(player);
        // The working copy stays in the static fields while the submenu is open.
        Menu_EditEquipment.menu(player);
    }

    private static void drops(Player player, InventoryAction action) {
        Menu.clickSound(player);
        Menu_EditDrops.menu(player);
    }

    // Default menu options
    private static void delete(Player player) {
        // The working copy is discarded; only the entry in the list is removed.
        Menu.clickSound(player);
        int slot = Menu_EditSpawner.currentSlot;
        // slot is an int, so remove treats it as an index, not as an element to find.
        Spawner.mobs.remove(slot);

        // Keep at least one mob in the spawner
        if (Spawner.mobs.isEmpty()) Spawner.mobs.add(Menu_EditSpawner.entityBase);
        Menu_EditSpawner.menu(player);
    }

    /**
     * Spawner.mobs was never changed, so leaving simply drops the edited copy.
     */
    private static void cancel(Player player) {
        Menu.clickSound(player);
        Menu_EditSpawner.menu(player);
    }

    private static void save(Player player) {
        Menu.clickSound(player);
        entity.equipment = equipment;
        // Replaces the list entry at currentSlot with the working copy; this assumes currentSlot
        // has not changed since the copy was made.
        Spawner.mobs.set(Menu_EditSpawner.currentSlot, entity);
        Menu_EditSpawner.menu(player);
    }
}
