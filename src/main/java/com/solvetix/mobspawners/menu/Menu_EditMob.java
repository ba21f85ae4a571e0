/*
 * Builds and runs a 27-slot chest menu where a player edits one mob entry of a spawner's mob list.
 * menu() fills the items map with one display item per attribute name, then assigns the attributes
 * the current entity type supports to consecutive slots through the slots map, and puts the
 * delete, cancel and save buttons in the bottom row. onMenuClick turns a clicked slot back into an
 * attribute name and calls its handler, which changes a field on the working entity and calls
 * menu(player, false) to redraw. All state sits in static fields, so every player shares one
 * working entity and one inventory, and Menu_EditSpawner.currentSlot must point at the mob before
 * menu(player) is called.
 */
package com.solvetix.mobspawners.menu;

import com.solvetix.mobspawners.Entity;
import com.solvetix.mobspawners.Equipment;
import com.solvetix.mobspawners.Variant;
import com.solvetix.mobspawners.spawner;

import java.text.DecimalFormat;
import java.text.DecimalFormatSymbols;
import java.util.HashMap;
import java.util.Locale;
import java.util.Map;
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

public class Menu_EditMob {

    /**
     * Placeholder inventory; menu(player, true) replaces it with one whose title names the mob
     * type.
     */
    private static Inventory inv = Bukkit.createInventory(null, 27, "Edit Mob");
    /**
     * Set from Menu_EditSpawner's base objects when this class is initialised, then replaced by a
     * copy of the listed mob on each menu(player, true).
     */
    static Entity entity = Menu_EditSpawner.entityBase;
    static Equipment equipment = Menu_EditSpawner.equipmentBase;
    /**
     * Taken from the working entity on init; menu and the color, pattern and variant handlers use
     * it to choose which value lists apply.
     */
    static EntityType type;

    /**
     * Both maps are rebuilt on every redraw; onMenuClick dispatches through slots, so slots must
     * describe exactly what is on screen.
     */
    private static Map<String,ItemStack> items = new HashMap<String,ItemStack>();
    private static Map<Integer,String> slots = new HashMap<Integer,String>();

