package com.solvetix.mobspawners;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.io.File;

import net.brcdev.shopgui.ShopGuiPlugin;
import net.kyori.adventure.nbt.CompoundBinaryTag;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

class ShopGuiTest {

	@TempDir
	File folder;

	// A 1.15 server with ShopGUIPlus, and Steve (op) in the game
	private Host start() {
		Host host = new Host(folder).start("ShopGUIPlus");
		host.run("join Steve op");
		return host;
	}

	private static CompoundBinaryTag tag(Host host, int slot) {
		return host.item("Steve", slot).getTag();
	}

	private static void assertClean(Host host) {
		assertFalse(host.log().contains("[SEVERE]"), host.log());
	}

	@Test
	void registersItsProvider() {
		Host host = start();
		assertTrue(host.log().contains("[INFO] [MobSpawners] Enabled ShopGUIPlus support"), host.log());
		assertTrue(host.log().contains("Shops load spawners from SpawnerMobSpawnersProvider"), host.log());
		assertTrue(ShopGuiPlugin.getInstance().getSpawnerProvider() instanceof SpawnerMobSpawnersProvider);
		assertFalse(host.log().contains("[WARNING] [MobSpawners] Could not load ShopGuiPlusApi"), host.log());
		assertClean(host);
	}

	// getSpawnerItem, then getSpawnerEntityId and getSpawnerEntityName on it, then the item placed
	@Test
	void shopSpawnerCarriesItsMob() {
		Host host = start();
		String out = host.run("shop give Steve ZOMBIE");
		assertTrue(out.contains("shop gave Steve slot 0: 1 SPAWNER \"Zombie Spawner\""), out);
		CompoundBinaryTag entity = tag(host, 0).getCompound("BlockEntityTag");
		assertEquals("minecraft:zombie", entity.getCompound("SpawnData").getString("id"));
		assertEquals("minecraft:zombie", entity.getList("SpawnPotentials").getCompound(0).getCompound("Entity").getString("id"));
		out = host.run("shop check Steve", "Steve place 1 64 1");
		assertTrue(out.contains("shop check Steve: id ZOMBIE, name Zombie"), out);
		assertTrue(out.contains("Steve placed SPAWNER at 1 64 1"), out);
		assertEquals("minecraft:zombie", host.spawner(1, 64, 1).getCompound("SpawnData").getString("id"));
		assertClean(host);
	}

	// A custom name is the item's name, as the game's JSON text in display.Name
	@Test
	void shopSpawnerTakesCustomName() {
		Host host = start();
		String out = host.run("shop give Steve SKELETON Boss Spawner", "shop check Steve");
		assertTrue(out.contains("shop check Steve: id SKELETON, name Skeleton"), out);
		assertEquals("minecraft:skeleton", tag(host, 0).getCompound("BlockEntityTag").getCompound("SpawnData").getString("id"));
		assertEquals("Boss Spawner", host.item("Steve", 0).getItemMeta().getDisplayName());
		assertClean(host);
	}

	// Spawners the shop did not make: no tag is a pig spawner, a SilkSpawners tag keeps its mob's old numeric id
	@Test
	void readsOtherSpawners() {
		Host host = start();
		String out = host.run("Steve hold spawner", "shop check Steve");
		assertTrue(out.contains("shop check Steve: id PIG, name Pig"), out);
		out = host.run("Steve hold 1", "spawner give Steve mob_spawner 1 {SilkSpawners:{entityID:54s}}", "shop check Steve");
		assertTrue(out.contains("shop check Steve: id ZOMBIE, name Zombie"), out);
		assertClean(host);
	}

	// Another set of stand-in plugins than the other tests: the log tells what this server did
	@Test
	void registersNoProviderWithoutShopGuiPlus() {
		Host host = new Host(folder).start();
		assertTrue(MobSpawners.plugin.isEnabled());
		assertFalse(host.log().contains("ShopGUIPlus"), host.log());
		String out = host.run("join Steve op", "shop give Steve ZOMBIE");
		assertTrue(out.contains("error: ShopGUIPlus is not loaded"), out);
		assertClean(host);
	}

}
