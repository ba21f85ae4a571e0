/*
 * Holds one mob definition as a plain data object whose type, id, name, numeric attributes, flags
 * and equipment are all public fields, set once by the constructor and then read or changed
 * directly by callers. copy() builds an independent Entity with its own Equipment object so that
 * one can be edited without touching the other. Static tables sit alongside, filled once when the
 * class is initialized: default health, default experience, a smaller experience table for babies,
 * bare alias names, and four cross-lookups between EntityType, namespaced id and readable name.
 * These tables are public, mutable HashMaps shared by the whole program, so they are only as
 * consistent as every piece of code that writes to them.
 */
package com.solvetix.mobspawners;

import java.util.HashMap;
import java.util.Map;

import org.bukkit.entity.EntityType;

/**
 * Each field is public and non-final, with no getters, setters or checks, so nothing in this class
 * limits a number's range or rejects null for the object-typed fields.
 */
public class Entity {
    /**
     * An int taken exactly as passed; there is no sign or range check here, so zero or negative
     * values are stored as they are.
     */
    public int weight;
    /**
     * Stored separately from id, and nothing here checks that the two agree, for example that type
     * ZOMBIE goes with id "minecraft:zombie" as it does in type2id.
     */
    public EntityType type;
    /**
     * The static tables key on the "minecraft:"-prefixed form, so an id stored without that prefix
     * finds nothing in id2name or id2type.
     */
    public String id;
    /**
     * Kept apart from type2name; the constructor stores whatever string it is given, including
     * null, and nothing here falls back to the table name.
     */
    public String displayName;
    /**
     * These six are plain ints next to each other in the constructor, so swapping two arguments
     * still compiles; every call site, copy() included, must keep the order age, size, variant,
     * color, pattern, profession.
     */
    public int age;
    public int size;
    public int variant;
    public int color;
    public int pattern;
    public int profession;
    /**
     * Stored as given with no link to defaultHealth, so maxHealth is neither filled in nor checked
     * against that table.
     */
    public double maxHealth;
    public double movementSpeed;
    public double attackDamage;
    public double knockbackResistance;
    /**
     * Three independent flags; as primitives they are copied by value into the duplicate that
     * copy() builds.
     */
    public boolean invisibility;
    public boolean glowing;
    public boolean charged;
    /**
     * Like the other doubles, these have no bounds, so negative or NaN values pass through
     * unchanged.
     */
    public double followRange;
    public double armor;
    public double armorToughness;
    /**
     * The only mutable object reference here; two Entity objects built with the same Equipment
     * point to one shared object, which is why copy() builds a new one.
     */
    public Equipment equipment;

    /**
     * Assigns each argument to the field of the same name with no validation and no defensive
     * copies; the parameter order matches the field order, and copy() passes its arguments in that
     * same order, so adding or moving a field means changing both.
     */
    public Entity(int weight, EntityType type, String id, String displayName, int age, int size, int variant,
            int color, int pattern, int profession, double maxHealth, double movementSpeed,
            double attackDamage, double knockbackResistance, boolean invisibility, boolean glowing, boolean charged,
            double followRange, double armor, double armorToughness, Equipment equipment) {

        this.weight = weight;
        this.type = type;
        this.id = id;
        this.displayName = displayName;
        this.age = age;
        this.size = size;
        this.variant = variant;
        this.color = color;
        this.pattern = pattern;
        this.profession = profession;
        this.maxHealth = maxHealth;
        this.movementSpeed = movementSpeed;
        this.attackDamage = attackDamage;
        this.knockbackResistance = knockbackResistance;
        this.invisibility = invisibility;
        this.glowing = glowing;
        this.charged = charged;
        this.followRange = followRange;
        this.armor = armor;
        this.armorToughness = armorToughness;
        this.equipment = equipment;
    }

    // a copy of the mob, with equipment of its own, for a menu to edit until it is saved
    public Entity copy() {
        // Builds a new Equipment from the six slot values of the current one, so the copy gets its
        // own Equipment object; only references are passed, so whether the items themselves are
        // duplicated depends on Equipment. A null equipment field makes this line throw
        // NullPointerException.
        Equipment items = new Equipment(equipment.mainHand, equipment.offHand, equipment.head, equipment.chest, equipment.legs, equipment.feet);
        // Arguments follow constructor order; the shared String and EntityType references are
        // harmless because String is immutable and EntityType values are enum constants.
        return new Entity(weight, type, id, displayName, age, size, variant, color, pattern, profession, maxHealth,
                movementSpeed, attackDamage, knockbackResistance, invisibility, glowing, charged, followRange, armor,
                armorToughness, items);
    }

