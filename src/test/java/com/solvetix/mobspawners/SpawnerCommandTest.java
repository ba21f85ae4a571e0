/*
 * Tests the spawner give and mobspawners reload commands on a server that Host runs in a fresh
 * folder for each test. Each test starts the server with Steve (op) and Alex joined, and sends
 * console or player lines through Host.run. It then checks the printed replies and the items, tags
 * and names that land in Steve's inventory. The helpers read a slot's BlockEntityTag, mob id and
 * display name, and count how often a reply appears. Each test ends by checking that the whole log
 * has no SEVERE line.
 */
package com.solvetix.mobspawners;

import static org.junit.jupiter.api.Assertions.assertAll;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.io.File;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.List;
import java.util.regex.Pattern;

import net.kyori.adventure.nbt.CompoundBinaryTag;

import org.bukkit.Material;
import org.bukkit.command.BlockCommandSender;
import org.bukkit.inventory.ItemStack;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

class SpawnerCommandTest {

	/**
	 * JUnit gives each test its own empty folder, so a config written in one test never reaches
	 * another.
	 */
	@TempDir
	File folder;

	// A 1.15 server with Steve (op) and Alex in the game
	private Host start() {
		Host host = new Host(folder).start();
		host.run("join Steve op", "join Alex");
		return host;
	}

	/**
	 * The slot must hold an item: for an empty slot Host.item gives null and the getTag call
	 * throws.
	 */
	private static CompoundBinaryTag entityTag(Host host, int slot) {
		return host.item("Steve", slot).getTag().getCompound("BlockEntityTag");
	}

	private static String mob(Host host, int slot) {
		return entityTag(host, slot).getCompound("SpawnData").getString("id");
	}

	private static String name(Host host, int slot) {
		return host.item("Steve", slot).getItemMeta().getDisplayName();
	}

	/**
	 * The limit of -1 keeps trailing empty pieces, so the piece count minus one is the number of
	 * matches even at the text's end. For example, "ab ab" split on "ab" gives "", " " and "",
	 * which counts 2; without the limit it would count 1. Pattern.quote makes characters such as /
	 * and " in the part literal.
	 */
	private static int count(String text, String part) {
		return text.split(Pattern.quote(part), -1).length - 1;
	}

	private static void assertClean(Host host) {
		assertFalse(host.log().contains("[SEVERE]"), host.log());
	}

	@Test
	void givesMobSpawnersFromConsoleAndPlayer() {
		Host host = start();
		String out = host.run("spawner give Steve zombie 2");
		assertTrue(out.contains("to console: Steve was given 2 Zombie Spawners"), out);
		ItemStack item = host.item("Steve", 0);
		assertEquals(Material.SPAWNER, item.getType());
		assertEquals(2, item.getAmount());
		// display.Name is the game's JSON text
		assertTrue(item.getTag().getCompound("display").getString("Name").startsWith("{"), out);
		assertEquals("Zombie Spawner", name(host, 0));
		CompoundBinaryTag tag = entityTag(host, 0);
		assertEquals("minecraft:zombie", mob(host, 0));
		assertEquals("minecraft:zombie", tag.getList("SpawnPotentials").getCompound(0).getCompound("Entity").getString("id"));
		// A spawner given with no multiplier carries these delays, ranges and counts in its
		// BlockEntityTag.
		assertEquals(200, tag.getShort("MinSpawnDelay"));
		assertEquals(800, tag.getShort("MaxSpawnDelay"));
		assertEquals(6, tag.getShort("MaxNearbyEntities"));
		assertEquals(16, tag.getShort("RequiredPlayerRange"));
		assertEquals(4, tag.getShort("SpawnCount"));
		assertEquals(4, tag.getShort("SpawnRange"));
		// As a player's command, with the default amount: onto the same stack
		out = host.run("Steve /spawner give Steve zombie");
		assertTrue(out.contains("to Steve: Steve was given 1 Zombie Spawner"), out);
		// The console's 2 and the player's 1 share one stack because their tags match.
		assertEquals(3, host.item("Steve", 0).getAmount());
		assertClean(host);
	}

	// A matching stack grows to 64 at most, the rest goes into an empty slot
	@Test
	void fillsStacksTo64On1_14() {
		Host host = new Host(folder);
		host.start(new org.bukkit.craftbukkit.v1_14_R1.CraftServer(folder, host.out));
		host.run("join Steve op", "spawner give Steve zombie 63", "spawner give Steve zombie 10");
		// 63 plus 10: the first stack takes 1 to reach 64, and the other 9 go into slot 1.
		assertEquals(64, host.item("Steve", 0).getAmount());
		assertEquals(9, host.item("Steve", 1).getAmount());
		assertClean(host);
	}

