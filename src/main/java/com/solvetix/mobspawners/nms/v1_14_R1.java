/*
 * Reads and writes mob spawner block data through the server's internal NBT classes, and builds,
 * gives, drops and places spawner items that carry that data in a BlockEntityTag. getSpawnerMobs
 * and setSpawnerMobs convert between the spawner's SpawnPotentials list and the plugin's Entity
 * records, storing mob-specific indexes one higher so that 0 can mean unset. Every spawner read or
 * write goes through getMobSpawnerAbstract, which reaches the spawner behind a block state by
 * reflection. The private helpers then pass a fresh compound through the spawner's b method, read
 * or change keys in the returned compound, and for writes hand it to a. Items are built by copying
 * a Bukkit ItemStack to its server form, attaching a compound tag and copying it back; dropSpawner
 * writes the same BlockEntityTag keys that placeSpawner reads onto a placed block.
 */
package com.solvetix.mobspawners.nms;

import com.mojang.brigadier.exceptions.CommandSyntaxException;
import com.solvetix.mobspawners.modules.Entity;
import com.solvetix.mobspawners.modules.Equipment;
import com.solvetix.mobspawners.modules.SkullData;
import com.solvetix.mobspawners.modules.Variant;
import com.solvetix.mobspawners.util.MessageUtil;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;
import java.util.Optional;

import net.minecraft.server.v1_14_R1.EntityTypes;
import net.minecraft.server.v1_14_R1.MinecraftKey;
import net.minecraft.server.v1_14_R1.MobSpawnerAbstract;
import net.minecraft.server.v1_14_R1.MobSpawnerData;
import net.minecraft.server.v1_14_R1.MojangsonParser;
import net.minecraft.server.v1_14_R1.NBTBase;
import net.minecraft.server.v1_14_R1.NBTTagCompound;
import net.minecraft.server.v1_14_R1.NBTTagInt;
import net.minecraft.server.v1_14_R1.NBTTagList;
import net.minecraft.server.v1_14_R1.NBTTagString;
import net.minecraft.server.v1_14_R1.TileEntityMobSpawner;

import org.bukkit.Bukkit;
import org.bukkit.Location;
import org.bukkit.Material;
import org.bukkit.block.Block;
import org.bukkit.block.BlockState;
import org.bukkit.block.CreatureSpawner;
import org.bukkit.craftbukkit.v1_14_R1.block.CraftBlockEntityState;
import org.bukkit.craftbukkit.v1_14_R1.block.CraftCreatureSpawner;
import org.bukkit.craftbukkit.v1_14_R1.inventory.CraftItemStack;
import org.bukkit.enchantments.Enchantment;
import org.bukkit.entity.EntityType;
import org.bukkit.entity.Player;
import org.bukkit.inventory.ItemStack;
import org.bukkit.inventory.PlayerInventory;

/**
 * Keeps no fields of its own, so each call reads the spawner's current state from the block
 * afresh, and each block change is handed to the spawner within the same call.
 */
public class v1_14_R1 implements NMS {

    /**
     * Reads the item compound at index and resolves its string id to a Bukkit Material; an entry
     * with no string id is treated as "minecraft:air". Material.matchMaterial returns null for a
     * name it does not know.
     */
    private Material getItemMaterial(NBTTagList list, int index) {
        NBTTagCompound item = (NBTTagCompound) list.get(index);
        String id = "minecraft:air";
        if ((item != null) && (item.hasKeyOfType("id", 8))) { id = item.getString("id"); }  // TAG_String=8
        return Material.matchMaterial(id);
    }

    /**
     * Count defaults to 0 when the entry or a numeric Count is missing; the number-tag check lets
     * a Count stored as byte, short or int be read alike, so a byte Count of 3 gives 3.
     */
    private Integer getItemCount(NBTTagList list, int index) {
        NBTTagCompound item = (NBTTagCompound) list.get(index);
        Integer count = 0;
        if ((item != null) && (item.hasKeyOfType("Count", 99))) { count = item.getInt("Count"); }  // any number tag=99
        return count;
    }

    /**
     * Builds a Bukkit stack from the two helpers above; a slot compound with id
     * "minecraft:iron_sword" and Count 1 gives one iron sword.
     */
    private ItemStack getItem(NBTTagList list, int index) {
        Material material = getItemMaterial(list, index);
        Integer count = getItemCount(list, index);
        return new ItemStack(material, count);
    }

