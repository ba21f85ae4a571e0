/*
 * Carries six spawner parameters (two spawn delays, required player range, nearby-entity cap,
 * spawn range and spawn count) and moves them between these fields and the block at
 * spawner.spawnerBlock through MobSpawners.mobspawner. load pulls the block's current values into
 * the fields and save pushes the fields back, so edits made in between reach the block only once
 * save runs.
 */
package com.solvetix.mobspawners;

public class Settings {
	public int minSpawnDelay;
	public int maxSpawnDelay;
	public int requiredPlayerRange;
	public int maxNearbyEntities;
	public int spawnRange;
	public int spawnCount;

	/**
	 * Stores the values as given, with no range check and no check that minSpawnDelay is at most
	 * maxSpawnDelay.
	 */
	public Settings(int minSpawnDelay, int maxSpawnDelay, int requiredPlayerRange, int maxNearbyEntities, int spawnRange, int spawnCount) {
		this.minSpawnDelay = minSpawnDelay;
		this.maxSpawnDelay = maxSpawnDelay;
		this.requiredPlayerRange = requiredPlayerRange;
		this.maxNearbyEntities = maxNearbyEntities;
		this.spawnRange = spawnRange;
		this.spawnCount = spawnCount;
	}

	/**
	 * Overwrites every field from the block, replacing whatever the constructor set.
	 */
	public void load() {
		this.minSpawnDelay = MobSpawners.mobspawner.getMinSpawnDelay(spawner.spawnerBlock);
		this.maxSpawnDelay = MobSpawners.mobspawner.getMaxSpawnDelay(spawner.spawnerBlock);
		this.requiredPlayerRange = MobSpawners.mobspawner.getRequiredPlayerRange(spawner.spawnerBlock);
		this.maxNearbyEntities = MobSpawners.mobspawner.getMaxNearbyEntities(spawner.spawnerBlock);
		this.spawnRange = MobSpawners.mobspawner.getSpawnRange(spawner.spawnerBlock);
		this.spawnCount = MobSpawners.mobspawner.getSpawnCount(spawner.spawnerBlock);
	}

	public void save() {
		// Each int is narrowed to short before writing, so anything outside -32768..32767 wraps:
		// 40000 is written as 40000 - 65536 = -25536.
		MobSpawners.mobspawner.setMinSpawnDelay(spawner.spawnerBlock, (short)this.minSpawnDelay);
		MobSpawners.mobspawner.setMaxSpawnDelay(spawner.spawnerBlock, (short)this.maxSpawnDelay);
		MobSpawners.mobspawner.setRequiredPlayerRange(spawner.spawnerBlock, (short)this.requiredPlayerRange);
		MobSpawners.mobspawner.setMaxNearbyEntities(spawner.spawnerBlock, (short)this.maxNearbyEntities);
		MobSpawners.mobspawner.setSpawnRange(spawner.spawnerBlock, (short)this.spawnRange);
		MobSpawners.mobspawner.setSpawnCount(spawner.spawnerBlock, (short)this.spawnCount);
	}
}
