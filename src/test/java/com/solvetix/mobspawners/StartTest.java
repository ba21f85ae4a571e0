/*
 * Starts the plugin on a 1.15 server, on a 1.14 CraftServer, and on a bare Server of this package,
 * and checks from the log which NMS adapter is chosen. On the two known versions, one shared
 * script covers the give command, placing, spawn-egg use, clicks in the editor and the reload
 * command. On the unknown one, the plugin disables itself and leaves its command unregistered.
 */
package com.solvetix.mobspawners;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.solvetix.mobspawners.nms.v1_14_R1;
import com.solvetix.mobspawners.nms.v1_15_R1;

import java.io.File;

import org.bukkit.Server;
import org.bukkit.block.Block;
import org.bukkit.block.BlockState;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

class StartTest {

	@TempDir
	File folder;

	// The four listeners and two commands answer, each through one console line
	private static void assertRegistered(Host host) {
		String out = host.run("join Steve op", "spawner give Steve zombie", "Steve place 0 64 0");
		// Giving is reported to the console, and placing the item writes the zombie into the
		// block's SpawnData.
		assertTrue(out.contains("to console: Steve was given 1 Zombie Spawner"), out);
		assertEquals("minecraft:zombie", host.spawner(0, 64, 0).getCompound("SpawnData").getString("id"));
		// Using the placed spawner with a spawn egg in hand ends with the interact event
		// cancelled.
		assertTrue(host.run("Steve hold zombie_spawn_egg", "Steve use 0 64 0").contains("used SPAWNER at 0 64 0: cancelled"));
		out = host.run("Steve hold 1", "Steve use 0 64 0", "Steve click 26");
		assertTrue(out.contains("Steve opened \"Edit Spawner\""), out);
		// A pickup inside the editor is cancelled, so the click takes nothing out of the menu.
		assertTrue(out.contains("clicked raw 26 (PICKUP_ALL): cancelled"), out);
		assertTrue(host.run("mobspawners reload").contains("MobSpawners configuration reloaded"));
		assertFalse(host.log().contains("[SEVERE]"), host.log());
	}

	@Test
	void enablesOn1_15() {
		Host host = new Host(folder).start();
		assertTrue(host.log().contains("[INFO] [MobSpawners] Using NMS version v1_15_R1"), host.log());
		assertTrue(MobSpawners.plugin.isEnabled());
		assertTrue(MobSpawners.nms instanceof v1_15_R1);
		assertRegistered(host);
	}

	@Test
	void enablesOn1_14() {
		Host host = new Host(folder);
		// Running on a CraftServer from the v1_14_R1 package makes the plugin report and pick the
		// v1_14_R1 adapter.
		host.start(new org.bukkit.craftbukkit.v1_14_R1.CraftServer(folder, host.out));
		assertTrue(host.log().contains("[INFO] [MobSpawners] Using NMS version v1_14_R1"), host.log());
		assertTrue(MobSpawners.nms instanceof v1_14_R1);
		assertRegistered(host);
	}

	// A server of this package ("mobspawners") is no version the plugin knows
	@Test
	void disablesItselfOnAnotherVersion() {
		Host host = new Host(folder);
		host.start(new Server(folder, host.out) {
			@Override
			public BlockState getState(Block block) {
				return null;
			}

			@Override
			public String getSpawnerData(Block block) {
				return null;
			}
		});
		assertTrue(host.log().contains("[INFO] [MobSpawners] Using NMS version mobspawners"), host.log());
		assertTrue(host.log().contains("[SEVERE] [MobSpawners] Error! This plugin only supports Spigot versions 1.14+!"));
		assertFalse(MobSpawners.plugin.isEnabled());
		// With the plugin disabled, the server treats its spawner command as unknown.
		assertTrue(host.run("join Steve op", "Steve /spawner give Steve zombie").contains("Unknown command"));
	}

}