    /**
     * Turns each SpawnPotentials entry of the spawner into an Entity record, the form
     * setSpawnerMobs accepts back. Every field starts at a default and is replaced only when the
     * matching key with the expected NBT type is found, so keys of the wrong type are skipped
     * without error. Mob-specific values are stored one higher than their NBT value so that 0 can
     * mean "not set".
     */
    @Override
    public List<com.solvetix.mobspawners.modules.Entity> getSpawnerMobs(Block block) {
        List<MobSpawnerData> spawnPotentials = getSpawnPotentials(block);
        List<com.solvetix.mobspawners.modules.Entity> mobs  = new ArrayList<com.solvetix.mobspawners.modules.Entity>();
        // getSpawnPotentials gives null both when the block is no spawner and when it has no
        // SpawnPotentials list; either way the caller gets an empty list.
        if (spawnPotentials == null) { return mobs; }
        for (MobSpawnerData data : spawnPotentials) {
            // Defaults used when the entry lacks a key: weight 1, a pig, no name, and 0 for age,
            // size, variant, genes, color, pattern and profession, meaning unset.
            int weight = 1;
            EntityType type = EntityType.PIG;
            String typeName = "PIG";
            String id = "minecraft:pig";
            String displayName = "";
            int age = 0;
            int size  = 0;
            int variant = 0;
            int main_gene = 0;
            int hidden_gene = 0;
            int color      = 0;
            int pattern    = 0;
            int profession = 0;
            // The attribute defaults are all negative because setSpawnerMobs writes an attribute
            // only when its value is zero or more, so a mob read without an attribute is written
            // back without it.
            double maxHealth = -1;
            double movementSpeed = -0.0028118436;
            double attackDamage = -1;
            double knockbackResistance = -0.01;
            boolean invisibility = false;
            boolean glowing = false;
            boolean charged = false;
            double followRange = -1;
            double armor = -1;
            double armorToughness = -1;
            // All six equipment slots start null; only slots found in HandItems or ArmorItems get
            // an item.
            Equipment equipment = new Equipment(null,null,null,null,null,null);

            NBTTagCompound tag = data.a();
            // Weight must be an int tag (type 3); any other type leaves the weight at 1.
            if (( tag != null)&&( tag.hasKeyOfType("Weight", 3) )) {
                weight = tag.getInt("Weight");
            }

            // The mob itself sits in the Entity compound (type 10); without it the record keeps
            // the pig defaults.
            if (( tag != null)&&( tag.hasKeyOfType("Entity", 10) )) {
                NBTTagCompound entity = tag.getCompound("Entity");
                if (entity != null) {
                    if ( entity.hasKeyOfType("id", 8)) {
                        id = entity.getString("id");
                    }
                    // The id is mapped to an EntityType name, keeping the current "PIG" when the
                    // map has no entry; EntityType.valueOf then throws IllegalArgumentException if
                    // the mapped name is no enum constant.
                    typeName = Entity.id2type.getOrDefault(id, typeName);
                    type = EntityType.valueOf(typeName);
                    if ( entity.hasKeyOfType("CustomName", 8)) {
                        displayName = entity.getString("CustomName");
                    }
                    // Age becomes 1 for baby and 2 for adult, leaving 0 for unset: an int Age of
                    // -24000 gives 1, an Age of 0 gives 2.
                    if ( entity.hasKeyOfType("Age", 3)) {
                        int ageTag = entity.getInt("Age");
                        if (ageTag >= 0) {age = 2;}  // adult
                        if (ageTag <  0) {age = 1;}  // baby
                    }
                    // IsBaby is checked after Age, so for an entity carrying both keys the IsBaby
                    // byte decides the result.
                    if ( entity.hasKeyOfType("IsBaby", 1)) {
                        int isBaby = entity.getInt("IsBaby");
                        if (isBaby == 1) {age = 1;}  // baby
                        if (isBaby == 0) {age = 2;}  // adult
                    }
                    // Maps the stored size onto a 1 to 6 scale: 0, 1 and 2 give 1, 2 and 3; 3 to 5
                    // give 4; 6 to 9 give 5; 10 and up give 6; a negative size leaves 0.
                    if ( entity.hasKeyOfType("Size", 3)) {
                        int sizeTag = entity.getInt("Size");
                        if (sizeTag>=0)  { size = sizeTag + 1; }
                        if (sizeTag>=3)  { size = 4;           }
                        if (sizeTag>=6)  { size = 5;           }
                        if (sizeTag>=10) { size = 6;           }
                    }
                    // Horse Variant packs the color in the low byte and the markings above it; 513
                    // gives color 513 mod 256 + 1 = 2 and variant 513 / 256 + 1 = 3. floorMod
                    // keeps the color part within 0 to 255.
                    if (typeName.equals("HORSE")) {
                        if ( entity.hasKeyOfType("Variant", 3)) {
                            int combined = entity.getInt("Variant");
                            color  = Math.floorMod(combined, 256) + 1;
                            variant = Math.floorDiv(combined, 256) + 1;
                        }
                    }
                    // Tropical fish Variant packs four bytes, lowest first: size, variant, color,
                    // pattern. With bytes 1, 2, 4 and 5 from low to high the record gets variant
                    // 1*6 + 2 + 1 = 9, color 5 and pattern 6.
                    if (typeName.equals("TROPICAL_FISH")) {
                        if ( entity.hasKeyOfType("Variant", 3)) {
                            int combined = entity.getInt("Variant");
                            int fishSize = combined & 0xFF;
                            int fishVariant = (combined & 0xFF00) >> 8;
                            variant = fishSize*6 + fishVariant + 1;
                            color   = ((combined & 0xFF0000) >> 16) + 1;
                            // The unsigned shift keeps a top byte of 128 or more positive; a
                            // signed shift would carry the sign bit down and give a negative
                            // pattern.
                            pattern = ((combined & 0xFF000000) >>> 24) + 1;
                        }
                    }
                    // Panda genes are stored plus one like the other indexes, so a MainGene of 0
                    // reads as 1.
                    if (typeName.equals("PANDA")) {
                        if ( entity.hasKeyOfType("MainGene", 3)) {
                            main_gene = entity.getInt("MainGene") + 1;
                        }
                    }
                    if (typeName.equals("PANDA")) {
                        if ( entity.hasKeyOfType("HiddenGene", 3)) {
                            hidden_gene = entity.getInt("HiddenGene") + 1;
                        }
                    }
                    // Llama, trader llama and parrot all keep their kind in an int Variant; each
                    // gets the same plus-one shift.
                    if (typeName.equals("LLAMA")) {
                        if ( entity.hasKeyOfType("Variant", 3)) {
                            variant = entity.getInt("Variant") + 1;
                        }
                    }
                    if (typeName.equals("TRADER_LLAMA")) {
                        if ( entity.hasKeyOfType("Variant", 3)) {
                            variant = entity.getInt("Variant") + 1;
                        }
                    }
                    if (typeName.equals("PARROT")) {
                        if ( entity.hasKeyOfType("Variant", 3)) {
                            variant = entity.getInt("Variant") + 1;
                        }
                    }
                    // Cats keep their kind in CatType instead of Variant, and their collar color
                    // is read further down into the shared color field.
                    if (typeName.equals("CAT")) {
                        if ( entity.hasKeyOfType("CatType", 3)) {
                            variant = entity.getInt("CatType") + 1;
                        }
                    }
                    if (typeName.equals("RABBIT")) {
                        if ( entity.hasKeyOfType("RabbitType", 3)) {
                            variant = entity.getInt("RabbitType") + 1;
                        }
                    }
                    // Sheep and shulkers store a wool color in Color; it lands in the same color
                    // field that horses, fish, cats and wolves fill from their own keys.
                    if (typeName.equals("SHEEP")) {
                        if ( entity.hasKeyOfType("Color", 3)) {
                            color = entity.getInt("Color") + 1;
                        }
                    }
                    if (typeName.equals("SHULKER")) {
                        if ( entity.hasKeyOfType("Color", 3)) {
                            color = entity.getInt("Color") + 1;
                        }
                    }
                    if (typeName.equals("CAT")) {
                        if ( entity.hasKeyOfType("CollarColor", 3)) {
                            color = entity.getInt("CollarColor") + 1; // dyecolor field
                        }
                    }
                    if (typeName.equals("WOLF")) {
                        if (entity.hasKeyOfType("CollarColor", 3)) {
                            color = entity.getInt("CollarColor") + 1; // dyecolor field
                        }
                    }
                    // Profession is read for any mob type that has the key, not only for types
                    // listed by name.
                    if ( entity.hasKeyOfType("Profession", 3)) {
                        profession = entity.getInt("Profession") + 1;
                    }
                    // Glowing and powered are bytes; any positive value counts as true.
                    if ( entity.hasKeyOfType("Glowing", 1)) {
                        glowing = ( entity.getByte("Glowing") > 0 );
                    }
                    if ((typeName.equals("CREEPER")) && ( entity.hasKeyOfType("powered", 1))) {
                        charged = ( entity.getByte("powered") > 0 );
                    }
                    // Attributes is a list of compounds; an entry needs both a string Name and a
                    // double Base (type 6) to count. Unknown names are skipped, and when a name
                    // appears twice the later entry wins.
                    if ( entity.hasKeyOfType("Attributes", 9)) {
                        // Get the list of attributes
                        NBTTagList attributes = entity.getList("Attributes", 10);
                        for (NBTBase rawAttribute : attributes) {
                            NBTTagCompound attribute = (NBTTagCompound)rawAttribute;
                            if (( attribute.hasKeyOfType("Name", 8))&&( attribute.hasKeyOfType("Base", 6) )) {
                                String attribName = attribute.getString("Name");
                                if (attribName.equals("generic.maxHealth"))          { maxHealth          = attribute.getDouble("Base"); }
                                if (attribName.equals("generic.followRange"))        { followRange        = attribute.getDouble("Base"); }
                                if (attribName.equals("generic.knockbackResistance")){ knockbackResistance= attribute.getDouble("Base"); }
                                if (attribName.equals("generic.movementSpeed"))      { movementSpeed      = attribute.getDouble("Base"); }
                                if (attribName.equals("generic.attackDamage"))       { attackDamage       = attribute.getDouble("Base"); }
                                if (attribName.equals("generic.armor"))              { armor              = attribute.getDouble("Base"); }
                                if (attribName.equals("generic.armorToughness"))     { armorToughness     = attribute.getDouble("Base"); }
                            }
                        }
                    }
                    // Only an effect with Id 14 is recognised, the same Id setSpawnerMobs writes
                    // for invisibility; any other effect is dropped from the record.
                    if ( entity.hasKeyOfType("ActiveEffects", 9)) {
                        // Get the list of effects
                        NBTTagList effects = entity.getList("ActiveEffects", 10);
                        for (NBTBase rawEffect : effects) {
                            NBTTagCompound effect = (NBTTagCompound)rawEffect;
                            if ( effect.hasKeyOfType("Id", 1) ) {
                                byte effectId = effect.getByte("Id");
                                if (effectId == 14)  { invisibility = true; }
                            }
                        }
                    }
                    // Main hand sits at index 0 and off hand at index 1 of HandItems, the order
                    // setSpawnerMobs writes them in.
                    if ( entity.hasKeyOfType("HandItems", 9)) {
                        // Get the list of items
                        NBTTagList HandItems = entity.getList("HandItems", 10);
                        if (HandItems.get(0) != null) { equipment.mainHand = getItem(HandItems, 0); }
                        if (HandItems.get(1) != null) { equipment.offHand  = getItem(HandItems, 1); }
                    }
                    // ArmorItems runs from feet at index 0 to head at index 3, the same order
                    // addItems is called in when writing.
                    if ( entity.hasKeyOfType("ArmorItems", 9)) {
                        // Get the list of items
                        NBTTagList ArmorItems = entity.getList("ArmorItems", 10);
                        if (ArmorItems.get(0) != null) { equipment.feet  = getItem(ArmorItems, 0); }
                        if (ArmorItems.get(1) != null) { equipment.legs  = getItem(ArmorItems, 1); }
                        if (ArmorItems.get(2) != null) { equipment.chest = getItem(ArmorItems, 2); }
                        if (ArmorItems.get(3) != null) { equipment.head  = getItem(ArmorItems, 3); }
                    }
                }
            }

            // The record is built even when the entry had no Entity compound, so each
            // SpawnPotentials entry yields one Entity, in list order.
            com.solvetix.mobspawners.modules.Entity e = new com.solvetix.mobspawners.modules.Entity(
                    weight,
                    typeName,
                    id,
                    displayName,
                    age,
                    size,
                    variant,
                    main_gene,
                    hidden_gene,
                    color,
                    pattern,
                    profession,
                    maxHealth,
                    movementSpeed,
                    attackDamage,
                    knockbackResistance,
                    invisibility,
                    glowing,
                    charged,
                    followRange,
                    armor,
                    armorToughness,
                    equipment
            );
            mobs.add(e);
        }
        return mobs;
    }