    /**
     * Always starts a fresh edit from the mob at Menu_EditSpawner.currentSlot.
     */
    static void menu(Player player) {
        menu(player, true);
    }
    /**
     * With init false the current working copy and inventory are reused, so edits made since the
     * last init survive each redraw; a null init throws when it is unboxed.
     */
    public static void menu(Player player, Boolean init) {
        if (init) {
            // Edit a copy: Save puts it in the list, Cancel leaves the listed mob as it was
            entity = spawner.mobs.get(Menu_EditSpawner.currentSlot).copy();
            // Aliases the copy's equipment object; save() writes this field back onto the entity.
            equipment = entity.equipment;
            type = entity.type;
            String mobName = Entity.type2name.get(type);
            inv = Bukkit.createInventory(null, 27, String.format("Edit Mob: %s", mobName));
        }
        // Clearing all three first means keys from an earlier layout can neither leave stale items
        // on screen nor keep dispatching clicks.
        inv.clear();
        items.clear();
        slots.clear();

        ItemStack background = Menu.menuItem("&0", Material.BLACK_STAINED_GLASS_PANE, 1);
        ItemStack delete = Menu.menuItem("&cDelete Mob", Material.BARRIER, 1);
        ItemStack save = Menu.menuItem("&aSave", Material.LIME_CONCRETE, 1);
        ItemStack cancel = Menu.menuItem("&cCancel", Material.RED_CONCRETE, 1);

        // Age, size, color, pattern, variant and profession are stored as indexes into the
        // matching Variant list, and getName() supplies the label.
        items.put("weight", Menu.menuItem(String.format("&eWeight: &f%d", entity.weight), Material.BRICK, 1, true));
        // An empty display name is shown as a grey None.
        items.put("name", Menu.menuItem(String.format("&eCustom Name: &f%s", entity.displayName.isEmpty() ? "&7None" : entity.displayName), Material.NAME_TAG, 1));
        items.put("age", Menu.menuItem(String.format("&eAge: &f%s", Variant.ages.get(entity.age).getName()), Material.OAK_SAPLING, 1, true));
        items.put("size", Menu.menuItem(String.format("&eSize: &f%s", Variant.sizes.get(entity.size).getName()), Material.SLIME_BLOCK, 1, true));

        // Only one of these lists labels the color; if more than one test matched, the later put
        // would win.
        if (Variant.isColorDye (type)) items.put("color", Menu.menuItem(String.format("&eColor: &f%s", Variant.dyeColor.get(entity.color).getName()), Material.WHITE_WOOL, 1, true));
        if (Variant.isColorHorse(type)) items.put("color", Menu.menuItem(String.format("&eColor: &f%s", Variant.horseColor.get(entity.color).getName()), Material.WHITE_WOOL, 1, true));
        if (Variant.isColorWool(type)) items.put("color", Menu.menuItem(String.format("&eColor: &f%s", Variant.woolColor.get(entity.color).getName()), Material.WHITE_WOOL, 1, true));
        if (Variant.isColorTropicalFish(type)) items.put("color", Menu.menuItem(String.format("&eBase Color: &f%s", Variant.tropicalFishColor.get(entity.color).getName()), Material.WHITE_WOOL, 1, true));
        // Built for every type, but it is only given a slot for multi-colored types.
        items.put("pattern", Menu.menuItem(String.format("&ePattern Color: &f%s", Variant.tropicalFishColor.get(entity.pattern).getName()), Material.ORANGE_WOOL, 1, true));

        // Built per type here, but only given a slot when Variant.isVariant(type) holds.
        if (type.equals(EntityType.HORSE)) items.put("variant", Menu.menuItem(String.format("&eVariant: &f%s", Variant.horseMarkings.get(entity.variant).getName()), Material.GOLDEN_HORSE_ARMOR, 1, true));
        if (type.equals(EntityType.LLAMA)) items.put("variant", Menu.menuItem(String.format("&eVariant: &f%s", Variant.llamas.get(entity.variant).getName()), Material.GOLDEN_HORSE_ARMOR, 1, true));
        if (type.equals(EntityType.OCELOT)) items.put("variant", Menu.menuItem(String.format("&eVariant: &f%s", Variant.ocelots.get(entity.variant).getName()), Material.GOLDEN_HORSE_ARMOR, 1, true));
        if (type.equals(EntityType.PARROT)) items.put("variant", Menu.menuItem(String.format("&eVariant: &f%s", Variant.parrots.get(entity.variant).getName()), Material.GOLDEN_HORSE_ARMOR, 1, true));
        if (type.equals(EntityType.RABBIT)) items.put("variant", Menu.menuItem(String.format("&eVariant: &f%s", Variant.rabbits.get(entity.variant).getName()), Material.GOLDEN_HORSE_ARMOR, 1, true));

        if (Variant.isProfessional(type)) items.put("profession", Menu.menuItem(String.format("&eProfession: &f%s", Variant.villagerProfession.get(entity.profession).getName()), Material.ANVIL, 1, true));

        // Any negative value in these numeric attributes is displayed as Default, so the handlers'
        // lower bound of -1 is the Default state.
        items.put("health", Menu.menuItem(String.format("&eHealth: &f%s", (entity.maxHealth < 0) ? "&7Default" : String.format("&f%.0f", entity.maxHealth)), Material.GOLDEN_APPLE, 1, true));
        // Speed is shown on the velocity scale from speed2velocity; for example a movementSpeed of
        // 0.25 gives 0.25 * 43.178 - 0.02141 = 10.77309, rounded to 10.8 m/s.
        items.put("speed", Menu.menuItem(String.format("&eSpeed: %s", (speed2velocity(entity.movementSpeed) < 0) ? "&7Default" : String.format("&f%1.1f &7m/s", speed2velocity(entity.movementSpeed))), Material.SUGAR, 1));
        items.put("damage", Menu.menuItem(String.format("&eDamage: %s", (entity.attackDamage < 0) ? "&7Default" : String.format("&f%.0f", entity.attackDamage)), Material.BLAZE_POWDER, 1, true));
        // The resistance is kept as a fraction and shown as a percent, so 0.35 displays as 35%;
        // the doubled percent sign prints one literal percent.
        items.put("knockback", Menu.menuItem(String.format("&eKnockback Resistance: %s", (entity.knockbackResistance < 0) ? "&7Default" : String.format("&f%.0f&7%%", entity.knockbackResistance * 100)), Material.STICK, 1));

        items.put("invisibility", Menu.menuItem(String.format("&eInvisibility: &f%s", (entity.invisibility) ? "True" : "False"), Material.GLASS, 1));
        items.put("glowing", Menu.menuItem(String.format("&eGlowing: &f%s", (entity.glowing) ? "True" : "False"), Material.BEACON, 1));
        items.put("charged", Menu.menuItem(String.format("&eCharged: &f%s", (entity.charged) ? "True" : "False"), Material.TNT, 1));

        items.put("follow", Menu.menuItem(String.format("&eFollow Range: %s", (entity.followRange < 0) ? "&7Default" : String.format("&f%.0f", entity.followRange)), Material.LEAD, 1));
        items.put("armor", Menu.menuItem(String.format("&eArmor Points: %s", (entity.armor < 0) ? "&7Default" : String.format("&f%.0f", entity.armor)), Material.IRON_CHESTPLATE, 1));
        items.put("toughness", Menu.menuItem(String.format("&eArmor Toughness: %s", (entity.armorToughness < 0) ? "&7Default" : String.format("&f%.0f", entity.armorToughness)), Material.DIAMOND, 1));

        if (Variant.isEquipable(type)) {
            // Shows Default only when all six equipment slots are null, and Custom as soon as any
            // one is set.
            if (equipment.mainHand == null && equipment.offHand == null && equipment.feet == null && equipment.legs == null && equipment.chest == null && equipment.head == null) {
                items.put("equipment", Menu.menuItem("&eEquipment: &7Default", Material.ARMOR_STAND, 1));
            } else {
                items.put("equipment", Menu.menuItem("&eEquipment: &fCustom", Material.ARMOR_STAND, 1));
            }
        }

        // Add items to GUI
        int nextSlot = 0;
        // Slots are handed out from 0 with no gaps, so the layout shrinks to the attributes this
        // type supports; slots 18 to 26 are filled with the button row afterwards, so only keys
        // placed in 0 to 17 stay visible.
        slots.put(nextSlot++, "weight");
        slots.put(nextSlot++, "name");
        slots.put(nextSlot++, "age");
        if (Variant.isSizeable(type)) slots.put(nextSlot++, "size");
        if (Variant.isColored(type)) slots.put(nextSlot++, "color");
        // Multi-colored types get their base color and pattern as two adjacent slots.
        if (Variant.isMultiColored(type)) {
            slots.put(nextSlot++, "color");
            slots.put(nextSlot++, "pattern");
        }
        if (Variant.isVariant(type)) slots.put(nextSlot++, "variant");
        if (Variant.isProfessional(type)) slots.put(nextSlot++, "profession");
        slots.put(nextSlot++, "health");
        slots.put(nextSlot++, "speed");
        slots.put(nextSlot++, "damage");
        slots.put(nextSlot++, "knockback");
        slots.put(nextSlot++, "invisibility");
        slots.put(nextSlot++, "glowing");
        if (type.equals(EntityType.CREEPER)) slots.put(nextSlot++, "charged");
        slots.put(nextSlot++, "follow");
        slots.put(nextSlot++, "armor");
        slots.put(nextSlot++, "toughness");
        // The last entry needs no increment because nothing is placed after it.
        if (Variant.isEquipable(type)) slots.put(nextSlot, "equipment");

        // Set items in the menu
        for (Integer slot : slots.keySet()) {
            // Iteration order over the HashMap does not matter, since each entry writes only its
            // own slot.
            String method = slots.get(slot);
            ItemStack item = items.get(method);
            inv.setItem(slot, item);
        }

        // Add background
        inv.setItem(18, background);
        inv.setItem(19, background);
        inv.setItem(20, background);
        inv.setItem(21, background);
        // Delete, cancel and save sit at 22, 25 and 26, and onMenuClick checks those fixed
        // numbers.
        inv.setItem(22, delete);
        inv.setItem(23, background);
        inv.setItem(24, background);
        inv.setItem(25, cancel);
        inv.setItem(26, save);

        // Display menu
        player.openInventory(inv);
    }

