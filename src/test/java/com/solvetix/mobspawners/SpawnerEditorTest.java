package com.solvetix.mobspawners;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.io.File;
import java.util.Arrays;
import java.util.Locale;

import net.kyori.adventure.nbt.BinaryTag;
import net.kyori.adventure.nbt.CompoundBinaryTag;
import net.kyori.adventure.nbt.ListBinaryTag;

import org.bukkit.Bukkit;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

class SpawnerEditorTest {

	@TempDir
	File folder;

	// Steve (op) places a spawner of that mob at 1 64 1 and right-clicks it with an empty hand
	private Host open(String mob) {
		Host host = new Host(folder).start();
		String out = host.run("join Steve op", "spawner give Steve " + mob, "Steve place 1 64 1", "Steve use 1 64 1");
		// Opening the editor cancels the use, so the click does nothing else to the block.
		assertTrue(out.contains("Steve opened \"Edit Spawner\""), out);
		assertTrue(out.contains("used SPAWNER at 1 64 1: cancelled"), out);
		return host;
	}

	// The same console line n times
	private static String[] times(int n, String line) {
		String[] lines = new String[n];
		Arrays.fill(lines, line);
		return lines;
	}

	private static ListBinaryTag potentials(Host host) {
		return host.spawner(1, 64, 1).getList("SpawnPotentials");
	}

	// The Entity of the block's first SpawnPotentials entry
	private static CompoundBinaryTag firstMob(Host host) {
		return potentials(host).getCompound(0).getCompound("Entity");
	}

	private static double attribute(CompoundBinaryTag entity, String name) {
		for (BinaryTag tag : entity.getList("Attributes")) {
			if (((CompoundBinaryTag) tag).getString("Name").equals(name)) {
				return ((CompoundBinaryTag) tag).getDouble("Base");
			}
		}
		// NaN equals no number in assertEquals, so a missing attribute fails the test.
		return Double.NaN;
	}

	private static void assertClean(Host host) {
		assertFalse(host.log().contains("[SEVERE]"), host.log());
	}

	// Settings: each slider moves (right up, left down), its Save goes back to Edit Spawner, whose Save writes the block
	@Test
	void settingsAreWrittenToTheBlock() {
		Host host = open("zombie");
		// 18 opens Settings; its Save (26) only goes back to Edit Spawner, and only that Save
		// writes the block.
		String out = host.run("Steve click 18", "Steve click 0 right", "Steve click 1", "Steve click 2 right",
				"Steve click 3 right", "Steve click 4", "Steve click 5 right", "Steve click 26");
		assertTrue(out.contains("Steve opened \"Spawner Settings\""), out);
		assertTrue(out.contains("Steve opened \"Edit Spawner\""), out);
		assertTrue(host.run("Steve click 26").contains("Steve closed \"Edit Spawner\""));
		CompoundBinaryTag block = host.spawner(1, 64, 1);
		// From the plain values: 200 + 10, 800 - 10, 16 + 1, 6 + 1, 4 - 1 and 4 + 1.
		assertEquals(210, block.getShort("MinSpawnDelay"));
		assertEquals(790, block.getShort("MaxSpawnDelay"));
		assertEquals(17, block.getShort("RequiredPlayerRange"));
		assertEquals(7, block.getShort("MaxNearbyEntities"));
		assertEquals(3, block.getShort("SpawnRange"));
		assertEquals(5, block.getShort("SpawnCount"));
		assertEquals("minecraft:zombie", firstMob(host).getString("id"));
		assertClean(host);
	}

	// A spawner that holds the game's 1.14+ id of a mob renamed in 1.13 opens the editor, and Save keeps that id
	@Test
	void renamedMobsGameIdOpensTheEditor() {
		Host host = open("mob_spawner 1 {BlockEntityTag:{SpawnData:{id:\"minecraft:iron_golem\"},"
				+ "SpawnPotentials:[{Entity:{id:\"minecraft:iron_golem\"},Weight:1}]}}");
		// show lists the open menu's slots; slot 0 holds the mob's head, named after the mob.
		String out = host.run("Steve show");
		assertTrue(out.contains("raw 0: 1 PLAYER_HEAD \"Iron Golem\""), out);
		host.run("Steve click 26");
		assertEquals("minecraft:iron_golem", firstMob(host).getString("id"));
		assertClean(host);
	}

