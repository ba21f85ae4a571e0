/*
 * Holds the settings of one mob as public fields, filled by a single constructor that takes all 23
 * values, with copy() to clone it onto its own Equipment object. Static HashMap tables sit
 * alongside it. Upper-case type names give a default max health, default experience, the baby
 * exceptions to that experience, a display name and a namespaced id, and id2name and id2type map
 * back from that id. All tables are filled once, when the class is first initialized, by static
 * blocks running in source order, and every caller shares them. Lookups are exact and
 * case-sensitive, and an unknown key gets null.
 */
package com.solvetix.mobspawners.modules;

import java.util.HashMap;
import java.util.Map;

/**
 * Only copy() adds behaviour; no equals or hashCode is defined, so two Entity objects with equal
 * field values are still different keys in a HashMap or HashSet.
 */
public class Entity
{
    /**
     * Every field is public and mutable, and nothing in this class checks or clamps a value, so
     * whatever a caller stores is what later readers get.
     */
    public int weight;
    /**
     * The tables below use two key forms, upper-case names such as "PIG_ZOMBIE" and namespaced ids
     * such as "minecraft:zombie_pigman"; the constructor accepts any strings here and never checks
     * them against either table.
     */
    public String type;
    public String id;
    public String displayName;
    public int age;
    public int size;
    public int variant;
    public int main_gene;
    public int hidden_gene;
    public int color;
    public int pattern;
    public int profession;
    /**
     * maxHealth is a double while defaultHealth stores Short values, so a default taken from that
     * table widens from short to double without any loss.
     */
    public double maxHealth;
    public double movementSpeed;
    public double attackDamage;
    public double knockbackResistance;
    public boolean invisibility;
    public boolean glowing;
    public boolean charged;
    public double followRange;
    public double armor;
    public double armorToughness;
    /**
     * The constructor accepts null here, but copy() reads the six slots of this object and would
     * then throw a NullPointerException.
     */
    public Equipment equipment;

    /**
     * Maps six lower-case names to lower-case replacements. Each value, with "minecraft:" in
     * front, is a key of id2type, e.g. "snowman" gives "snow_golem", and "minecraft:snow_golem"
     * gives "SNOWMAN". Keys must match exactly, so "Snowman" or "SNOWMAN" returns null.
     */
    static public Map<String, String> aliases = new HashMap<String, String>();

    /**
     * Assigns each argument to the field of the same name without copying or checking it, so the
     * Equipment passed in stays shared with the caller until copy() is used. The list holds nine
     * ints, seven doubles, three booleans, three Strings and one Equipment, and the booleans fall
     * between knockbackResistance and followRange. Two swapped arguments of the same type still
     * compile, so call sites must keep exactly this order.
     */
    public Entity(
            int weight,
            String type,
            String id,
            String displayName,
            int age,
            int size,
            int variant,
            int main_gene,
            int hidden_gene,
            int color,
            int pattern,
            int profession,
            double maxHealth,
            double movementSpeed,
            double attackDamage,
            double knockbackResistance,
            boolean invisibility,
            boolean glowing,
            boolean charged,
            double followRange,
            double armor,
            double armorToughness,
            Equipment equipment)
    {
        this.weight=weight;
        this.type=type;
        this.id=id;
        this.displayName=displayName;
        this.age=age;
        this.size=size;
        this.variant=variant;
        this.main_gene=main_gene;
        this.hidden_gene=hidden_gene;
        this.color=color;
        this.pattern=pattern;
        this.profession=profession;
        this.maxHealth=maxHealth;
        this.movementSpeed=movementSpeed;
        this.attackDamage=attackDamage;
        this.knockbackResistance=knockbackResistance;
        this.invisibility=invisibility;
        this.glowing=glowing;
        this.charged=charged;
        this.followRange=followRange;
        this.armor=armor;
        this.armorToughness=armorToughness;
        this.equipment=equipment;
    }

