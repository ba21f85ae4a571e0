/* Stand-in of the Minecraft 1.15 server, for running MobSpawners here: the server, whose package names the NMS version. */
package org.bukkit.craftbukkit.v1_15_R1;

import java.io.File;
import java.io.PrintStream;

import net.minecraft.server.v1_15_R1.NBTTagCompound;
import net.minecraft.server.v1_15_R1.TileEntityMobSpawner;

import org.bukkit.Material;
import org.bukkit.Server;
import org.bukkit.block.Block;
import org.bukkit.block.BlockState;
import org.bukkit.craftbukkit.v1_15_R1.block.CraftBlockState;
import org.bukkit.craftbukkit.v1_15_R1.block.CraftCreatureSpawner;

public class CraftServer extends Server {

	public CraftServer(File folder, PrintStream out) {
		super(folder, out);
	}

	public static void main(String[] args) {
		CraftServer s = new CraftServer(new File("."), System.out);
		s.start(args);
		s.console(System.in);
	}

	/* A spawner gives a state over its live tile entity, any other block a plain CraftBlockState */
	@Override
	public BlockState getState(Block block) {
		if (block.getType() == Material.SPAWNER) {
			return new CraftCreatureSpawner(block);
		}
		return new CraftBlockState(block);
	}

	/* The spawner's data as SNBT, or null when the block is no spawner */
	@Override
	public String getSpawnerData(Block block) {
		if (!(getState(block) instanceof CraftCreatureSpawner)) {
			return null;
		}
		TileEntityMobSpawner tile = (TileEntityMobSpawner) block.getTileEntity();
		return tile.getSpawner().b(new NBTTagCompound()).toString();
	}

}
