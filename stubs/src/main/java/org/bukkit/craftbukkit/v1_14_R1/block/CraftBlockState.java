/* Stand-in of the Minecraft 1.14 server, for running MobSpawners here: the state of a block that has no tile entity. */
package org.bukkit.craftbukkit.v1_14_R1.block;

import org.bukkit.block.Block;
import org.bukkit.block.BlockState;

public class CraftBlockState implements BlockState {

	private final Block block;

	public CraftBlockState(Block block) {
		this.block = block;
	}

	public Block getBlock() {
		return block;
	}

}