    /*
     * A copy of the mob, with equipment of its own, for a menu to edit until it is saved
     */
    public Entity copy()
    {
        // Scalars and strings pass through unchanged, which is harmless for strings because they
        // are immutable. A fresh Equipment is built from mainHand, offHand, head, chest, legs and
        // feet, in that order, so assigning a slot on the copy's Equipment leaves the original's
        // Equipment object as it was. Whether the slot values themselves are duplicated is up to
        // Equipment's constructor. A null equipment throws here before any Entity exists.
        return new Entity(weight, type, id, displayName, age, size, variant, main_gene, hidden_gene, color, pattern, profession,
                maxHealth, movementSpeed, attackDamage, knockbackResistance, invisibility, glowing, charged, followRange, armor,
                armorToughness, new Equipment(equipment.mainHand, equipment.offHand, equipment.head, equipment.chest, equipment.legs, equipment.feet));
    }
    /**
     * Java runs static field initializers and static blocks in source order, so this block must
     * stay below the declaration of aliases; naming aliases in a block placed above that
     * declaration would not compile.
     */
    static
    {
        aliases.put("mushroom_cow", "mooshroom");
        aliases.put("vindication_illager", "vindicator");
        aliases.put("illusion_illager", "illusioner");
        aliases.put("evocation_illager", "evoker");
        aliases.put("villager_golem", "iron_golem");
        aliases.put("snowman", "snow_golem");
    }

