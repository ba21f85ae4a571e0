package com.solvetix.mobspawners.nms;

import com.mojang.brigadier.exceptions.CommandSyntaxException;
import com.solvetix.mobspawners.Entity;
import com.solvetix.mobspawners.Equipment;
import com.solvetix.mobspawners.Variant;
import com.solvetix.mobspawners.global;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;

import net.minecraft.server.v1_13_R2.EntityTypes;
import net.minecraft.server.v1_13_R2.MinecraftKey;
import net.minecraft.server.v1_13_R2.MobSpawnerAbstract;
import net.minecraft.server.v1_13_R2.MobSpawnerData;
import net.minecraft.server.v1_13_R2.MojangsonParser;
import net.minecraft.server.v1_13_R2.NBTBase;
import net.minecraft.server.v1_13_R2.NBTTagCompound;
import net.minecraft.server.v1_13_R2.NBTTagInt;
import net.minecraft.server.v1_13_R2.NBTTagList;
import net.minecraft.server.v1_13_R2.NBTTagString;
import net.minecraft.server.v1_13_R2.TileEntityMobSpawner;

import org.bukkit.Bukkit;
import org.bukkit.Location;
import org.bukkit.Material;
import org.bukkit.block.Block;
import org.bukkit.block.BlockState;
import org.bukkit.block.CreatureSpawner;
import org.bukkit.craftbukkit.v1_13_R2.block.CraftBlockEntityState;
import org.bukkit.craftbukkit.v1_13_R2.block.CraftCreatureSpawner;
import org.bukkit.craftbukkit.v1_13_R2.inventory.CraftItemStack;
import org.bukkit.entity.EntityType;
import org.bukkit.entity.Player;
import org.bukkit.inventory.ItemStack;
import org.bukkit.inventory.PlayerInventory;

/**
 * Reads and writes spawner NBT on blocks for the v1_13_R2 server internals and builds spawner
 * items. NBT type codes used throughout: 1 byte, 2 short, 3 int, 6 double, 8 string, 9 list, 10
 * compound, and 99 any numeric type.
 */
public class MobSpawner_v1_13_R2 implements MobSpawner
{
  /**
   * matchMaterial returns null for an id it does not know, and that null is passed on.
   */
  private Material getItemMaterial(NBTTagList list,int index)
  {
    //Get the item from the list
    NBTTagCompound item = (NBTTagCompound)list.get(index);

    //If there's not an item at the index, return air
    String id = "minecraft:air";
    // An entry that is missing, or whose id is not a string, falls back to air.
    if (item != null && item.hasKeyOfType("id",8) )
      id = item.getString("id");

    //Get the material and return it
    Material material = Material.matchMaterial(id);
    return material;
  }

  private Integer getItemCount(NBTTagList list,int index)
  {
    //Get the item from the list
    NBTTagCompound item = (NBTTagCompound)list.get(index);

    //If there's not an item at the index, return 0
    Integer count = 0;
    // Type 99 matches any numeric tag, so a byte Count is read as an int.
    if (item != null && item.hasKeyOfType("Count",99) )
      count = item.getInt("Count");

    //Return the count
    return count;
  }

  /**
   * The stack is built only from the entry's id and Count. Damage and tag are not read.
   */
  private ItemStack getItem(NBTTagList list,int index)
  {
    //Get the material from the list
    Material material = getItemMaterial(list,index);

    //Get the count from the list
    Integer count = getItemCount(list,index);

    //Create an item from the material and count and return it
    return new ItemStack(material,count);
  }