    /**
     * Rebuilds the spawner's whole SpawnPotentials list from the records, undoing the plus-one
     * indexes of getSpawnerMobs through the Variant lookup tables. A null list changes nothing; an
     * empty list writes an empty SpawnPotentials. The list is written once after all records are
     * encoded, so an exception or early return partway leaves the spawner as it was.
     */
    @Override
    public void setSpawnerMobs(Block block, List<com.solvetix.mobspawners.modules.Entity> mobs) {
        if (mobs!=null) {
            List<MobSpawnerData> spawnPotentials = new ArrayList<MobSpawnerData>();
            NBTTagCompound entity;
            String id;
            for (com.solvetix.mobspawners.modules.Entity e : mobs) {
                int weight = e.weight;
                // EntityType.valueOf throws IllegalArgumentException for a type name that is no
                // enum constant.
                EntityType type = EntityType.valueOf(e.type);
                String typeName = e.type;
                id = e.id;
                String displayName = e.displayName;
                int age = e.age;
                int size = e.size;
                int variant = e.variant;
                int main_gene = e.main_gene;
                int hidden_gene = e.hidden_gene;
                int color = e.color;
                int pattern = e.pattern;
                int profession = e.profession;
                double maxHealth = e.maxHealth;
                double movementSpeed = e.movementSpeed;
                double attackDamage = e.attackDamage;
                double knockbackResistance = e.knockbackResistance;
                boolean invisibility = e.invisibility;
                boolean glowing = e.glowing;
                boolean charged = e.charged;
                double followRange = e.followRange;
                double armor = e.armor;
                double armorToughness = e.armorToughness;
                Equipment equipment = e.equipment;

                entity = new NBTTagCompound();
                // A record without an id returns from the whole method, not just this iteration,
                // so none of the records are written.
                if (id==null) return;
                entity.setString("id",id);
                // A non-empty display name is written together with CustomNameVisible set to 1; an
                // empty name writes neither key.
                if (!displayName.isEmpty()) {
                    entity.setString("CustomName", displayName);
                    entity.setByte("CustomNameVisible", (byte)1);
                }
                if (age != 0) {
                    // Zombie, husk and zombie villager record age as an IsBaby byte, age 1 giving
                    // 1 and age 2 giving 0; every other type gets an int Age taken from the
                    // Variant.ages table.
                    if (typeName.equals("ZOMBIE") || typeName.equals("HUSK") || typeName.equals("ZOMBIE_VILLAGER")) {
                        if (age == 1) { entity.setByte("IsBaby", (byte)1); } // baby
                        if (age == 2) { entity.setByte("IsBaby", (byte)0); } // adult
                    } else {
                        entity.setInt("Age", Variant.ages.get(age).getValue());
                    }
                }
                // Size, variant, gene and profession keys are written only for types the matching
                // Variant check accepts, so a stray index on another mob is ignored.
                if ((size != 0)&&(Variant.isSizeable(typeName))) {
                    entity.setInt("Size", Variant.sizes.get(size).getValue());
                }
                if ((variant!=0)&&(Variant.isVariant(typeName))) {
                    if (typeName.equals("LLAMA"))        { entity.setInt("Variant", Variant.llamas.get(variant).getValue()); }
                    if (typeName.equals("TRADER_LLAMA")) { entity.setInt("Variant", Variant.llamas.get(variant).getValue()); }
                    if (typeName.equals("PARROT"))       { entity.setInt("Variant", Variant.parrots.get(variant).getValue()); }
                    if (typeName.equals("CAT"))          { entity.setInt("CatType", Variant.cats.get(variant).getValue()); }
                    if (typeName.equals("RABBIT"))       { entity.setInt("RabbitType", Variant.rabbits.get(variant).getValue()); }
                    // A horse's color and variant indexes are looked up separately and ORed into
                    // one Variant int; because this sits inside the variant test, a horse with
                    // variant 0 gets no Variant key even when color is set.
                    if (typeName.equals("HORSE")) {
                        int combined = Variant.horseColor.get( color ).getValue() | Variant.horseMarkings.get(variant).getValue();
                        entity.setInt("Variant", combined);
                    }
                    if (typeName.equals("TROPICAL_FISH")) {
                        // Rebuilds the fish's packed Variant from four table values: a variant
                        // value below 6 gives size 0, otherwise 1, and the value mod 6 gives the
                        // variant byte, so value 8 gives size 1 and variant 2. The four bytes are
                        // then shifted into bits 0, 8, 16 and 24.
                        byte fishSize    = (byte)(Variant.tropicalFishColor.get(variant).getValue() < 6 ? 0 : 1);
                        byte fishVariant = (byte)(Math.floorMod(Variant.tropicalFishColor.get(variant).getValue(),6));
                        byte fishColor   = (byte)(Variant.tropicalFishColor.get(color).getValue());
                        byte fishPattern = (byte)(Variant.tropicalFishColor.get(pattern).getValue());
                        int  combined    = (fishSize | (fishVariant << 8) | (fishColor <<16) | (fishPattern <<24) );
                        entity.setInt("Variant", combined);
                    }
                }
                // Panda genes go through Variant.pandas and need both the genetic check and the
                // PANDA name.
                if ((main_gene !=0)&&(Variant.isGenetic(typeName))&&(typeName.equals("PANDA"))) {
                    entity.setInt("MainGene",   Variant.pandas.get(main_gene).getValue());
                }
                if ((hidden_gene !=0)&&(Variant.isGenetic(typeName))&&(typeName.equals("PANDA"))) {
                    entity.setInt("HiddenGene",  Variant.pandas.get(hidden_gene).getValue());
                }
                // Color is written per type: sheep and shulkers take a Color from woolColor,
                // wolves and cats a CollarColor from dyeColor; horse and fish colors were already
                // packed above.
                if (color!=0) {
                    if (typeName.equals("SHEEP"))   { entity.setInt("Color", Variant.woolColor.get(color).getValue()); }
                    if (typeName.equals("SHULKER")) { entity.setInt("Color", Variant.woolColor.get(color).getValue()); }
                    if (typeName.equals("WOLF"))  { entity.setInt("CollarColor", Variant.dyeColor.get( color ).getValue()); }
                    if (typeName.equals("CAT"))  { entity.setInt("CollarColor", Variant.dyeColor.get( color ).getValue()); }
                }
                if ((profession != 0)&&(Variant.isProfessional(typeName))) {
                    // The profession table value is lowered by one before it is stored.
                    entity.setInt("Profession", Variant.villagerProfession.get(profession).getValue() - 1);
                }
                if (glowing) {
                    entity.setByte("Glowing", (byte)1);
                }
                if ((typeName.equals("CREEPER")) && (charged)) {
                    entity.setByte("powered", (byte)1);
                }
                // An attribute is written only when its value is zero or more, and the Attributes
                // list is added only when at least one qualifies; a value of 0 therefore still
                // produces an entry.
                if ((maxHealth>=0)||(movementSpeed>=0)||(attackDamage>=0)||(knockbackResistance>=0)||(followRange>=0)||(armor>=0)||(armorToughness>=0)) {
                    NBTTagList attributes = new NBTTagList();
                    if (maxHealth>=0)           { addAttribute(attributes, "generic.maxHealth", maxHealth); }
                    if (movementSpeed>=0)       { addAttribute(attributes, "generic.movementSpeed", movementSpeed); }
                    if (attackDamage>=0)        { addAttribute(attributes, "generic.attackDamage", attackDamage); }
                    if (knockbackResistance>=0) { addAttribute(attributes, "generic.knockbackResistance", knockbackResistance); }
                    if (followRange>=0)         { addAttribute(attributes, "generic.followRange", followRange); }
                    if (armor>=0)               { addAttribute(attributes, "generic.armor", armor); }
                    if (armorToughness>=0)      { addAttribute(attributes, "generic.armorToughness", armorToughness); }
                    entity.set("Attributes", attributes);
                }
                // The effect is stored as Ambient with particles hidden, amplifier 0 and a fixed
                // Duration; its Id is the one getSpawnerMobs looks for.
                if (invisibility) {
                    // Invisibility effect (Id 14) without particles
                    NBTTagList effects = new NBTTagList();
                    NBTTagCompound effect = new NBTTagCompound();
                    effect.setByte("Id",  (byte)14);
                    effect.setByte("Amplifier",  (byte)0);
                    effect.setInt ("Duration", 655200);
                    effect.setByte("Ambient",  (byte)1);
                    effect.setByte("ShowParticles",  (byte)0);
                    effects.add(effect);
                    entity.set("ActiveEffects", effects);
                }
                // Both hand slots are written when either is set, a missing one as air, so the
                // main hand stays at index 0 and the off hand at index 1.
                if ((equipment.mainHand!=null)||(equipment.offHand!=null)) {
                    NBTTagList handItems = new NBTTagList();
                    addItems( handItems, equipment.mainHand );
                    addItems( handItems, equipment.offHand );
                    entity.set("HandItems", handItems);
                }
                // All four armor slots are written when any is set, in feet, legs, chest, head
                // order, empty ones as air.
                if ((equipment.feet!=null)||(equipment.legs!=null)||(equipment.chest!=null)||(equipment.head!=null)) {
                    NBTTagList armorItems = new NBTTagList();
                    addItems( armorItems, equipment.feet );
                    addItems( armorItems, equipment.legs );
                    addItems( armorItems, equipment.chest );
                    addItems( armorItems, equipment.head );
                    entity.set("ArmorItems", armorItems);
                }

                // Each potential is a compound holding the Entity compound and an int Weight, the
                // layout getSpawnerMobs reads back.
                NBTTagInt Weight = new NBTTagInt(weight);
                NBTTagCompound tag = new NBTTagCompound();
                tag.set("Entity", entity);
                tag.set("Weight", Weight);
                MobSpawnerData entry = new MobSpawnerData(1 ,tag );
                spawnPotentials.add(entry);
            }
            // Replaces the spawner's list in one step once every record has been encoded.
            setSpawnPotentials(block, spawnPotentials);
        }
    }