    /**
     * Inverts speed2velocity, rounding to four decimals; for example 10.9 m/s gives (10.9 +
     * 0.02141) / 43.178, about 0.2529.
     */
    private static Double velocity2speed(Double velocity) {
        Double speed = (velocity + 0.02141) / 43.178;
        // Locale.ROOT keeps a dot as the decimal separator, which Double.valueOf needs; a locale
        // that writes a comma would make the parse throw.
        return Double.valueOf( new DecimalFormat("####.####", DecimalFormatSymbols.getInstance(Locale.ROOT)).format(speed));
    }
    /**
     * Rounding to one decimal keeps the 0.1 steps in speed() on a clean grid each time the stored
     * value is read back.
     */
    private static Double speed2velocity(Double speed) {
        Double velocity = (speed * 43.178) - 0.02141;
        return Double.valueOf( new DecimalFormat("####.#", DecimalFormatSymbols.getInstance(Locale.ROOT)).format(velocity));
    }

    public static void onMenuClick(InventoryClickEvent event) {
        Player player = (Player) event.getWhoClicked();
        InventoryAction action = event.getAction();
        // Raw slots 0 to 26 are this menu's top inventory; 27 and up belong to the player's own
        // inventory.
        int slot = event.getRawSlot();
        // Ignore player inventory slots, but let no shift click move an item into the menu
        if (slot >= 27) {
            if (event.getAction() == InventoryAction.MOVE_TO_OTHER_INVENTORY) event.setCancelled(true);
            return;
        }

        // click buttons
        if (slot == 26) save(player);
        if (slot == 25) cancel(player);
        if (slot == 22) delete(player);

        // click slots
        String method = slots.get(slot);
        if (method != null) {
            if (method.equals("weight")) weight(player, action);
            if (method.equals("name")) name(player, action);
            if (method.equals("age")) age(player, action);
            if (method.equals("size")) size(player, action);
            if (method.equals("variant")) variant(player, action);
            if (method.equals("color")) color(player, action);
            if (method.equals("pattern")) pattern(player, action);
            if (method.equals("profession")) profession(player, action);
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
            if (method.equals("equipment")) equipment(player, action);
        }

        // Cancelled after the handler has redrawn, so no click can take an item out of the menu or
        // drop one into it.
        event.setCancelled(true);
    }
    /**
     * A drag is cancelled as soon as any one of its slots lies in the menu; drags only inside the
     * player's inventory go through.
     */
    public static void onMenuDrag(InventoryDragEvent event) {
        Set<Integer> slots = event.getRawSlots();
        for (Integer slot : slots) {
            if (slot < 27) {
                event.setCancelled(true);
                break;
            }
        }
    }