	// mushroom_cow is an alias of mooshroom; the renamed mobs hold the game's 1.14+ ids, and their pre-1.13 names still give them
	@Test
	void takesAliasesAndPrefix() {
		Host host = start();
		// Seven gives make only four kinds of spawner, each in its own slot in order of first
		// give: the iron golem, snow golem and evoker stacks each take two of the gives, so slot 4
		// stays empty.
		String out = host.run("spawner give Steve minecraft:mushroom_cow", "spawner give Steve iron_golem",
				"spawner give Steve minecraft:snow_golem", "spawner give Steve Evoker", "spawner give Steve villager_golem",
				"spawner give Steve minecraft:snowman", "spawner give Steve evocation_illager");
		assertTrue(out.contains("Steve was given 1 Mooshroom Spawner"), out);
		assertEquals(2, count(out, "Steve was given 1 Iron Golem Spawner"), out);
		assertEquals(2, count(out, "Steve was given 1 Snow Golem Spawner"), out);
		assertEquals(2, count(out, "Steve was given 1 Evoker Spawner"), out);
		assertEquals("Snow Golem Spawner", name(host, 2));
		assertClean(host);
		// The old names stacked onto the same items
		assertAll(() -> assertEquals("minecraft:mooshroom", mob(host, 0)),
				() -> assertEquals("minecraft:iron_golem", mob(host, 1)),
				() -> assertEquals("minecraft:snow_golem", mob(host, 2)),
				() -> assertEquals("minecraft:evoker", mob(host, 3)),
				() -> assertEquals(2, host.item("Steve", 3).getAmount()),
				() -> assertNull(host.item("Steve", 4)));
	}

	@Test
	void givesMultipliedSpawners() {
		Host host = start();
		String out = host.run("Steve /spawner give Steve zombie 2 4");
		assertTrue(out.contains("to Steve: Steve was given 2 4x Zombie Spawners"), out);
		assertEquals(2, host.item("Steve", 0).getAmount());
		assertEquals("4x Zombie Spawner", name(host, 0));
		// The multiplier divides both delays: 200 / 4 = 50 and 800 / 4 = 200.
		assertEquals(50, entityTag(host, 0).getShort("MinSpawnDelay"));
		assertEquals(200, entityTag(host, 0).getShort("MaxSpawnDelay"));
		// The ends of 1-16: 16 divides the delays, 1 is a plain spawner
		out = host.run("spawner give Steve zombie 1 16", "spawner give Steve zombie 1 1");
		assertEquals("16x Zombie Spawner", name(host, 1));
		// 200 / 16 is 12.5, and the test expects 12, with the fraction dropped; 800 / 16 = 50.
		assertEquals(12, entityTag(host, 1).getShort("MinSpawnDelay"));
		assertEquals(50, entityTag(host, 1).getShort("MaxSpawnDelay"));
		assertEquals("Zombie Spawner", name(host, 2));
		assertEquals(200, entityTag(host, 2).getShort("MinSpawnDelay"));
		assertEquals(800, entityTag(host, 2).getShort("MaxSpawnDelay"));
		assertFalse(out.contains("Invalid"), out);
		assertClean(host);
	}

	@Test
	void givesCustomSpawnerOrNothing() {
		Host host = start();
		// The SNBT's words, split at the spaces, are joined again
		String out = host.run("spawner give Steve mob_spawner 2 {BlockEntityTag:{SpawnData:{id:\"minecraft:skeleton\"}}, Note: \"two words\"}");
		assertTrue(out.contains("to console: Steve was given 2 Custom Spawners"), out);
		assertEquals(2, host.item("Steve", 0).getAmount());
		assertEquals("minecraft:skeleton", mob(host, 0));
		assertEquals("two words", host.item("Steve", 0).getTag().getString("Note"));
		// SNBT that does not parse gives nothing, and tells the player it was for
		out = host.run("spawner give Steve mob_spawner 1 {BlockEntityTag:");
		assertTrue(out.contains("to Steve: Nothing happened."), out);
		assertNull(host.item("Steve", 1));
		assertClean(host);
	}

	@Test
	void refusesBadGives() {
		Host host = start();
		// The unknown mob is reported with its minecraft: prefix, with or without a multiplier;
		// Bob never joined.
		String out = host.run("spawner give Steve foo", "spawner give Steve foo 1 2", "spawner give Bob zombie");
		assertEquals(2, count(out, "to console: Unknown mob type minecraft:foo"), out);
		assertTrue(out.contains("to console: Bob is not in the game"), out);
		// Amounts and multipliers that are not numbers: the usage
		out = host.run("spawner give Steve zombie two", "spawner give Steve zombie 1 x", "spawner give Steve mob_spawner x {}");
		assertEquals(3, count(out, "to console: /spawner give <player> <mob> [amount]"), out);
		// The checks at 16 and 1 pass, so 0 and 17 fall just outside the range that is accepted.
		out = host.run("spawner give Steve zombie 1 0", "spawner give Steve zombie 1 17");
		assertEquals(2, count(out, "to console: Invalid multipler"), out);
		assertFalse(host.log().contains("was given"), host.log());
		// Refused gives leave all 36 inventory slots empty.
		for (int slot = 0; slot < 36; slot++) {
			assertNull(host.item("Steve", slot));
		}
		assertClean(host);
	}

