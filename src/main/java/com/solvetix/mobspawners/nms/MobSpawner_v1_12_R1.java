/*
 * Reads and writes mob spawner block data through the server internals, converting between the
 * spawner's NBT and the plugin's Entity records. It also builds, gives, drops and places spawner
 * items that carry the same data in a BlockEntityTag. Every read or write of a placed spawner goes
 * through getMobSpawnerAbstract, and the private NBT setters serialize the whole spawner, change
 * one key and load it back, so settings written one after another build on each other.
 * getSpawnerMobs and setSpawnerMobs mirror each other: index fields such as age, size, variant and
 * color use 0 as unset and are shifted by one or mapped through Variant tables, while negative
 * attribute values mean unset. Placing an item writes, in order, the mob id, six spawn settings,
 * SpawnData and then SpawnPotentials.
 */
package com.solvetix.mobspawners.nms;

import com.solvetix.mobspawners.Entity;
import com.solvetix.mobspawners.Equipment;
import com.solvetix.mobspawners.Variant;
import com.solvetix.mobspawners.global;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;

import net.minecraft.server.v1_12_R1.Item;
import net.minecraft.server.v1_12_R1.ItemStack;
import net.minecraft.server.v1_12_R1.MinecraftKey;
import net.minecraft.server.v1_12_R1.MobSpawnerAbstract;
import net.minecraft.server.v1_12_R1.MobSpawnerData;
import net.minecraft.server.v1_12_R1.MojangsonParseException;
import net.minecraft.server.v1_12_R1.MojangsonParser;
import net.minecraft.server.v1_12_R1.NBTTagCompound;
import net.minecraft.server.v1_12_R1.NBTTagInt;
import net.minecraft.server.v1_12_R1.NBTTagList;
import net.minecraft.server.v1_12_R1.NBTTagString;
import net.minecraft.server.v1_12_R1.TileEntityMobSpawner;

import org.bukkit.Bukkit;
import org.bukkit.Location;
import org.bukkit.Material;
import org.bukkit.block.Block;
import org.bukkit.block.BlockState;
import org.bukkit.block.CreatureSpawner;
import org.bukkit.craftbukkit.v1_12_R1.block.CraftBlockEntityState;
import org.bukkit.craftbukkit.v1_12_R1.block.CraftCreatureSpawner;
import org.bukkit.craftbukkit.v1_12_R1.inventory.CraftItemStack;
import org.bukkit.entity.EntityType;
import org.bukkit.entity.Player;
import org.bukkit.inventory.PlayerInventory;

/**
 * Implements MobSpawner for one server internals package; it holds no fields, so each method works
 * only on the block, item or player passed in.
 */
public class MobSpawner_v1_12_R1 implements MobSpawner {

