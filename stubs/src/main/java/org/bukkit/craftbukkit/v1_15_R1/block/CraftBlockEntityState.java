/* Stand-in of the Minecraft 1.15 server, for running MobSpawners here: the state of a block with a tile entity. */
package org.bukkit.craftbukkit.v1_15_R1.block;

import org.bukkit.block.Block;

public class CraftBlockEntityState<T> extends CraftBlockState {

	/* MobSpawners reads this field by reflection, under this name: the block's live tile entity */
	private final T tileEntity;

	public CraftBlockEntityState(Block block, T tileEntity) {
		super(block);
		this.tileEntity = tileEntity;
	}

}