    /**
     * Appends one Name and Base compound, the pair getSpawnerMobs matches on when reading
     * attributes.
     */
    private void addAttribute(NBTTagList attributes, String name, Double base) {
        NBTTagCompound attribute = new NBTTagCompound();
        attribute.setString("Name", name);
        attribute.setDouble("Base", base);
        attributes.add(attribute);
    }

    /**
     * Appends one slot compound with id, int Count, int Damage and, when the item has one, its
     * tag. A null item is written as air so that later slots keep their list positions.
     */
    private void addItems( NBTTagList items, ItemStack item ) {
        NBTTagCompound entry = new NBTTagCompound();
        if (item == null) { item = new ItemStack(Material.AIR); }

        // id
        String id = getMinecraftId(item);
        if (id == null ) { id = "minecraft:air"; }
        entry.setString("id", id );

        // count
        int count = item.getAmount();
        entry.setInt("Count", count);

        // Damage
        int damage = item.getDurability();
        // getDurability gives the item's damage value, stored here as an int Damage key.
        entry.setInt("Damage", damage);

        // tag
        net.minecraft.server.v1_14_R1.ItemStack is = CraftItemStack.asNMSCopy(item);
        // The item's own NBT tag comes from the server-side copy; an item without one gets no tag
        // key.
        NBTTagCompound tag = is.getTag();
        if (tag != null) { entry.set("tag", tag); }

        items.add(entry);
    }

    /**
     * The material's namespaced key, such as "minecraft:diamond_sword" for DIAMOND_SWORD.
     */
    private String getMinecraftId(ItemStack itemStack) {
        return itemStack.getType().getKey().toString();
    }

    /**
     * Copies the first SpawnPotentials entry into the spawner's SpawnData; nothing happens when
     * the block is no spawner or has no list.
     */
    @Override
    public void setBaseMob(Block block) {
        List<MobSpawnerData> spawnPotentials = getSpawnPotentials(block);
        if (spawnPotentials!=null) {
            MobSpawnerData spawnData = spawnPotentials.get(0);
            setSpawnData(block, spawnData);
        }
    }


    /**
     * Gives the namespaced mob id from getMobName, such as "minecraft:zombie", or an empty string
     * when the block is no spawner or no mob name is set.
     */
    @Override
    public String getEntityId(Block block) {
        MobSpawnerAbstract msa = getMobSpawnerAbstract(block);
        if (msa == null) { return ""; }
        MinecraftKey key = msa.getMobName();
        return (key == null)? "" : key.toString();
    }

    /**
     * Sets the spawner's mob from a namespaced id; when the block is no spawner or the Optional
     * from EntityTypes.a is empty, the spawner is left unchanged.
     */
    @Override
    public void setEntityId(Block block, String id) {
        MobSpawnerAbstract msa = getMobSpawnerAbstract(block);
        if (msa == null) { return; }
        Optional<EntityTypes<?>> entityType = EntityTypes.a(id);
        if (entityType.isPresent() == false) { return; }
        msa.setMobName(entityType.get());
    }

    @Override
    public short getMaxNearbyEntities(Block block) {
        // Each of these accessors names one short key of the spawner compound and lets
        // getSpawnValue or setSpawnValue do the work.
        return getSpawnValue(block, "MaxNearbyEntities");
    }