	@Override
	public List<Entity> getSpawnerMobs(Block block) {
		// Get declared variables from MobSpawnerData NBT
		List<MobSpawnerData> spawnPotentials = getSpawnPotentials(block);
		// The result is empty, not null, when the block is not a spawner or has no SpawnPotentials
		// list, so callers can iterate without a null check.
		List<Entity> mobs = new ArrayList<Entity>();	
		if(spawnPotentials == null) return mobs;
		
		// Each potential becomes one Entity, in the spawner's list order; fields left at the
		// defaults below mean the key was absent.
		for(MobSpawnerData mobSpawnerData : spawnPotentials) {
			// default values
			int weight = 1;
			EntityType type = EntityType.PIG;
			String id = "minecraft:pig";
			String displayName = "";
			int age = 0;
			int size = 0;
			int variant = 0;
			int color = 0;
			int profession = 0;
			double maxHealth = -1F;
			double movementSpeed = -0.0028118436;
			double attackDamage = -1F;
			double knockbackResistance = -0.01;
			boolean invisibility = false;
			boolean glowing = false;
			boolean charged = false;
			double followRange = -1;
			double armor = -1;
			double armorToughness = -1;
			Equipment equipment = new Equipment(null, null, null, null, null, null);
			
			// Get values from MobSpawnerData NBT
			NBTTagCompound tag = mobSpawnerData.a();

			// Each key is read only when it is present with the expected NBT tag type, otherwise
			// the default stays; an entry without Weight gets weight 1.
			if((tag != null) && (tag.hasKeyOfType("Weight", (byte) 3))) weight = tag.getInt("Weight");
			if((tag != null) && (tag.hasKeyOfType("Entity", (byte) 10))) {
				NBTTagCompound entity = tag.getCompound("Entity");
				if(entity != null) {
					if(entity.hasKeyOfType("id", (byte) 8)) id = entity.getString("id");
					// An id missing from Entity.id2type keeps the previous type, PIG, while id
					// still holds the unrecognised string.
					type = Entity.id2type.getOrDefault(id, type);
					if(entity.hasKeyOfType("CustomName", (byte) 8)) displayName = entity.getString("CustomName");
					
					// A negative Age is stored as 1 and zero or above as 2; 0 means no Age key was
					// found.
					if(entity.hasKeyOfType("Age", (byte) 3)) {
						int ageValue = entity.getInt("Age");
						if(ageValue >= 0) age = 2;
						if(ageValue < 0) age = 1;
					}
					// IsBaby is checked after Age, so when both keys exist IsBaby wins: 1 gives
					// age 1 and 0 gives age 2.
					if(entity.hasKeyOfType("IsBaby", (byte) 1)) {
						int isBabyValue = entity.getInt("IsBaby");
						if(isBabyValue == 1) age = 1;
						if(isBabyValue == 0) age = 2;
					}
					// Later checks override earlier ones, bucketing the raw Size into indices 1 to
					// 6: Size 2 gives 3, Size 4 gives 4, Size 7 gives 5 and Size 12 gives 6.
					if(entity.hasKeyOfType("Size", (byte) 3)) {
						int sizeValue = entity.getInt("Size");
						if(sizeValue >= 0) size = sizeValue + 1;
						if(sizeValue >= 3) size = 4;
						if(sizeValue >= 6) size = 5;
						if(sizeValue >= 10) size = 6;
					}
					// The packed horse Variant is split in two: for 513, color = 513 mod 256 + 1 =
					// 2 and variant = 513 / 256 + 1 = 3; floorMod keeps color between 1 and 256
					// even for negative input.
					if(type.equals(EntityType.HORSE) && entity.hasKeyOfType("Variant", (byte) 3)) {
						int combined = entity.getInt("Variant");
						color = Math.floorMod(combined, 256) + 1;
						variant = Math.floorDiv(combined, 256) + 1;
					}
					// For llamas, parrots, ocelots and rabbits the stored number is shifted up by
					// one so 0 can mean unset; setSpawnerMobs maps the index back through the
					// Variant tables.
					if(type.equals(EntityType.LLAMA) && entity.hasKeyOfType("Variant", (byte) 3)) {
						variant = entity.getInt("Variant") + 1;
					}
					if(type.equals(EntityType.PARROT) && entity.hasKeyOfType("Variant", (byte) 3)) {
						variant = entity.getInt("Variant") + 1;
					}
					if(type.equals(EntityType.OCELOT) && entity.hasKeyOfType("CatType", (byte) 3)) {
						variant = entity.getInt("CatType") + 1;
					}
					if(type.equals(EntityType.RABBIT) && entity.hasKeyOfType("RabbitType", (byte) 3)) {
						variant = entity.getInt("RabbitType") + 1;
					}
					// Sheep and shulker Color and wolf CollarColor get the same plus-one shift
					// into the shared color field.
					if(type.equals(EntityType.SHEEP) && entity.hasKeyOfType("Color", (byte) 3)) {
						color = entity.getInt("Color") + 1;
					}
					if(type.equals(EntityType.SHULKER) && entity.hasKeyOfType("Color", (byte) 3)) {
						color = entity.getInt("Color") + 1;
					}
					if(type.equals(EntityType.WOLF) && entity.hasKeyOfType("CollarColor", (byte) 3)) {
						color = entity.getInt("CollarColor") + 1;
					}

					// Profession is read for any type that has the key; setSpawnerMobs writes it
					// back only for types Variant.isProfessional accepts.
					if(entity.hasKeyOfType("Profession", (byte) 3)) profession = entity.getInt("Profession") + 1;
					if(entity.hasKeyOfType("Glowing", (byte) 1)) glowing = entity.getByte("Glowing") > 0;
					
					// Glowing is read for every type, but the powered flag only for creepers.
					if(type.equals(EntityType.CREEPER) && entity.hasKeyOfType("powered", (byte) 1)) charged = entity.getByte("powered") > 0;

					// Only attributes with both a string Name and a double Base are read;
					// unrecognised names are skipped and a repeated name keeps the last value in
					// the list.
					if(entity.hasKeyOfType("Attributes", (byte) 9)) {
						NBTTagList attributes = entity.getList("Attributes",  (byte) 10);
						for(int i = 0; i < attributes.size(); i++) {
							NBTTagCompound attribute = attributes.get(i);
							if(attribute.hasKeyOfType("Name", (byte) 8) && attribute.hasKeyOfType("Base", (byte) 6)) {
								String attribName = attribute.getString("Name");
								if(attribName.equals("generic.maxHealth")) maxHealth = attribute.getDouble("Base");
								if(attribName.equals("generic.followRange")) followRange = attribute.getDouble("Base");
								if(attribName.equals("generic.knockbackResistance")) knockbackResistance = attribute.getDouble("Base");
								if(attribName.equals("generic.movementSpeed")) movementSpeed = attribute.getDouble("Base");
								if(attribName.equals("generic.attackDamage")) attackDamage = attribute.getDouble("Base");
								if(attribName.equals("generic.armor")) armor = attribute.getDouble("Base");
								if(attribName.equals("generic.armorToughness")) armorToughness = attribute.getDouble("Base");
							}
						}
					}
					if(entity.hasKeyOfType("ActiveEffects", (byte) 9)) {
						NBTTagList effects = entity.getList("ActiveEffects",  (byte) 10);
						for(int i = 0; i < effects.size(); i++) {
							NBTTagCompound effect = effects.get(i);
							// Any effect whose byte Id equals 14 sets the invisibility flag;
							// amplifier and duration are not kept, and setSpawnerMobs writes fixed
							// values back.
							if(effect.hasKeyOfType("Id", (byte) 1)) {
								byte effectId = effect.getByte("Id");
								if(effectId == 14) invisibility = true;
							}
						}
					}
					// HandItems positions are fixed: index 0 is the main hand and 1 the off hand,
					// the order addItems writes them in.
					if(entity.hasKeyOfType("HandItems", (byte) 9)) {
						NBTTagList handItems = entity.getList("HandItems",  (byte) 10);
						if(handItems.get(0) != null) equipment.mainHand = CraftItemStack.asBukkitCopy(new ItemStack(handItems.get(0)));
						if(handItems.get(1) != null) equipment.offHand = CraftItemStack.asBukkitCopy(new ItemStack(handItems.get(1)));
					}
					// ArmorItems run from index 0 for feet to 3 for head, matching the write order
					// in setSpawnerMobs.
					if(entity.hasKeyOfType("ArmorItems", (byte) 9)) {
						NBTTagList armorItems = entity.getList("ArmorItems",  (byte) 10);
						if(armorItems.get(0) != null) equipment.feet = CraftItemStack.asBukkitCopy(new ItemStack(armorItems.get(0)));
						if(armorItems.get(1) != null) equipment.legs = CraftItemStack.asBukkitCopy(new ItemStack(armorItems.get(1)));
						if(armorItems.get(2) != null) equipment.chest = CraftItemStack.asBukkitCopy(new ItemStack(armorItems.get(2)));
						if(armorItems.get(3) != null) equipment.head = CraftItemStack.asBukkitCopy(new ItemStack(armorItems.get(3)));
					}
				}
			}
			Entity e = new Entity(weight, type, id, displayName, age, size, variant, 
					color, profession, maxHealth, movementSpeed, attackDamage, knockbackResistance, invisibility, glowing, charged, 
					followRange, armor, armorToughness, equipment);
			mobs.add(e);
		}
		return mobs;
	}
	
