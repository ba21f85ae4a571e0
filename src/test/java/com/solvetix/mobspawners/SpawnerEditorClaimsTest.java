package com.solvetix.mobspawners;

import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.io.File;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

class SpawnerEditorClaimsTest {

	@TempDir
	File folder;

	// Who gets no spawner editor: a non-op, anyone in a WorldGuard region but its owner, an op in another player's claim
	// (the owners get it)
	@Test
	void refusalsGiveNoMenu() {
		Host host = new Host(folder).start("WorldGuard", "GriefPrevention");
		// The unowned region 15..25 holds 20 64 20. Steve's claim 35..45 holds 40 64 40. His own
		// region 55..65 holds 60 64 60. The spawner at 1 64 1 lies in none.
		host.run("join Steve op", "join Alex op", "join Bob", "spawner give Steve zombie 4",
				"Steve place 1 64 1", "Steve place 20 64 20", "Steve place 40 64 40", "Steve place 60 64 60",
				"region 15 60 15 25 70 25", "claim Steve 35 35 45 45", "region 55 60 55 65 70 65 Steve");

		String out = host.run("Bob use 1 64 1");
		assertTrue(out.contains("Bob used SPAWNER at 1 64 1: done"), out);
		out += host.run("Steve use 20 64 20");
		assertTrue(out.contains("Steve used SPAWNER at 20 64 20: done"), out);
		out += host.run("Alex use 40 64 40");
		assertTrue(out.contains("Alex used SPAWNER at 40 64 40: done"), out);
		assertFalse(out.contains("opened"), out);

		out = host.run("Steve use 40 64 40");
		assertTrue(out.contains("Steve opened \"Edit Spawner\""), out);
		assertTrue(out.contains("Steve used SPAWNER at 40 64 40: cancelled"), out);
		out = host.run("Steve click 25", "Steve use 60 64 60");
		assertTrue(out.contains("Steve used SPAWNER at 60 64 60: cancelled"), out);
		assertFalse(host.log().contains("[SEVERE]"), host.log());
	}

}