  /**
   * Turns each SpawnPotentials entry into an Entity. A block with no spawner state, or no
   * SpawnPotentials key, gives an empty list.
   */
  public List<com.solvetix.mobspawners.Entity> getSpawnerMobs(Block block)
  {
    List<MobSpawnerData> spawnPotentials = getSpawnPotentials(block);

    //Create an array for entity objects
    List<com.solvetix.mobspawners.Entity> mobs = new ArrayList<>();

    //If there are no mobs in the spawner, return the empty array
    if (spawnPotentials == null)
      return mobs;
    
    //For each mob in the spawner
    for (MobSpawnerData data : spawnPotentials)
    {
      //Parse all data from the spawners NBT tags
      int weight = 1;
      // These defaults are kept when Entity or its keys are missing. Every enum-like field stores
      // the tag value plus 1, so 0 always means not set.
      EntityType type = EntityType.PIG;
      String id = "minecraft:pig";
      String displayName = "";
      int age = 0;
      int size = 0;
      int variant = 0;
      int color = 0;
      int pattern = 0;
      int profession = 0;
      // A negative value means not set. setSpawnerMobs writes an attribute only when it is
      // non-negative, so these defaults are only written back if an Attributes entry replaces
      // them.
      double maxHealth = -1;
      double movementSpeed = -0.002811843562126100;
      double attackDamage = -1;
      double knockbackResistance = -0.01;
      boolean invisibility = false;
      boolean glowing = false;
      boolean charged = false;
      double followRange = -1;
      double armor = -1;
      double armorToughness = -1;
      Equipment equipment = new Equipment(null,null,null,null,null,null);
      
      //Get the data compound for the data mob
      NBTTagCompound tag = data.a();

      //Parse the weight
      if (tag != null && tag.hasKeyOfType("Weight",3))
        weight = tag.getInt("Weight");
      
      //Parse all entity related data in regards to an entity that can be added to a spawner
      if (tag != null && tag.hasKeyOfType("Entity",10))
      {
        NBTTagCompound entity = tag.getCompound("Entity");
        
        if (entity != null)
        {
          //Get the entity id
          if (entity.hasKeyOfType("id",8))
            id = entity.getString("id");
          // For an unknown id, type keeps its current value while id keeps the raw string, so the
          // two can disagree for such entries.
          type = Entity.id2type.getOrDefault(id, type);
          
          //Get the custom name of the entity if it has one
          if (entity.hasKeyOfType("CustomName",8))
            displayName = entity.getString("CustomName");

          //Parse the mobs age if the mob has one
          if (entity.hasKeyOfType("Age",3))
          {
            // Only the sign of Age is kept: negative gives 1, zero or positive gives 2. 0 stays
            // free to mean no age tag.
            int ageTag = entity.getInt("Age");
            if (ageTag >= 0)
              age = 2;
            if (ageTag < 0)
              age = 1;
          }

          //Parse mob baby status
          if (entity.hasKeyOfType("IsBaby",1))
          {
            // This runs after Age, so IsBaby wins when both are present. 1 gives 1 and 0 gives 2,
            // matching how setSpawnerMobs writes IsBaby back. Other values leave age as Age set
            // it.
            int isBabyTag = entity.getInt("IsBaby");
            if (isBabyTag == 1)
              age = 1;
            if (isBabyTag == 0)
              age = 2;
          }
          
          //If the mob has a size, parse it
          if (entity.hasKeyOfType("Size",3))
          {
            // Later checks overwrite earlier ones, which gives buckets: 0 to 2 become 1 to 3, 3 to
            // 5 become 4, 6 to 9 become 5, and 10 and up become 6. Example: Size 7 gives 5. A
            // negative Size leaves size at 0.
            int sizeTag = entity.getInt("Size");
            if (sizeTag >= 0)
              size=sizeTag+1;
            if (sizeTag >= 3)
              size=4;
            if (sizeTag >= 6)
              size=5;
            if (sizeTag >= 10)
              size=6;
          }

          //If the mob is a horse, parse it's variant and color
          if (type.equals(EntityType.HORSE) && entity.hasKeyOfType("Variant",3))
          {
            int combined = entity.getInt("Variant");
            // The low byte is the color and the rest is the variant. Both are stored plus 1 so
            // that 0 means unset. Example: Variant 513 gives color 513 mod 256 + 1 = 2 and variant
            // 513 / 256 + 1 = 3.
            color = Math.floorMod(combined,256)+1;
            variant = Math.floorDiv(combined,256)+1;
          }

          //If the mob is a tropical fish, parse it's data
          if (type.equals(EntityType.TROPICAL_FISH) && entity.hasKeyOfType("Variant",3))
          {
            int combined = entity.getInt("Variant");
            int size2 = combined&0xFF;
            int variant2 = (combined&0xFF00)>>8;
            // The packed Variant holds size2 in the low byte, then variant2, color, and pattern in
            // the top byte. Example: 0x02030101 gives size2 1 and variant2 1, so variant = 1*6+1+1
            // = 8, with color 4 and pattern 3.
            variant = size2*6+variant2+1;
            color = ((combined&0xFF0000)>>16)+1;
            // When the top bit is set, the masked value is a negative int, so the unsigned shift
            // keeps pattern between 1 and 256 instead of sign-extending below zero.
            pattern = ((combined&0xFF000000)>>>24)+1;
          }

          //If the mob is a llama, parse it's variant
          if (type.equals(EntityType.LLAMA) && entity.hasKeyOfType("Variant",3))
            variant = entity.getInt("Variant")+1;

          //If the mob is a parrot, parse it's variant
          if (type.equals(EntityType.PARROT) && entity.hasKeyOfType("Variant",3))
            variant = entity.getInt("Variant")+1;

          //If the mob is an ocelot, parse it's kind
          if (type.equals(EntityType.OCELOT) && entity.hasKeyOfType("CatType",3))
            variant = entity.getInt("CatType")+1;

          //If the mob is a rabbit, parse it's kind
          if (type.equals(EntityType.RABBIT) && entity.hasKeyOfType("RabbitType",3))
            variant = entity.getInt("RabbitType")+1;

          //If the mob is a sheep, parse it's color
          if (type.equals(EntityType.SHEEP) && entity.hasKeyOfType("Color",3))
            color = entity.getInt("Color")+1;

          //If the mob is a shulker, parse it's color
          if (type.equals(EntityType.SHULKER) && entity.hasKeyOfType("Color",3))
            color = entity.getInt("Color")+1;

          //If the mob is a wolf, parse its collar color
          if (type.equals(EntityType.WOLF) && entity.hasKeyOfType("CollarColor",3))
            color = entity.getInt("CollarColor")+1;

          //If the mob is professional, parse its profession
          if (entity.hasKeyOfType("Profession",3))
            profession = entity.getInt("Profession")+1;

          //If the mob is glowing, parse its status
          if (entity.hasKeyOfType("Glowing",1))
            glowing = (entity.getByte("Glowing") > 0);

          //If the mob is a creeper, parse if it's charged
          if (type.equals(EntityType.CREEPER) && entity.hasKeyOfType("powered",1))
            charged = (entity.getByte("powered") > 0);
            
          //If the mob has any attributes, parse them
          if (entity.hasKeyOfType("Attributes",9))
          {
            NBTTagList attributes = entity.getList("Attributes",10);
            for (NBTBase attributeTag : attributes)
            {
              NBTTagCompound attribute = (NBTTagCompound)attributeTag;
              // An entry counts only if it has both a string Name and a double Base. Attributes
              // not found keep their negative defaults.
              if (attribute.hasKeyOfType("Name",8) && attribute.hasKeyOfType("Base",6))
              {
                String attribName = attribute.getString("Name");
                if (attribName.equals("generic.maxHealth"))
                  maxHealth = attribute.getDouble("Base");
                if (attribName.equals("generic.followRange"))
                  followRange = attribute.getDouble("Base");
                if (attribName.equals("generic.knockbackResistance"))
                  knockbackResistance = attribute.getDouble("Base");
                if (attribName.equals("generic.movementSpeed"))
                  movementSpeed = attribute.getDouble("Base");
                if (attribName.equals("generic.attackDamage"))
                  attackDamage = attribute.getDouble("Base");
                if (attribName.equals("generic.armor"))
                  armor = attribute.getDouble("Base");
                if (attribName.equals("generic.armorToughness"))
                  armorToughness = attribute.getDouble("Base");
              }
            }
          }
          
          //If the mob has active effects, parse them
          if (entity.hasKeyOfType("ActiveEffects",9))
          {
            NBTTagList effects = entity.getList("ActiveEffects",10);
            for (NBTBase effectTag : effects)
            {
              NBTTagCompound effect = (NBTTagCompound)effectTag;
              if (effect.hasKeyOfType("Id",1))
              {
                byte effectId = effect.getByte("Id");
                // Only effect Id 14 is recognized. setSpawnerMobs writes the invisibility flag
                // back under the same Id.
                if (effectId == 14)
                  invisibility = true;
              }
            }
          }

          //Parse hand items if the mob has any
          if (entity.hasKeyOfType("HandItems",9))
          {
            // Index 0 is the main hand and 1 the off hand. setSpawnerMobs writes them back in the
            // same order.
            NBTTagList handItems = entity.getList("HandItems",10);

            //Get the main hand item
            if (handItems.get(0) != null)
              equipment.mainHand = getItem(handItems,0);

            //Get the off hand item
            if (handItems.get(1) != null)
              equipment.offHand = getItem(handItems,1);
          }
          
          //Parse armor items if the mob has any
          if (entity.hasKeyOfType("ArmorItems",9))
          {
            // Indices run feet, legs, chest, head, the same order setSpawnerMobs appends them.
            NBTTagList armorItems = entity.getList("ArmorItems",10);

            //Get the feet item
            if (armorItems.get(0) != null)
              equipment.feet = getItem(armorItems,0);

            //Get the legs item
            if (armorItems.get(1) != null)
              equipment.legs = getItem(armorItems,1);

            //Get the chest item
            if (armorItems.get(2) != null)
              equipment.chest = getItem(armorItems,2);

            //Get the head item
            if (armorItems.get(3) != null)
            equipment.head = getItem(armorItems,3);
          }
        }
      }
      
      //Create a mob entity from the data from above
      com.solvetix.mobspawners.Entity e = new com.solvetix.mobspawners.Entity(weight,type,id,displayName,age,size,variant,color,pattern,profession,maxHealth,movementSpeed,attackDamage,knockbackResistance,invisibility,glowing,charged,followRange,armor,armorToughness,equipment);

      //Add the entity to the array
      mobs.add(e);
    }

    //Return the array of mobs
    return mobs;
  }