    // Default max health per entity type
    static public Map<String, Short> defaultHealth = new HashMap<String, Short>();
    /**
     * Each value is cast to short because put expects a Short and an int literal such as 2 cannot
     * box straight to Short, so dropping a cast stops compilation. Values run up to 300, well
     * inside short's range. A type missing from the map gets null from get, and unboxing that into
     * a short throws a NullPointerException, so callers need a containsKey or null check first.
     */
    static
    {
        defaultHealth.put("BAT",                (short)2 );
        defaultHealth.put("BEE",                (short)6 );
        defaultHealth.put("BLAZE",              (short)20);
        defaultHealth.put("CAT",                (short)10);
        defaultHealth.put("CAVE_SPIDER",        (short)12);
        defaultHealth.put("CHICKEN",            (short)4 );
        defaultHealth.put("COD",                (short)3 );
        defaultHealth.put("COW",                (short)10);
        defaultHealth.put("CREEPER",            (short)20);
        defaultHealth.put("DOLPHIN",            (short)10);
        defaultHealth.put("DONKEY",             (short)15);
        defaultHealth.put("DROWNED",            (short)20);
        defaultHealth.put("ELDER_GUARDIAN",     (short)80);
        defaultHealth.put("ENDER_DRAGON",       (short)200);
        defaultHealth.put("ENDERMAN",           (short)40);
        defaultHealth.put("ENDERMITE",          (short)8 );
        defaultHealth.put("EVOKER",             (short)24);
        defaultHealth.put("FOX",                (short)10);
        defaultHealth.put("GHAST",              (short)10);
        defaultHealth.put("GIANT",              (short)100);
        defaultHealth.put("GUARDIAN",           (short)30);
        defaultHealth.put("HORSE",              (short)22);
        defaultHealth.put("HUSK",               (short)20);
        defaultHealth.put("ILLUSIONER",         (short)32);
        defaultHealth.put("IRON_GOLEM",         (short)100);
        defaultHealth.put("LLAMA",              (short)22);
        defaultHealth.put("MAGMA_CUBE",         (short)16);
        defaultHealth.put("MULE",               (short)22);
        defaultHealth.put("MUSHROOM_COW",       (short)10);
        defaultHealth.put("OCELOT",             (short)10);
        defaultHealth.put("PANDA",              (short)20);
        defaultHealth.put("PARROT",             (short)6 );
        defaultHealth.put("PHANTOM",            (short)20);
        defaultHealth.put("PIG",                (short)10);
        defaultHealth.put("PIG_ZOMBIE",         (short)20);
        defaultHealth.put("PILLAGER",           (short)24);
        defaultHealth.put("POLAR_BEAR",         (short)30);
        defaultHealth.put("PUFFERFISH",         (short)3 );
        defaultHealth.put("RABBIT",             (short)3 );
        defaultHealth.put("RAVAGER",            (short)50);
        defaultHealth.put("SALMON",             (short)3 );
        defaultHealth.put("SHEEP",              (short)8 );
        defaultHealth.put("SHULKER",            (short)30);
        defaultHealth.put("SILVERFISH",         (short)8 );
        defaultHealth.put("SKELETON",           (short)20);
        defaultHealth.put("SKELETON_HORSE",     (short)15);
        // SLIME is the only entry below zero, so code that uses these numbers directly as a health
        // has to expect -1 for it.
        defaultHealth.put("SLIME",              (short)-1);
        defaultHealth.put("SNOWMAN",            (short)4 );
        defaultHealth.put("SPIDER",             (short)16);
        defaultHealth.put("SQUID",              (short)10);
        defaultHealth.put("STRAY",              (short)20);
        defaultHealth.put("TRADER_LLAMA",       (short)22);
        defaultHealth.put("TROPICAL_FISH",      (short)3 );
        defaultHealth.put("TURTLE",             (short)30);
        defaultHealth.put("VEX",                (short)14);
        defaultHealth.put("VILLAGER",           (short)20);
        defaultHealth.put("VINDICATOR",         (short)24);
        defaultHealth.put("WANDERING_TRADER",   (short)20);
        defaultHealth.put("WITCH",              (short)26);
        defaultHealth.put("WITHER",             (short)300);
        defaultHealth.put("WITHER_SKELETON",    (short)20);
        defaultHealth.put("WOLF",               (short)8 );
        defaultHealth.put("ZOMBIE",             (short)20);
        defaultHealth.put("ZOMBIE_HORSE",       (short)15);
        defaultHealth.put("ZOMBIE_VILLAGER",    (short)20);
    }
    // Default experience dropped per entity type
    static public Map<String, Integer> defaultExp = new HashMap<String, Integer>();
    /**
     * int literals box to Integer on their own, so no cast is needed here, unlike in
     * defaultHealth. An unlisted type still gets null, and unboxing that into an int throws a
     * NullPointerException.
     */
    static
    {
        defaultExp.put("BAT",                0);
        defaultExp.put("BEE",                2);
        defaultExp.put("BLAZE",              10);
        defaultExp.put("CAT",                2);
        defaultExp.put("CAVE_SPIDER",        5);
        defaultExp.put("CHICKEN",            2);
        defaultExp.put("COD",                0);
        defaultExp.put("COW",                2);
        defaultExp.put("CREEPER",            5);
        defaultExp.put("DOLPHIN",            0);
        defaultExp.put("DONKEY",             2);
        defaultExp.put("DROWNED",            5);
        defaultExp.put("ELDER_GUARDIAN",     10);
        defaultExp.put("ENDER_DRAGON",       500);
        defaultExp.put("ENDERMAN",           5);
        defaultExp.put("ENDERMITE",          3);
        defaultExp.put("EVOKER",             10);
        defaultExp.put("FOX",                2);
        defaultExp.put("GHAST",              5);
        defaultExp.put("GIANT",              0);
        defaultExp.put("GUARDIAN",           10);
        defaultExp.put("HORSE",              2);
        defaultExp.put("HUSK",               5);
        defaultExp.put("ILLUSIONER",         5);
        defaultExp.put("IRON_GOLEM",         0);
        defaultExp.put("LLAMA",              2);
        // MAGMA_CUBE and SLIME are the two entries below zero in this map, so code that adds these
        // values to a drop has to expect -1 for them.
        defaultExp.put("MAGMA_CUBE",         -1);
        defaultExp.put("MULE",               0);
        defaultExp.put("MUSHROOM_COW",       2);
        defaultExp.put("OCELOT",             2);
        defaultExp.put("PANDA",              2);
        defaultExp.put("PARROT",             2);
        defaultExp.put("PHANTOM",            5);
        defaultExp.put("PIG",                2);
        defaultExp.put("PIG_ZOMBIE",         5);
        defaultExp.put("PILLAGER",           5);
        defaultExp.put("POLAR_BEAR",         2);
        defaultExp.put("PUFFERFISH",         0);
        defaultExp.put("RABBIT",             2);
        defaultExp.put("RAVAGER",            10);
        defaultExp.put("SALMON",             0);
        defaultExp.put("SHEEP",              2);
        defaultExp.put("SHULKER",            5);
        defaultExp.put("SILVERFISH",         5);
        defaultExp.put("SKELETON",           5);
        defaultExp.put("SKELETON_HORSE",     0);
        defaultExp.put("SLIME",              -1);
        defaultExp.put("SNOWMAN",            0);
        defaultExp.put("SPIDER",             5);
        defaultExp.put("SQUID",              2);
        defaultExp.put("STRAY",              5);
        defaultExp.put("TRADER_LLAMA",       2);
        defaultExp.put("TROPICAL_FISH",      0);
        defaultExp.put("TURTLE",             2);
        defaultExp.put("VEX",                3);
        defaultExp.put("VILLAGER",           0);
        defaultExp.put("VINDICATOR",         5);
        defaultExp.put("WANDERING_TRADER",   0);
        defaultExp.put("WITCH",              5);
        defaultExp.put("WITHER",             50);
        defaultExp.put("WITHER_SKELETON",    5);
        defaultExp.put("WOLF",               2);
        defaultExp.put("ZOMBIE",             5);
        defaultExp.put("ZOMBIE_HORSE",       0);
        defaultExp.put("ZOMBIE_VILLAGER",    5);
    }
    // Just the ones different than default
    static public Map<String, Integer> defaultExpBaby = new HashMap<String, Integer>();
    /**
     * Holds 22 types. A lookup for any other type, e.g. SKELETON, returns null rather than a
     * number, so the result has to be null-checked before defaultExp supplies the value instead.
     * Examples: ZOMBIE gives 12 here against 5 in defaultExp, and COW gives 0 against 2.
     */
    static
    {
        defaultExpBaby.put("BEE", 0);
        defaultExpBaby.put("CHICKEN", 0);
        defaultExpBaby.put("CAT", 0);
        defaultExpBaby.put("COW", 0);
        defaultExpBaby.put("DONKEY", 0);
        // DROWNED, HUSK, PIG_ZOMBIE, ZOMBIE and ZOMBIE_VILLAGER are the five entries that give 12,
        // against 5 in defaultExp; every other entry in this map is 0.
        defaultExpBaby.put("DROWNED", 12);
        defaultExpBaby.put("FOX", 0);
        defaultExpBaby.put("HORSE", 0);
        defaultExpBaby.put("HUSK", 12);
        defaultExpBaby.put("LLAMA", 0);
        defaultExpBaby.put("MULE", 0);
        defaultExpBaby.put("MUSHROOM_COW", 0);
        defaultExpBaby.put("PANDA", 0);
        defaultExpBaby.put("PIG", 0);
        defaultExpBaby.put("PIG_ZOMBIE", 12);
        defaultExpBaby.put("POLAR_BEAR", 0);
        defaultExpBaby.put("RABBIT", 0);
        defaultExpBaby.put("SHEEP", 0);
        defaultExpBaby.put("TURTLE", 0);
        defaultExpBaby.put("VILLAGER", 0);
        defaultExpBaby.put("ZOMBIE", 12);
        defaultExpBaby.put("ZOMBIE_VILLAGER", 12);
    }