    private static void weight(Player player, InventoryAction action) {
        Menu.clickSound(player);
        // The action and the bounds 1 and 30000 go to Menu.actionHandler, and its return value
        // becomes the new weight.
        entity.weight = Menu.actionHandler(action, entity.weight, 1, 30000);
        menu(player, false);
    }

    /**
     * Switches to the custom name menu without redrawing this one; the working copy stays in the
     * static entity field.
     */
    private static void name(Player player, InventoryAction action) {
        Menu.clickSound(player);
        Menu_CustomName.menu(player);
    }

    /**
     * Index rules shared with size and profession: increment stops at the list's last index and
     * decrement at 0, e.g. with two ages and age 1, 1 + 1 < 2 fails and age stays 1; other actions
     * only replay the sound and redraw.
     */
    private static void age(Player player, InventoryAction action) {
        Menu.clickSound(player);
        int max = Variant.ages.size();
        if (action.equals(Menu.increment) && (entity.age + 1) < max ) entity.age += 1;
        if (action.equals(Menu.decrement) && entity.age > 0 ) entity.age -= 1;
        menu(player, false);
    }

    private static void size(Player player, InventoryAction action) {
        Menu.clickSound(player);
        int max = Variant.sizes.size();
        if (action.equals(Menu.increment) && (entity.size + 1) < max ) entity.size += 1;
        if (action.equals(Menu.decrement) && entity.size > 0 ) entity.size -= 1;
        menu(player, false);
    }