    // alternate id names
    public static Map<String, String> aliases = new HashMap<>();
    static {
        // @formatter:off
        aliases.put("mushroom_cow", "mooshroom");
        // Keys are bare names without a namespace, and each value is the part after "minecraft:"
        // of an id in type2id; for example, "vindicator" gives "vindication_illager", and
        // "minecraft:vindication_illager" is the id2type key for VINDICATOR. The six keys are
        // distinct, so no put overwrites another.
        aliases.put("vindicator", "vindication_illager");
        aliases.put("illusioner", "illusion_illager");
        aliases.put("evoker", "evocation_illager");
        aliases.put("iron_golem", "villager_golem");
        // "snowman" is also the lowercase form of the constant SNOWMAN, unlike the other five
        // values, which each differ from their EntityType constant, such as "villager_golem" for
        // IRON_GOLEM.
        aliases.put("snow_golem", "snowman");
        // @formatter:on
    }

    // entity default health
    public static Map<EntityType, Short> defaultHealth = new HashMap<>();
    static {
        // @formatter:off
        defaultHealth.put(EntityType.BAT, (short) 6);
        // Values are boxed Short, so get returns null for any EntityType not listed here, such as
        // PLAYER, and unboxing that null into a short throws NullPointerException. The positive
        // values run from 3 up to 300 for WITHER.
        defaultHealth.put(EntityType.BLAZE, (short) 20);
        defaultHealth.put(EntityType.CAVE_SPIDER, (short) 12);
        defaultHealth.put(EntityType.CHICKEN, (short) 4);
        defaultHealth.put(EntityType.COD, (short) 3);
        defaultHealth.put(EntityType.COW, (short) 10);
        defaultHealth.put(EntityType.CREEPER, (short) 20);
        defaultHealth.put(EntityType.DOLPHIN, (short) 10);
        defaultHealth.put(EntityType.DONKEY, (short) 15);
        defaultHealth.put(EntityType.DROWNED, (short) 20);
        defaultHealth.put(EntityType.ELDER_GUARDIAN, (short) 80);
        defaultHealth.put(EntityType.ENDER_DRAGON, (short) 200);
        defaultHealth.put(EntityType.ENDERMAN, (short) 40);
        defaultHealth.put(EntityType.ENDERMITE, (short) 8);
        defaultHealth.put(EntityType.EVOKER, (short) 24);
        defaultHealth.put(EntityType.GHAST, (short) 10);
        defaultHealth.put(EntityType.GIANT, (short) 100);
        defaultHealth.put(EntityType.GUARDIAN, (short) 30);
        defaultHealth.put(EntityType.HORSE, (short) 22);
        defaultHealth.put(EntityType.HUSK, (short) 20);
        defaultHealth.put(EntityType.ILLUSIONER, (short) 32);
        defaultHealth.put(EntityType.IRON_GOLEM, (short) 100);
        defaultHealth.put(EntityType.LLAMA, (short) 22);
        defaultHealth.put(EntityType.MAGMA_CUBE, (short) 16);
        defaultHealth.put(EntityType.MULE, (short) 22);
        defaultHealth.put(EntityType.MUSHROOM_COW, (short) 10);
        defaultHealth.put(EntityType.OCELOT, (short) 10);
        defaultHealth.put(EntityType.PARROT, (short) 6);
        defaultHealth.put(EntityType.PHANTOM, (short) 20);
        defaultHealth.put(EntityType.PIG, (short) 10);
        defaultHealth.put(EntityType.PIG_ZOMBIE, (short) 20);
        defaultHealth.put(EntityType.POLAR_BEAR, (short) 30);
        defaultHealth.put(EntityType.PUFFERFISH, (short) 3);
        defaultHealth.put(EntityType.RABBIT, (short) 3);
        defaultHealth.put(EntityType.SALMON, (short) 3);
        defaultHealth.put(EntityType.SHEEP, (short) 8);
        defaultHealth.put(EntityType.SHULKER, (short) 30);
        defaultHealth.put(EntityType.SILVERFISH, (short) 8);
        defaultHealth.put(EntityType.SKELETON, (short) 20);
        defaultHealth.put(EntityType.SKELETON_HORSE, (short) 15);
        // SLIME is the only type in this table stored as -1 rather than a positive amount, so any
        // code reading this table must handle a negative result.
        defaultHealth.put(EntityType.SLIME, (short) -1);
        defaultHealth.put(EntityType.SNOWMAN, (short) 4);
        defaultHealth.put(EntityType.SPIDER, (short) 16);
        defaultHealth.put(EntityType.SQUID, (short) 10);
        defaultHealth.put(EntityType.STRAY, (short) 20);
        defaultHealth.put(EntityType.TROPICAL_FISH, (short) 3);
        defaultHealth.put(EntityType.TURTLE, (short) 30);
        defaultHealth.put(EntityType.VEX, (short) 14);
        defaultHealth.put(EntityType.VILLAGER, (short) 20);
        defaultHealth.put(EntityType.VINDICATOR, (short) 24);
        defaultHealth.put(EntityType.WITCH, (short) 26);
        defaultHealth.put(EntityType.WITHER, (short) 300);
        defaultHealth.put(EntityType.WITHER_SKELETON, (short) 20);
        defaultHealth.put(EntityType.WOLF, (short) 8);
        defaultHealth.put(EntityType.ZOMBIE, (short) 20);
        defaultHealth.put(EntityType.ZOMBIE_HORSE, (short) 15);
        defaultHealth.put(EntityType.ZOMBIE_VILLAGER, (short) 20);
        // @formatter:on
    }

