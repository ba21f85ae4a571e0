package com.solvetix.mobspawners;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.io.File;

import net.kyori.adventure.nbt.CompoundBinaryTag;

import org.bukkit.Material;
import org.bukkit.event.block.Action;
import org.bukkit.event.player.PlayerInteractEvent;
import org.bukkit.inventory.ItemStack;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

// Spawner blocks placed from items, harvested with silk touch under the silk options, and spawn eggs on spawners
class SpawnerBlockTest {

	/**
	 * The tool place() puts in slot 0: a pickaxe with silk touch, the only tool the silk options
	 * harvest with.
	 */
	private static final String SILK = "diamond_pickaxe silk_touch";

	// Gives Steve a SilkSpawners item (old numeric id 54: zombie) that still says pig in its SpawnData
	private static final String SILKSPAWNERS_ITEM = "spawner give Steve mob_spawner 1 {SilkSpawners:{entityID:54s},BlockEntityTag:"
			+ "{SpawnData:{id:\"minecraft:pig\"},RequiredPlayerRange:8s,SpawnRange:2s}}";

	/**
	 * Each test gets a fresh folder, so a config written by one test never reaches another.
	 */
	@TempDir
	File folder;

	// Every server here runs WorldGuard, whose regions cancel breaks before MobSpawners sees them
	private Host start() {
		return new Host(folder).start("WorldGuard");
	}

	// PLAYER holds TOOL (MATERIAL [silk_touch]) in slot 0 and places a 2x zombie spawner (given into slot 1) at AT
	private static String place(Host host, String player, String tool, String at) {
		// Slot 0 is filled first so the spawner goes into slot 1; the last hold 0 puts the tool
		// back in hand for the break that follows.
		return host.run(player + " hold 0", player + " hold " + tool, "spawner give " + player + " zombie 1 2",
				player + " hold 1", player + " place " + at, player + " hold 0");
	}

	// The tag of the spawner item in a drops listing
	private static CompoundBinaryTag droppedSpawner(String drops) {
		// \R matches any line break, so the listing splits the same on every platform.
		for (String line : drops.split("\\R")) {
			if (line.startsWith("dropped 1 SPAWNER")) {
				// The tag runs from the first '{' to the last " at ", which leaves out the
				// position, as in {Custom:1b} at 0 64 0.
				return Host.parse(line.substring(line.indexOf('{'), line.lastIndexOf(" at ")));
			}
		}
		// Throwing fails the test with the whole listing, where a null would only fail later at
		// getCompound.
		throw new AssertionError("no spawner dropped: " + drops);
	}

	// A spawner's mob and delays, in block data or an item's BlockEntityTag
	private static void assertZombie2x(CompoundBinaryTag data) {
		assertEquals("minecraft:zombie", data.getCompound("SpawnData").getString("id"), data.toString());
		// A 2x spawner halves the plain delays: 200 / 2 = 100 and 800 / 2 = 400.
		assertEquals(100, data.getShort("MinSpawnDelay"));
		assertEquals(400, data.getShort("MaxSpawnDelay"));
	}

	private static void assertSilkSpawnersZombie(CompoundBinaryTag data) {
		assertEquals("minecraft:zombie", data.getCompound("SpawnData").getString("id"), data.toString());
		// The item's SpawnData said pig, so zombie in both places shows the numeric id won.
		assertEquals("minecraft:zombie", data.getList("SpawnPotentials").getCompound(0).getCompound("Entity").getString("id"));
	}

	private static void assertNoSevere(Host host) {
		// Errors the server catches show only as [SEVERE] lines, so every test checks the log
		// before it ends.
		assertFalse(host.log().contains("[SEVERE]"), host.log());
	}

	@Test
	void placedSpawnerTakesItsItemsMobAndDelays() {
		Host host = start();
		host.run("join Steve op");
		// Stone in slot 0 is only there to send the spawner into slot 1.
		assertTrue(place(host, "Steve", "stone", "1 64 1").contains("Steve placed SPAWNER at 1 64 1"));
		assertZombie2x(host.spawner(1, 64, 1));
		assertNoSevere(host);
	}