  /**
   * Replaces the whole SpawnPotentials list with one entry per mob. A null list changes nothing,
   * and an empty list writes an empty SpawnPotentials. A null id in any entry returns before
   * anything is written, dropping the entries already built.
   */
  public void setSpawnerMobs(Block block, List<com.solvetix.mobspawners.Entity> mobs)
  {
    //Ensure the submitted entities aren't null
    if (mobs != null)
    {
      //Create an array of mobs
      List<MobSpawnerData> spawnPotentials = new ArrayList<>();
      //Loop through each entity in passed object
      for (com.solvetix.mobspawners.Entity e : mobs)
      {
        //Get all values from the passed object
        int weight = e.weight;
        EntityType type = e.type;
        String id = e.id;
        String displayName = e.displayName;
        int age = e.age;
        int size = e.size;
        int variant = e.variant;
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

        //Create an NBT entity compound to store all data for this entity
        NBTTagCompound entity = new NBTTagCompound();

        //If id was not provided, exit
        if (id == null)
          return;
        
        //Set the entity ID
        entity.setString("id",id);

        //If display name is passed at a custom name to the entity
        if (!displayName.isEmpty())
        {
          //Set the custom name value and visibility to rue in the entity
          entity.setString("CustomName",displayName);
          entity.setByte("CustomNameVisible",(byte)1);
        }
        
        //Convert age integer to age  object
        if (age != 0)
        {
          //Zombie types store their age in IsBaby instead of Age
          if (!type.equals(EntityType.ZOMBIE) && !type.equals(EntityType.HUSK) && !type.equals(EntityType.ZOMBIE_VILLAGER))
            entity.setInt("Age",Variant.ages.get(age).getValue());
          else
          {
            // Uses the same 1 and 2 mapping the reader applies to IsBaby. Other age values write
            // nothing for these types.
            if (age == 1)
              entity.setByte("IsBaby",(byte)1);
            if (age == 2)
              entity.setByte("IsBaby",(byte)0);
          }
        }

        //If mob is sizeable
        if (size != 0 && Variant.isSizeable(type))
          entity.setInt("Size",Variant.sizes.get(size).getValue());

        //If the mob has a variant
        if (variant != 0 && Variant.isVariant(type))
        {
          //If mob is a llama
          if (type.equals(EntityType.LLAMA))
            entity.setInt("Variant",Variant.llamas.get(variant).getValue());

          //If mob is a parrot
          if (type.equals(EntityType.PARROT))
            entity.setInt("Variant",Variant.parrots.get(variant).getValue());

          //If mob is an ocelot
          if (type.equals(EntityType.OCELOT))
            entity.setInt("CatType",Variant.ocelots.get(variant).getValue());

          //If mob is a rabbit
          if (type.equals(EntityType.RABBIT))
            entity.setInt("RabbitType",Variant.rabbits.get(variant).getValue());

          //If mob is a horse and has variant
          if (type.equals(EntityType.HORSE) && variant != 0)
          {
            //Create the combined integer from the provided integers of horse color and horse markings
            int combined = Variant.horseColor.get(color).getValue() | Variant.horseMarkings.get(variant).getValue();

            //Add the combined id to the entity
            entity.setInt("Variant",combined);
          }

          //If mob is tropical fish
          if (type.equals(EntityType.TROPICAL_FISH) && variant != 0)
          {
            //Reverse engineer the byte values for the fish object
            byte size2 = (byte)(Variant.tropicalFishColor.get(variant).getValue() < 6 ? 0 : 1);
            // Each size2 covers six variant2 values, mirroring size2*6+variant2 on the read side.
            // For example, a value of 8 gives size2 1 and variant2 2.
            byte variant2 = (byte)(Math.floorMod(Variant.tropicalFishColor.get(variant).getValue(),6));
            byte color2 = (byte)(Variant.tropicalFishColor.get(color).getValue());
            byte pattern2 = (byte)(Variant.tropicalFishColor.get(pattern).getValue());

            //Format bytes into an integer and add it to the entity
            int combined = (int)((pattern2<<24) | (color2<<16) | (variant2<<8) | size2);
            entity.setInt("Variant",combined);
          }
        }

        //If mob has color
        if (color != 0)
        {
          //If mob is sheep
          if (type.equals(EntityType.SHEEP))
            entity.setInt("Color",Variant.woolColor.get(color).getValue());

          //If mob is shulker
          if (type.equals(EntityType.SHULKER))
            entity.setInt("Color",Variant.woolColor.get(color).getValue());

          //If mob is a wolf with color
          if (type.equals(EntityType.WOLF))
            entity.setInt("CollarColor",Variant.dyeColor.get(color).getValue());
        }

        //If mob is professionable
        if (profession != 0 && Variant.isProfessional(type))
          entity.setInt("Profession",Variant.villagerProfession.get(profession).getValue()-1);

        //If mob is glowing
        if (glowing)
          entity.setByte("Glowing",(byte)1);

        //If mob is a charged creeper
        if (type.equals(EntityType.CREEPER) && charged)
          entity.setByte("powered",(byte)1);
            
        //If any attribute has a non-negative value
        if (maxHealth >= 0 || movementSpeed >= 0 || attackDamage >= 0 || knockbackResistance >= 0 || followRange >= 0 || armor >= 0 || armorToughness >= 0)
        {
          //Create a list for the attributes
          NBTTagList attributes = new NBTTagList();

          //If max health is non-negative
          if (maxHealth >= 0)
            addAttribute(attributes,"generic.maxHealth",maxHealth);
            
          //If movement speed is non-negative
          if (movementSpeed >= 0)
            addAttribute(attributes,"generic.movementSpeed",movementSpeed);

          //If attack damage is non-negative
          if (attackDamage >= 0)
            addAttribute(attributes,"generic.attackDamage",attackDamage);

          //If knockback resistance is non-negative
          if (knockbackResistance >= 0)
            addAttribute(attributes,"generic.knockbackResistance",knockbackResistance);

          //If follow range is non-negative
          if (followRange >= 0)
            addAttribute(attributes,"generic.followRange",followRange);

          //If armor is non-negative
          if (armor >= 0)
            addAttribute(attributes,"generic.armor",armor);

          //If armor toughness is non-negative
          if (armorToughness >= 0)
            addAttribute(attributes,"generic.armorToughness",armorToughness);

          //Add the full list to the entity
          entity.set("Attributes",attributes);
        }

        //If invisible is true
        if (invisibility)
        {
          //Create a list for the status effects
          NBTTagList effects = new NBTTagList();

          //Create a compound for invisibility
          NBTTagCompound effect = new NBTTagCompound();
          // getSpawnerMobs reads back only Id 14. The amplifier, duration and flag bytes are
          // written but never inspected when reading.
          effect.setByte("Id",(byte)14);
          effect.setByte("Amplifier",(byte)0);
          effect.setInt("Duration",655200);
          effect.setByte("Ambient",(byte)1);
          effect.setByte("ShowParticles",(byte)0);
          effects.add(effect);

          //Add this to the status effects compound
          entity.set("ActiveEffects",effects);
        }
        
        //If main or offhand item is present
        if (equipment.mainHand != null || equipment.offHand != null)
        {
          //Create the HandItems compound
          NBTTagList handItems = new NBTTagList();

          //Add hand items to the handItems compound from the provided object
          addItems(handItems,equipment.mainHand);
          // addItems appends an air entry for a null stack, so list positions stay fixed: index 0
          // main hand, index 1 off hand.
          addItems(handItems,equipment.offHand);

          //Add the NBT handItems to the entity object
          entity.set("HandItems",handItems);
        }
        
        //If any armor is present
        if (equipment.feet != null || equipment.legs != null || equipment.chest != null || equipment.head != null )
        {
          //Create the ArmorItems compound
          NBTTagList armorItems = new NBTTagList();

          //Add armor items to the armorItems compound from the provided object
          addItems(armorItems,equipment.feet);
          // The order feet, legs, chest, head matches the indices getSpawnerMobs reads. A null
          // piece still takes its position as air.
          addItems(armorItems,equipment.legs);
          addItems(armorItems,equipment.chest);
          addItems(armorItems,equipment.head);

          //Add the NBT armorItems to the entity object
          entity.set("ArmorItems",armorItems);
        }

        //Set the weight value
        NBTTagInt Weight = new NBTTagInt(weight);
        
        //Add the entity object, and the full spawnPotentials compound to the spawner data (non-constant) list
        NBTTagCompound tag = new NBTTagCompound();
            tag.set("Entity",entity);
            tag.set("Weight",Weight);
        // Weight is also stored inside tag, which is where getSpawnerMobs reads it from.
        MobSpawnerData entry = new MobSpawnerData(1,tag);
        spawnPotentials.add(entry);
      }
      
      //Add the full array of entity objects to the spawner
      setSpawnPotentials(block,spawnPotentials);
    }
  }