    /**
     * If the type matches none of the color tests, max stays 0 and an increment can never apply.
     */
    private static void color(Player player, InventoryAction action) {
        Menu.clickSound(player);
        int max = 0;
        if (Variant.isColorDye (type)) max = Variant.dyeColor.size();
        if (Variant.isColorHorse (type)) max = Variant.horseColor.size();
        if (Variant.isColorWool(type)) max = Variant.woolColor.size();
        if (Variant.isColorTropicalFish(type)) max = Variant.tropicalFishColor.size();
        if (action.equals(Menu.increment) && (entity.color + 1) < max ) entity.color += 1;
        if (action.equals(Menu.decrement) && entity.color > 0 ) entity.color -= 1;
        // reset other attributes if needed
        if (type.equals(EntityType.HORSE) && entity.color == 0) { entity.variant = 0; }
        if (Variant.isColorTropicalFish(type) && entity.color == 0) { entity.pattern = 0; entity.variant = 0; }
        menu(player, false);
    }

    private static void pattern(Player player, InventoryAction action) {
        Menu.clickSound(player);
        int max = 0;
        if (Variant.isColorTropicalFish(type)) max = Variant.tropicalFishColor.size();
        if (action.equals(Menu.increment) && (entity.pattern + 1) < max ) entity.pattern += 1;
        if (action.equals(Menu.decrement) && entity.pattern > 0 ) entity.pattern -= 1;
        // reset other attributes if needed
        if (Variant.isColorTropicalFish(type) && entity.pattern == 0) { entity.color = 0; entity.variant = 0; }
        menu(player, false);
    }

    /**
     * The variant list is chosen by the exact entity type; any other type leaves max at 0, so only
     * a decrement can change the value.
     */
    private static void variant(Player player, InventoryAction action) {
        Menu.clickSound(player);
        int max = 0;
        if (type.equals(EntityType.HORSE)) max = Variant.horseMarkings.size();
        if (type.equals(EntityType.LLAMA)) max = Variant.llamas.size();
        if (type.equals(EntityType.OCELOT)) max = Variant.ocelots.size();
        if (type.equals(EntityType.PARROT)) max = Variant.parrots.size();
        if (type.equals(EntityType.RABBIT)) max = Variant.rabbits.size();
        if (action.equals(Menu.increment) && (entity.variant + 1) < max ) entity.variant += 1;
        if (action.equals(Menu.decrement) && entity.variant > 0 ) entity.variant -= 1;
        // reset other attributes if needed
        if (type.equals(EntityType.HORSE) && entity.variant == 0) { entity.color = 0; }
        if (Variant.isColorTropicalFish(type) && entity.variant == 0) { entity.color = 0; entity.pattern = 0; }
        menu(player, false);
    }

    private static void profession(Player player, InventoryAction action) {
        Menu.clickSound(player);
        int max = Variant.villagerProfession.size();
        if (action.equals(Menu.increment) && (entity.profession + 1) < max ) entity.profession += 1;
        if (action.equals(Menu.decrement) && entity.profession > 0 ) entity.profession -= 1;
        menu(player, false);
    }

    private static void health(Player player, InventoryAction action) {
        Menu.clickSound(player);
        // Health moves in whole steps between -1 (Default) and 1023; at 1023 the test 1024 < 1024
        // fails.
        if (action.equals(Menu.increment) && (entity.maxHealth + 1) < 1024 ) entity.maxHealth += 1;
        if (action.equals(Menu.decrement) && entity.maxHealth > -1 ) entity.maxHealth -= 1;
        menu(player, false);
    }

    private static void speed(Player player, InventoryAction action) {
        Menu.clickSound(player);
        // Steps are taken on the displayed m/s scale, then converted back and stored to four
        // decimals.
        double velocity = speed2velocity(entity.movementSpeed);
        if (action.equals(Menu.increment) && (velocity + 1) < 1024 ) velocity += 0.1;
        // A decrement is allowed only above -0.1, so from 0.0 one step reaches -0.1, which
        // displays as Default.
        if (action.equals(Menu.decrement) && velocity > -0.1 ) velocity -= 0.1;
        entity.movementSpeed = velocity2speed(velocity);
        menu(player, false);
    }

    private static void damage(Player player, InventoryAction action) {
        Menu.clickSound(player);
        // Damage ranges from -1 (Default) to 2047 in whole steps.
        if (action.equals(Menu.increment) && (entity.attackDamage + 1) < 2048 ) entity.attackDamage += 1;
        if (action.equals(Menu.decrement) && entity.attackDamage > -1 ) entity.attackDamage -= 1;
        menu(player, false);
    }