    /**
     * Goes from the upper-case type to a display name with capitals and spaces. A display name
     * can't always be derived by recasing the type: MUSHROOM_COW gives "Mooshroom", PIG_ZOMBIE
     * gives "Zombie Pigman" and SNOWMAN gives "Snow Golem".
     */
    static public Map<String, String> type2name = new HashMap<String, String>();
    /**
     * Goes from the upper-case type to the namespaced id; see the block below for the entries
     * whose id is not just the lower-cased type.
     */
    static public Map<String, String> type2id = new HashMap<String, String>();
    /**
     * Goes from the namespaced id straight to the display name, so code holding only an id needs
     * no detour through id2type and type2name.
     */
    static public Map<String, String> id2name = new HashMap<String, String>();
    /**
     * The reverse of type2id; a value here is an upper-case type usable as a key in the other
     * type-keyed tables.
     */
    static public Map<String, String> id2type = new HashMap<String, String>();
    /**
     * Fills four maps by hand, one put per line, and nothing keeps them in step. A new type needs
     * an entry in all four, and in defaultHealth and defaultExp too, or lookups for it return null
     * from whichever map lacks it.
     */
    static
    {
        type2name.put("BAT",                        "Bat");
        type2name.put("BEE",                        "Bee");
        type2name.put("BLAZE",                      "Blaze");
        type2name.put("CAT",                        "Cat");
        type2name.put("CAVE_SPIDER",                "Cave Spider");
        type2name.put("CHICKEN",                    "Chicken");
        type2name.put("COD",                        "Cod");
        type2name.put("COW",                        "Cow");
        type2name.put("CREEPER",                    "Creeper");
        type2name.put("DOLPHIN",                    "Dolphin");
        type2name.put("DONKEY",                     "Donkey");
        type2name.put("DROWNED",                    "Drowned");
        type2name.put("ELDER_GUARDIAN",             "Elder Guardian");
        type2name.put("ENDER_DRAGON",               "Ender Dragon");
        type2name.put("ENDERMAN",                   "Enderman");
        type2name.put("ENDERMITE",                  "Endermite");
        type2name.put("EVOKER",                     "Evoker");
        type2name.put("FOX",                        "Fox");
        type2name.put("GHAST",                      "Ghast");
        type2name.put("GIANT",                      "Giant");
        type2name.put("GUARDIAN",                   "Guardian");
        type2name.put("HORSE",                      "Horse");
        type2name.put("HUSK",                       "Husk");
        type2name.put("ILLUSIONER",                 "Illusioner");
        type2name.put("IRON_GOLEM",                 "Iron Golem");
        type2name.put("LLAMA",                      "Llama");
        type2name.put("MAGMA_CUBE",                 "Magma Cube");
        type2name.put("MULE",                       "Mule");
        type2name.put("MUSHROOM_COW",               "Mooshroom");
        type2name.put("OCELOT",                     "Ocelot");
        type2name.put("PANDA",                      "Panda");
        type2name.put("PARROT",                     "Parrot");
        type2name.put("PHANTOM",                    "Phantom");
        type2name.put("PIG",                        "Pig");
        // The display name reverses the word order of the type here, so searching these tables by
        // display name will not find PIG_ZOMBIE under "Pig Zombie".
        type2name.put("PIG_ZOMBIE",                 "Zombie Pigman");
        type2name.put("PILLAGER",                   "Pillager");
        type2name.put("POLAR_BEAR",                 "Polar Bear");
        type2name.put("PUFFERFISH",                 "Pufferfish");
        type2name.put("RABBIT",                     "Rabbit");
        type2name.put("RAVAGER",                    "Ravager");
        type2name.put("SALMON",                     "Salmon");
        type2name.put("SHEEP",                      "Sheep");
        type2name.put("SHULKER",                    "Shulker");
        type2name.put("SILVERFISH",                 "Silverfish");
        type2name.put("SKELETON",                   "Skeleton");
        type2name.put("SKELETON_HORSE",             "Skeleton Horse");
        type2name.put("SLIME",                      "Slime");
        type2name.put("SNOWMAN",                    "Snow Golem");
        type2name.put("SPIDER",                     "Spider");
        type2name.put("SQUID",                      "Squid");
        type2name.put("STRAY",                      "Stray");
        type2name.put("TRADER_LLAMA",               "Trader Llama");
        type2name.put("TROPICAL_FISH",              "Tropical Fish");
        type2name.put("TURTLE",                     "Turtle");
        type2name.put("VEX",                        "Vex");
        type2name.put("VILLAGER",                   "Villager");
        type2name.put("VINDICATOR",                 "Vindicator");
        type2name.put("WANDERING_TRADER",           "Wandering Trader");
        type2name.put("WITCH",                      "Witch");
        type2name.put("WITHER",                     "Wither");
        type2name.put("WITHER_SKELETON",            "Wither Skeleton");
        type2name.put("WOLF",                       "Wolf");
        type2name.put("ZOMBIE",                     "Zombie");
        type2name.put("ZOMBIE_HORSE",               "Zombie Horse");
        type2name.put("ZOMBIE_VILLAGER",            "Zombie Villager");


        // Most ids are "minecraft:" plus the lower-cased type, but three differ: MUSHROOM_COW
        // gives mooshroom, PIG_ZOMBIE gives zombie_pigman and SNOWMAN gives snow_golem. Look an id
        // up here rather than building it from the type.
        type2id.put("BAT",                          "minecraft:bat");
        type2id.put("BEE",                          "minecraft:bee");
        type2id.put("BLAZE",                        "minecraft:blaze");
        type2id.put("CAT",                          "minecraft:cat");
        type2id.put("CAVE_SPIDER",                  "minecraft:cave_spider");
        type2id.put("CHICKEN",                      "minecraft:chicken");
        type2id.put("COD",                          "minecraft:cod");
        type2id.put("COW",                          "minecraft:cow");
        type2id.put("CREEPER",                      "minecraft:creeper");
        type2id.put("DOLPHIN",                      "minecraft:dolphin");
        type2id.put("DONKEY",                       "minecraft:donkey");
        type2id.put("DROWNED",                      "minecraft:drowned");
        type2id.put("ELDER_GUARDIAN",               "minecraft:elder_guardian");
        type2id.put("ENDER_DRAGON",                 "minecraft:ender_dragon");
        type2id.put("ENDERMAN",                     "minecraft:enderman");
        type2id.put("ENDERMITE",                    "minecraft:endermite");
        type2id.put("EVOKER",                       "minecraft:evoker");
        type2id.put("FOX",                          "minecraft:fox");
        type2id.put("GHAST",                        "minecraft:ghast");
        type2id.put("GIANT",                        "minecraft:giant");
        type2id.put("GUARDIAN",                     "minecraft:guardian");
        type2id.put("HORSE",                        "minecraft:horse");
        type2id.put("HUSK",                         "minecraft:husk");
        type2id.put("ILLUSIONER",                   "minecraft:illusioner");
        type2id.put("IRON_GOLEM",                   "minecraft:iron_golem");
        type2id.put("LLAMA",                        "minecraft:llama");
        type2id.put("MAGMA_CUBE",                   "minecraft:magma_cube");
        type2id.put("MULE",                         "minecraft:mule");
        type2id.put("MUSHROOM_COW",                 "minecraft:mooshroom");
        type2id.put("OCELOT",                       "minecraft:ocelot");
        type2id.put("PANDA",                        "minecraft:panda");
        type2id.put("PARROT",                       "minecraft:parrot");
        type2id.put("PHANTOM",                      "minecraft:phantom");
        type2id.put("PIG",                          "minecraft:pig");
        type2id.put("PIG_ZOMBIE",                   "minecraft:zombie_pigman");
        type2id.put("PILLAGER",                     "minecraft:pillager");
        type2id.put("POLAR_BEAR",                   "minecraft:polar_bear");
        type2id.put("PUFFERFISH",                   "minecraft:pufferfish");
        type2id.put("RABBIT",                       "minecraft:rabbit");
        type2id.put("RAVAGER",                      "minecraft:ravager");
        // SHEEP is put before SALMON here, unlike in the other tables; HashMap order does not
        // follow insertion order, so this changes nothing for lookups or iteration.
        type2id.put("SHEEP",                        "minecraft:sheep");
        type2id.put("SALMON",                       "minecraft:salmon");
        type2id.put("SHULKER",                      "minecraft:shulker");
        type2id.put("SILVERFISH",                   "minecraft:silverfish");
        type2id.put("SKELETON",                     "minecraft:skeleton");
        type2id.put("SKELETON_HORSE",               "minecraft:skeleton_horse");
        type2id.put("SLIME",                        "minecraft:slime");
        // snow_golem matches the value that aliases gives for "snowman", so an alias result with
        // "minecraft:" in front lands on this same id.
        type2id.put("SNOWMAN",                      "minecraft:snow_golem");
        type2id.put("SPIDER",                       "minecraft:spider");
        type2id.put("SQUID",                        "minecraft:squid");
        type2id.put("STRAY",                        "minecraft:stray");
        type2id.put("TRADER_LLAMA",                 "minecraft:trader_llama");
        type2id.put("TROPICAL_FISH",                "minecraft:tropical_fish");
        type2id.put("TURTLE",                       "minecraft:turtle");
        type2id.put("VEX",                          "minecraft:vex");
        type2id.put("VILLAGER",                     "minecraft:villager");
        type2id.put("VINDICATOR",                   "minecraft:vindicator");
        type2id.put("WANDERING_TRADER",             "minecraft:wandering_trader");
        type2id.put("WITCH",                        "minecraft:witch");
        type2id.put("WITHER",                       "minecraft:wither");
        type2id.put("WITHER_SKELETON",              "minecraft:wither_skeleton");
        type2id.put("WOLF",                         "minecraft:wolf");
        type2id.put("ZOMBIE",                       "minecraft:zombie");
        type2id.put("ZOMBIE_HORSE",                 "minecraft:zombie_horse");
        type2id.put("ZOMBIE_VILLAGER",              "minecraft:zombie_villager");

        // constructed from the above
        id2name.put("minecraft:bat",                "Bat");
        id2name.put("minecraft:bee",                "Bee");
        id2name.put("minecraft:blaze",              "Blaze");
        id2name.put("minecraft:cave_spider",        "Cave Spider");
        id2name.put("minecraft:chicken",            "Chicken");
        id2name.put("minecraft:cat",                "Cat");
        id2name.put("minecraft:cod",                "Cod");
        id2name.put("minecraft:cow",                "Cow");
        id2name.put("minecraft:creeper",            "Creeper");
        id2name.put("minecraft:dolphin",            "Dolphin");
        id2name.put("minecraft:donkey",             "Donkey");
        id2name.put("minecraft:drowned",            "Drowned");
        id2name.put("minecraft:elder_guardian",     "Elder Guardian");
        id2name.put("minecraft:ender_dragon",       "Ender Dragon");
        id2name.put("minecraft:enderman",           "Enderman");
        id2name.put("minecraft:endermite",          "Endermite");
        id2name.put("minecraft:evoker",             "Evoker");
        id2name.put("minecraft:fox",                "Fox");
        id2name.put("minecraft:ghast",              "Ghast");
        id2name.put("minecraft:giant",              "Giant");
        id2name.put("minecraft:guardian",           "Guardian");
        id2name.put("minecraft:horse",              "Horse");
        id2name.put("minecraft:husk",               "Husk");
        id2name.put("minecraft:illusioner",         "Illusioner");
        id2name.put("minecraft:iron_golem",         "Iron Golem");
        id2name.put("minecraft:llama",              "Llama");
        id2name.put("minecraft:magma_cube",         "Magma Cube");
        id2name.put("minecraft:mule",               "Mule");
        id2name.put("minecraft:mooshroom",          "Mooshroom");
        id2name.put("minecraft:ocelot",             "Ocelot");
        id2name.put("minecraft:panda",              "Panda");
        id2name.put("minecraft:parrot",             "Parrot");
        id2name.put("minecraft:phantom",            "Phantom");
        id2name.put("minecraft:pig",                "Pig");
        id2name.put("minecraft:zombie_pigman",      "Zombie Pigman");
        id2name.put("minecraft:pillager",           "Pillager");
        id2name.put("minecraft:polar_bear",         "Polar Bear");
        id2name.put("minecraft:pufferfish",         "Pufferfish");
        id2name.put("minecraft:rabbit",             "Rabbit");
        id2name.put("minecraft:ravager",            "Ravager");
        id2name.put("minecraft:salmon",             "Salmon");
        id2name.put("minecraft:sheep",              "Sheep");
        id2name.put("minecraft:shulker",            "Shulker");
        id2name.put("minecraft:silverfish",         "Silverfish");
        id2name.put("minecraft:skeleton",           "Skeleton");
        id2name.put("minecraft:skeleton_horse",     "Skeleton Horse");
        id2name.put("minecraft:slime",              "Slime");
        id2name.put("minecraft:snow_golem",         "Snow Golem");
        id2name.put("minecraft:spider",             "Spider");
        id2name.put("minecraft:squid",              "Squid");
        id2name.put("minecraft:stray",              "Stray");
        id2name.put("minecraft:trader_llama",       "Trader Llama");
        id2name.put("minecraft:tropical_fish",      "Tropical Fish");
        id2name.put("minecraft:turtle",             "Turtle");
        id2name.put("minecraft:vex",                "Vex");
        id2name.put("minecraft:villager",           "Villager");
        id2name.put("minecraft:vindicator",         "Vindicator");
        id2name.put("minecraft:wandering_trader",   "Wandering Trader");
        id2name.put("minecraft:witch",              "Witch");
        id2name.put("minecraft:wither",             "Wither");
        id2name.put("minecraft:wither_skeleton",    "Wither Skeleton");
        id2name.put("minecraft:wolf",               "Wolf");
        id2name.put("minecraft:zombie",             "Zombie");
        id2name.put("minecraft:zombie_horse",       "Zombie Horse");
        id2name.put("minecraft:zombie_villager",    "Zombie Villager");

        // constructed from the above
        id2type.put("minecraft:bat",                "BAT");
        id2type.put("minecraft:bee",                "BEE");
        id2type.put("minecraft:blaze",              "BLAZE");
        id2type.put("minecraft:cave_spider",        "CAVE_SPIDER");
        id2type.put("minecraft:chicken",            "CHICKEN");
        id2type.put("minecraft:cat",                "CAT");
        id2type.put("minecraft:cod",                "COD");
        id2type.put("minecraft:cow",                "COW");
        id2type.put("minecraft:creeper",            "CREEPER");
        id2type.put("minecraft:dolphin",            "DOLPHIN");
        id2type.put("minecraft:donkey",             "DONKEY");
        id2type.put("minecraft:drowned",            "DROWNED");
        id2type.put("minecraft:elder_guardian",     "ELDER_GUARDIAN");
        id2type.put("minecraft:ender_dragon",       "ENDER_DRAGON");
        id2type.put("minecraft:enderman",           "ENDERMAN");
        id2type.put("minecraft:endermite",          "ENDERMITE");
        id2type.put("minecraft:evoker",             "EVOKER");
        id2type.put("minecraft:fox",                "FOX");
        id2type.put("minecraft:ghast",              "GHAST");
        id2type.put("minecraft:giant",              "GIANT");
        id2type.put("minecraft:guardian",           "GUARDIAN");
        id2type.put("minecraft:horse",              "HORSE");
        id2type.put("minecraft:husk",               "HUSK");
        id2type.put("minecraft:illusioner",         "ILLUSIONER");
        id2type.put("minecraft:iron_golem",         "IRON_GOLEM");
        id2type.put("minecraft:llama",              "LLAMA");
        id2type.put("minecraft:magma_cube",         "MAGMA_CUBE");
        id2type.put("minecraft:mule",               "MULE");
        // Maps back to MUSHROOM_COW, the key the type-keyed tables use, and not to a MOOSHROOM
        // type, which none of those tables contain.
        id2type.put("minecraft:mooshroom",          "MUSHROOM_COW");
        id2type.put("minecraft:ocelot",             "OCELOT");
        id2type.put("minecraft:panda",              "PANDA");
        id2type.put("minecraft:parrot",             "PARROT");
        id2type.put("minecraft:phantom",            "PHANTOM");
        id2type.put("minecraft:pig",                "PIG");
        // Returns PIG_ZOMBIE, so a caller holding this id can go on to read defaultHealth (20) and
        // defaultExp (5) under that key.
        id2type.put("minecraft:zombie_pigman",      "PIG_ZOMBIE");
        id2type.put("minecraft:pillager",           "PILLAGER");
        id2type.put("minecraft:polar_bear",         "POLAR_BEAR");
        id2type.put("minecraft:pufferfish",         "PUFFERFISH");
        id2type.put("minecraft:rabbit",             "RABBIT");
        id2type.put("minecraft:ravager",            "RAVAGER");
        id2type.put("minecraft:salmon",             "SALMON");
        id2type.put("minecraft:sheep",              "SHEEP");
        id2type.put("minecraft:shulker",            "SHULKER");
        id2type.put("minecraft:silverfish",         "SILVERFISH");
        id2type.put("minecraft:skeleton",           "SKELETON");
        id2type.put("minecraft:skeleton_horse",     "SKELETON_HORSE");
        id2type.put("minecraft:slime",              "SLIME");
        // Returns SNOWMAN, the type-keyed tables' name, even though the id and the aliases value
        // both spell it snow_golem.
        id2type.put("minecraft:snow_golem",         "SNOWMAN");
        id2type.put("minecraft:spider",             "SPIDER");
        id2type.put("minecraft:squid",              "SQUID");
        id2type.put("minecraft:stray",              "STRAY");
        id2type.put("minecraft:trader_llama",       "TRADER_LLAMA");
        id2type.put("minecraft:tropical_fish",      "TROPICAL_FISH");
        id2type.put("minecraft:turtle",             "TURTLE");
        id2type.put("minecraft:vex",                "VEX");
        id2type.put("minecraft:villager",           "VILLAGER");
        id2type.put("minecraft:vindicator",         "VINDICATOR");
        id2type.put("minecraft:wandering_trader",   "WANDERING_TRADER");
        id2type.put("minecraft:witch",              "WITCH");
        id2type.put("minecraft:wither",             "WITHER");
        id2type.put("minecraft:wither_skeleton",    "WITHER_SKELETON");
        id2type.put("minecraft:wolf",               "WOLF");
        id2type.put("minecraft:zombie",             "ZOMBIE");
        id2type.put("minecraft:zombie_horse",       "ZOMBIE_HORSE");
        id2type.put("minecraft:zombie_villager",    "ZOMBIE_VILLAGER");
    }
}