    // default experience
    public static Map<EntityType, Integer> defaultExp = new HashMap<>();
    static {
        // @formatter:off
        defaultExp.put(EntityType.BAT, 0);
        // Plain Integer values; as with defaultHealth, an unlisted type gives null while several
        // listed types are given 0, so a caller must tell 0 and null apart.
        defaultExp.put(EntityType.BLAZE, 10);
        defaultExp.put(EntityType.CAVE_SPIDER, 5);
        defaultExp.put(EntityType.CHICKEN, 2);
        defaultExp.put(EntityType.COD, 0);
        defaultExp.put(EntityType.COW, 2);
        defaultExp.put(EntityType.CREEPER, 5);
        defaultExp.put(EntityType.DOLPHIN, 0);
        defaultExp.put(EntityType.DONKEY, 2);
        defaultExp.put(EntityType.DROWNED, 5);
        defaultExp.put(EntityType.ELDER_GUARDIAN, 10);
        defaultExp.put(EntityType.ENDER_DRAGON, 500);
        defaultExp.put(EntityType.ENDERMAN, 5);
        defaultExp.put(EntityType.ENDERMITE, 3);
        defaultExp.put(EntityType.EVOKER, 10);
        defaultExp.put(EntityType.GHAST, 5);
        defaultExp.put(EntityType.GIANT, 0);
        defaultExp.put(EntityType.GUARDIAN, 10);
        defaultExp.put(EntityType.HORSE, 2);
        defaultExp.put(EntityType.HUSK, 5);
        defaultExp.put(EntityType.ILLUSIONER, 5);
        defaultExp.put(EntityType.IRON_GOLEM, 0);
        defaultExp.put(EntityType.LLAMA, 2);
        // MAGMA_CUBE and SLIME are the two entries stored as -1; every other value is 0 or above,
        // with the highest being 500 for ENDER_DRAGON.
        defaultExp.put(EntityType.MAGMA_CUBE, -1);
        defaultExp.put(EntityType.MULE, 0);
        defaultExp.put(EntityType.MUSHROOM_COW, 2);
        defaultExp.put(EntityType.OCELOT, 2);
        defaultExp.put(EntityType.PARROT, 2);
        defaultExp.put(EntityType.PHANTOM, 5);
        defaultExp.put(EntityType.PIG, 2);
        defaultExp.put(EntityType.PIG_ZOMBIE, 5);
        defaultExp.put(EntityType.POLAR_BEAR, 2);
        defaultExp.put(EntityType.PUFFERFISH, 0);
        defaultExp.put(EntityType.RABBIT, 2);
        defaultExp.put(EntityType.SALMON, 0);
        defaultExp.put(EntityType.SHEEP, 2);
        defaultExp.put(EntityType.SHULKER, 5);
        defaultExp.put(EntityType.SILVERFISH, 5);
        defaultExp.put(EntityType.SKELETON, 5);
        defaultExp.put(EntityType.SKELETON_HORSE, 0);
        defaultExp.put(EntityType.SLIME, -1);
        defaultExp.put(EntityType.SNOWMAN, 0);
        defaultExp.put(EntityType.SPIDER, 5);
        defaultExp.put(EntityType.SQUID, 2);
        defaultExp.put(EntityType.STRAY, 5);
        defaultExp.put(EntityType.TROPICAL_FISH, 0);
        defaultExp.put(EntityType.TURTLE, 2);
        defaultExp.put(EntityType.VEX, 3);
        defaultExp.put(EntityType.VILLAGER, 0);
        defaultExp.put(EntityType.VINDICATOR, 5);
        defaultExp.put(EntityType.WITCH, 5);
        defaultExp.put(EntityType.WITHER, 50);
        defaultExp.put(EntityType.WITHER_SKELETON, 5);
        defaultExp.put(EntityType.WOLF, 2);
        defaultExp.put(EntityType.ZOMBIE, 5);
        defaultExp.put(EntityType.ZOMBIE_HORSE, 0);
        defaultExp.put(EntityType.ZOMBIE_VILLAGER, 5);
        // @formatter:on
    }

