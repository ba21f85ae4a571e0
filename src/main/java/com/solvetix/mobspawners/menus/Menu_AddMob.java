/*
 * Shows the "Add Mob" chest, which lists mob types as head icons, up to 18 per page over four
 * pages, and appends a new Entity of the clicked type to Spawner.mobs before returning to the Edit
 * Spawner menu. The inventory and the current page are static, so every viewer shares one copy and
 * page changes affect all of them. menu draws the bottom row of page buttons and Cancel and fills
 * the top 18 slots through loadMobPage. onMenuClick cancels every click in the chest and either
 * switches page, redrawing in place without reopening, or adds the mob. onMenuDrag blocks drags
 * that touch the chest.
 */
package com.solvetix.mobspawners.menus;

import com.solvetix.mobspawners.MobSpawners;
import com.solvetix.mobspawners.modules.Entity;
import com.solvetix.mobspawners.modules.Equipment;
import com.solvetix.mobspawners.modules.SkullData;
import com.solvetix.mobspawners.modules.Spawner;
import com.solvetix.mobspawners.util.NameUtil;

import java.util.HashMap;
import java.util.Iterator;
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

public class Menu_AddMob {

	/**
	 * One chest of three rows shared by all players; raw slots 0-26 belong to it and 27 and above
	 * to the player's own inventory.
	 */
	private static Inventory inv = Bukkit.createInventory(null, 27, "Add Mob");

	/**
	 * Each page maps a top-area slot (0-17) to the mob shown there; keys must stay below 18
	 * because slots 18-26 hold the control row.
	 */
	private static Map<Integer,EntityType> page1 = new HashMap<Integer, EntityType>();
	private static Map<Integer,EntityType> page2 = new HashMap<Integer, EntityType>();
	private static Map<Integer,EntityType> page3 = new HashMap<Integer, EntityType>();
	private static Map<Integer,EntityType> page4 = new HashMap<Integer, EntityType>();

	/**
	 * Keyed by page number 1-4, which is also the page button's stack size and the value of
	 * menuPage.
	 */
	private static Map<Integer,Map<Integer, EntityType>> mobPages = new HashMap<Integer,Map<Integer, EntityType>>();

	/**
	 * Shared static state, so a page switch by one viewer also changes which page another viewer's
	 * clicks resolve against.
	 */
	private static int menuPage = 1;

	// Load mob pages
	static {
		// Keys on each page run from 0 with no gaps; onMenuClick relies on this when it treats any
		// slot below the page's size as a mob.
		page1.put( 0, EntityType.BAT );
		page1.put( 1, EntityType.BLAZE );
		page1.put( 2, EntityType.CAVE_SPIDER );
		page1.put( 3, EntityType.CHICKEN );
		page1.put( 4, EntityType.COD );
		page1.put( 5, EntityType.COW );
		page1.put( 6, EntityType.CREEPER );
		page1.put( 7, EntityType.DOLPHIN );
		page1.put( 8, EntityType.DONKEY );
		page1.put( 9, EntityType.DROWNED );
		page1.put( 10, EntityType.ELDER_GUARDIAN );
		page1.put( 11, EntityType.ENDER_DRAGON );
		page1.put( 12, EntityType.ENDERMAN );
		page1.put( 13, EntityType.ENDERMITE );
		page1.put( 14, EntityType.EVOKER );
		page1.put( 15, EntityType.GHAST );
		page1.put( 16, EntityType.GIANT );
		page1.put( 17, EntityType.GUARDIAN );
		mobPages.put(1, page1);

		page2.put( 0, EntityType.HORSE );
		page2.put( 1, EntityType.HUSK );
		page2.put( 2, EntityType.ILLUSIONER );
		page2.put( 3, EntityType.IRON_GOLEM );
		page2.put( 4, EntityType.LLAMA );
		page2.put( 5, EntityType.MAGMA_CUBE );
		page2.put( 6, EntityType.MULE );
		page2.put( 7, EntityType.MUSHROOM_COW );
		page2.put( 8, EntityType.OCELOT );
		page2.put( 9, EntityType.PARROT );
		page2.put( 10, EntityType.PHANTOM );
		page2.put( 11, EntityType.PIG );
		page2.put( 12, EntityType.PIG_ZOMBIE );
		page2.put( 13, EntityType.POLAR_BEAR );
		page2.put( 14, EntityType.PUFFERFISH );
		page2.put( 15, EntityType.RABBIT );
		page2.put( 16, EntityType.SALMON );
		page2.put( 17, EntityType.SHEEP );
		mobPages.put(2, page2);

		page3.put( 0, EntityType.SHULKER );
		page3.put( 1, EntityType.SILVERFISH );
		page3.put( 2, EntityType.SKELETON );
		page3.put( 3, EntityType.SKELETON_HORSE );
		page3.put( 4, EntityType.SLIME );
		page3.put( 5, EntityType.SNOWMAN );
		page3.put( 6, EntityType.SPIDER );
		page3.put( 7, EntityType.SQUID );
		page3.put( 8, EntityType.STRAY );
		page3.put( 9, EntityType.TROPICAL_FISH );
		page3.put( 10, EntityType.TURTLE );
		page3.put( 11, EntityType.VEX );
		page3.put( 12, EntityType.VILLAGER );
		page3.put( 13, EntityType.VINDICATOR );
		page3.put( 14, EntityType.WITCH );
		page3.put( 15, EntityType.WITHER );
		page3.put( 16, EntityType.WITHER_SKELETON );
		page3.put( 17, EntityType.WOLF );
		mobPages.put(3, page3);

		page4.put( 0, EntityType.ZOMBIE );
		page4.put( 1, EntityType.ZOMBIE_HORSE );
		page4.put( 2, EntityType.ZOMBIE_VILLAGER );
		mobPages.put(4, page4);

	}