	// A SilkSpawners item's mob comes from its numeric id; an item without a tag places a plain spawner
	@Test
	void placesSilkSpawnersItemsWithTheirRangesAndUntaggedItems() {
		Host host = start();
		// Steve holds nothing, so the given item lands in the held slot and places without a hold.
		host.run("join Steve op", SILKSPAWNERS_ITEM, "Steve place 1 64 1");
		CompoundBinaryTag data = host.spawner(1, 64, 1);
		assertSilkSpawnersZombie(data);
		assertEquals(8, data.getShort("RequiredPlayerRange"));
		assertEquals(2, data.getShort("SpawnRange"));
		// An untagged spawner has no mob to take; placing it at all is what is checked.
		assertTrue(host.run("Steve hold spawner", "Steve place 2 64 2").contains("Steve placed SPAWNER at 2 64 2"));
		assertNoSevere(host);
	}

	@Test
	void silkHarvestDropsTheSpawnerWhoseItemPlacesItAgain() {
		Host host = start();
		host.run("join Steve op");
		place(host, "Steve", SILK, "1 64 1");
		assertTrue(host.run("Steve break 1 64 1").contains("Steve broke SPAWNER at 1 64 1"));
		String drops = host.run("drops", "block 1 64 1");
		assertTrue(drops.contains("dropped 1 SPAWNER \"2x Zombie Spawner\""), drops);
		// A harvest leaves air, with the item carrying both the name and the mob.
		assertTrue(drops.contains("block 1 64 1: AIR"), drops);
		CompoundBinaryTag tag = droppedSpawner(drops);
		assertZombie2x(tag.getCompound("BlockEntityTag"));

		// Steve picks the item up, and places it again
		ItemStack item = new ItemStack(Material.SPAWNER);
		// A new stack with the dropped tag stands in for the item Steve picks up.
		item.setTag(tag);
		host.server.getPlayer("Steve").getInventory().setItem(1, item);
		assertTrue(host.run("Steve hold 1", "Steve place 2 64 2").contains("Steve placed SPAWNER at 2 64 2"));
		assertZombie2x(host.spawner(2, 64, 2));
		assertNoSevere(host);
	}

	// A plain pickaxe, a silk touch tool that is no pickaxe, and an empty hand break the spawner without its item
	@Test
	void breakWithoutSilkTouchPickaxeDropsNoSpawner() {
		Host host = start();
		host.run("join Steve op");
		place(host, "Steve", "diamond_pickaxe", "1 64 1");
		String out = host.run("Steve break 1 64 1");
		place(host, "Steve", "diamond_axe silk_touch", "2 64 2");
		out += host.run("Steve break 2 64 2");
		place(host, "Steve", "stone", "3 64 3");
		// Slot 5 is empty, so this break is the empty hand.
		out += host.run("Steve hold 5", "Steve break 3 64 3", "drops");
		for (int i = 1; i <= 3; i++) {
			assertTrue(out.contains("Steve broke SPAWNER at " + i + " 64 " + i), out);
			// All three drop the same 15 exp; a harvest drops none by default (silkExp).
			assertTrue(out.contains("dropped 15 exp at " + i + " 64 " + i), out);
		}
		assertFalse(out.contains("dropped 1 SPAWNER"), out);
		assertNoSevere(host);
	}

	// Refused by default: spawn eggs on a spawner, right or left click; anything else goes through
	@Test
	void spawnEggsOnSpawnersAreCancelled() {
		Host host = start();
		host.run("join Steve op", "join Alex");
		place(host, "Steve", "stone", "1 64 1");
		String out = host.run("Alex hold zombie_spawn_egg", "Alex use 1 64 1");
		assertTrue(out.contains("Alex used SPAWNER at 1 64 1: cancelled"), out);
		// The egg of a mob renamed in 1.13, by its 1.14+ name
		out = host.run("Alex hold evoker_spawn_egg", "Alex use 1 64 1");
		assertTrue(out.contains("Alex used SPAWNER at 1 64 1: cancelled"), out);
		// Stone on a spawner, an egg on stone and an empty hand on a spawner all go through.
		out = host.run("Alex hold stone", "Alex use 1 64 1", "Alex place 2 64 2", "Alex hold zombie_spawn_egg",
				"Alex use 2 64 2", "Alex hold 5", "Alex use 1 64 1");
		assertTrue(out.contains("Alex used SPAWNER at 1 64 1: done"), out);
		assertTrue(out.contains("Alex used STONE at 2 64 2: done"), out);
		assertFalse(out.contains("cancelled"), out);

		org.bukkit.entity.Player alex = host.server.getPlayer("Alex");
		ItemStack egg = new ItemStack(Material.ZOMBIE_SPAWN_EGG);
		// Events called directly reach what the console lines cannot: a left click, and a click
		// with no block.
		PlayerInteractEvent left = new PlayerInteractEvent(alex, Action.LEFT_CLICK_BLOCK, egg, host.server.getWorld().getBlockAt(1, 64, 1));
		host.server.getPluginManager().callEvent(left);
		assertTrue(left.isCancelled());
		// With no clicked block there is no spawner, so the egg goes through.
		PlayerInteractEvent noBlock = new PlayerInteractEvent(alex, Action.RIGHT_CLICK_BLOCK, egg, null);
		host.server.getPluginManager().callEvent(noBlock);
		assertFalse(noBlock.isCancelled());
		assertNoSevere(host);
	}