    // default baby experience
    public static Map<EntityType, Integer> defaultExpBaby = new HashMap<>();
    static {
        // @formatter:off
        defaultExpBaby.put(EntityType.CHICKEN, 0);
        // Lists 18 types, far fewer than defaultExp, so get returns null for most types, including
        // some listed in defaultExp, such as BAT; every value here is either 0 or 12.
        defaultExpBaby.put(EntityType.COW, 0);
        defaultExpBaby.put(EntityType.DONKEY, 0);
        // The types given 12 are DROWNED, HUSK, PIG_ZOMBIE, ZOMBIE and ZOMBIE_VILLAGER, each of
        // which has 5 in defaultExp; all the others here are 0, including animals such as COW
        // whose defaultExp value is 2.
        defaultExpBaby.put(EntityType.DROWNED, 12);
        defaultExpBaby.put(EntityType.HORSE, 0);
        defaultExpBaby.put(EntityType.HUSK, 12);
        defaultExpBaby.put(EntityType.LLAMA, 0);
        defaultExpBaby.put(EntityType.MULE, 0);
        defaultExpBaby.put(EntityType.MUSHROOM_COW, 0);
        defaultExpBaby.put(EntityType.PIG, 0);
        defaultExpBaby.put(EntityType.PIG_ZOMBIE, 12);
        defaultExpBaby.put(EntityType.POLAR_BEAR, 0);
        defaultExpBaby.put(EntityType.RABBIT, 0);
        defaultExpBaby.put(EntityType.SHEEP, 0);
        defaultExpBaby.put(EntityType.TURTLE, 0);
        defaultExpBaby.put(EntityType.VILLAGER, 0);
        defaultExpBaby.put(EntityType.ZOMBIE, 12);
        defaultExpBaby.put(EntityType.ZOMBIE_VILLAGER, 12);
        // @formatter:on
    }

    // quick lookup from entity type to entity name
    public static Map<EntityType, String> type2name = new HashMap<>();

    // quick lookup from entity type to entity id
    public static Map<EntityType, String> type2id = new HashMap<>();

    // quick lookup from entity id (minecraft:foo) to entity name
    public static Map<String, String> id2name = new HashMap<>();

    // quick lookup from entity id (minecraft:foo) to entity type
    public static Map<String, EntityType> id2type = new HashMap<>();

