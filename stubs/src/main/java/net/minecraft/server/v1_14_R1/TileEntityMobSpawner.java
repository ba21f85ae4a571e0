/* Stand-in of the Minecraft 1.14 server, for running MobSpawners here: a spawner block's tile entity. */
package net.minecraft.server.v1_14_R1;

public class TileEntityMobSpawner {

	private final MobSpawnerAbstract spawner = new MobSpawnerAbstract() {
	};

	public MobSpawnerAbstract getSpawner() {
		return spawner;
	}

}