	// Eggs on a spawner are refused unless the config's eggs says true
	@Test
	void reloadTakesConfigIntoEffect() throws IOException {
		Host host = start();
		host.run("spawner give Steve zombie", "Steve place 1 64 1");
		// The default config refuses eggs; Host.config writes the file and reloads it from the
		// console.
		assertTrue(useEgg(host).contains("cancelled"));
		host.config("eggs: true\n");
		assertTrue(host.log().contains("to console: MobSpawners configuration reloaded"), host.log());
		assertTrue(useEgg(host).contains("used SPAWNER at 1 64 1: done"));
		writeConfig("eggs: false\n");
		// The reload runs as Steve's command this time, so its reply goes to Steve.
		assertTrue(host.run("Steve /mobspawners reload").contains("to Steve: MobSpawners configuration reloaded"));
		assertTrue(useEgg(host).contains("used SPAWNER at 1 64 1: cancelled"));
		assertClean(host);
	}

	@Test
	void refusesPlayersWithoutPermissionAndCommandBlocks() throws IOException {
		Host host = start();
		host.run("spawner give Steve zombie", "Steve place 1 64 1");
		writeConfig("eggs: true\n");
		String out = host.run("Alex /spawner give Alex zombie", "Alex /mobspawners reload");
		// Alex, who is not op, gets the unknown-command reply to both commands.
		assertEquals(2, count(out, "to Alex: Unknown command. Type \"/help\" for help."), out);
		final List<String> told = new ArrayList<>();
		// Collects what the commands tell the command block, so the test can check that nothing
		// was given or reloaded.
		BlockCommandSender block = new BlockCommandSender() {
			@Override
			public void sendMessage(String message) {
				told.add(message);
			}

			@Override
			public String getName() {
				return "@";
			}
		};
		host.server.dispatchCommand(block, "spawner give Alex zombie");
		host.server.dispatchCommand(block, "mobspawners reload");
		assertFalse(told.toString().contains("given") || told.toString().contains("reloaded"), told.toString());
		assertNull(host.item("Alex", 0));
		// The config was not read again: eggs are still refused
		assertTrue(useEgg(host).contains("used SPAWNER at 1 64 1: cancelled"));
		assertClean(host);
	}

	@Test
	void putsItemsOnStackThenEmptySlotThenGround() {
		Host host = start();
		// Dirt fills slot 0, so the zombie spawners stack in slot 1 (2 + 3 = 5), and the 2x
		// spawner's tag differs, which puts it in slot 2.
		host.run("Steve hold dirt", "spawner give Steve zombie 2", "spawner give Steve zombie 3", "spawner give Steve zombie 1 2");
		assertEquals(5, host.item("Steve", 1).getAmount());
		assertEquals("2x Zombie Spawner", name(host, 2));
		// Fills slots 3 to 35 with dirt, leaving no empty slot.
		for (int slot = 3; slot < 36; slot++) {
			host.run("Steve hold " + slot, "Steve hold dirt");
		}
		// A full inventory: still onto the stack until it holds 64
		String out = host.run("spawner give Steve zombie 59", "drops");
		assertEquals(64, host.item("Steve", 1).getAmount());
		assertTrue(out.contains("no drops"), out);
		// With the stack full and no empty slot, both spawners drop at Steve's feet, at 0 64 0.
		out = host.run("spawner give Steve zombie", "spawner give Steve mob_spawner 1 {Custom:1b}", "drops");
		assertEquals(2, count(out, "to Steve: The spawner was dropped at your feet"), out);
		assertTrue(out.contains("dropped 1 SPAWNER \"Zombie Spawner\""), out);
		assertTrue(out.contains("dropped 1 SPAWNER {Custom:1b} at 0 64 0"), out);
		assertEquals(64, host.item("Steve", 1).getAmount());
		assertClean(host);
	}

	/**
	 * Steve right-clicks the spawner at 1 64 1 with a zombie egg; the printed result says whether
	 * the use was cancelled.
	 */
	private String useEgg(Host host) {
		return host.run("Steve hold zombie_spawn_egg", "Steve use 1 64 1");
	}

	// Writes the config without reloading it
	private void writeConfig(String yaml) throws IOException {
		File file = new File(folder, "plugins/MobSpawners/config.yml");
		Files.createDirectories(file.getParentFile().toPath());
		Files.write(file.toPath(), yaml.getBytes(StandardCharsets.UTF_8));
	}

}