  //Used in changing the entity in a spawner
  private void addAttribute(NBTTagList attributes, String name, Double base)
  {
    //Create compound to handle attribute change
    NBTTagCompound attribute = new NBTTagCompound();
    attribute.setString("Name",name);
    attribute.setDouble("Base",base);
    attributes.add(attribute);
  }

  //Used in changing the entity in a spawner
  private void addItems(NBTTagList items,ItemStack item)
  {
    //Create a compound to handle items when changing an entity in a spawner
    NBTTagCompound entry = new NBTTagCompound();

    //If nothing was passed to the function, make it an air problem
    if (item == null)
      item = new ItemStack(Material.AIR);

    //Get the mincraft id of the provided item
    String id = getMinecraftId(item);
    if (id == null)
      id = "minecraft:air"; //If the id was null convert it to air

    //Add id to object
    entry.setString("id",id);

    //Get the count value and add it to the object
    int count = item.getAmount();
    // Count is written as an int. getItemCount accepts any numeric type, so it reads back the
    // same.
    entry.setInt("Count",count);

    //Get the damage value and add it to the object
    int damage = item.getDurability();
    entry.setInt("Damage",damage);

    //Create a new item with the given information
    net.minecraft.server.v1_13_R2.ItemStack is = CraftItemStack.asNMSCopy(item);
    // Only the stack's own tag is copied here. id, Count and Damage were already set from the
    // Bukkit stack.
    NBTTagCompound tag = is.getTag();
    if (tag != null)
      entry.set("tag",tag);
      
    //Add this item to the list
    items.add(entry);
  }
  
  //Return the id of the item from a given item stack
  private String getMinecraftId(ItemStack itemStack)
  {
    // Gives the namespaced key, for example "minecraft:stone".
    return itemStack.getType().getKey().toString();
  }

  //Change active entity (spawnData) in spawner to be the first entity in the spawners list (spawnPotentials) of entities
  public void setBaseMob(Block block)
  {
    //Pull the array of mobs and spawnData from the spawner
    List<MobSpawnerData> spawnPotentials = getSpawnPotentials(block);
    // null means no spawner or no SpawnPotentials key, and the active mob then stays as it is.
    // Otherwise the first entry becomes active, whatever its weight.
    if (spawnPotentials != null)
    {
      //Get the 0th value of the array
      MobSpawnerData spawnData = spawnPotentials.get(0);
    
      //Change out the spawnData value with the 0th value from the array
      setSpawnData(block,spawnData);
    }
  }

  //Return the entity's ID from the given spawnData
  public String getEntityId(Block block)
  {
    //Get the mob spawner data (spawnData) from the block (spawner)
    MobSpawnerAbstract msa = getMobSpawnerAbstract(block);
    // "" covers both a block without spawner state and a spawner with no mob key.
    if (msa == null)
      return "";
      
    //Get the minecraft key from the entity object
    MinecraftKey key = msa.getMobName();
    
    //Return a string representation of the minecraft key if it exists
    return (key == null) ? "" : key.toString();
  }

  //Change the entity's ID in the given spawnData
  public void setEntityId(Block block,String id)
  {
    MobSpawnerAbstract msa = getMobSpawnerAbstract(block);
    if (msa == null)
      return;

    EntityTypes<?> entityType = EntityTypes.a(id);
    // An id that resolves to no entity type leaves the current mob unchanged.
    if (entityType == null)
      return;
    
    msa.setMobName(entityType);
  }

  //Pull the MAX NEARBY ENTITIES spawner setting from a block
  public short getMaxNearbyEntities(Block block)
  {
    return getSpawnValue(block,"MaxNearbyEntities");
  }

  //Set the MAX NEARBY ENTITIES value to the given spawner
  public void setMaxNearbyEntities(Block block,short value)
  {
    setSpawnValue(block,"MaxNearbyEntities",value);
  }

  //Pull the MAX SPAWN DELAY spawner setting from a block
  public short getMaxSpawnDelay(Block block)
  {
    return getSpawnValue(block,"MaxSpawnDelay");
  }

  //Set the MAX SPAWN DELAY value to the given spawner
  public void setMaxSpawnDelay(Block block,short value)
  {
    setSpawnValue(block,"MaxSpawnDelay",value);
  }

  //Pull the MIN SPAWN DELAY spawner setting from a block
  public short getMinSpawnDelay(Block block)
  {
    return getSpawnValue(block,"MinSpawnDelay");
  }

  //Set the MIN SPAWN DELAY value to the given spawner
  public void setMinSpawnDelay(Block block,short value)
  {
    setSpawnValue(block,"MinSpawnDelay",value);
  }

  //Pull the REQUIRED PLAYER RANGE spawner setting from a block
  public short getRequiredPlayerRange(Block block)
  {
    return getSpawnValue(block,"RequiredPlayerRange");
  }

  //Set the REQUIRED PLAYER RANGE value to the given spawner
  public void setRequiredPlayerRange(Block block,short value)
  {
    setSpawnValue(block,"RequiredPlayerRange",value);
  }

  //Pull the SPAWN COUNT spawner setting from a block
  public short getSpawnCount(Block block)
  {
    return getSpawnValue(block,"SpawnCount");
  }

  //Set the SPAWN COUNT value to the given spawner
  public void setSpawnCount(Block block,short value)
  {
    setSpawnValue(block,"SpawnCount",value);
  }

  //Pull the SPAWN RANGE spawner setting from a block
  public short getSpawnRange(Block block)
  {
    return getSpawnValue(block,"SpawnRange");
  }

  //Set the SPAWN RANGE value to the given spawner
  public void setSpawnRange(Block block,short value)
  {
    setSpawnValue(block,"SpawnRange",value);
  }

  //Pull a short spawner setting with the given tag name from a block
  private static short getSpawnValue(Block block,String tag)
  {
    //Get the mob spawner data from the block (mob spawner)
    MobSpawnerAbstract msa = getMobSpawnerAbstract(block);
    // 0 comes back both when there is no spawner and when the key is missing or not a short, so
    // callers cannot tell 0 from absent.
    if (msa == null)
      return 0;

    //Create an empty NBT tag compound
    NBTTagCompound nbt = new NBTTagCompound();

    //Populate the NBT compound with the MobSpawnerAbstract object (msa) from above
    nbt = msa.b(nbt);

    //Check if the MobSpawnerAbstract NBT compound has the value we're looking for
    if (!nbt.hasKeyOfType(tag,2))
      return 0;

    //Pull the value from the NBT compound
    short value = nbt.getShort(tag);
    
    //Return the value
    return value;
  }