	@Override
	public void setSpawnerMobs(Block block, List<Entity> mobs) {
		// Set NBT for MobSpawnerData
		if(mobs == null) return;
		// The whole list is rebuilt from mobs and replaces SpawnPotentials at the end; an empty
		// mobs list writes an empty list, while a null list leaves the spawner untouched.
		List<MobSpawnerData> spawnPotentials = new ArrayList<MobSpawnerData>();
		for(Entity e:mobs) {
			// Get values from Entity
			int weight = e.weight;
			EntityType type = e.type;
			String id = e.id;
			String displayName = e.displayName;
			int age = e.age;
			int size = e.size;
			int variant = e.variant;
			int color = e.color;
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
			
			// Define NBT from values
			NBTTagCompound entity = new NBTTagCompound();
			entity.setString("id",	id);
			// An empty display name writes neither CustomName nor CustomNameVisible, matching the
			// empty default getSpawnerMobs uses when the key is absent.
			if(displayName.isEmpty() == false) {
				entity.setString("CustomName", displayName);
				entity.setByte("CustomNameVisible", (byte) 1);
			}
			// Age index 0 skips both keys. Zombies, husks and zombie villagers get the IsBaby byte
			// (1 for index 1, 0 for index 2) instead of Age, mirroring how getSpawnerMobs reads
			// either key; other types map the index through Variant.ages.
			if((age != 0) && !type.equals(EntityType.ZOMBIE) && !type.equals(EntityType.HUSK) && !type.equals(EntityType.ZOMBIE_VILLAGER)) entity.setInt("Age", Variant.ages.get(age).getValue());
			if((age != 0) && (type.equals(EntityType.ZOMBIE) || type.equals(EntityType.HUSK) || type.equals(EntityType.ZOMBIE_VILLAGER))) {
				if(age == 1) entity.setByte("IsBaby",(byte) 1);
				if(age == 2) entity.setByte("IsBaby",(byte) 0);
			}
			// Size and the variant keys are written only for types the Variant checks accept, and
			// index 0 skips them.
			if((size != 0) && Variant.isSizeable(type))	entity.setInt("Size", Variant.sizes.get(size).getValue());
			if((variant != 0) && Variant.isVariant(type)) {
				if(type.equals(EntityType.LLAMA)) entity.setInt("Variant", Variant.llamas.get(variant).getValue());
				if(type.equals(EntityType.PARROT)) entity.setInt("Variant", Variant.parrots.get(variant).getValue());
				if(type.equals(EntityType.OCELOT)) entity.setInt("CatType", Variant.ocelots.get(variant).getValue());
				if(type.equals(EntityType.RABBIT)) entity.setInt("RabbitType", Variant.rabbits.get(variant).getValue());
				// A horse needs both color and variant set; their table values are combined with a
				// bitwise OR into one Variant int, the reverse of the mod and div split when
				// reading.
				if(type.equals(EntityType.HORSE) && (color != 0)) {
					int combined = (Variant.horseColor.get(color).getValue() | Variant.horseMarkings.get(variant).getValue());
					entity.setInt("Variant", combined);
				}
			}
			if(color != 0) {
				if(type.equals(EntityType.SHEEP)) entity.setInt("Color", Variant.woolColor.get(color).getValue());
				if(type.equals(EntityType.SHULKER)) entity.setInt("Color", Variant.woolColor.get(color).getValue());
				if(type.equals(EntityType.WOLF)) entity.setInt("CollarColor", Variant.dyeColor.get(color).getValue());
			}
			if((profession != 0) && Variant.isProfessional(type)) {
				// Subtracting one undoes the plus-one shift applied when Profession is read.
				entity.setInt("Profession", Variant.villagerProfession.get(profession).getValue() - 1);
			}
			if(glowing) entity.setByte("Glowing", (byte) 1);
			if(type.equals(EntityType.CREEPER) && charged) entity.setByte("powered", (byte) 1);
			// The Attributes list is created only when some attribute is zero or above; negative
			// values, including the read defaults, leave that attribute out.
			if(maxHealth >= 0 || movementSpeed >= 0 || attackDamage >= 0 || knockbackResistance >= 0 || followRange >= 0 || armor >= 0 || armorToughness >= 0) {
				NBTTagList attributes = new NBTTagList();
				if(maxHealth >= 0) {
					addAttribute(attributes, "generic.maxHealth", maxHealth);
				}
				if(movementSpeed >= 0) {
					addAttribute(attributes, "generic.movementSpeed", movementSpeed);
				}
				if(attackDamage >= 0) {
					addAttribute(attributes, "generic.attackDamage", attackDamage);
				}
				if(knockbackResistance >= 0) {
					addAttribute(attributes, "generic.knockbackResistance", knockbackResistance);
				}
				if(followRange >= 0) {
					addAttribute(attributes, "generic.followRange", followRange);
				}
				if(armor >= 0) {
					addAttribute(attributes, "generic.armor", armor);
				}
				if(armorToughness >= 0) {
					addAttribute(attributes, "generic.armorToughness", armorToughness);
				}
				entity.set("Attributes", attributes);
			}
			// Invisibility is written as a single effect entry with Id 14 and fixed amplifier,
			// duration, ambient and particle values.
			if(invisibility) {
				NBTTagList effects = new NBTTagList();
				NBTTagCompound effect = new NBTTagCompound();
				effect.setByte("Id", (byte) 14);
				effect.setByte("Amplifier", (byte) 0);
				effect.setInt("Duration", 655200);
				effect.setByte("Ambient", (byte) 1);
				effect.setByte("ShowParticles", (byte) 0);
				effects.add(effect);
				entity.set("ActiveEffects", effects);
			}
			// If either hand is set, both entries are written; addItems turns a null hand into an
			// air entry so the main hand stays at index 0 and the off hand at 1.
			if(equipment.mainHand != null || equipment.offHand != null) {
				NBTTagList handItems = new NBTTagList();
				addItems(handItems, equipment.mainHand);
				addItems(handItems, equipment.offHand);
				entity.set("HandItems", handItems);
			}
			// All four armor slots are written once any is set, padded with air so each piece
			// keeps its index.
			if(equipment.feet != null || equipment.legs != null || equipment.chest != null || equipment.head != null) {
				NBTTagList armorItems = new NBTTagList();
				addItems(armorItems, equipment.feet);
				addItems(armorItems, equipment.legs);
				addItems(armorItems, equipment.chest);
				addItems(armorItems, equipment.head);
				entity.set("ArmorItems", armorItems);
			}
			// The record's weight travels only in this Weight tag next to the Entity compound; the
			// first MobSpawnerData argument is always 1 here.
			NBTTagInt Weight = new NBTTagInt(weight);
			NBTTagCompound tag = new NBTTagCompound();
			tag.set("Entity", entity);
			tag.set("Weight", Weight);
			MobSpawnerData entry = new MobSpawnerData(1,tag);
			spawnPotentials.add(entry);
		}
		setSpawnPotentials(block,spawnPotentials);
	}

