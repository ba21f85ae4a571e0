/* Stand-in of the Minecraft 1.15 server, for running MobSpawners here: one of a spawner's mobs, an entity compound and its weight. */
package net.minecraft.server.v1_15_R1;

public class MobSpawnerData {

	private final int weight;
	private final NBTTagCompound entity;

	public MobSpawnerData(int weight, NBTTagCompound entity) {
		this.weight = weight;
		this.entity = entity;
	}

	/* An entry {Entity:{...},Weight:n} of SpawnPotentials */
	public MobSpawnerData(NBTTagCompound tag) {
		this(tag.get("Weight") instanceof NBTTagNumber ? tag.getInt("Weight") : 1, tag.getCompound("Entity"));
	}

	/* The entry {Entity:{...},Weight:n} */
	public NBTTagCompound a() {
		NBTTagCompound tag = new NBTTagCompound();
		tag.set("Entity", entity.copy());
		tag.setInt("Weight", weight);
		return tag;
	}

	/* The compound given (not a copy) */
	public NBTTagCompound getEntity() {
		return entity;
	}

}
