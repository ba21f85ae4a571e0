/* Stand-in of the Spigot server's API, for running MobSpawners here: one block of the world, with its tile entity when it has one. */
package org.bukkit.block;

import org.bukkit.Location;
import org.bukkit.Material;
import org.bukkit.World;

public class Block {

	private final World world;
	private final int x;
	private final int y;
	private final int z;
	private Material type = Material.AIR;
	private Object tileEntity;

	public Block(World world, int x, int y, int z) {
		this.world = world;
		this.x = x;
		this.y = y;
		this.z = z;
	}

	public Material getType() {
		return type;
	}

	/* A change of type drops the tile entity */
	public void setType(Material type) {
		if (type != this.type) {
			tileEntity = null;
		}
		this.type = type;
	}

	public Location getLocation() {
		return new Location(world, x, y, z);
	}

	public World getWorld() {
		return world;
	}

	public int getX() {
		return x;
	}

	public int getY() {
		return y;
	}

	public int getZ() {
		return z;
	}

	public BlockState getState() {
		return world.getServer().getState(this);
	}

	/* Stand-in internals: the block's tile entity (part A's TileEntityMobSpawner), or null */
	public Object getTileEntity() {
		return tileEntity;
	}

	public void setTileEntity(Object tileEntity) {
		this.tileEntity = tileEntity;
	}

}