	// Values read from the block show again: a tropical fish's colours, kept by Save; a villager's profession, saved and reopened
	@Test
	void variantsReadBackFromTheBlock() {
		Host host = open("mob_spawner 1 {BlockEntityTag:{SpawnData:{id:\"minecraft:tropical_fish\",Variant:33882369},"
				+ "SpawnPotentials:[{Entity:{id:\"minecraft:tropical_fish\",Variant:33882369},Weight:1}]}}");
		String out = host.run("Steve click 0", "Steve show");
		assertTrue(out.contains("\"Base Color: Lime\""), out);
		assertTrue(out.contains("\"Pattern Color: Magenta\""), out);
		host.run("Steve click 26", "Steve click 26");
		// Saved without a change, the Variant must come back as the very number it was read as.
		assertEquals(33882369, firstMob(host).getInt("Variant"));
		host.run("spawner give Steve villager", "Steve place 2 64 2", "Steve use 2 64 2", "Steve click 0");
		// Six steps up on slot 2 bring the villager's profession to Nitwit.
		host.run(times(6, "Steve click 2 right"));
		out = host.run("Steve click 26", "Steve click 26", "Steve use 2 64 2", "Steve click 0", "Steve show");
		assertTrue(out.contains("\"Profession: Nitwit\""), out);
		assertClean(host);
	}

	// Add Mob: pages of mobs, a pick joins the list; no 19th mob, until Delete (in Edit Mob) frees a place
	@Test
	void addMobKeepsAtMostEighteen() {
		Host host = open("zombie");
		// The pick returns to Edit Spawner and joins the list as entry 1, the parrot.
		String out = host.run("Steve click 22", "Steve click 21", "Steve click 9");
		assertTrue(out.contains("Steve opened \"Add Mob\""), out);
		assertTrue(out.contains("Steve opened \"Edit Spawner\""), out);
		// Sixteen more picks from slot 0 make 18 mobs.
		for (int i = 2; i < 18; i++) {
			host.run("Steve click 22", "Steve click 0");
		}
		// With 18 mobs Add Mob no longer opens.
		out = host.run("Steve click 22");
		assertFalse(out.contains("opened"), out);
		// Delete in Edit Mob frees entry 17, so Add Mob opens once more and the new mob takes the
		// last place.
		out = host.run("Steve click 17", "Steve click 22", "Steve click 22", "Steve click 23", "Steve click 0", "Steve click 26");
		assertTrue(out.contains("Steve opened \"Edit Mob: Bat\""), out);
		assertTrue(out.contains("Steve closed \"Edit Spawner\""), out);
		ListBinaryTag mobs = potentials(host);
		assertEquals(18, mobs.size());
		assertEquals("minecraft:zombie", mobs.getCompound(0).getCompound("Entity").getString("id"));
		assertEquals("minecraft:parrot", mobs.getCompound(1).getCompound("Entity").getString("id"));
		assertEquals("minecraft:bat", mobs.getCompound(16).getCompound("Entity").getString("id"));
		assertEquals("minecraft:zombie", mobs.getCompound(17).getCompound("Entity").getString("id"));
		assertClean(host);
	}

	// Edit Mob: a baby zombie of weight 3 with 30 health, glowing, reaches SpawnPotentials and SpawnData
	@Test
	void editMobValuesReachTheBlock() {
		Host host = open("zombie");
		// Two steps up take the weight from 1 to 3; slot 1 makes the zombie a baby.
		String out = host.run("Steve click 0", "Steve click 0 right", "Steve click 0 right", "Steve click 1 right");
		assertTrue(out.contains("Steve opened \"Edit Mob: Zombie\""), out);
		// 31 steps up on slot 2 bring the max health to 30.
		host.run(times(31, "Steve click 2 right"));
		host.run("Steve click 7 right", "Steve click 26", "Steve click 26");
		assertEquals(3, potentials(host).getCompound(0).getInt("Weight"));
		CompoundBinaryTag zombie = firstMob(host);
		assertEquals("minecraft:zombie", zombie.getString("id"));
		assertEquals(1, zombie.getByte("IsBaby"));
		assertEquals(1, zombie.getByte("Glowing"));
		assertEquals(30.0, attribute(zombie, "generic.maxHealth"));
		// SpawnData must equal the first entry's Entity, so the mob the spawner shows is the one
		// edited.
		assertEquals(zombie, host.spawner(1, 64, 1).getCompound("SpawnData"));
		assertClean(host);
	}