	/**
	 * Appends a compound with a string Name and a double Base, the two keys getSpawnerMobs
	 * requires before it reads an attribute.
	 */
	private void addAttribute(NBTTagList attributes, String name, Double base) {
		NBTTagCompound attribute = new NBTTagCompound();
		attribute.setString("Name", name);
		attribute.setDouble("Base",  base);
		attributes.add(attribute);
	}
	
	/**
	 * Writes the item as id, Count, Damage and, when present, its own tag compound; a null item
	 * becomes an AIR stack so list positions stay fixed.
	 */
	private void addItems(NBTTagList items, org.bukkit.inventory.ItemStack item) {
		NBTTagCompound entry = new NBTTagCompound();
		if(item == null) item = new org.bukkit.inventory.ItemStack(Material.AIR);
		String id = getMinecraftId(item);
		// getMinecraftId returns null when no registry key matches, and the entry then falls back
		// to minecraft:air.
		if(id == null) id = "minecraft:air";
		entry.setString("id", id);
		int count = item.getAmount();
		entry.setInt("Count", count);
		int damage = item.getDurability();
		entry.setInt("Damage", damage);
		
		net.minecraft.server.v1_12_R1.ItemStack is = CraftItemStack.asNMSCopy(item);
		NBTTagCompound tag = is.getTag();
		if(tag != null) entry.set("tag", tag);
		
		items.add(entry);
	}

	/**
	 * Converts the item, takes its numeric item id and scans every registry key for the first
	 * whose item has the same id; the scan is linear in registry size, and null means no match.
	 */
	private String getMinecraftId(org.bukkit.inventory.ItemStack itemStack) {
		net.minecraft.server.v1_12_R1.ItemStack item = CraftItemStack.asNMSCopy(itemStack);
		int id = Item.getId(item.getItem());
		MinecraftKey key = (MinecraftKey)net.minecraft.server.v1_12_R1.Item.REGISTRY.keySet().stream().filter(minecraftKey -> Item.getId((Item)net.minecraft.server.v1_12_R1.Item.REGISTRY.get(minecraftKey)) == id).findFirst().orElse(null);
		return key != null ? key.toString() : null;
	}


	@Override
	public void setBaseMob(Block block) {
		// Copies the first SpawnPotentials entry into SpawnData so the current mob matches the
		// head of the list; a missing list or non-spawner block does nothing, but an empty list
		// makes get(0) throw.
		List<MobSpawnerData> spawnPotentials = getSpawnPotentials(block);
		if(spawnPotentials != null) {
			MobSpawnerData spawnData = spawnPotentials.get(0);
			setSpawnData(block,spawnData);
		}
	}
	
	@Override
	public String getEntityId(Block block) {
		// An empty string stands for both a non-spawner block and a spawner with no mob key.
		MobSpawnerAbstract msa = getMobSpawnerAbstract(block);
		if(msa == null) return "";
		MinecraftKey key = msa.getMobName();
		return (key == null) ? "" : key.toString();
	}
	
	@Override
	public void setEntityId(Block block, String id) {
		// A null id or non-spawner block leaves the spawner unchanged; the id goes to MinecraftKey
		// without further checks.
		MobSpawnerAbstract msa = getMobSpawnerAbstract(block);
		if(msa == null || id == null) return;
		MinecraftKey key = new MinecraftKey(id);
		msa.setMobName(key);
	}
	
