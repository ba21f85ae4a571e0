/*
 * Holds six spawner tuning values as plain public ints and moves them between this object and the
 * block referenced by the static Spawner.spawnerBlock, through the MobSpawners.nms accessor. load
 * overwrites every field from that block, and save writes every field back to it.
 * Spawner.spawnerBlock must point at the intended spawner before either call. The constructor only
 * seeds the values and touches no block.
 */
package com.solvetix.mobspawners.modules;

import com.solvetix.mobspawners.MobSpawners;

/*
 * Spawner settings
 */
public class Settings {
    public int  minSpawnDelay;
    public int  maxSpawnDelay;
    public int  requiredPlayerRange;
    public int  maxNearbyEntities;
    public int  spawnRange;
    public int  spawnCount;

    // Constructor
    public Settings(int minSpawnDelay, int maxSpawnDelay, int requiredPlayerRange, int maxNearbyEntities, int spawnRange, int spawnCount) {
        this.minSpawnDelay = minSpawnDelay;
        this.maxSpawnDelay = maxSpawnDelay;
        this.requiredPlayerRange = requiredPlayerRange;
        this.maxNearbyEntities = maxNearbyEntities;
        this.spawnRange = spawnRange;
        this.spawnCount = spawnCount;
    } // End Constructor


    /*
     * Load settings from spawner block entity
     */
    public void load() {
        
        // Each field is replaced by the block's current value, discarding whatever the constructor
        // or an earlier edit set.
        minSpawnDelay = MobSpawners.nms.getMinSpawnDelay(Spawner.spawnerBlock);
        maxSpawnDelay = MobSpawners.nms.getMaxSpawnDelay(Spawner.spawnerBlock);
        requiredPlayerRange = MobSpawners.nms.getRequiredPlayerRange(Spawner.spawnerBlock);
        maxNearbyEntities = MobSpawners.nms.getMaxNearbyEntities(Spawner.spawnerBlock);
        spawnRange = MobSpawners.nms.getSpawnRange(Spawner.spawnerBlock);
        spawnCount = MobSpawners.nms.getSpawnCount(Spawner.spawnerBlock);

    } // End load()


    /*
     * Save settings to spawner block entity
     */
    public void save() {

        // Each int is narrowed to short before writing, so values outside -32768..32767 wrap:
        // 40000 is written as -25536.
        MobSpawners.nms.setMinSpawnDelay(Spawner.spawnerBlock, (short) minSpawnDelay);
        MobSpawners.nms.setMaxSpawnDelay(Spawner.spawnerBlock, (short) maxSpawnDelay);
        MobSpawners.nms.setRequiredPlayerRange(Spawner.spawnerBlock, (short) requiredPlayerRange);
        MobSpawners.nms.setMaxNearbyEntities(Spawner.spawnerBlock, (short) maxNearbyEntities);
        MobSpawners.nms.setSpawnRange(Spawner.spawnerBlock, (short) spawnRange);
        MobSpawners.nms.setSpawnCount(Spawner.spawnerBlock, (short) spawnCount);

    } // End save()


} // End Settings class