	// silk.permission: a non-op (without mobspawners.silk) is refused until the option is off
	@Test
	void silkPermission() {
		Host host = start();
		host.run("join Alex");
		place(host, "Alex", SILK, "1 64 1");
		// Alex is no op and lacks mobspawners.silk: the break is cancelled, the spawner stands and
		// nothing drops.
		String out = host.run("Alex break 1 64 1", "drops", "block 1 64 1");
		assertTrue(out.contains("Alex could not break SPAWNER at 1 64 1: cancelled"), out);
		assertTrue(out.contains("no drops"), out);
		assertTrue(out.contains("block 1 64 1: SPAWNER"), out);
		// config writes the file and reloads it, so the next break uses the new options.
		host.config("silk:\n  permission: false\n");
		out = host.run("Alex break 1 64 1", "drops");
		assertTrue(out.contains("Alex broke SPAWNER at 1 64 1"), out);
		assertZombie2x(droppedSpawner(out).getCompound("BlockEntityTag"));
		assertNoSevere(host);
	}

	// silk.levels: the least level to harvest; silk.effort: the levels a harvest costs (never below 0)
	@Test
	void silkLevelsAndEffort() {
		Host host = start();
		host.run("join Steve op");
		host.config("silk:\n  levels: 30\n  effort: 5\n");
		place(host, "Steve", SILK, "1 64 1");
		// 29 levels are below silk.levels 30: refused, and no level is taken.
		String out = host.run("Steve xp 29", "Steve break 1 64 1", "drops");
		assertTrue(out.contains("Steve could not break SPAWNER at 1 64 1: cancelled"), out);
		assertEquals(29, host.server.getPlayer("Steve").getLevel());
		out = host.run("Steve xp 30", "Steve break 1 64 1", "drops");
		assertTrue(out.contains("dropped 1 SPAWNER"), out);
		// 30 levels less an effort of 5 leave 25.
		assertEquals(25, host.server.getPlayer("Steve").getLevel());

		host.config("silk:\n  levels: 0\n  effort: 30\n");
		place(host, "Steve", SILK, "2 64 2");
		// 10 levels less an effort of 30 would be -20; the player stops at 0.
		out = host.run("Steve xp 10", "Steve break 2 64 2", "drops");
		assertTrue(out.contains("dropped 1 SPAWNER"), out);
		assertEquals(0, host.server.getPlayer("Steve").getLevel());
		assertNoSevere(host);
	}

	// silk.random and silk.percentage (out of 0..100 it counts as 100); with random off the percentage is ignored
	@Test
	void silkPercentage() {
		Host host = start();
		host.run("join Steve op");
		place(host, "Steve", SILK, "1 64 1");
		host.config("silk:\n  random: true\n  percentage: 0\n");
		// With random on, a percentage of 0 never harvests.
		String out = host.run("Steve break 1 64 1", "drops");
		assertTrue(out.contains("Steve could not break SPAWNER at 1 64 1: cancelled"), out);
		assertTrue(out.contains("no drops"), out);
		host.config("silk:\n  random: true\n  percentage: 100\n");
		assertTrue(host.run("Steve break 1 64 1", "drops").contains("dropped 1 SPAWNER"));

		// -1 is outside 0..100 and counts as 100, so the harvest always happens.
		host.config("silk:\n  random: true\n  percentage: -1\n");
		place(host, "Steve", SILK, "2 64 2");
		out = host.run("Steve break 2 64 2", "drops");
		assertTrue(out.contains("dropped 1 SPAWNER"), out);

		// With random off, the percentage of 0 is ignored.
		host.config("silk:\n  random: false\n  percentage: 0\n");
		place(host, "Steve", SILK, "3 64 3");
		out = host.run("Steve break 3 64 3", "drops");
		assertTrue(out.contains("dropped 1 SPAWNER"), out);
		assertNoSevere(host);
	}