	@Override
	public short getMaxNearbyEntities(Block block) {
		// All six get and set pairs share getSpawnValue and setSpawnValue and differ only in the
		// NBT key.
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
	public short getMinSpawnDelay(Block block) {
		return getSpawnValue(block, "MinSpawnDelay");
	}
	
	@Override
	public void setMinSpawnDelay(Block block, short value) {
		setSpawnValue(block, "MinSpawnDelay", value);
	}
	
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
	
	// nms methods that read and write the spawner's NBT
	
	private static short getSpawnValue(Block block, String tag) {
		// The spawner is serialized into a fresh compound with b; 0 is returned for a non-spawner
		// block and for a missing or non-short key, so callers cannot tell these from a stored 0.
		MobSpawnerAbstract msa = getMobSpawnerAbstract(block);
		if(msa == null) return 0;
		NBTTagCompound nbt = new NBTTagCompound();
		nbt = msa.b(nbt);
		short value = 0;
		if(!nbt.hasKeyOfType(tag, (byte) 2)) return 0;
		value = nbt.getShort(tag);
		return value;
	}
	
	private static void setSpawnValue(Block block, String tag, short value) {
		// Read, change one key and load back with a, so every other spawner setting keeps its
		// current value and consecutive calls see each other's results.
		MobSpawnerAbstract msa = getMobSpawnerAbstract(block);
		if(msa == null) return;
		NBTTagCompound nbt = new NBTTagCompound();
		nbt = msa.b(nbt);
		nbt.setShort(tag, value);
		msa.a(nbt);
	}
	
	private static MobSpawnerData getSpawnData(Block block) {
		// Returns null when the block is not a spawner or has no SpawnData compound; otherwise the
		// compound is wrapped with a first argument of 1.
		MobSpawnerAbstract msa = getMobSpawnerAbstract(block);
		if(msa == null) return null;
		NBTTagCompound nbt = new NBTTagCompound();
		nbt = msa.b(nbt);
		if(!nbt.hasKeyOfType("SpawnData", (byte) 10)) return null;
		return new MobSpawnerData(1, nbt.getCompound("SpawnData"));
	}
	
	private static void setSpawnData(Block block, MobSpawnerData mobSpawnerData) {
		MobSpawnerAbstract msa = getMobSpawnerAbstract(block);
		if(msa == null) return;
		NBTTagCompound nbt = new NBTTagCompound();
		nbt = msa.b(nbt);
		nbt.set("SpawnData", mobSpawnerData.b());
		msa.a(nbt);
	}
	
	private static List<MobSpawnerData> getSpawnPotentials(Block block) {
		// Returns null, not an empty list, for a non-spawner block or a missing SpawnPotentials
		// list; an existing empty list gives an empty result, so callers check both.
		MobSpawnerAbstract msa = getMobSpawnerAbstract(block);
		List<MobSpawnerData> mobs = new ArrayList<MobSpawnerData>();
		if(msa == null) return null;
		NBTTagCompound nbt = new NBTTagCompound();
		nbt = msa.b(nbt);
		if(!nbt.hasKeyOfType("SpawnPotentials", (byte) 9)) return null;
		NBTTagList spawnPotentials = nbt.getList("SpawnPotentials", (byte) 10);
		for(int i = 0; i < spawnPotentials.size(); i++) {
			mobs.add(new MobSpawnerData(spawnPotentials.get(i)));
		}
		return mobs;
	}
	
	private static void setSpawnPotentials(Block block, List<MobSpawnerData> mobs) {
		// Replaces the whole SpawnPotentials list with the given entries serialized by b, keeping
		// other keys through the same read, modify and load pattern.
		MobSpawnerAbstract msa = getMobSpawnerAbstract(block);
		if(msa == null) return;
		NBTTagCompound nbt = new NBTTagCompound();
		nbt = msa.b(nbt);
		NBTTagList spawnPotentials = new NBTTagList();
		for(MobSpawnerData m:mobs) {
			spawnPotentials.add(m.b());
		}
		nbt.set("SpawnPotentials", spawnPotentials);
		msa.a(nbt);
	}
	
	private static MobSpawnerAbstract getMobSpawnerAbstract(Block block) {
		// A plain CraftBlockState means the block has no block entity, and the null return signals
		// "not a spawner" to every caller; any other block entity state is cast to a spawner.
		BlockState bs = block.getState();
		if(bs.getClass().getName().endsWith("CraftBlockState")) return null;
		CreatureSpawner cs = (CreatureSpawner) bs;
		CraftCreatureSpawner ccs = (CraftCreatureSpawner) cs;
		TileEntityMobSpawner tems = new TileEntityMobSpawner();
		try {
		    // The live tile entity is in a private field of CraftBlockEntityState, so it is read
		    // by reflection; on failure the stack trace is printed and the unplaced
		    // TileEntityMobSpawner created above is used.
		    Field tileEntity = CraftBlockEntityState.class.getDeclaredField("tileEntity");
		    tileEntity.setAccessible(true);
		    tems = (TileEntityMobSpawner) tileEntity.get(ccs);
		} catch (NoSuchFieldException | IllegalAccessException e) {
		    e.printStackTrace();
		}
		return tems.getSpawner();
	}
	
	// Spawner item methods that depend on nms
	
	@Override
	public org.bukkit.inventory.ItemStack getSpawnerItem(String entityId, String customName) {
		// Builds one spawner item whose BlockEntityTag sets the mob id, SpawnData and a single
		// weight-1 potential, the layout placeSpawner reads back; entityId must be an EntityType
		// enum name or valueOf throws.
		org.bukkit.inventory.ItemStack item = new org.bukkit.inventory.ItemStack(Material.MOB_SPAWNER,1);
		net.minecraft.server.v1_12_R1.ItemStack is = CraftItemStack.asNMSCopy(item);
		NBTTagCompound tag = new NBTTagCompound();
		NBTTagCompound blockEntityTag = new NBTTagCompound();
		
		EntityType type = EntityType.valueOf(entityId);
		String id = Entity.type2id.get(type);
		blockEntityTag.setString("id", id);
		
		NBTTagCompound spawnData = new NBTTagCompound();
		spawnData.setString("id", id);
		blockEntityTag.set("SpawnData", spawnData);
		
		NBTTagList list = new NBTTagList();
		NBTTagCompound entry = new NBTTagCompound();
		NBTTagCompound entity = new NBTTagCompound();
		entity.setString("id", id);
		entry.set("Entity", entity);
		entry.setInt("Weight", 1);
		list.add(entry);
		blockEntityTag.set("SpawnPotentials", list);
		
		tag.set("BlockEntityTag",blockEntityTag);
		
		NBTTagCompound display = new NBTTagCompound();
		String name = customName;
		// An empty customName gets the default mob-name Spawner text with colour codes; any given
		// name is used as is after global.sectionSymbol.
		if(name.isEmpty()) name = String.format("&e%s &fSpawner", Entity.type2name.get(type));
		display.setString("Name", global.sectionSymbol(name));
		tag.set("display", display);

		is.setTag(tag);
		item = CraftItemStack.asBukkitCopy(is);

		return item;
	}

	@Override
	public void giveSpawner(Player player, EntityType type, short count) {
		// Builds the same item layout as getSpawnerItem, with the default name and the requested
		// stack size.
		org.bukkit.inventory.ItemStack item = new org.bukkit.inventory.ItemStack(Material.MOB_SPAWNER,count);
		net.minecraft.server.v1_12_R1.ItemStack is = CraftItemStack.asNMSCopy(item);
		NBTTagCompound tag = new NBTTagCompound();
		NBTTagCompound blockEntityTag = new NBTTagCompound();
		
		String id = Entity.type2id.get(type);
		blockEntityTag.setString("id", id);
		
		NBTTagCompound spawnData = new NBTTagCompound();
		spawnData.setString("id", id);
		blockEntityTag.set("SpawnData", spawnData);
		
		NBTTagList list = new NBTTagList();
		NBTTagCompound entry = new NBTTagCompound();
		NBTTagCompound entity = new NBTTagCompound();
		entity.setString("id", id);
		entry.set("Entity", entity);
		entry.setInt("Weight", 1);
		list.add(entry);
		blockEntityTag.set("SpawnPotentials", list);
		
		tag.set("BlockEntityTag",blockEntityTag);
		
		NBTTagCompound display = new NBTTagCompound();
		String name = String.format("&e%s &fSpawner", Entity.type2name.get(type));
		display.setString("Name", global.sectionSymbol(name));
		tag.set("display", display);

		is.setTag(tag);
		item = CraftItemStack.asBukkitCopy(is);
		
		PlayerInventory pi = player.getInventory();
		
		// Slots 0 to 35 are the hotbar and main inventory. Similar stacks under 64 are topped up
		// first: with 60 in a slot and count 10, the slot becomes 64 and count 60 + 10 - 64 = 6
		// carries on, while count 3 gives -1 and the method returns.
		for(int slot = 0;slot < 36;slot++) {
			org.bukkit.inventory.ItemStack slotItem = pi.getItem(slot);
			if(slotItem != null) if(slotItem.isSimilar(item)) {
				int amount = slotItem.getAmount();
				if(amount < 64) {
					slotItem.setAmount(Math.min(amount + count, 64));
					count = (short) (amount + count - 64);
					if(count <= 0) return;
					item.setAmount(count);
				}
			}
		}
		
		// The rest goes to the first empty slot; firstEmpty gives -1 for a full inventory, and any
		// result outside 0 to 35 drops the item at the player's location with a message.
		Integer emptySlot = pi.firstEmpty();
		if((emptySlot >= 0) && (emptySlot < 36)) {
			pi.setItem(emptySlot, item);
		} else {
			player.getWorld().dropItem(player.getLocation(), item);
			player.sendMessage(global.sectionSymbol("&eThe spawner was dropped at your feet"));
		}
	}
	
	@Override
	public boolean giveCustomSpawner(Player player, short count, String nbtString) {
		// The parsed string becomes the item's whole tag, so it must carry its own BlockEntityTag
		// and display data; the raw string is logged before parsing.
		org.bukkit.inventory.ItemStack item = new org.bukkit.inventory.ItemStack(Material.MOB_SPAWNER,count);
		net.minecraft.server.v1_12_R1.ItemStack is = CraftItemStack.asNMSCopy(item);
		Bukkit.getLogger().info(String.format("nbt:%s",nbtString));
		NBTTagCompound tag = new NBTTagCompound();

		try {
			tag = MojangsonParser.parse(nbtString);
		} catch (MojangsonParseException e) {
			player.sendMessage(global.sectionSymbol("&eNothing happened."));
			return false;
		}
		
		is.setTag(tag);
		item = CraftItemStack.asBukkitCopy(is);
		
		PlayerInventory pi = player.getInventory();
		// Unlike giveSpawner, this does not merge with existing stacks; it uses only an empty slot
		// or a drop.
		Integer emptySlot = pi.firstEmpty();
		if((emptySlot >= 0) && (emptySlot < 36)) {
			pi.setItem(emptySlot, item);
		} else {
			player.getWorld().dropItem(player.getLocation(), item);
			player.sendMessage(global.sectionSymbol("&eThe spawner was dropped at your feet"));
		}
		return true;
	}

	@Override
	public void dropSpawner(Block block) {
		// Copies the placed spawner's mob id, six settings, SpawnData and SpawnPotentials into a
		// new item and drops it at the block's location; the block itself is not changed here.
		Location location = block.getLocation();
		org.bukkit.inventory.ItemStack item = new org.bukkit.inventory.ItemStack(Material.MOB_SPAWNER,1);
		net.minecraft.server.v1_12_R1.ItemStack is = CraftItemStack.asNMSCopy(item);
		NBTTagCompound tag = new NBTTagCompound();
		NBTTagCompound blockEntityTag = new NBTTagCompound();
		blockEntityTag.setString("id", getEntityId(block));
		
		blockEntityTag.setShort("MaxNearbyEntities", getMaxNearbyEntities(block));
		blockEntityTag.setShort("MaxSpawnDelay", getMaxSpawnDelay(block));
		blockEntityTag.setShort("MinSpawnDelay", getMinSpawnDelay(block));
		blockEntityTag.setShort("RequiredPlayerRange", getRequiredPlayerRange(block));
		blockEntityTag.setShort("SpawnCount", getSpawnCount(block));
		blockEntityTag.setShort("SpawnRange", getSpawnRange(block));
		
		// Monster is the name used when there is no SpawnData id; otherwise the name comes from
		// Entity.id2name.
		String base = "Monster";
		
		MobSpawnerData mobSpawnerData = getSpawnData(block);
		if(mobSpawnerData != null) {
			NBTTagCompound spawnData = mobSpawnerData.b();
			if(spawnData.hasKeyOfType("id", (byte) 8)) base = Entity.id2name.get(spawnData.getString("id"));
			blockEntityTag.set("SpawnData", spawnData);
		}
		
		NBTTagList spawnPotentials = new NBTTagList();
		List<MobSpawnerData> mobs = getSpawnPotentials(block);
		List<String> lore = new ArrayList<String>();
		
		if(mobs != null) {
			for(MobSpawnerData m:mobs) {
				if(m != null) {
					// Each potential's compound from a is copied into the list, and only entries
					// holding an Entity with a string id add a lore line, so lore can be shorter
					// than mobs.
					NBTTagCompound spawnData = m.a();
					spawnPotentials.add(spawnData);
					if(spawnData.hasKeyOfType("Entity", (byte) 10)) {
						NBTTagCompound entity = spawnData.getCompound("Entity");
						if(entity.hasKeyOfType("id", (byte) 8)) {
							String name = entity.getString("id");
							lore.add(global.sectionSymbol(String.format("%s",Entity.id2name.get(name))));
						}
					}
				}
			}
			blockEntityTag.set("SpawnPotentials", spawnPotentials);
		}
		
		NBTTagCompound display = new NBTTagCompound();
		if(tag.hasKeyOfType("display", (byte) 10)) display = tag.getCompound("display");
		// The name depends on the potential count: more than one gives Custom Spawner plus a Lore
		// list of each mob, exactly one uses that mob's name, and zero or a missing list uses the
		// SpawnData name.
		if(mobs != null) {
			if(mobs.size() > 1) {
				String displayName = global.sectionSymbol("&r&eCustom &fSpawner");
				display.setString("Name", displayName);
				
				NBTTagList list = new NBTTagList();
				list.add(new NBTTagString(global.sectionSymbol("&8Entity types:")));
				for(String s:lore) {
					list.add(new NBTTagString(global.sectionSymbol(String.format("&d%s",s))));
				}
				display.set("Lore", list);
			} else if (mobs.size() == 1) {
				display.setString("Name", global.sectionSymbol(String.format("&r&e%s &fSpawner",lore.get(0))));
			} else {
				display.setString("Name", global.sectionSymbol(String.format("&r&e%s &fSpawner",base)));
			}
		} else {
			String displayName = global.sectionSymbol(String.format("&r&e%s &fSpawner",base));
			display.setString("Name", displayName);
		}
		tag.set("display", display);
		
		tag.set("BlockEntityTag",blockEntityTag);

		is.setTag(tag);
		item = CraftItemStack.asBukkitCopy(is);
		
		location.getWorld().dropItem(location, item);
	}

	/**
	 * Starts from PIG and returns it for an item with no tag. A SilkSpawners compound sets the
	 * type from its short entityID (90 when absent) through EntityType.fromId, then a SpawnData id
	 * overrides that through Entity.id2type.
	 */
	private EntityType getSpawnerEntityType(org.bukkit.inventory.ItemStack item) {
		EntityType type = EntityType.PIG;
		net.minecraft.server.v1_12_R1.ItemStack is = CraftItemStack.asNMSCopy(item);
		NBTTagCompound tag = is.getTag();
		if(tag == null) return type;

		String ssid = "minecraft:pig";
		if(tag.hasKeyOfType("SilkSpawners", (byte) 10)) {
			NBTTagCompound ss = tag.getCompound("SilkSpawners");
			short entityID = 90;
			if(ss.hasKeyOfType("entityID", (byte) 2)) entityID = ss.getShort("entityID");
			type = EntityType.fromId(entityID);
		} 
		
		NBTTagCompound blockEntityTag = tag.getCompound("BlockEntityTag");
		if(blockEntityTag == null) return type;
		if(blockEntityTag.hasKeyOfType("SpawnData", (byte) 10)) {
			NBTTagCompound spawnData = blockEntityTag.getCompound("SpawnData");
			if(spawnData.hasKeyOfType("id", (byte) 8)) {
				String id = spawnData.getString("id");
				type = Entity.id2type.get(id);
			}
		}
		return type;
	}
	
	@Override
	public String getSpawnerEntityId(org.bukkit.inventory.ItemStack item) {
		// Returns the enum name, the same form getSpawnerItem accepts through EntityType.valueOf.
		EntityType type = getSpawnerEntityType(item);
		String id = type.toString();
		return id;
	}
	
	@Override
	public String getSpawnerEntityName(org.bukkit.inventory.ItemStack item) {
		EntityType type = getSpawnerEntityType(item);
		String name = Entity.type2name.get(type);
		return name;
	}

	@Override
	public void placeSpawner(Block block, org.bukkit.inventory.ItemStack item) {
		// Applies an item's data to a spawner block; an item with no tag leaves the block as is.
		// When SilkSpawners data is present, its mob replaces the SpawnData id and becomes the
		// only potential.
		Location location = block.getLocation();
		net.minecraft.server.v1_12_R1.ItemStack is = CraftItemStack.asNMSCopy(item);
		NBTTagCompound tag = is.getTag();
		if(tag == null) return;
		boolean silkspawners = false;
		
		String ssid = "minecraft:pig";
		if(tag.hasKeyOfType("SilkSpawners", (byte) 10)) {
			silkspawners = true;
			NBTTagCompound ss = tag.getCompound("SilkSpawners");
			short entityID = 90;
			if(ss.hasKeyOfType("entityID", (byte) 2)) entityID = ss.getShort("entityID");
			EntityType type = EntityType.fromId(entityID);
			ssid = Entity.type2id.get(type);
		} 

		NBTTagCompound blockEntityTag = tag.getCompound("BlockEntityTag");
		if(blockEntityTag == null) return;
		
		// Entity NBT tags
		String id = "minecraft:mob_spawner";
		// The BlockEntityTag id, or minecraft:mob_spawner when absent, is passed to setEntityId as
		// the spawner's mob name.
		if(blockEntityTag.hasKeyOfType("id", (byte) 8)) id = blockEntityTag.getString("id");
		setEntityId(block, id);
		
		// Missing settings fall back to 200, 800, 16, 6, 4 and 4 in turn; each setter reloads the
		// spawner, so they apply one after another.
		setMinSpawnDelay(block, blockEntityTag.hasKeyOfType("MinSpawnDelay", (byte) 2) ? blockEntityTag.getShort("MinSpawnDelay") : 200);
		setMaxSpawnDelay(block,	blockEntityTag.hasKeyOfType("MaxSpawnDelay", (byte) 2) ? blockEntityTag.getShort("MaxSpawnDelay") : 800);
		setRequiredPlayerRange(block, blockEntityTag.hasKeyOfType("RequiredPlayerRange", (byte) 2) ? blockEntityTag.getShort("RequiredPlayerRange") : 16);
		setMaxNearbyEntities(block, blockEntityTag.hasKeyOfType("MaxNearbyEntities", (byte) 2) ? blockEntityTag.getShort("MaxNearbyEntities") : 6);
		setSpawnCount(block, blockEntityTag.hasKeyOfType("SpawnCount", (byte) 2) ? blockEntityTag.getShort("SpawnCount") : 4);
		setSpawnRange(block, blockEntityTag.hasKeyOfType("SpawnRange", (byte) 2) ? blockEntityTag.getShort("SpawnRange") : 4);
		
		// Base Spawner
		if(blockEntityTag.hasKeyOfType("SpawnData", (byte) 10)) {
			// A SpawnData compound is kept as given except for the id, which SilkSpawners
			// overrides; without SpawnData the current mob is set to a pig.
			NBTTagCompound spawnData = blockEntityTag.getCompound("SpawnData");
			if(silkspawners) spawnData.setString("id", ssid);
			MobSpawnerData mobSpawnerData = new MobSpawnerData(1,spawnData);
			setSpawnData(block, mobSpawnerData);
		} else {
			NBTTagCompound spawnData = new NBTTagCompound();
			spawnData.setString("id", "minecraft:pig");
			MobSpawnerData mobSpawnerData = new MobSpawnerData(1,spawnData);
			setSpawnData(block, mobSpawnerData);
		}
		
		// Spawner Potentials
		if(silkspawners) {
			// A SilkSpawners item gets one weight-1 potential with its mob id, and any
			// SpawnPotentials list in the tag is ignored.
			NBTTagCompound entry = new NBTTagCompound();
			NBTTagCompound entity = new NBTTagCompound();
			entity.setString("id", ssid);
			entry.set("Entity", entity);
			entry.setInt("Weight", 1);
			MobSpawnerData mobSpawnerData = new MobSpawnerData(1,entry);
			List<MobSpawnerData> mobs = new ArrayList<MobSpawnerData>();
			mobs.add(mobSpawnerData);
			setSpawnPotentials(block, mobs);
		} else {
			if(blockEntityTag.hasKeyOfType("SpawnPotentials", (byte) 9)) {
				NBTTagList spawnPotentials = blockEntityTag.getList("SpawnPotentials", (byte) 10);
				// An absent or empty list leaves the spawner's existing SpawnPotentials as they
				// were.
				if(spawnPotentials.size() > 0) {
					List<MobSpawnerData> mobs = new ArrayList<MobSpawnerData>();
					for(int i = 0; i < spawnPotentials.size(); i++) {
						NBTTagCompound entry = spawnPotentials.get(i);
						MobSpawnerData mobSpawnerData = new MobSpawnerData(1,entry);
						mobs.add(mobSpawnerData);
					}
					setSpawnPotentials(block, mobs);
				}
			}
		}
	}

}