	// The mended slip: Main Gene and Hidden Gene show and change their own genes, which reach MainGene and HiddenGene
	@Test
	void pandaGenesReachTheBlock() {
		Host host = open("panda");
		String out = host.run("Steve click 0", "Steve click 2 right", "Steve click 2 right", "Steve click 3 right",
				"Steve click 3 right", "Steve click 3 right", "Steve show");
		assertTrue(out.contains("raw 2: 1 GOLDEN_HORSE_ARMOR \"Main Gene: Lazy\""), out);
		assertTrue(out.contains("raw 3: 1 IRON_HORSE_ARMOR \"Hidden Gene: Worried\""), out);
		host.run("Steve click 26", "Steve click 26");
		CompoundBinaryTag panda = firstMob(host);
		assertEquals("minecraft:panda", panda.getString("id"));
		assertEquals(1, panda.getInt("MainGene"));
		assertEquals(2, panda.getInt("HiddenGene"));
		// The genes go to keys of their own, never to Variant.
		assertFalse(panda.keySet().contains("Variant"), panda.keySet().toString());
		// Read back from the block, the menu shows them again
		out = host.run("Steve use 1 64 1", "Steve click 0", "Steve show");
		assertTrue(out.contains("\"Main Gene: Lazy\""), out);
		assertTrue(out.contains("\"Hidden Gene: Worried\""), out);
		assertClean(host);
	}

	// Edit Equipment: a stack of two and a helmet in the chest slot are refused; helmet on head, sword in hand are kept
	@Test
	void equipmentIsCheckedAndSaved() {
		Host host = open("zombie");
		host.run("Steve hold 1", "Steve hold iron_helmet", "Steve hold 2", "Steve hold diamond_sword",
				"Steve hold 3", "Steve hold diamond_sword");
		// 47 then 48 stack both swords; the last 48 takes the stack of two onto the cursor.
		String out = host.run("Steve click 0", "Steve click 11", "Steve click 47", "Steve click 48", "Steve click 48");
		assertTrue(out.contains("Steve opened \"Edit Equipment\""), out);
		assertTrue(host.run("Steve click 10").contains("clicked raw 10 (PLACE_ALL): cancelled"));
		// Put back, then taken up with a right click, half the stack (one sword) goes into raw 10.
		assertTrue(host.run("Steve click 48", "Steve click 48 right", "Steve click 10")
				.contains("clicked raw 10 (PLACE_ALL): done"));
		// The helmet is refused at raw 14 and kept at raw 13.
		out = host.run("Steve click 46", "Steve click 14", "Steve click 13");
		assertTrue(out.contains("clicked raw 14 (PLACE_ALL): cancelled"), out);
		assertTrue(out.contains("clicked raw 13 (PLACE_ALL): done"), out);
		out = host.run("Steve click 44", "Steve click 26", "Steve click 26");
		assertTrue(out.contains("Steve closed \"Edit Spawner\""), out);
		CompoundBinaryTag zombie = firstMob(host);
		ListBinaryTag hands = zombie.getList("HandItems");
		assertEquals("minecraft:diamond_sword", hands.getCompound(0).getString("id"));
		assertEquals(1, hands.getCompound(0).getInt("Count"));
		ListBinaryTag armour = zombie.getList("ArmorItems");
		// ArmorItems runs feet, legs, chest, head: index 3 is the head and index 2 the chest, left
		// empty.
		assertEquals("minecraft:iron_helmet", armour.getCompound(3).getString("id"));
		assertEquals("minecraft:air", armour.getCompound(2).getString("id"));
		assertClean(host);
	}

	// Cancel closes Edit Spawner, leaving the block as it was; opened again, the menus start from the block,
	// and Cancel in Edit Mob leaves the mob as it was
	@Test
	void cancelLeavesTheBlock() {
		Host host = open("zombie");
		CompoundBinaryTag before = host.spawner(1, 64, 1);
		// A setting changed and saved, a mob added, then Cancel (25): nothing reaches the block.
		String out = host.run("Steve click 18", "Steve click 0 right", "Steve click 26", "Steve click 22",
				"Steve click 0", "Steve click 25");
		assertTrue(out.contains("Steve closed \"Edit Spawner\""), out);
		assertEquals(before, host.spawner(1, 64, 1));
		// Reopened from the block; a weight change undone by Cancel in Edit Mob, then Edit Spawner
		// saved.
		host.run("Steve use 1 64 1", "Steve click 0", "Steve click 0 right", "Steve click 25", "Steve click 26");
		assertEquals(before, host.spawner(1, 64, 1));
		assertClean(host);
	}

