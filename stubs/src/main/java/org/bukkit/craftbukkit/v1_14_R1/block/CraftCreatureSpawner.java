/* Stand-in of the Minecraft 1.14 server, for running MobSpawners here: the state of a spawner block. */
package org.bukkit.craftbukkit.v1_14_R1.block;

import net.minecraft.server.v1_14_R1.TileEntityMobSpawner;

import org.bukkit.block.Block;
import org.bukkit.block.CreatureSpawner;

public class CraftCreatureSpawner extends CraftBlockEntityState<TileEntityMobSpawner> implements CreatureSpawner {

	public CraftCreatureSpawner(Block block) {
		super(block, tileOf(block));
	}

	/* The block's one tile entity, made and kept with the block the first time */
	private static TileEntityMobSpawner tileOf(Block block) {
		Object tile = block.getTileEntity();
		if (!(tile instanceof TileEntityMobSpawner)) {
			tile = new TileEntityMobSpawner();
			block.setTileEntity(tile);
		}
		return (TileEntityMobSpawner) tile;
	}

}