    // @formatter:off
        static {
            // This block must stay after the four map declarations above, because reading a static
            // field by its simple name before it is declared is a compile-time forward-reference
            // error. The four tables cover the same 57 types as defaultHealth and defaultExp, so a
            // new type needs an entry in all six.
            type2name.put(EntityType.BAT, "Bat");
            type2name.put(EntityType.BLAZE, "Blaze");
            type2name.put(EntityType.CAVE_SPIDER, "Cave Spider");
            type2name.put(EntityType.CHICKEN, "Chicken");
            type2name.put(EntityType.COD, "Cod");
            type2name.put(EntityType.COW, "Cow");
            type2name.put(EntityType.CREEPER, "Creeper");
            type2name.put(EntityType.DOLPHIN, "Dolphin");
            type2name.put(EntityType.DONKEY, "Donkey");
            type2name.put(EntityType.DROWNED, "Drowned");
            type2name.put(EntityType.ELDER_GUARDIAN, "Elder Guardian");
            type2name.put(EntityType.ENDER_DRAGON, "Ender Dragon");
            type2name.put(EntityType.ENDERMAN, "Enderman");
            type2name.put(EntityType.ENDERMITE, "Endermite");
            type2name.put(EntityType.EVOKER, "Evoker");
            type2name.put(EntityType.GHAST, "Ghast");
            type2name.put(EntityType.GIANT, "Giant");
            type2name.put(EntityType.GUARDIAN, "Guardian");
            type2name.put(EntityType.HORSE, "Horse");
            type2name.put(EntityType.HUSK, "Husk");
            type2name.put(EntityType.ILLUSIONER, "Illusioner");
            type2name.put(EntityType.IRON_GOLEM, "Iron Golem");
            type2name.put(EntityType.LLAMA, "Llama");
            type2name.put(EntityType.MAGMA_CUBE, "Magma Cube");
            type2name.put(EntityType.MULE, "Mule");
            // Names here are not derived from the constants, such as "Mooshroom" for MUSHROOM_COW,
            // "Zombie Pigman" for PIG_ZOMBIE and "Snow Golem" for SNOWMAN, so they cannot be
            // rebuilt by reformatting EntityType.name().
            type2name.put(EntityType.MUSHROOM_COW, "Mooshroom");
            type2name.put(EntityType.OCELOT, "Ocelot");
            type2name.put(EntityType.PARROT, "Parrot");
            type2name.put(EntityType.PHANTOM, "Phantom");
            type2name.put(EntityType.PIG, "Pig");
            type2name.put(EntityType.PIG_ZOMBIE, "Zombie Pigman");
            type2name.put(EntityType.POLAR_BEAR, "Polar Bear");
            type2name.put(EntityType.PUFFERFISH, "Pufferfish");
            type2name.put(EntityType.RABBIT, "Rabbit");
            type2name.put(EntityType.SALMON, "Salmon");
            type2name.put(EntityType.SHEEP, "Sheep");
            type2name.put(EntityType.SHULKER, "Shulker");
            type2name.put(EntityType.SILVERFISH, "Silverfish");
            type2name.put(EntityType.SKELETON, "Skeleton");
            type2name.put(EntityType.SKELETON_HORSE, "Skeleton Horse");
            type2name.put(EntityType.SLIME, "Slime");
            type2name.put(EntityType.SNOWMAN, "Snow Golem");
            type2name.put(EntityType.SPIDER, "Spider");
            type2name.put(EntityType.SQUID, "Squid");
            type2name.put(EntityType.STRAY, "Stray");
            type2name.put(EntityType.TROPICAL_FISH, "Tropical Fish");
            type2name.put(EntityType.TURTLE, "Turtle");
            type2name.put(EntityType.VEX, "Vex");
            type2name.put(EntityType.VILLAGER, "Villager");
            type2name.put(EntityType.VINDICATOR, "Vindicator");
            type2name.put(EntityType.WITCH, "Witch");
            type2name.put(EntityType.WITHER, "Wither");
            type2name.put(EntityType.WITHER_SKELETON, "Wither Skeleton");
            type2name.put(EntityType.WOLF, "Wolf");
            type2name.put(EntityType.ZOMBIE, "Zombie");
            type2name.put(EntityType.ZOMBIE_HORSE, "Zombie Horse");
            type2name.put(EntityType.ZOMBIE_VILLAGER, "Zombie Villager");

            // Every id has the "minecraft:" prefix, and for several types it differs from the
            // lowercase constant; for example, PIG_ZOMBIE gives "minecraft:zombie_pigman". Each id
            // produced here is also a key in both id2name and id2type.
            type2id.put(EntityType.BAT, "minecraft:bat");
            type2id.put(EntityType.BLAZE, "minecraft:blaze");
            type2id.put(EntityType.CAVE_SPIDER, "minecraft:cave_spider");
            type2id.put(EntityType.CHICKEN, "minecraft:chicken");
            type2id.put(EntityType.COD, "minecraft:cod");
            type2id.put(EntityType.COW, "minecraft:cow");
            type2id.put(EntityType.CREEPER, "minecraft:creeper");
            type2id.put(EntityType.DOLPHIN, "minecraft:dolphin");
            type2id.put(EntityType.DONKEY, "minecraft:donkey");
            type2id.put(EntityType.DROWNED, "minecraft:drowned");
            type2id.put(EntityType.ELDER_GUARDIAN, "minecraft:elder_guardian");
            type2id.put(EntityType.ENDER_DRAGON, "minecraft:ender_dragon");
            type2id.put(EntityType.ENDERMAN, "minecraft:enderman");
            type2id.put(EntityType.ENDERMITE, "minecraft:endermite");
            // EVOKER, ILLUSIONER, IRON_GOLEM and VINDICATOR all map to ids whose bare part is a
            // value in aliases, which ties their bare names such as "evoker" back to these ids.
            type2id.put(EntityType.EVOKER, "minecraft:evocation_illager");
            type2id.put(EntityType.GHAST, "minecraft:ghast");
            type2id.put(EntityType.GIANT, "minecraft:giant");
            type2id.put(EntityType.GUARDIAN, "minecraft:guardian");
            type2id.put(EntityType.HORSE, "minecraft:horse");
            type2id.put(EntityType.HUSK, "minecraft:husk");
            type2id.put(EntityType.ILLUSIONER, "minecraft:illusion_illager");
            type2id.put(EntityType.IRON_GOLEM, "minecraft:villager_golem");
            type2id.put(EntityType.LLAMA, "minecraft:llama");
            type2id.put(EntityType.MAGMA_CUBE, "minecraft:magma_cube");
            type2id.put(EntityType.MULE, "minecraft:mule");
            type2id.put(EntityType.MUSHROOM_COW, "minecraft:mooshroom");
            type2id.put(EntityType.OCELOT, "minecraft:ocelot");
            type2id.put(EntityType.PARROT, "minecraft:parrot");
            type2id.put(EntityType.PHANTOM, "minecraft:phantom");
            type2id.put(EntityType.PIG, "minecraft:pig");
            type2id.put(EntityType.PIG_ZOMBIE, "minecraft:zombie_pigman");
            type2id.put(EntityType.POLAR_BEAR, "minecraft:polar_bear");
            type2id.put(EntityType.PUFFERFISH, "minecraft:pufferfish");
            type2id.put(EntityType.RABBIT, "minecraft:rabbit");
            // SHEEP comes before SALMON here, unlike in the other tables; HashMap lookups do not
            // depend on insertion order, so this makes no difference.
            type2id.put(EntityType.SHEEP, "minecraft:sheep");
            type2id.put(EntityType.SALMON, "minecraft:salmon");
            type2id.put(EntityType.SHULKER, "minecraft:shulker");
            type2id.put(EntityType.SILVERFISH, "minecraft:silverfish");
            type2id.put(EntityType.SKELETON, "minecraft:skeleton");
            type2id.put(EntityType.SKELETON_HORSE, "minecraft:skeleton_horse");
            type2id.put(EntityType.SLIME, "minecraft:slime");
            type2id.put(EntityType.SNOWMAN, "minecraft:snowman");
            type2id.put(EntityType.SPIDER, "minecraft:spider");
            type2id.put(EntityType.SQUID, "minecraft:squid");
            type2id.put(EntityType.STRAY, "minecraft:stray");
            type2id.put(EntityType.TROPICAL_FISH, "minecraft:tropical_fish");
            type2id.put(EntityType.TURTLE, "minecraft:turtle");
            type2id.put(EntityType.VEX, "minecraft:vex");
            type2id.put(EntityType.VILLAGER, "minecraft:villager");
            type2id.put(EntityType.VINDICATOR, "minecraft:vindication_illager");
            type2id.put(EntityType.WITCH, "minecraft:witch");
            type2id.put(EntityType.WITHER, "minecraft:wither");
            type2id.put(EntityType.WITHER_SKELETON, "minecraft:wither_skeleton");
            type2id.put(EntityType.WOLF, "minecraft:wolf");
            type2id.put(EntityType.ZOMBIE, "minecraft:zombie");
            type2id.put(EntityType.ZOMBIE_HORSE, "minecraft:zombie_horse");
            type2id.put(EntityType.ZOMBIE_VILLAGER, "minecraft:zombie_villager");

            // Gives the same result as type2id followed by type2name: "minecraft:villager_golem"
            // gives "Iron Golem", the same as
            // type2name.get(id2type.get("minecraft:villager_golem")). Keys must match exactly and
            // are case-sensitive, so "bat" or "Minecraft:bat" returns null.
            id2name.put("minecraft:bat", "Bat");
            id2name.put("minecraft:blaze", "Blaze");
            id2name.put("minecraft:cave_spider", "Cave Spider");
            id2name.put("minecraft:chicken", "Chicken");
            id2name.put("minecraft:cod", "Cod");
            id2name.put("minecraft:cow", "Cow");
            id2name.put("minecraft:creeper", "Creeper");
            id2name.put("minecraft:dolphin", "Dolphin");
            id2name.put("minecraft:donkey", "Donkey");
            id2name.put("minecraft:drowned", "Drowned");
            id2name.put("minecraft:elder_guardian", "Elder Guardian");
            id2name.put("minecraft:ender_dragon", "Ender Dragon");
            id2name.put("minecraft:enderman", "Enderman");
            id2name.put("minecraft:endermite", "Endermite");
            id2name.put("minecraft:evocation_illager", "Evoker");
            id2name.put("minecraft:ghast", "Ghast");
            id2name.put("minecraft:giant", "Giant");
            id2name.put("minecraft:guardian", "Guardian");
            id2name.put("minecraft:horse", "Horse");
            id2name.put("minecraft:husk", "Husk");
            id2name.put("minecraft:illusion_illager", "Illusioner");
            id2name.put("minecraft:villager_golem", "Iron Golem");
            id2name.put("minecraft:llama", "Llama");
            id2name.put("minecraft:magma_cube", "Magma Cube");
            id2name.put("minecraft:mule", "Mule");
            id2name.put("minecraft:mooshroom", "Mooshroom");
            id2name.put("minecraft:ocelot", "Ocelot");
            id2name.put("minecraft:parrot", "Parrot");
            id2name.put("minecraft:phantom", "Phantom");
            id2name.put("minecraft:pig", "Pig");
            id2name.put("minecraft:zombie_pigman", "Zombie Pigman");
            id2name.put("minecraft:polar_bear", "Polar Bear");
            id2name.put("minecraft:pufferfish", "Pufferfish");
            id2name.put("minecraft:rabbit", "Rabbit");
            id2name.put("minecraft:salmon", "Salmon");
            id2name.put("minecraft:sheep", "Sheep");
            id2name.put("minecraft:shulker", "Shulker");
            id2name.put("minecraft:silverfish", "Silverfish");
            id2name.put("minecraft:skeleton", "Skeleton");
            id2name.put("minecraft:skeleton_horse", "Skeleton Horse");
            id2name.put("minecraft:slime", "Slime");
            id2name.put("minecraft:snowman", "Snow Golem");
            id2name.put("minecraft:spider", "Spider");
            id2name.put("minecraft:squid", "Squid");
            id2name.put("minecraft:stray", "Stray");
            id2name.put("minecraft:tropical_fish", "Tropical Fish");
            id2name.put("minecraft:turtle", "Turtle");
            id2name.put("minecraft:vex", "Vex");
            id2name.put("minecraft:villager", "Villager");
            id2name.put("minecraft:vindication_illager", "Vindicator");
            id2name.put("minecraft:witch", "Witch");
            id2name.put("minecraft:wither", "Wither");
            id2name.put("minecraft:wither_skeleton", "Wither Skeleton");
            id2name.put("minecraft:wolf", "Wolf");
            id2name.put("minecraft:zombie", "Zombie");
            id2name.put("minecraft:zombie_horse", "Zombie Horse");
            id2name.put("minecraft:zombie_villager", "Zombie Villager");

            // Reverses type2id: no two types share an id, so for each of the 57 types t,
            // id2type.get(type2id.get(t)) returns t. For example, VINDICATOR goes to
            // "minecraft:vindication_illager" and back to VINDICATOR.
            id2type.put("minecraft:bat", EntityType.BAT);
            id2type.put("minecraft:blaze", EntityType.BLAZE);
            id2type.put("minecraft:cave_spider", EntityType.CAVE_SPIDER);
            id2type.put("minecraft:chicken", EntityType.CHICKEN);
            id2type.put("minecraft:cod", EntityType.COD);
            id2type.put("minecraft:cow", EntityType.COW);
            id2type.put("minecraft:creeper", EntityType.CREEPER);
            id2type.put("minecraft:dolphin", EntityType.DOLPHIN);
            id2type.put("minecraft:donkey", EntityType.DONKEY);
            id2type.put("minecraft:drowned", EntityType.DROWNED);
            id2type.put("minecraft:elder_guardian", EntityType.ELDER_GUARDIAN);
            id2type.put("minecraft:ender_dragon", EntityType.ENDER_DRAGON);
            id2type.put("minecraft:enderman", EntityType.ENDERMAN);
            id2type.put("minecraft:endermite", EntityType.ENDERMITE);
            id2type.put("minecraft:evocation_illager", EntityType.EVOKER);
            id2type.put("minecraft:ghast", EntityType.GHAST);
            id2type.put("minecraft:giant", EntityType.GIANT);
            id2type.put("minecraft:guardian", EntityType.GUARDIAN);
            id2type.put("minecraft:horse", EntityType.HORSE);
            id2type.put("minecraft:husk", EntityType.HUSK);
            id2type.put("minecraft:illusion_illager", EntityType.ILLUSIONER);
            id2type.put("minecraft:villager_golem", EntityType.IRON_GOLEM);
            id2type.put("minecraft:llama", EntityType.LLAMA);
            id2type.put("minecraft:magma_cube", EntityType.MAGMA_CUBE);
            id2type.put("minecraft:mule", EntityType.MULE);
            id2type.put("minecraft:mooshroom", EntityType.MUSHROOM_COW);
            id2type.put("minecraft:ocelot", EntityType.OCELOT);
            id2type.put("minecraft:parrot", EntityType.PARROT);
            id2type.put("minecraft:phantom", EntityType.PHANTOM);
            id2type.put("minecraft:pig", EntityType.PIG);
            // The key is "minecraft:zombie_pigman", so looking up "minecraft:pig_zombie", which is
            // built from the constant's name, returns null.
            id2type.put("minecraft:zombie_pigman", EntityType.PIG_ZOMBIE);
            id2type.put("minecraft:polar_bear", EntityType.POLAR_BEAR);
            id2type.put("minecraft:pufferfish", EntityType.PUFFERFISH);
            id2type.put("minecraft:rabbit", EntityType.RABBIT);
            id2type.put("minecraft:salmon", EntityType.SALMON);
            id2type.put("minecraft:sheep", EntityType.SHEEP);
            id2type.put("minecraft:shulker", EntityType.SHULKER);
            id2type.put("minecraft:silverfish", EntityType.SILVERFISH);
            id2type.put("minecraft:skeleton", EntityType.SKELETON);
            id2type.put("minecraft:skeleton_horse", EntityType.SKELETON_HORSE);
            id2type.put("minecraft:slime", EntityType.SLIME);
            id2type.put("minecraft:snowman", EntityType.SNOWMAN);
            id2type.put("minecraft:spider", EntityType.SPIDER);
            id2type.put("minecraft:squid", EntityType.SQUID);
            id2type.put("minecraft:stray", EntityType.STRAY);
            id2type.put("minecraft:tropical_fish", EntityType.TROPICAL_FISH);
            id2type.put("minecraft:turtle", EntityType.TURTLE);
            id2type.put("minecraft:vex", EntityType.VEX);
            id2type.put("minecraft:villager", EntityType.VILLAGER);
            id2type.put("minecraft:vindication_illager", EntityType.VINDICATOR);
            id2type.put("minecraft:witch", EntityType.WITCH);
            id2type.put("minecraft:wither", EntityType.WITHER);
            id2type.put("minecraft:wither_skeleton", EntityType.WITHER_SKELETON);
            id2type.put("minecraft:wolf", EntityType.WOLF);
            id2type.put("minecraft:zombie", EntityType.ZOMBIE);
            id2type.put("minecraft:zombie_horse", EntityType.ZOMBIE_HORSE);
            // None of these maps is wrapped as unmodifiable, so code elsewhere can add or remove
            // entries after this block runs; the four tables stay in step only if each change is
            // made to all of them.
            id2type.put("minecraft:zombie_villager", EntityType.ZOMBIE_VILLAGER);
    }
}