    @Override
    public void setMaxNearbyEntities(Block block, short value) {
        setSpawnValue(block, "MaxNearbyEntities", value);
    }

    @Override
    public short getMaxSpawnDelay(Block block) {
        return getSpawnValue(block, "MaxSpawnDelay");
    }

    @Override
    public void setMaxSpawnDelay(Block block, short value) {
        setSpawnValue(block, "MaxSpawnDelay", value);
    }

    @Override
    public short getMinSpawnDelay(Block block) { return getSpawnValue(block, "MinSpawnDelay"); }

    @Override
    public void setMinSpawnDelay(Block block, short value) { setSpawnValue(block, "MinSpawnDelay", value); }

    @Override
    public short getRequiredPlayerRange(Block block) {
        return getSpawnValue(block, "RequiredPlayerRange");
    }

    @Override
    public void setRequiredPlayerRange(Block block, short value) {
        setSpawnValue(block, "RequiredPlayerRange", value);
    }

    @Override
    public short getSpawnCount(Block block) {
        return getSpawnValue(block, "SpawnCount");
    }

    @Override
    public void setSpawnCount(Block block, short value) {
        setSpawnValue(block, "SpawnCount", value);
    }

    @Override
    public short getSpawnRange(Block block) {
        return getSpawnValue(block, "SpawnRange");
    }

    @Override
    public void setSpawnRange(Block block, short value) {
        setSpawnValue(block, "SpawnRange", value);
    }

    /**
     * Passes a fresh compound through the spawner's b method and reads one short from the compound
     * it returns. Gives 0 when the block is no spawner or the key is missing or not a short, so a
     * stored 0 cannot be told apart from an absent key.
     */
    private static short getSpawnValue(Block block, String tag) {
        MobSpawnerAbstract msa = getMobSpawnerAbstract(block);
        if (msa == null) { return 0; }
        NBTTagCompound nbt = new NBTTagCompound();
        nbt = msa.b(nbt);
        if (! nbt.hasKeyOfType(tag, 2)) { return 0; }  // TAG_Short=2
        short value = nbt.getShort(tag);
        return value;
    }

    /**
     * Read-modify-write: takes the full compound from b, changes only the named short and hands
     * the whole compound to a, so the other keys go back as they were read.
     */
    private static void setSpawnValue(Block block, String tag, short value) {
        MobSpawnerAbstract msa = getMobSpawnerAbstract(block);
        if (msa == null) { return; }
        NBTTagCompound nbt = new NBTTagCompound();
        nbt = msa.b(nbt);
        nbt.setShort(tag, value);
        msa.a(nbt);
    }

    /**
     * Wraps the SpawnData compound in a new MobSpawnerData; null when the block is no spawner or
     * has no SpawnData compound.
     */
    private static MobSpawnerData getSpawnData(Block block){
        MobSpawnerAbstract msa = getMobSpawnerAbstract(block);
        if (msa == null) { return null; }
        NBTTagCompound nbt = new NBTTagCompound();
        nbt = msa.b(nbt);
        if (! nbt.hasKeyOfType("SpawnData", 10)) { return null; }  // TAG_Compound=10
        return new MobSpawnerData(1,nbt.getCompound("SpawnData"));
    }

    /**
     * Writes the given data's getEntity compound under SpawnData with the same read-modify-write
     * as setSpawnValue.
     */
    private static void setSpawnData(Block block, MobSpawnerData mobSpawnerData) {
        MobSpawnerAbstract msa = getMobSpawnerAbstract(block);
        if (msa == null) { return; }
        NBTTagCompound nbt = new NBTTagCompound();
        nbt = msa.b(nbt);
        nbt.set("SpawnData", mobSpawnerData.getEntity());
        msa.a(nbt);
    }

    /**
     * Returns null when the block is no spawner or its compound has no SpawnPotentials list, and
     * otherwise a possibly empty list holding one MobSpawnerData per compound, in list order.
     */
    private static List<MobSpawnerData> getSpawnPotentials(Block block){
        MobSpawnerAbstract msa = getMobSpawnerAbstract(block);
        List<MobSpawnerData> mobs = new ArrayList<MobSpawnerData>();
        if (msa == null) { return null; }
        NBTTagCompound nbt = new NBTTagCompound();
        nbt = msa.b(nbt);
        if (! nbt.hasKeyOfType("SpawnPotentials", 9)) { return null; }  // TAG_List=9
        NBTTagList spawnPotentials = nbt.getList("SpawnPotentials", 10);
        for (NBTBase spawnPotential : spawnPotentials) {
            mobs.add(new MobSpawnerData((NBTTagCompound)spawnPotential));
        }
        return mobs;
    }

    /**
     * Builds a new list from each entry's getEntity compound and sets it as SpawnPotentials in the
     * compound read from b, leaving the other keys as read.
     */
    private static void setSpawnPotentials(Block block, List<MobSpawnerData> mobs) {
        MobSpawnerAbstract msa = getMobSpawnerAbstract(block);
        if (msa == null) { return; }
        NBTTagCompound nbt = new NBTTagCompound();
        nbt = msa.b(nbt);

        NBTTagList spawnPotentials = new NBTTagList();
        for (MobSpawnerData m : mobs) {
            spawnPotentials.add(m.getEntity());
        }
        nbt.set("SpawnPotentials",spawnPotentials);
        msa.a(nbt);
    }

    /**
     * Reaches the spawner behind a block. A state whose class name ends in CraftBlockState has no
     * block entity, so null is returned; any other state must be a creature spawner for the casts
     * to succeed.
     */
    private static MobSpawnerAbstract getMobSpawnerAbstract(Block block) {
        BlockState bs = block.getState();
        if (bs.getClass().getName().endsWith("CraftBlockState")) { return null; }
        CreatureSpawner cs = (CreatureSpawner)bs;
        CraftCreatureSpawner ccs = (CraftCreatureSpawner)cs;
        // If the reflective read throws, the stack trace is printed and the spawner of this fresh,
        // unplaced tile entity is returned, so reads give its values and writes do not reach the
        // block.
        TileEntityMobSpawner tems = new TileEntityMobSpawner();
        try {
            // Reads the field named tileEntity, declared on CraftBlockEntityState, off this state;
            // setAccessible lets the read pass Java's access checks.
            Field tileEntity = CraftBlockEntityState.class.getDeclaredField("tileEntity");
            tileEntity.setAccessible(true);
            tems = (TileEntityMobSpawner) tileEntity.get(ccs);
        } catch (NoSuchFieldException | IllegalAccessException e) {
            e.printStackTrace();
        }
        return tems.getSpawner();
    }

    /**
     * Builds a one-item spawner whose BlockEntityTag sets id, SpawnData and a single weight-1
     * SpawnPotentials entry, all to the mob's namespaced id. entityId is an EntityType constant
     * name such as "ZOMBIE", mapped through Entity.type2id; valueOf throws
     * IllegalArgumentException for other names.
     */
    @Override
    public ItemStack getSpawnerItem(String entityId, String customName) {
        ItemStack item = new ItemStack(Material.SPAWNER, 1);  // the items stack to get the nbt data from
        net.minecraft.server.v1_14_R1.ItemStack is = CraftItemStack.asNMSCopy(item);
        NBTTagCompound tag = new NBTTagCompound();
        NBTTagCompound blockEntityTag = new NBTTagCompound();
        EntityType type = EntityType.valueOf(entityId);
        String id = Entity.type2id.get(type.name());

        blockEntityTag.setString("id", id);
        NBTTagCompound spawnData = new NBTTagCompound();
        spawnData.setString("id", id);
        blockEntityTag.set("SpawnData",spawnData);

        NBTTagList list = new NBTTagList();
        NBTTagCompound entry = new NBTTagCompound();
        NBTTagCompound entity =new NBTTagCompound();
        entity.setString("id", id);
        entry.set("Entity",entity);
        entry.setInt("Weight",1);
        list.add(entry);
        blockEntityTag.set("SpawnPotentials",list);
        tag.set("BlockEntityTag", blockEntityTag);

        NBTTagCompound display = new NBTTagCompound();
        String name = customName;
        // An empty customName gets the default JSON name built from Entity.type2name; a given name
        // is used as it stands.
        if (name.isEmpty()) { name = formatSpawnerName(Entity.type2name.get(type.name())); }
        display.setString("Name", MessageUtil.sectionSymbol(name));
        tag.set("display", display);

        // The tag was set on the server-side copy, so the result is turned back into a new Bukkit
        // stack and returned.
        is.setTag(tag);
        item = CraftItemStack.asBukkitCopy(is);
        return item;
    }