  /**
   * Writes one short setting and does nothing when the block has no spawner state.
   */
  private static void setSpawnValue(Block block,String tag,short value)
  {
    //Get the mob spawner data from the block (mob spawner)
    MobSpawnerAbstract msa = getMobSpawnerAbstract(block);
    if (msa == null)
      return;

    //Write the spawner data to an NBT compound, change the value and load it back
    NBTTagCompound nbt = new NBTTagCompound();
    nbt = msa.b(nbt);
    // Only this key changes in the compound; every other key passes back as read.
    nbt.setShort(tag,value);
    msa.a(nbt);
  }

  //Get the SpawnData of the active mob
  private static MobSpawnerData getSpawnData(Block block)
  {
    //Get the mob spawner data from the block (mob spawner)
    MobSpawnerAbstract msa = getMobSpawnerAbstract(block);
    if (msa == null)
      return null;

    //Add the spawner object (msa) from above to a empty NBT tag
    NBTTagCompound nbt = new NBTTagCompound();
    nbt = msa.b(nbt);

    //Check to ensure the SpawnData value is set and if so return it
    if (!nbt.hasKeyOfType("SpawnData",10))
      return null;
    
    //Populate a MobSpawnerData object with the SpawnData compound
    MobSpawnerData mobSpawnerData = new MobSpawnerData(1,nbt.getCompound("SpawnData"));
    return mobSpawnerData;
  }

  //Change the actively displayed entity in a given spawner
  private static void setSpawnData(Block block,MobSpawnerData mobSpawnerData)
  {
    //Pull the spawner data from the block (mob spawner)
    MobSpawnerAbstract msa = getMobSpawnerAbstract(block);
    if (msa == null)
      return;

    //Create a NBT tag and pull all data from the spawner object (msa) into it
    NBTTagCompound nbt = new NBTTagCompound();
    nbt = msa.b(nbt);
    
    //Overwrite and update the SpawnData object with the passed values
    nbt.set("SpawnData",mobSpawnerData.b());

    //Update the spawning data in the mob spawner with the new available data
    msa.a(nbt);
  }

  //Pull the available mobs in a given spawner
  private static List<MobSpawnerData> getSpawnPotentials(Block block)
  {
    //Get the spawner data from the given block
    MobSpawnerAbstract msa = getMobSpawnerAbstract(block);
    //If there is no spawner data, return null
    List<MobSpawnerData> mobs = new ArrayList<>();
    // null stands for no spawner or no SpawnPotentials key. A present but empty list gives an
    // empty list.
    if (msa == null)
      return null;

    //Get the NBT data from the spawner and put in in an NBT compound
    NBTTagCompound nbt = new NBTTagCompound();
    nbt = msa.b(nbt);

    //Check to see if there are any SpawnPotentials in the mob spawner and return null if not
    if (!nbt.hasKeyOfType("SpawnPotentials",9))
      return null;

    //Populate the spawnPotentials list from the SpawnPotentials data in the NBT object
    NBTTagList spawnPotentials = nbt.getList("SpawnPotentials",10);
    // The list was fetched with element type 10, so every element is a compound and the cast
    // holds.
    for (NBTBase spawnPotential : spawnPotentials)
      mobs.add(new MobSpawnerData((NBTTagCompound)spawnPotential));

    //Return the populated array
    return mobs;
  }

  //Change the entities in the spawner's spawnPotentials data
  private static void setSpawnPotentials(Block block,List<MobSpawnerData> mobs)
  {
    //Obtain the mob spawner data from the given block
    MobSpawnerAbstract msa = getMobSpawnerAbstract(block);
    if (msa == null)
      return;

    //Get the existing NBT data from the spawner and store it in an NBT compound
    NBTTagCompound nbt = new NBTTagCompound();
    // The list built below replaces any SpawnPotentials already in the compound.
    nbt = msa.b(nbt);

    //Store the spawnPotentials data in an NBT List as if it were a raw data pull
    NBTTagList spawnPotentials = new NBTTagList();

    //Loop through and update the provided entity data into the NBT compound
    for (MobSpawnerData m : mobs)
      spawnPotentials.add(m.b());

    //Add the spawnPotentials (mobs) data into the spawner object (msa)
    nbt.set("SpawnPotentials",spawnPotentials);
    
    //Update the spawner with the new SpawnPotentials data
    msa.a(nbt);
  }

  //Pull the NMS spawner logic from a given spawner block
  private static MobSpawnerAbstract getMobSpawnerAbstract(Block block)
  {
    //Create a cast implementation of a bukkit creature spawner from the given block spawner
    BlockState bs = block.getState();
    // A plain CraftBlockState means the block carries no tile entity, so there is no spawner to
    // read or change.
    if (bs.getClass().getName().endsWith("CraftBlockState"))
      return null;
    CreatureSpawner cs = (CreatureSpawner)bs;
    CraftCreatureSpawner ccs = (CraftCreatureSpawner)cs;

    //Create a tile entity object, try to obtain the NMS handle for the given spawner
    TileEntityMobSpawner tems = new TileEntityMobSpawner();

    try
    {
      // The tile entity sits in a private field of CraftBlockEntityState, so it is read by
      // reflection.
      Field tileEntity = CraftBlockEntityState.class.getDeclaredField("tileEntity");
      tileEntity.setAccessible(true);
      tems = (TileEntityMobSpawner)tileEntity.get(ccs);
    }
    catch (NoSuchFieldException | IllegalAccessException e)
    {
      // If reflection fails, tems stays the new, unplaced TileEntityMobSpawner made above, and
      // reads and writes then go to that object instead of the block.
      e.printStackTrace();
    }

    //Return the get spawning information from the NMS handle
    return tems.getSpawner();
  }
  
  //Craft an ItemStack with all needed values to create a full mob spawner item
  public ItemStack getSpawnerItem(String entityId,String customName)
  {
    //Create a new item stack of type spawner with a quantity of 1
    ItemStack item = new ItemStack(Material.SPAWNER,1);
    
    //Create an NMS handle for ItemStack manipulation
    net.minecraft.server.v1_13_R2.ItemStack is = CraftItemStack.asNMSCopy(item);

    //Create an NBT tag to hold all ItemStack data
    NBTTagCompound tag = new NBTTagCompound();

    //Create an NBT tag to hold all spawner data
    NBTTagCompound blockEntityTag = new NBTTagCompound();

    //Set the entity type from the given string in a readable format
    EntityType type = EntityType.valueOf(entityId);

    //Get the minecraft ID of the given entity
    String id = Entity.type2id.get(type);
    // entityId must be an EntityType constant name such as "ZOMBIE", or valueOf throws. The tag
    // mirrors a spawner's saved data: SpawnData names the active mob and SpawnPotentials holds one
    // entry of weight 1.
    blockEntityTag.setString("id",id);
    NBTTagCompound spawnData = new NBTTagCompound();
    spawnData.setString("id",id);
    blockEntityTag.set("SpawnData",spawnData);
    NBTTagList list = new NBTTagList();
    NBTTagCompound entry = new NBTTagCompound();
    NBTTagCompound entity = new NBTTagCompound();
    entity.setString("id",id);
    entry.set("Entity",entity);
    entry.setInt("Weight",1);
    list.add(entry);
    blockEntityTag.set("SpawnPotentials",list);
    tag.set("BlockEntityTag",blockEntityTag);

    //If no custom name is passed, name the spawner after the entity
    NBTTagCompound display = new NBTTagCompound();
    String name = customName;
    // An empty customName falls back to the entity's formatted name. A non-empty one is stored as
    // given, after sectionSymbol.
    if (name.isEmpty())
      name = formatSpawnerName(Entity.type2name.get(type));
    display.setString("Name",global.sectionSymbol(name));
    tag.set("display",display);

    //Push changes made to the ItemStack from above into the NMS object so they can be handled by the MC server and client
    is.setTag(tag);
    
    //Finalize the ItemStack from above into a new Bukkit-readable format and save it to the original variable
    item = CraftItemStack.asBukkitCopy(is);

    //Return thr ItemStack created above
    return item;
  }

