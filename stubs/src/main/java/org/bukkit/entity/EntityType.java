/* Stand-in of the Spigot server's API, for running MobSpawners here: the mobs, with the game's entity ids and, where the game had one, the old numeric id that SilkSpawners items keep. */
package org.bukkit.entity;

import java.util.Locale;

public enum EntityType {
	BAT(65), BEE(-1), BLAZE(61), CAT(-1), CAVE_SPIDER(59), CHICKEN(93), COD(-1), COW(92), CREEPER(50),
	DOLPHIN(-1), DONKEY(31), DROWNED(-1), ELDER_GUARDIAN(4), ENDER_DRAGON(63), ENDERMAN(58), ENDERMITE(67),
	EVOKER(34), FOX(-1), GHAST(56), GIANT(53), GUARDIAN(68), HORSE(100), HUSK(23), ILLUSIONER(37),
	IRON_GOLEM(99), LLAMA(103), MAGMA_CUBE(62), MULE(32), MUSHROOM_COW(96, "mooshroom"), OCELOT(98),
	PANDA(-1), PARROT(105), PHANTOM(-1), PIG(90), PIG_ZOMBIE(57, "zombie_pigman"), PILLAGER(-1),
	POLAR_BEAR(102), PUFFERFISH(-1), RABBIT(101), RAVAGER(-1), SALMON(-1), SHEEP(91), SHULKER(69),
	SILVERFISH(60), SKELETON(51), SKELETON_HORSE(28), SLIME(55), SNOWMAN(97, "snow_golem"), SPIDER(52),
	SQUID(94), STRAY(6), TRADER_LLAMA(-1), TROPICAL_FISH(-1), TURTLE(-1), VEX(35), VILLAGER(120),
	VINDICATOR(36), WANDERING_TRADER(-1), WITCH(66), WITHER(64), WITHER_SKELETON(5), WOLF(95), ZOMBIE(54),
	ZOMBIE_HORSE(29), ZOMBIE_VILLAGER(27);

	private final int typeId;
	private final String name;

	EntityType(int typeId) {
		this.typeId = typeId;
		this.name = name().toLowerCase(Locale.ROOT);
	}

	EntityType(int typeId, String name) {
		this.typeId = typeId;
		this.name = name;
	}

	/* The game's entity id, without its minecraft: namespace */
	public String getName() {
		return name;
	}

	/* The type of an old numeric id, or null */
	public static EntityType fromId(int id) {
		for (EntityType type : values()) {
			if (type.typeId == id && id >= 0) {
				return type;
			}
		}
		return null;
	}

}