    /**
     * Gives spawners with the default delays by passing a multiplier of 1.
     */
    @Override
    public void giveSpawner(Player player, String type, short count) {
        giveSpawner(player,type,count,(short) 1);
    }

// Multiplier divides the default min/max spawn delays; the item name shows it
    @Override
    public void giveSpawner(Player player, String type, short count, short multiplier) {
        // Builds count spawners with delays divided by multiplier and puts them into the player's
        // inventory, topping up matching stacks first, then one empty slot, else dropping them.
        ItemStack item = new ItemStack(Material.SPAWNER, count);  // the items stack to get the nbt data from
        net.minecraft.server.v1_14_R1.ItemStack is = CraftItemStack.asNMSCopy(item);
        NBTTagCompound tag = new NBTTagCompound();
        NBTTagCompound blockEntityTag = new NBTTagCompound();
        // type is used directly as a key of Entity.type2id, the EntityType name form
        // getSpawnerItem also uses.
        String id=Entity.type2id.get(type);
        blockEntityTag.setString("id", id);

        // Integer division shortens the delays: multiplier 3 gives 66 and 266, multiplier 16 gives
        // 12 and 50; these are the pairs dropSpawner maps back to a multiplier. A multiplier of 0
        // throws ArithmeticException.
        int minSpawnDelay = 200/multiplier;
        int maxSpawnDelay = 800/multiplier;
        blockEntityTag.setShort("MinSpawnDelay", (short)minSpawnDelay);
        blockEntityTag.setShort("MaxSpawnDelay", (short)maxSpawnDelay);
        // Fixed values, the same defaults placeSpawner falls back to for a missing key.
        blockEntityTag.setShort("MaxNearbyEntities", (short)6);
        blockEntityTag.setShort("RequiredPlayerRange", (short)16);
        blockEntityTag.setShort("SpawnCount", (short)4);
        blockEntityTag.setShort("SpawnRange", (short)4);

        NBTTagCompound spawnData = new NBTTagCompound();
        spawnData.setString("id", id);
        blockEntityTag.set("SpawnData",spawnData);

        NBTTagList list = new NBTTagList();
        NBTTagCompound entry = new NBTTagCompound();
        NBTTagCompound entity =new NBTTagCompound();
        entity.setString("id", id);
        entry.set("Entity",entity);
        entry.setInt("Weight",1);
        list.add(entry);
        blockEntityTag.set("SpawnPotentials",list);
        tag.set("BlockEntityTag", blockEntityTag);

        NBTTagCompound display = new NBTTagCompound();
        String name = "";
        // The multiplier appears in the name only when it is not 1.
        if (multiplier==1) { name = formatSpawnerName(Entity.type2name.get(type)); }
        else               { name = formatSpawnerName(Entity.type2name.get(type),multiplier); }
        display.setString("Name", MessageUtil.sectionSymbol(name));
        tag.set("display", display);

        is.setTag(tag);
        item = CraftItemStack.asBukkitCopy(is);

        // Add the new item to the player's inventory, only allow a stack size of 64 max
        PlayerInventory pi = player.getInventory();

        // Iterate over every slot to see if there is a partial stack
        for (int slot = 0; slot < 36; slot++) {
            // Get the item from the pi
            ItemStack i = pi.getItem(slot);
            // Slots 0 to 35 cover the hotbar and main storage; a stack similar to the new item and
            // below 64 is topped up before any empty slot is used.
            if (i != null) {
                // See if the item in this slot matches the one we want to give
                if (i.isSimilar(item)) {
                    // See if the stack size grows larger than 64
                    int amount = i.getAmount();
                    if (amount<64) {
                        // Fill the existing stack up to 64, the rest goes on to the next stack or an empty slot
                        i.setAmount(Math.min(amount+count, 64));
                        // Example: a slot holding 60 with count 10 becomes 64 and a count of 6
                        // carries on; with count 3 it becomes 63, count turns -1 and the method
                        // returns.
                        count = (short)(amount+count-64);
                        if (count<=0) { return; }
                        // The stack to be placed later shrinks to the remainder.
                        item.setAmount(count);
                    }
                }
            }
        }

        // Now check for an empty slot
        Integer emptySlot = pi.firstEmpty();
        // The remainder goes into the first empty slot within 0 to 35; firstEmpty gives -1 when
        // none is free, and then the item is dropped at the player's location with a message.
        if (emptySlot>=0 && emptySlot<36) {
            pi.setItem(emptySlot,item);
        } else {
            player.getWorld().dropItem(player.getLocation(),item);
            player.sendMessage( MessageUtil.sectionSymbol("&eThe spawner was dropped at your feet"));
        }
    }

    /**
     * Gives one stack of count spawners whose whole item tag is the parsed string, with no
     * partial-stack merging. A parse error sends a message and returns false with nothing given;
     * otherwise true, whether the item went into a slot or was dropped.
     */
    @Override
    public boolean giveCustomSpawner(Player player, short count, String nbtString) {
        ItemStack item = new ItemStack(Material.SPAWNER, count);  // the items stack to get the nbt data from
        net.minecraft.server.v1_14_R1.ItemStack is = CraftItemStack.asNMSCopy(item);
        Bukkit.getLogger().info(String.format("nbt:%s", nbtString));
        NBTTagCompound tag = new NBTTagCompound();
        try {
            // MojangsonParser.parse reads the string as stringified NBT and throws
            // CommandSyntaxException on malformed input.
            tag = MojangsonParser.parse(nbtString);
        }   catch (CommandSyntaxException e) {
            player.sendMessage( MessageUtil.sectionSymbol("&eNothing happened."));
            return false;
        }
        is.setTag(tag);
        item = CraftItemStack.asBukkitCopy(is);

        PlayerInventory pi = player.getInventory();
        Integer emptySlot = pi.firstEmpty();
        if (emptySlot>=0 && emptySlot<36) {
            pi.setItem(emptySlot,item);
        } else {
            player.getWorld().dropItem(player.getLocation(),item);
            player.sendMessage( MessageUtil.sectionSymbol("&eThe spawner was dropped at your feet"));
        }
        return true;
    }