  //Give player a mob spawner, must send count, but doesn't have to send multiplier
  public void giveSpawner(Player player,EntityType type,short count)
  {
    // A multiplier of 1 keeps the 200 and 800 tick delays and the name without a multiplier.
    giveSpawner(player,type,count,(short)1);
  }

  //Give player a mob spawner with a constant multiplier
  public void giveSpawner(Player player,EntityType type,short count,short multiplier)
  {
    //Create a new Bukkit ItemStack with all the required information
    ItemStack item = new ItemStack(Material.SPAWNER,count);

    //Create an NMS handle for ItemStack manipulation
    net.minecraft.server.v1_13_R2.ItemStack is = CraftItemStack.asNMSCopy(item);
    
    //Create the base data object for the ItemStack
    NBTTagCompound tag = new NBTTagCompound();
    
    //Create the base data object for the spawner in the ItemStack
    NBTTagCompound blockEntityTag = new NBTTagCompound();
    
    //Get MC ID of the entity
    String id = Entity.type2id.get(type);

    //Set the different settings values of the spawner and adjust them based on the multiplier value
    //ie: A 2x multiplier will make it spawn twice as quickly
    blockEntityTag.setString("id",id);
    // Integer division rounds down: multiplier 3 gives 66 and 266, multiplier 16 gives 12 and 50,
    // and dropSpawner's table matches these results. A multiplier of 0 throws ArithmeticException.
    int minSpawnDelay = 200/multiplier;
    int maxSpawnDelay = 800/multiplier;

    blockEntityTag.setShort("MinSpawnDelay",(short)minSpawnDelay);
    blockEntityTag.setShort("MaxSpawnDelay",(short)maxSpawnDelay);
    // These fixed values are the same defaults placeSpawner uses when a key is missing.
    blockEntityTag.setShort("MaxNearbyEntities",(short)6);
    blockEntityTag.setShort("RequiredPlayerRange",(short)16);
    blockEntityTag.setShort("SpawnCount",(short)4);
    blockEntityTag.setShort("SpawnRange",(short)4);

    //Create the spawnData entity, add to the data object
    NBTTagCompound spawnData = new NBTTagCompound();
    spawnData.setString("id",id);
    blockEntityTag.set("SpawnData",spawnData);

    //Create the spawnPotentials array, add to data object
    NBTTagList list = new NBTTagList();
    NBTTagCompound entry = new NBTTagCompound();
    NBTTagCompound entity = new NBTTagCompound();
    entity.setString("id",id);
    entry.set("Entity",entity);
    entry.setInt("Weight",1);
    list.add(entry);
    blockEntityTag.set("SpawnPotentials",list);

    //Add the constructed spawner data to the ItemStack data
    tag.set("BlockEntityTag",blockEntityTag);

    //Add a formatted display name to the ItemStack
    NBTTagCompound display = new NBTTagCompound();
    String name = "";
    if (multiplier==1)
      name = formatSpawnerName(Entity.type2name.get(type));
    else
      name = formatSpawnerName(Entity.type2name.get(type),multiplier);
    // Name holds the JSON from formatSpawnerName, since 1.13 reads item display names as JSON text
    // components.
    display.setString("Name",global.sectionSymbol(name));
    tag.set("display",display);

    //Push changes made to the ItemStack from above into the NMS object so they can be handled by the MC server and client
    is.setTag(tag);

    //Finalize the ItemStack from above into a new Bukkit-readable format and save it to the original variable
    item = CraftItemStack.asBukkitCopy(is);

    //Get the player's inventory
    PlayerInventory pi = player.getInventory();
    
    //Search each player slot for an item that is similar to the item we created
    for(int slot=0; slot<36; slot++)
    {
      //If the player's slot is not empty
      ItemStack i = pi.getItem(slot);
      // Only slots 0 to 35, the hotbar and main storage, are searched. Armor and off-hand slots
      // are left out.
      if (i != null)
      {
        //If the item in the players inventory is similar to the one we created
        if (i.isSimilar(item))
        {
          //If the player doesn't have the maximum amount of this item, fill it up to 64 and give the rest on
          int amount = i.getAmount();
          // isSimilar ignores stack size, so a full stack of the same spawner is skipped and the
          // search moves on.
          if (amount < 64)
          {
            i.setAmount(Math.min(amount+count,64));
            // count becomes what did not fit. With 60 in the slot and 10 given, the slot goes to
            // 64 and count to 6. Zero or less means everything fitted.
            count = (short)(amount+count-64);
            if (count <= 0)
              return;
            // The remainder carries on to the next similar stack, and after that to an empty slot
            // or the ground.
            item.setAmount(count);
          }
        }
      }
    }
    
    //If the new spawners didn't all get added to a stack in the players inventory, check if the player has an empty slot
    
    Integer emptySlot = pi.firstEmpty();
    // firstEmpty returns -1 when there is no empty slot. Slots 36 and up are not used either, so
    // both cases lead to the drop.
    if (emptySlot >= 0 && emptySlot < 36)
      pi.setItem(emptySlot,item);
    else
    {
      //If there isn't an empty slot, drop the spawner at the players feet and send the player a message that it was dropped
      player.getWorld().dropItem(player.getLocation(),item);
      player.sendMessage(global.sectionSymbol("&eThe spawner was dropped at your feet"));
    }
  }
  
  //Give a player a spawner with raw NBT input, used to customize spawner item
  public boolean giveCustomSpawner(Player player,short count,String nbtString)
  {
    ItemStack item = new ItemStack(Material.SPAWNER, count);
    net.minecraft.server.v1_13_R2.ItemStack is = CraftItemStack.asNMSCopy(item);

    // The raw input is logged before parsing, including input that then fails.
    Bukkit.getLogger().info(String.format("nbt:%s",nbtString));

    NBTTagCompound tag = new NBTTagCompound();
    try
    {
      // The parsed compound replaces the whole item tag, so any spawner data has to come inside
      // its own BlockEntityTag.
      tag = MojangsonParser.parse(nbtString);
    }
    catch (CommandSyntaxException e)
    {
      player.sendMessage(global.sectionSymbol("&eNothing happened."));
      // On a parse error nothing is given, and false reports that to the caller.
      return false;
    }

    is.setTag(tag);
    item = CraftItemStack.asBukkitCopy(is);

    PlayerInventory pi = player.getInventory();
    Integer emptySlot = pi.firstEmpty();
    if (emptySlot >= 0 && emptySlot < 36)
      pi.setItem(emptySlot,item);
    else
    {
      player.getWorld().dropItem(player.getLocation(),item);
      player.sendMessage(global.sectionSymbol("&eThe spawner was dropped at your feet"));
    }

    return true;
  }