	// silk.break: a refused harvest leaves the spawner standing (off) or breaks it without its item (on);
	// a break already cancelled (a WorldGuard region) stays cancelled and drops nothing, even for a player allowed to harvest
	@Test
	void silkBreakOnAndOffAndCancelledBreaks() {
		Host host = start();
		host.run("join Steve op", "join Alex");
		place(host, "Alex", SILK, "1 64 1");
		// silk.break is off by default: the refused harvest leaves the spawner standing.
		String out = host.run("Alex break 1 64 1", "drops", "block 1 64 1");
		assertTrue(out.contains("Alex could not break SPAWNER at 1 64 1: cancelled"), out);
		assertTrue(out.contains("no drops"), out);
		assertTrue(out.contains("block 1 64 1: SPAWNER"), out);

		host.config("silk:\n  break: true\n");
		// With silk.break on, the refused harvest breaks like any plain break: 15 exp, no item,
		// air.
		out = host.run("Alex break 1 64 1", "drops", "block 1 64 1");
		assertTrue(out.contains("Alex broke SPAWNER at 1 64 1"), out);
		assertTrue(out.contains("dropped 15 exp at 1 64 1"), out);
		assertFalse(out.contains("dropped 1 SPAWNER"), out);
		assertTrue(out.contains("block 1 64 1: AIR"), out);

		place(host, "Steve", SILK, "2 64 2");
		// A region over this one block cancels even Steve's break, though he is allowed to
		// harvest.
		out = host.run("region 2 64 2 2 64 2", "Steve break 2 64 2", "drops", "block 2 64 2");
		assertTrue(out.contains("Steve could not break SPAWNER at 2 64 2: cancelled"), out);
		assertTrue(out.contains("no drops"), out);
		assertTrue(out.contains("block 2 64 2: SPAWNER"), out);
		assertNoSevere(host);
	}

	// silk.instantly: only a silk touch pickaxe breaks a spawner at once, and only with the option on
	@Test
	void silkInstantly() {
		Host host = start();
		host.run("join Steve op");
		place(host, "Steve", SILK, "1 64 1");
		// With the option off, even the silk touch pickaxe breaks at normal speed.
		assertFalse(host.run("Steve break 1 64 1").contains("instantly"));
		host.config("silk:\n  instantly: true\n");
		place(host, "Steve", SILK, "2 64 2");
		assertTrue(host.run("Steve break 2 64 2").contains("Steve broke SPAWNER at 2 64 2 instantly"));
		// With the option on, a plain pickaxe still breaks at normal speed.
		place(host, "Steve", "diamond_pickaxe", "3 64 3");
		String out = host.run("Steve break 3 64 3");
		assertTrue(out.contains("Steve broke SPAWNER at 3 64 3"), out);
		assertFalse(out.contains("instantly"), out);
		assertNoSevere(host);
	}

	// silk.exp: the experience a harvested spawner drops (none by default)
	@Test
	void silkExp() {
		Host host = start();
		host.run("join Steve op");
		place(host, "Steve", SILK, "1 64 1");
		String out = host.run("Steve break 1 64 1", "drops");
		assertTrue(out.contains("dropped 1 SPAWNER"), out);
		// No exp line at all: a harvest drops no experience unless silk.exp is set.
		assertFalse(out.contains(" exp at "), out);
		host.config("silk:\n  exp: 7\n");
		place(host, "Steve", SILK, "2 64 2");
		out = host.run("Steve break 2 64 2", "drops");
		assertTrue(out.contains("dropped 7 exp at 2 64 2"), out);
		assertNoSevere(host);
	}

	@Test
	void placesAndHarvestsOn1_14() {
		Host host = new Host(folder);
		// The 1.14 server is given to start, and the log names the NMS version the plugin chose.
		host.start(new org.bukkit.craftbukkit.v1_14_R1.CraftServer(folder, host.out), "WorldGuard");
		assertTrue(host.log().contains("[INFO] [MobSpawners] Using NMS version v1_14_R1"), host.log());
		host.run("join Steve op");
		place(host, "Steve", SILK, "1 64 1");
		assertZombie2x(host.spawner(1, 64, 1));
		String out = host.run("Steve break 1 64 1", "drops");
		assertTrue(out.contains("dropped 1 SPAWNER \"2x Zombie Spawner\""), out);
		assertZombie2x(droppedSpawner(out).getCompound("BlockEntityTag"));
		// Slot 0 holds the pickaxe and slot 1 was emptied by the place, so the item lands in slot
		// 1.
		host.run(SILKSPAWNERS_ITEM, "Steve hold 1", "Steve place 2 64 2");
		assertSilkSpawnersZombie(host.spawner(2, 64, 2));
		assertNoSevere(host);
	}

}
