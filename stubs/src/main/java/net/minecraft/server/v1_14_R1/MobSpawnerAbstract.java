/* Stand-in of the Minecraft 1.14 server, for running MobSpawners here: a spawner's settings and mobs, saved to and loaded from NBT. */
package net.minecraft.server.v1_14_R1;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public abstract class MobSpawnerAbstract {

	private final Map<String, Short> numbers = new LinkedHashMap<>();
	private MobSpawnerData spawnData;
	private final List<MobSpawnerData> spawnPotentials = new ArrayList<>();

	public MobSpawnerAbstract() {
		numbers.put("Delay", (short) 20);
		numbers.put("MinSpawnDelay", (short) 200);
		numbers.put("MaxSpawnDelay", (short) 800);
		numbers.put("SpawnCount", (short) 4);
		numbers.put("MaxNearbyEntities", (short) 6);
		numbers.put("RequiredPlayerRange", (short) 16);
		numbers.put("SpawnRange", (short) 4);
		NBTTagCompound pig = new NBTTagCompound();
		pig.setString("id", "minecraft:pig");
		spawnData = new MobSpawnerData(1, pig);
	}

	/* Loads what nbt has: the numbers, SpawnPotentials, SpawnData (else the first potential's entity) */
	public void a(NBTTagCompound nbt) {
		for (String key : numbers.keySet()) {
			if (nbt.get(key) instanceof NBTTagNumber) {
				numbers.put(key, nbt.getShort(key));
			}
		}
		if (nbt.hasKeyOfType("SpawnPotentials", 9)) {
			spawnPotentials.clear();
			for (NBTBase entry : nbt.getList("SpawnPotentials", 10)) {
				spawnPotentials.add(new MobSpawnerData(((NBTTagCompound) entry).copy()));
			}
		}
		if (nbt.hasKeyOfType("SpawnData", 10)) {
			spawnData = new MobSpawnerData(1, nbt.getCompound("SpawnData").copy());
		} else if (!spawnPotentials.isEmpty()) {
			spawnData = new MobSpawnerData(1, spawnPotentials.get(0).getEntity().copy());
		}
	}

	/* Saves into nbt and gives it back */
	public NBTTagCompound b(NBTTagCompound nbt) {
		for (Map.Entry<String, Short> number : numbers.entrySet()) {
			nbt.setShort(number.getKey(), number.getValue());
		}
		nbt.set("SpawnData", spawnData.getEntity().copy());
		NBTTagList potentials = new NBTTagList();
		if (spawnPotentials.isEmpty()) {
			potentials.add(new MobSpawnerData(1, spawnData.getEntity()).a());
		}
		for (MobSpawnerData potential : spawnPotentials) {
			potentials.add(potential.a());
		}
		nbt.set("SpawnPotentials", potentials);
		return nbt;
	}

	/* The id of the mob in SpawnData, or null */
	public MinecraftKey getMobName() {
		NBTTagCompound entity = spawnData.getEntity();
		return entity.hasKeyOfType("id", 8) ? MinecraftKey.parse(entity.getString("id")) : null;
	}

	public void setMobName(EntityTypes<?> type) {
		spawnData.getEntity().setString("id", type.key().toString());
	}

}