  //Drop the specified spawner to the world
  public void dropSpawner(Block block)
  {
    Location location = block.getLocation();
    ItemStack item = new ItemStack(Material.SPAWNER,1);
    net.minecraft.server.v1_13_R2.ItemStack is = CraftItemStack.asNMSCopy(item);
    NBTTagCompound tag = new NBTTagCompound();
    NBTTagCompound blockEntityTag = new NBTTagCompound();
    // Copies the block's settings, SpawnData and SpawnPotentials into the item so that
    // placeSpawner can restore them.
    blockEntityTag.setString("id",getEntityId(block));
    short minSpawnDelay = getMinSpawnDelay(block);
    short maxSpawnDelay = getMaxSpawnDelay(block);
    blockEntityTag.setShort("MaxNearbyEntities",getMaxNearbyEntities(block));
    blockEntityTag.setShort("MaxSpawnDelay",getMaxSpawnDelay(block));
    blockEntityTag.setShort("MinSpawnDelay",getMinSpawnDelay(block));
    blockEntityTag.setShort("RequiredPlayerRange",getRequiredPlayerRange(block));
    blockEntityTag.setShort("SpawnCount",getSpawnCount(block));
    blockEntityTag.setShort("SpawnRange",getSpawnRange(block));
    
    //Derive the multiplier from the spawn delays
    short multiplier = 1;
    // Reverses giveSpawner's rounded-down delays, for example 200/3 and 800/3 giving 66 and 266.
    // Any other pair keeps multiplier 1 and the name without a multiplier.
    if (minSpawnDelay== 200 && maxSpawnDelay== 800)
      multiplier=1;
    if (minSpawnDelay== 100 && maxSpawnDelay== 400)
      multiplier=2;
    if (minSpawnDelay== 66 && maxSpawnDelay== 266)
      multiplier=3;
    if (minSpawnDelay== 50 && maxSpawnDelay== 200)
      multiplier=4;
    if (minSpawnDelay== 40 && maxSpawnDelay== 160)
      multiplier=5;
    if (minSpawnDelay== 25 && maxSpawnDelay== 100)
      multiplier=8;
    if (minSpawnDelay== 20 && maxSpawnDelay== 80)
      multiplier=10;
    if (minSpawnDelay== 12 && maxSpawnDelay== 50)
      multiplier=16;

    //Get the active entity id, un-format it so it's readable
    String base="Monster";
    // base stays "Monster" when the spawner has no SpawnData or its SpawnData has no id.
    MobSpawnerData mobSpawnerData = getSpawnData(block);
    if (mobSpawnerData != null)
    {
      NBTTagCompound spawnData = mobSpawnerData.b();
      if (spawnData.hasKeyOfType("id",8))
        base=Entity.id2name.get(spawnData.getString("id"));
      blockEntityTag.set("SpawnData",spawnData);
    }

    //Create the array of possible mobs that are in the spawner
    NBTTagList spawnPotentials = new NBTTagList();

    //Get the list of possible mobs from the spawner
    List<MobSpawnerData> mobs = getSpawnPotentials(block);

    //Collect the mob names for the lore
    List<String> lore = new ArrayList<>();
    if (mobs != null)
    {
      for (MobSpawnerData m : mobs)
      {
        if (m != null)
        {
          NBTTagCompound spawnData = m.a();
          spawnPotentials.add(spawnData);

          //Collect the entity names used for the display name
          //sheep is [Entity[ id: "minecraft:sheep", color: 7 ], weight: 1]
          if (spawnData.hasKeyOfType("Entity",10))
          {
            NBTTagCompound entity = spawnData.getCompound("Entity");
            if (entity.hasKeyOfType("id",8))
            {
              // lore gets one name for each entry that has an entity id, in list order.
              String name = entity.getString("id"); //minecraft:sheep
              //Set the part of the display name to (sheep)
              lore.add(global.sectionSymbol(String.format("%s",Entity.id2name.get(name))));
            }
          }
        }
      }
      blockEntityTag.set("SpawnPotentials",spawnPotentials);
    }

    //Reuse existing display data if the tag has any
    NBTTagCompound display = new NBTTagCompound();
    if (tag.hasKeyOfType("display",10))
      display = tag.getCompound("display");

    //Set the display name accordingly
    if (mobs != null)
    {
      // Several entries get the fixed name "Custom" with no multiplier, plus one lore line per
      // entity.
      if (mobs.size() > 1)
      {
        String displayName = formatSpawnerName("Custom");
        display.setString("Name",displayName);
        NBTTagList list = new NBTTagList();
        list.add(new NBTTagString(global.sectionSymbol("&8Entity types:")));
        for (String s : lore)
          list.add(new NBTTagString(global.sectionSymbol(String.format("&7%s",s))));
        display.set("Lore",list);
      }
      else
      {
        if (mobs.size() == 1)
        {
          // A single entry is named after its entity instead of base, with the multiplier prefix
          // when it is not 1.
          if (multiplier==1)
            display.setString("Name",formatSpawnerName(lore.get(0)));
          else
            display.setString("Name",formatSpawnerName(lore.get(0),multiplier));
        }
        else
        {
          // An empty SpawnPotentials list falls back to the SpawnData name.
          if (multiplier==1)
            display.setString("Name",formatSpawnerName(base));
          else
            display.setString("Name",formatSpawnerName(base,multiplier));
        }
      }
    }
    else
    {
      // With no SpawnPotentials the multiplier is never shown.
      String displayName = formatSpawnerName(base);
      display.setString("Name",displayName);
    }

    //Tell the object to format all the data needed into a spawner block
    tag.set("display",display);
    tag.set("BlockEntityTag",blockEntityTag);
    is.setTag(tag);
    item = CraftItemStack.asBukkitCopy(is);

    //Drop the spawner in the world
    location.getWorld().dropItem(location,item);
  }
  
  //Format a mob spawner name
  private String formatSpawnerName(String name,short multiplier)
  {
    // This is a JSON text component; italic false turns off the default italics of named items.
    // name is inserted as is. Example: multiplier 2 and name "Zombie" read "2x Zombie Spawner".
    String json = String.format("{\"italic\":\"false\",\"extra\":[{\"color\":\"gold\",\"text\":\"%dx \"},{\"color\":\"yellow\",\"text\":\"%s \"},{\"color\":\"white\",\"text\":\"Spawner\"}],\"text\":\"\"}",multiplier,name);
    return json;
  }

  //Format a mob spawner displayName with multiplier of 1
  private String formatSpawnerName(String name)
  {
    // The same component without the multiplier segment.
    String json = String.format("{\"italic\":\"false\",\"extra\":[{\"color\":\"yellow\",\"text\":\"%s \"},{\"color\":\"white\",\"text\":\"Spawner\"}],\"text\":\"\"}",name);
    return json;
  }