    private static void knockback(Player player, InventoryAction action) {
        Menu.clickSound(player);
        // Steps are 0.01; increments run while the value is below 1 and decrements while it is at
        // least 0, so about -0.01 is the lowest value and shows as Default.
        if (action.equals(Menu.increment) && entity.knockbackResistance < 1 ) entity.knockbackResistance += 0.01;
        if (action.equals(Menu.decrement) && entity.knockbackResistance >= 0 ) entity.knockbackResistance -= 0.01;
        menu(player, false);
    }

    private static void invisibility(Player player, InventoryAction action) {
        Menu.clickSound(player);
        // Increment switches the flag on and decrement switches it off; the glowing and charged
        // handlers follow the same rule.
        if (action.equals(Menu.increment) && !entity.invisibility ) entity.invisibility = true;
        if (action.equals(Menu.decrement) && entity.invisibility ) entity.invisibility = false;
        menu(player, false);
    }

    private static void glowing(Player player, InventoryAction action) {
        Menu.clickSound(player);
        if (action.equals(Menu.increment) && !entity.glowing ) entity.glowing = true;
        if (action.equals(Menu.decrement) && entity.glowing ) entity.glowing = false;
        menu(player, false);
    }

    private static void charged(Player player, InventoryAction action) {
        Menu.clickSound(player);
        if (action.equals(Menu.increment) && !entity.charged ) entity.charged = true;
        if (action.equals(Menu.decrement) && entity.charged ) entity.charged = false;
        menu(player, false);
    }

    private static void toughness(Player player, InventoryAction action) {
        Menu.clickSound(player);
        // Toughness tops out at 20, and a decrement from 0 reaches -1, the Default state.
        if (action.equals(Menu.increment) && entity.armorToughness < 20 ) entity.armorToughness += 1;
        if (action.equals(Menu.decrement) && entity.armorToughness >= 0 ) entity.armorToughness -= 1;
        menu(player, false);
    }

    private static void follow(Player player, InventoryAction action) {
        Menu.clickSound(player);
        // Follow range ranges from -1 (Default) to 2047 in whole steps.
        if (action.equals(Menu.increment) && (entity.followRange + 1) < 2048 ) entity.followRange += 1;
        if (action.equals(Menu.decrement) && entity.followRange > -1 ) entity.followRange -= 1;
        menu(player, false);
    }

    private static void armor(Player player, InventoryAction action) {
        Menu.clickSound(player);
        // Armor tops out at 30, and a decrement from 0 reaches -1, the Default state.
        if (action.equals(Menu.increment) && entity.armor < 30 ) entity.armor += 1;
        if (action.equals(Menu.decrement) && entity.armor >= 0 ) entity.armor -= 1;
        menu(player, false);
    }

    private static void equipment(Player player, InventoryAction action) {
        Menu.clickSound(player);
        // Switches to the equipment menu; the static equipment field is what save() later writes
        // back.
        Menu_EditEquipment.menu(player);
    }

    private static void drops(Player player, InventoryAction action) {
        Menu.clickSound(player);
        Menu_EditDrops.menu(player);
    }

    private static void delete(Player player) {
        Menu.clickSound(player);
        // Removes the listed entry at the current slot itself, not the working copy, so it does
        // not wait for Save.
        int slot = Menu_EditSpawner.currentSlot;
        spawner.mobs.remove(slot);
        // Refilling with the base entity keeps the mob list from ever being left empty.
        if (spawner.mobs.isEmpty()) spawner.mobs.add(Menu_EditSpawner.entityBase);
        Menu_EditSpawner.menu(player);
    }
    /**
     * Returns without touching spawner.mobs; the working copy is replaced on the next menu(player,
     * true).
     */
    private static void cancel(Player player) {
        Menu.clickSound(player);
        Menu_EditSpawner.menu(player);
    }

    private static void save(Player player) {
        Menu.clickSound(player);
        // Writes the static equipment field back in case it now refers to a different object than
        // entity.equipment, then puts the working copy into the listed slot.
        entity.equipment = equipment;
        spawner.mobs.set(Menu_EditSpawner.currentSlot, entity);
        Menu_EditSpawner.menu(player);
    }

}