	public static void menu(Player player) { menu(player, true); }

	/**
	 * init true resets to page 1 and opens the chest; false redraws the chest a player already has
	 * open. The clear is needed because a shorter page such as page 4, which fills only slots 0-2,
	 * would otherwise leave icons from the previous page.
	 */
	public static void menu(Player player, Boolean init) {
		if (init) { menuPage = 1; }
		inv.clear();

		// Background element
		ItemStack background = Menu.menuItem("&0", Material.BLACK_STAINED_GLASS_PANE, 1);

		// Page indicator elements
		Map<Integer,ItemStack> page = new HashMap<Integer,ItemStack>();
		// Each page button's stack size equals its page number, and the current page shows as a
		// map instead of paper.
		for (int i : mobPages.keySet()) {
			String pageLabel = String.format("&fPage %d", i);
			Material paperM = Material.PAPER;
			if (i == menuPage) { paperM = Material.MAP; }
			page.put(i, Menu.menuItem(pageLabel, paperM, i));
		}

		// Cancel button
		ItemStack cancel = Menu.menuItem("&cCancel", Material.RED_CONCRETE, 1);

		// 18-26
		inv.setItem(18, background);
		inv.setItem(19, background);
		// Page buttons are placed by hardcoded number, so a fifth page would need its own slot
		// here and its own branch in onMenuClick.
		inv.setItem(20, page.get(1));
		inv.setItem(21, page.get(2));
		inv.setItem(22, page.get(3));
		inv.setItem(23, page.get(4));
		inv.setItem(24, background);
		inv.setItem(25, background);
		inv.setItem(26, cancel);

		inv = loadMobPage(inv, mobPages.get(menuPage));

		if (init) { player.openInventory(inv); }
		return;
	}

	public static void onMenuClick(InventoryClickEvent event) {
		Player player = (Player) event.getWhoClicked();
		int slot = event.getRawSlot();
		// Ignore player inventory slots, but let no shift click move an item into the menu
		if (slot >= 27) {
			if (event.getAction() == InventoryAction.MOVE_TO_OTHER_INVENTORY) { event.setCancelled(true); }
			return;
		}

		// Cancel does not return, so the click still reaches the setCancelled call at the end
		// after the Edit Spawner menu opens.
		if (slot == 26) { cancel(player); }
		// Page buttons redraw with init false so the chest is updated in place rather than
		// reopened.
		if (slot == 20) { menuPage = 1; Menu.clickSound(player); menu(player, false); event.setCancelled(true); return; }
		if (slot == 21) { menuPage = 2; Menu.clickSound(player); menu(player, false); event.setCancelled(true); return; }
		if (slot == 22) { menuPage = 3; Menu.clickSound(player); menu(player, false); event.setCancelled(true); return; }
		if (slot == 23) { menuPage = 4; Menu.clickSound(player); menu(player, false); event.setCancelled(true); return; }
		if ((slot >= 0 && slot < 18)) {
			// Slots at or above the page's mob count are empty, so clicks there are only
			// cancelled.
			int count = mobPages.get(menuPage).size();
			if (slot < count) {
				Equipment equipment = new Equipment(null, null, null, null, null, null);
				// The Entity is built from fixed default arguments; only its type and id are then
				// replaced from the clicked EntityType.
				Entity entity = new Entity(1, "PIG", "minecraft:pig", "", 0, 0, 0, 0, 0, 0, 0, 0, -1.0, -0.0028118436, -1.0, -0.01, false, false, false, -1.0, -1.0, -1.0, equipment);
				entity.type = mobPages.get(menuPage).get(slot).name();
				// The id is looked up in Entity.type2id by the enum constant name, the same key
				// used for SkullData and type2name.
				entity.id = Entity.type2id.get(entity.type);
				Spawner.mobs.add(entity);
		    	cancel(player);
			}
		}
		// Every click in the chest is cancelled, so no icon can be taken out.
		event.setCancelled(true);
		return;
	}

	public static void onMenuDrag(InventoryDragEvent event) {
		Set<Integer> slots = event.getRawSlots();
		Iterator<Integer> iter = slots.iterator(); 
		while (iter.hasNext()) {
			Integer slot = iter.next();
			// One raw slot below 27 is enough to cancel the whole drag.
			if (slot < 27) { event.setCancelled(true); return; }
		}
		return;
	}

	private static void cancel(Player player) { Menu.clickSound(player); Menu_EditSpawner.menu(player); }

	/**
	 * Types with no SkullData entry leave their slot empty, since menu cleared the chest first.
	 * Player heads get their texture from MobSpawners.nms.setSkull, and every head is named from
	 * Entity.type2name.
	 */
	private static Inventory loadMobPage(Inventory inv, Map<Integer, EntityType> mobPage) {
		for (int i : mobPage.keySet()) {
			EntityType type = mobPage.get(i);
			SkullData data = SkullData.info.get(type.name());

			if (data != null) {
				Material material = data.getMaterial();
				ItemStack head = new ItemStack(material, 1);
				if (material.equals(Material.PLAYER_HEAD)) {
					head = MobSpawners.nms.setSkull(head, type.name());
				}
				head = NameUtil.setDisplayName(head, Entity.type2name.get(type.name()));
				inv.setItem(i, head);
			}
		}

		return inv;
	}

}