    /**
     * Drops at the block's location one spawner item carrying the block's mob id, the six short
     * settings, SpawnData and SpawnPotentials in a BlockEntityTag, the keys placeSpawner reads
     * back. The block itself is not changed by this method.
     */
    @Override
    public void dropSpawner(Block block) {
        Location location = block.getLocation();
        ItemStack item = new ItemStack(Material.SPAWNER, 1 );  // the items stack to get the nbt data from
        net.minecraft.server.v1_14_R1.ItemStack is = CraftItemStack.asNMSCopy(item);
        NBTTagCompound tag = new NBTTagCompound();
        NBTTagCompound blockEntityTag = new NBTTagCompound();

        // getEntityId gives an empty string when the block is no spawner.
        blockEntityTag.setString("id",getEntityId(block));

        short minSpawnDelay = getMinSpawnDelay(block);
        short maxSpawnDelay = getMaxSpawnDelay(block);
        blockEntityTag.setShort("MaxNearbyEntities",getMaxNearbyEntities(block));
        blockEntityTag.setShort("MaxSpawnDelay",getMaxSpawnDelay(block));
        blockEntityTag.setShort("MinSpawnDelay",getMinSpawnDelay(block));
        blockEntityTag.setShort("RequiredPlayerRange",getRequiredPlayerRange(block));
        blockEntityTag.setShort("SpawnCount",getSpawnCount(block));
        blockEntityTag.setShort("SpawnRange",getSpawnRange(block));

        // Determine what multiplier is being used
        short multiplier=1;
        // Maps the delay pair back to the multiplier giveSpawner used, so 66 and 266 give 3; any
        // other pair keeps 1.
        if (minSpawnDelay==200 && maxSpawnDelay==800) { multiplier=1; }
        if (minSpawnDelay==100 && maxSpawnDelay==400) { multiplier=2; }
        if (minSpawnDelay==66  && maxSpawnDelay==266) { multiplier=3; }
        if (minSpawnDelay==50  && maxSpawnDelay==200) { multiplier=4; }
        if (minSpawnDelay==40  && maxSpawnDelay==160) { multiplier=5; }
        if (minSpawnDelay==25  && maxSpawnDelay==100) { multiplier=8; }
        if (minSpawnDelay==20  && maxSpawnDelay==80)  { multiplier=10; }
        if (minSpawnDelay==12  && maxSpawnDelay==50)  { multiplier=16; }

        // "Monster" stays the base name when there is no SpawnData or it has no string id;
        // otherwise the id is looked up in Entity.id2name.
        String base = "Monster";
        MobSpawnerData mobSpawnerData = getSpawnData(block);
        if (mobSpawnerData != null) {
            NBTTagCompound spawnData = mobSpawnerData.getEntity();
            if (spawnData.hasKeyOfType("id", 8)) {  // TAG_String=8
                String name = spawnData.getString("id");
                base = Entity.id2name.get(name);
            }
            // SpawnData is copied into the item whether or not it had an id.
            blockEntityTag.set("SpawnData",spawnData);
        }

        NBTTagList spawnPotentials = new NBTTagList();
        List<MobSpawnerData> mobs = getSpawnPotentials(block);
        List<String> lore = new ArrayList<>();
        if (mobs != null) {
            // Every non-null potential is copied as the compound from a(); a lore name is added
            // only for entries whose Entity has a string id, so the lore can be shorter than the
            // list.
            for (MobSpawnerData m : mobs) {
                if (m != null) {
                    NBTTagCompound spawnData = m.a();
                    spawnPotentials.add(spawnData);
                    // Build the lore from each mob's entity id
                    if (spawnData.hasKeyOfType("Entity", 10)) {  // TAG_Compound=10
                        NBTTagCompound entity = spawnData.getCompound("Entity");
                        if (entity.hasKeyOfType("id", 8)) {  // TAG_String=8
                            String name = entity.getString("id");
                            lore.add(MessageUtil.sectionSymbol(String.format("%s", Entity.id2name.get(name))));
                        }
                    }

                }
            }
            // SpawnPotentials goes into the item only when the block had such a list.
            blockEntityTag.set("SpawnPotentials",spawnPotentials);
        }

        NBTTagCompound display = new NBTTagCompound();
        if (tag.hasKeyOfType("display", 10)) {
            display = tag.getCompound("display");
        }
        // Several potentials give the name "Custom" plus a Lore listing each mob under a header;
        // exactly one gives that mob's name with any multiplier; an empty list uses the base name
        // with any multiplier; no list at all uses the base name without one.
        if (mobs != null) {
            if (mobs.size() > 1) {
                String displayName = formatSpawnerName("Custom");
                display.setString("Name", displayName);
                NBTTagList list = new NBTTagList();
                list.add(new NBTTagString(MessageUtil.sectionSymbol("&8Entity types:")));
                for (String s : lore) {
                    list.add(new NBTTagString(MessageUtil.sectionSymbol(String.format("&7%s",s))));
                }
                display.set("Lore", list);
            } else if (mobs.size() == 1) {
                if (multiplier==1) { display.setString("Name",formatSpawnerName(lore.get(0))); }
                else               { display.setString("Name",formatSpawnerName(lore.get(0),multiplier)); }
            } else {
                if (multiplier==1) { display.setString("Name",formatSpawnerName(base)); }
                else               { display.setString("Name",formatSpawnerName(base,multiplier)); }
            }
        }
        else {
            String displayName = formatSpawnerName(base);
            display.setString("Name", displayName);
        }

        tag.set("display", display);
        tag.set("BlockEntityTag",blockEntityTag);

        is.setTag(tag);
        item = CraftItemStack.asBukkitCopy(is);
        location.getWorld().dropItem(location,item);
    }

    /**
     * Builds a JSON text component for the item name: gold "Nx ", yellow name and white "Spawner",
     * not italic. Multiplier 3 with "Zombie" shows as "3x Zombie Spawner".
     */
    private String formatSpawnerName(String name, short multiplier){
        String json = String.format("{\"italic\":\"false\",\"extra\":[{\"color\":\"gold\",\"text\":\"%dx \"},{\"color\":\"yellow\",\"text\":\"%s \"},{\"color\":\"white\",\"text\":\"Spawner\"}],\"text\":\"\"}",multiplier,name);
        return json;
    }

    /**
     * The same component without the multiplier part, so "Zombie" shows as "Zombie Spawner".
     */
    private String formatSpawnerName(String name){
        String json =     String.format("{\"italic\":\"false\",\"extra\":[{\"color\":\"yellow\",\"text\":\"%s \"},{\"color\":\"white\",\"text\":\"Spawner\"}],\"text\":\"\"}",name);
        return json;
    }

    /**
     * Works out the mob type of a spawner item, defaulting to PIG. A SilkSpawners compound gives a
     * numeric entityID, 90 when its short is missing, turned into a type by EntityType.fromId; a
     * string id in BlockEntityTag.SpawnData is checked afterwards and, when present, wins.
     */
    private EntityType getSpawnerEntityType(ItemStack item) {
        EntityType type = EntityType.PIG;
        net.minecraft.server.v1_14_R1.ItemStack is = CraftItemStack.asNMSCopy(item);
        NBTTagCompound tag = is.getTag();
        if (tag == null) {
            return type;
        }

        if (tag.hasKeyOfType("SilkSpawners", 10)) {  // TAG_Compound=10
            NBTTagCompound ss = tag.getCompound("SilkSpawners");
            short entityID = 90;
            if (ss.hasKeyOfType("entityID", 2)) {  // TAG_Short=2
                entityID = ss.getShort("entityID");
            }
            type = EntityType.fromId(entityID);
        }

        NBTTagCompound blockEntityTag = tag.getCompound("BlockEntityTag");
        if (blockEntityTag == null) {
            return type;
        }
        if (blockEntityTag.hasKeyOfType("SpawnData", 10)) {  // TAG_Compound=10
            NBTTagCompound spawnData = blockEntityTag.getCompound("SpawnData");
            if (spawnData.hasKeyOfType("id", 8)) {  // TAG_String=8
                String id = spawnData.getString("id");
                // The id goes through Entity.id2type and then EntityType.valueOf.
                type = EntityType.valueOf(Entity.id2type.get(id));
            }
        }
        return type;
    }

