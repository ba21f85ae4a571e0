/*
 * Spawner blocks and spawner items are read and written through one interface, with a get/set pair
 * on a Block for each short-valued setting. BlockListener calls placeSpawner when a spawner is
 * placed, notSilking to test the tool, and dropSpawner on an allowed silk break.
 */
package com.solvetix.mobspawners.nms;

import com.solvetix.mobspawners.modules.Entity;

import java.util.List;

import org.bukkit.block.Block;
import org.bukkit.entity.Player;
import org.bukkit.inventory.ItemStack;

public interface NMS {

    List<Entity> getSpawnerMobs(Block spawner);
    void setSpawnerMobs(Block spawner,List<Entity> mobs);
    void setBaseMob(Block spawner);

    String getEntityId(Block spawner);
    void setEntityId(Block spawner, String id);

    short getMaxNearbyEntities(Block spawner);
    void setMaxNearbyEntities(Block spawner, short count);

    short getMaxSpawnDelay(Block spawner);
    void setMaxSpawnDelay(Block spawner, short delay);

    short getMinSpawnDelay(Block spawner);
    void setMinSpawnDelay(Block spawner, short delay);

    short getRequiredPlayerRange(Block spawner);
    void setRequiredPlayerRange(Block spawner, short range);

    short getSpawnCount(Block spawner);
    void setSpawnCount(Block spawner, short count);

    short getSpawnRange(Block spawner);
    void setSpawnRange(Block spawner, short range);

    ItemStack getSpawnerItem(String entityId, String name);
    void giveSpawner(Player player, String type, short count);
    void giveSpawner(Player player, String type, short count, short multiplier);
    boolean giveCustomSpawner(Player player, short count, String entityId);
    /**
     * Called from the break event before the event finishes, so the block is still a spawner.
     */
    void dropSpawner(final Block spawner);

    String getSpawnerEntityId(ItemStack mobSpawner);
    String getSpawnerEntityName(ItemStack mobSpawner);

    /**
     * Receives a block whose type is already SPAWNER, plus the item the player placed it from.
     */
    void placeSpawner(Block spawner,ItemStack mobSpawner);

    ItemStack setSkull(ItemStack itemStack, String type);
    /**
     * True means the item doesn't count as silk touch on this block, so BlockListener then skips
     * both the drop and the instant break.
     */
    boolean notSilking(Block block, ItemStack itemStack);
}