	// Shift clicks from the player's inventory move nothing into a menu, and Edit Equipment swaps no item with the cursor
	@Test
	void shiftClicksAndSwapsPutNothingInMenus() {
		Host host = open("zombie");
		host.run("Steve hold stone");
		assertTrue(host.run("Steve click 27 shift").contains("clicked raw 27 (MOVE_TO_OTHER_INVENTORY): cancelled"));
		String out = host.run("Steve click 0", "Steve click 11", "Steve click 45 shift");
		assertTrue(out.contains("Steve opened \"Edit Equipment\""), out);
		assertTrue(out.contains("clicked raw 45 (MOVE_TO_OTHER_INVENTORY): cancelled"), out);
		host.run("Steve hold 1", "Steve hold iron_helmet", "Steve click 46", "Steve click 13", "Steve click 45");
		// The cursor holds an item from 45, and clicking the filled raw 13 would swap it.
		assertTrue(host.run("Steve click 13").contains("clicked raw 13 (SWAP_WITH_CURSOR): cancelled"));
		assertClean(host);
	}

	// One player edits at a time: Alex is refused while Steve is in the menus, and gets the editor once Steve is done;
	// anyone else's clicks in a view of a menu's title are no menu's
	@Test
	void oneEditorAtATime() {
		Host host = open("zombie");
		host.run("join Alex op", "join Bob", "spawner give Alex pig", "Alex place 2 64 2", "Steve click 0", "Steve click 0 right");
		String out = host.run("Alex use 2 64 2");
		assertTrue(out.contains("to Alex: Steve is editing a spawner"), out);
		assertFalse(out.contains("Alex opened"), out);
		// A plain inventory that only shares a menu's title, opened by someone not editing.
		host.server.getPlayer("Bob").openInventory(Bukkit.createInventory(null, 27, "Edit Spawner"));
		assertTrue(host.run("Bob click 26").contains("Bob clicked raw 26 (NOTHING): done"));
		host.run("Steve click 26", "Steve click 26");
		// Steve's step up, weight 1 to 2, was saved after Alex was refused.
		assertEquals(2, potentials(host).getCompound(0).getInt("Weight"));
		assertTrue(host.run("Alex use 2 64 2").contains("Alex opened \"Edit Spawner\""));
		assertClean(host);
	}

	// Under a locale that writes decimal commas, Edit Mob opens and its speed reaches the block
	@Test
	void speedUnderACommaLocale() {
		Locale locale = Locale.getDefault();
		// Restored in finally so the other tests keep their usual locale.
		Locale.setDefault(Locale.GERMANY);
		try {
			Host host = open("zombie");
			host.run("Steve click 0", "Steve click 3 right", "Steve click 3 right", "Steve click 26", "Steve click 26");
			// The speed must reach the block whatever decimal mark the locale writes.
			assertEquals(0.0028, attribute(firstMob(host), "generic.movementSpeed"));
			assertClean(host);
		} finally {
			Locale.setDefault(locale);
		}
	}

	// Drags over a menu's top rows are cancelled, over the player's inventory not; other views are left alone
	@Test
	void dragsOverMenusAreCancelled() {
		Host host = open("zombie");
		// Raw 5 lies in the menu's rows, raw 28 in Steve's own inventory.
		host.run("Steve hold stone", "Steve click 27");
		assertTrue(host.run("Steve drag 5").contains("dragged over raw 5: cancelled"));
		assertTrue(host.run("Steve drag 28").contains("dragged over raw 28: done"));
		String out = host.run("Steve click 0", "Steve click 28", "Steve drag 15");
		assertTrue(out.contains("Steve opened \"Edit Mob: Zombie\""), out);
		assertTrue(out.contains("dragged over raw 15: cancelled"), out);
		host.server.getPlayer("Steve").openInventory(Bukkit.createInventory(null, 27, "Chest"));
		// The same drag over a plain chest view is left alone.
		assertTrue(host.run("Steve click 27", "Steve drag 5").contains("dragged over raw 5: done"));
		assertClean(host);
	}

}