    /**
     * Gives the string form of the item's EntityType as returned by toString.
     */
    @Override
    public String getSpawnerEntityId(ItemStack item) {
        EntityType type = getSpawnerEntityType(item);
        return type.toString();
    }

    /**
     * Looks the display name up in Entity.type2name by the enum constant name.
     */
    @Override
    public String getSpawnerEntityName(ItemStack item) {
        EntityType type = getSpawnerEntityType(item);
        return Entity.type2name.get(type.name());
    }

    /**
     * Copies an item's BlockEntityTag onto a placed spawner block through the setters above; an
     * item without a tag changes nothing. When the tag holds a SilkSpawners compound its entityID
     * decides the mob: it replaces the id of the item's SpawnData, when there is one, and the
     * whole SpawnPotentials list becomes a single weight-1 entry for that mob.
     */
    @Override
    public void placeSpawner(Block block, ItemStack item) {
        net.minecraft.server.v1_14_R1.ItemStack is = CraftItemStack.asNMSCopy(item);
        NBTTagCompound tag = is.getTag();
        if (tag == null) {
            return;
        }

        boolean silkspawners = false;
        String ssid="minecraft:pig";
        if (tag.hasKeyOfType("SilkSpawners", 10)) {  // TAG_Compound=10
            silkspawners = true;
            NBTTagCompound ss = tag.getCompound("SilkSpawners");
            short entityID = 90;
            if (ss.hasKeyOfType("entityID", 2)){  // TAG_Short=2
                entityID = ss.getShort("entityID");
            }
            EntityType type = EntityType.fromId(entityID);
            ssid = Entity.type2id.get(type.name());
        }

        NBTTagCompound blockEntityTag = tag.getCompound("BlockEntityTag");
        if (blockEntityTag == null) {
            return;
        }

        // Without a string id in BlockEntityTag the fallback goes to setEntityId, which leaves the
        // spawner unchanged if EntityTypes.a gives an empty Optional for it.
        String id = "minecraft:mob_spawner";
        if (blockEntityTag.hasKeyOfType("id", 8)) {  // TAG_String=8
            id = blockEntityTag.getString("id");
        }
        setEntityId(block, id);
        // Each missing or non-short key falls back to the same defaults giveSpawner writes (200,
        // 800, 16, 6, 4, 4); every setter does its own read and write of the spawner compound.
        setMinSpawnDelay(block,      blockEntityTag.hasKeyOfType("MinSpawnDelay", 2)?      blockEntityTag.getShort("MinSpawnDelay"):       (short) 200);  // TAG_Short=2
        setMaxSpawnDelay(block,      blockEntityTag.hasKeyOfType("MaxSpawnDelay", 2)?      blockEntityTag.getShort("MaxSpawnDelay"):       (short) 800);  // TAG_Short=2;
        setRequiredPlayerRange(block,blockEntityTag.hasKeyOfType("RequiredPlayerRange", 2)?blockEntityTag.getShort("RequiredPlayerRange"): (short) 16);   // TAG_Short=2;
        setMaxNearbyEntities(block,  blockEntityTag.hasKeyOfType("MaxNearbyEntities", 2)?  blockEntityTag.getShort("MaxNearbyEntities"):   (short) 6 );  // TAG_Short=2;
        setSpawnCount(block,         blockEntityTag.hasKeyOfType("SpawnCount", 2)?         blockEntityTag.getShort("SpawnCount"):          (short) 4 );  // TAG_Short=2;
        setSpawnRange(block,         blockEntityTag.hasKeyOfType("SpawnRange", 2)?         blockEntityTag.getShort("SpawnRange"):          (short) 4 );  // TAG_Short=2;

        // SpawnData is taken from the item, with its id replaced for SilkSpawners items; when
        // absent, a pig SpawnData is set instead.
        if (blockEntityTag.hasKeyOfType("SpawnData", 10)) {  // TAG_Compound=10
            NBTTagCompound spawnData = blockEntityTag.getCompound("SpawnData");
            if (silkspawners == true) {
                spawnData.setString("id", ssid);
            }
            MobSpawnerData mobSpawnerData = new MobSpawnerData(1, spawnData);
            setSpawnData(block, mobSpawnerData);
        }
        else {
            NBTTagCompound spawnData = new NBTTagCompound();
            spawnData.setString("id", "minecraft:pig");
            MobSpawnerData mobSpawnerData = new MobSpawnerData(1, spawnData);
            setSpawnData(block, mobSpawnerData);
        }

        if (silkspawners == true) {
            // The single potential has the same Entity plus Weight layout that setSpawnerMobs
            // builds.
            NBTTagCompound entry = new NBTTagCompound();
            NBTTagCompound entity = new NBTTagCompound();
            entity.setString("id", ssid);
            entry.set("Entity", entity);
            entry.setInt("Weight", 1);
            MobSpawnerData mobSpawnerData = new MobSpawnerData(1, entry);
            List<MobSpawnerData> mobs = new ArrayList<MobSpawnerData>();
            mobs.add(mobSpawnerData);
            setSpawnPotentials(block, mobs);
        }
        else {
            // Without SilkSpawners data the item's potentials are copied entry by entry; a missing
            // or empty list leaves the block's existing SpawnPotentials as they were.
            if (blockEntityTag.hasKeyOfType("SpawnPotentials", 9)) {  // TAG_List=9
                NBTTagList spawnPotentials = blockEntityTag.getList("SpawnPotentials", 10);  //10=TAG_Compound
                if (spawnPotentials.size() > 0) {
                    List<MobSpawnerData> mobs = new ArrayList<MobSpawnerData>();
                    for (NBTBase spawnPotential : spawnPotentials) {
                        NBTTagCompound entry = (NBTTagCompound) spawnPotential;
                        MobSpawnerData mobSpawnerData = new MobSpawnerData(1, entry);
                        mobs.add(mobSpawnerData);
                    }
                    setSpawnPotentials(block, mobs);
                }
            }
        }
    }

    /**
     * Puts a textured head on the item: the UUID and Base64 texture looked up in SkullData.info
     * for type go into SkullOwner as Id and Properties.textures[0].Value. The item's tag is
     * replaced by this new compound, so earlier tag keys are not carried over, and a new Bukkit
     * stack is returned.
     */
    @Override
    public ItemStack setSkull(ItemStack item, String type) {
        // get the UUID and Base64 texture for this type
        SkullData info = SkullData.info.get(type);
        String uuid = info.getUUID();
        String texture = info.getTexture();

        // attach the texture to the head
        net.minecraft.server.v1_14_R1.ItemStack is = CraftItemStack.asNMSCopy(item);
        NBTTagCompound tag =new NBTTagCompound();
        NBTTagCompound skullOwner =new NBTTagCompound();
        skullOwner.setString("Id",uuid);
        NBTTagCompound properties =new NBTTagCompound();
        NBTTagList textures = new NBTTagList();
        NBTTagCompound entry = new NBTTagCompound();
        entry.setString("Value",texture);
        textures.add(entry);
        properties.set("textures",textures);
        skullOwner.set("Properties", properties);
        tag.set("SkullOwner",skullOwner);
        is.setTag(tag);
        item = CraftItemStack.asBukkitCopy(is);
        return item;
    }

    /**
     * Returns false only for a tool whose material name ends in PICKAXE and that has Silk Touch,
     * such as a DIAMOND_PICKAXE with it; an IRON_SHOVEL or a pickaxe without Silk Touch gives
     * true.
     */
    @Override
    public boolean notSilking(Block block, ItemStack itemStack) {
        Material material = itemStack.getType();
        if ((!material.name().endsWith("PICKAXE"))||(!itemStack.containsEnchantment(Enchantment.SILK_TOUCH))) {
            return true;
        }
        return false;
    }
}