  //Get the entity type from a spawner ItemStack
  private EntityType getSpawnerEntityType(ItemStack item)
  {
    //Create a default entity pig
    EntityType type = EntityType.PIG;

    //Create an NMS handle, then retrieve the compound tags from the item
    net.minecraft.server.v1_13_R2.ItemStack is = CraftItemStack.asNMSCopy(item);
    // An item with no tag at all gives PIG.
    NBTTagCompound tag = is.getTag();

    //If there is no data in the ItemStack, return the default (PIG)
    if (tag == null)
      return type;

    //If data exists for the ItemStack, pull the SilkSpawners values from it
    String ssid = "minecraft:pig";
    if (tag.hasKeyOfType("SilkSpawners",10))
    {
      NBTTagCompound ss = tag.getCompound("SilkSpawners");
      short entityID = 90;
      if (ss.hasKeyOfType("entityID",2))
        entityID = ss.getShort("entityID");
      // The SilkSpawners entityID is a numeric type id passed to fromId, with 90 used when the key
      // is absent.
      type = EntityType.fromId(entityID);
    }

    //Get the spawner data from the ItemStack
    NBTTagCompound blockEntityTag = tag.getCompound("BlockEntityTag");

    //If there is no data in the ItemStack tag, return the type found so far
    if (blockEntityTag == null)
      return type;

    //If there is data stored in the mobSpawner, pull the data from it
    if (blockEntityTag.hasKeyOfType("SpawnData",10))
    {
      //Get the entity ID from SpawnData
      NBTTagCompound spawnData = blockEntityTag.getCompound("SpawnData");
      // A SpawnData id, when present, overrides the SilkSpawners result.
      if (spawnData.hasKeyOfType("id",8))
      {
        String id = spawnData.getString("id");
        type = Entity.id2type.get(id);
      }
    }

    //Return the result
    return type;
  }
  
  //Convert a spawner ItemStack into an entity type name and return it
  public String getSpawnerEntityId(ItemStack item)
  {
    //Get the type from the item
    EntityType type = getSpawnerEntityType(item);

    //Return the ID from the type
    return type.toString();
  }

  //Convert a spawner ItemStack into a readable name and return it
  public String getSpawnerEntityName(ItemStack item)
  {
    //Get the type from the item
    EntityType type = getSpawnerEntityType(item);

    //Find the name from the type
    return Entity.type2name.get(type);
  }

  //Place a spawner at a specified block
  public void placeSpawner(Block block,ItemStack item)
  {
    // Applies a spawner item's data to the block. An item with no tag changes nothing.
    net.minecraft.server.v1_13_R2.ItemStack is = CraftItemStack.asNMSCopy(item);
    NBTTagCompound tag = is.getTag();
    if (tag == null)
      return;

    //Step through the silkspawner portion of the spawner
    boolean silkspawners = false;
    String ssid = "minecraft:pig";
    // SilkSpawners data wins over the item's own entity ids: its id replaces the SpawnData id, and
    // SpawnPotentials becomes a single entry of weight 1.
    if (tag.hasKeyOfType("SilkSpawners",10))
    {
      //Set the silkspawners flag to true and retrieve entity ID from it
      silkspawners = true;
      NBTTagCompound ss = tag.getCompound("SilkSpawners");
      short entityID = 90;
      if (ss.hasKeyOfType("entityID",2))
        entityID = ss.getShort("entityID");
      EntityType type = EntityType.fromId(entityID);
      ssid = Entity.type2id.get(type);
    }

    //Check BlockEntityTag for values to carry over
    NBTTagCompound blockEntityTag = tag.getCompound("BlockEntityTag");
    if (blockEntityTag == null)
      return;

    //Get the entity ID value
    String id = "minecraft:mob_spawner";
    // The id goes to setEntityId, which leaves the mob unchanged when no entity type is found for
    // it.
    if (blockEntityTag.hasKeyOfType("id",8))
      id = blockEntityTag.getString("id");
    
    //Set spawner items from objects
    setEntityId(block,id);
    // A missing or non-short key falls back to the same defaults giveSpawner writes.
    setMinSpawnDelay(block,blockEntityTag.hasKeyOfType("MinSpawnDelay",2) ? blockEntityTag.getShort("MinSpawnDelay") : 200);
    setMaxSpawnDelay(block,blockEntityTag.hasKeyOfType("MaxSpawnDelay",2) ? blockEntityTag.getShort("MaxSpawnDelay") : 800);
    setRequiredPlayerRange(block,blockEntityTag.hasKeyOfType("RequiredPlayerRange",2) ? blockEntityTag.getShort("RequiredPlayerRange") : 16);
    setMaxNearbyEntities(block,blockEntityTag.hasKeyOfType("MaxNearbyEntities",2) ? blockEntityTag.getShort("MaxNearbyEntities") : 6);
    setSpawnCount(block,blockEntityTag.hasKeyOfType("SpawnCount",2) ? blockEntityTag.getShort("SpawnCount") : 4);
    setSpawnRange(block,blockEntityTag.hasKeyOfType("SpawnRange",2) ? blockEntityTag.getShort("SpawnRange") : 4);

    //Set the active entity
    if (blockEntityTag.hasKeyOfType("SpawnData",10))
    {
      NBTTagCompound spawnData = blockEntityTag.getCompound("SpawnData");
      // Only the id is replaced; the other keys in SpawnData are kept.
      if (silkspawners)
        spawnData.setString("id",ssid);
      MobSpawnerData mobSpawnerData = new MobSpawnerData(1,spawnData);
      setSpawnData(block,mobSpawnerData);
    }
    else
    {
      // Without SpawnData, the active mob is set to pig.
      NBTTagCompound spawnData = new NBTTagCompound();
      spawnData.setString("id","minecraft:pig");
      MobSpawnerData mobSpawnerData = new MobSpawnerData(1,spawnData);
      setSpawnData(block,mobSpawnerData);
    }

    //Handle a silkSpawners entry and directly convert it to something the spawner understands
    if (silkspawners)
    {
      //Construct the list object to add the mob to
      NBTTagCompound entry = new NBTTagCompound();
      NBTTagCompound entity = new NBTTagCompound();
      entity.setString("id",ssid);
      entry.set("Entity",entity);
      entry.setInt("Weight",1);
      MobSpawnerData mobSpawnerData = new MobSpawnerData(1,entry);

      //Put the object as the only entity in the list
      List<MobSpawnerData> mobs = new ArrayList<>();
      mobs.add(mobSpawnerData);
      setSpawnPotentials(block,mobs);
    }
    else
    {
      //Set the spawnPotentials if they exist
      if (blockEntityTag.hasKeyOfType("SpawnPotentials",9))
      {
        NBTTagList spawnPotentials = blockEntityTag.getList("SpawnPotentials",10);
        // An empty list is skipped, leaving the block's existing SpawnPotentials in place.
        if (spawnPotentials.size() > 0)
        {
          List<MobSpawnerData> mobs = new ArrayList<>();
          for (NBTBase spawnPotential : spawnPotentials)
          {
            NBTTagCompound entry = (NBTTagCompound)spawnPotential;
            MobSpawnerData mobSpawnerData = new MobSpawnerData(1,entry);
            mobs.add(mobSpawnerData);
          }
          setSpawnPotentials(block,mobs);
        }
      }
    }
  }
}
