/* Stand-in of the Minecraft 1.14 server, for running MobSpawners here: the registry of entity types, by game id. */
package net.minecraft.server.v1_14_R1;

import java.util.HashMap;
import java.util.Map;
import java.util.Optional;

import org.bukkit.entity.EntityType;

public class EntityTypes<T> {

	private static final Map<String, EntityTypes<?>> TYPES = new HashMap<>();

	static {
		for (EntityType type : EntityType.values()) {
			MinecraftKey key = new MinecraftKey("minecraft", type.getName());
			TYPES.put(key.toString(), new EntityTypes<Object>(key));
		}
	}

	private final MinecraftKey key;

	private EntityTypes(MinecraftKey key) {
		this.key = key;
	}

	MinecraftKey key() {
		return key;
	}

	/* The type of an id such as "minecraft:zombie" or "zombie", else empty */
	public static Optional<EntityTypes<?>> a(String id) {
		if (id == null) {
			return Optional.empty();
		}
		return Optional.ofNullable(TYPES.get(id.indexOf(':') < 0 ? "minecraft:" + id : id));
	}

}
