/*
 * Puts a head texture on a copy of an item for a given entity type. It looks up the type's UUID
 * and texture in SkullData.info, writes them under the copy's SkullOwner tag, and returns the copy
 * as a Bukkit item.
 */
package com.solvetix.mobspawners.nms;

import com.solvetix.mobspawners.SkullData;

import net.minecraft.server.v1_13_R2.NBTTagCompound;
import net.minecraft.server.v1_13_R2.NBTTagList;

import org.bukkit.craftbukkit.v1_13_R2.inventory.CraftItemStack;
import org.bukkit.entity.EntityType;
import org.bukkit.inventory.ItemStack;

public class Skull_v1_13_R2 implements Skull {
  @Override
  public ItemStack setSkull(ItemStack item, EntityType type) {
    // The type needs an entry in SkullData.info, or the next line dereferences null.
    SkullData info = SkullData.info.get(type);
    String uuid = info.getUUID();
    String texture = info.getTexture();

    net.minecraft.server.v1_13_R2.ItemStack is = CraftItemStack.asNMSCopy(item);
    // A new root tag replaces all of the item's existing tag data.
    NBTTagCompound tag = new NBTTagCompound();
    NBTTagCompound skullOwner = new NBTTagCompound();
    skullOwner.setString("Id",uuid);
    NBTTagCompound properties = new NBTTagCompound();
    NBTTagList textures = new NBTTagList();
    NBTTagCompound entry = new NBTTagCompound();
    entry.setString("Value",texture);
    textures.add(entry);
    properties.set("textures",textures);
    skullOwner.set("Properties",properties);
    tag.set("SkullOwner",skullOwner);
    is.setTag(tag);
    item = CraftItemStack.asBukkitCopy(is);
    return item;
  }
}
