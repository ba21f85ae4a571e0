/* Stand-in of the Minecraft 1.14 server, for running MobSpawners here: copies between Bukkit's and the game's item stacks. */
package org.bukkit.craftbukkit.v1_14_R1.inventory;

import com.mojang.brigadier.exceptions.CommandSyntaxException;

import java.io.IOException;

import net.kyori.adventure.nbt.CompoundBinaryTag;
import net.kyori.adventure.nbt.TagStringIO;
import net.minecraft.server.v1_14_R1.MojangsonParser;
import net.minecraft.server.v1_14_R1.NBTTagCompound;

import org.bukkit.Material;
import org.bukkit.inventory.ItemStack;

/**
 * Unlike CraftBukkit's class, which extends ItemStack and copies tags through item meta, this stub
 * extends nothing and copies tags as SNBT text.
 */
public final class CraftItemStack {

	private CraftItemStack() {
	}

	/* The tags go over as SNBT */
	public static net.minecraft.server.v1_14_R1.ItemStack asNMSCopy(ItemStack item) {
		if (item == null) {
			return new net.minecraft.server.v1_14_R1.ItemStack(Material.AIR, 0);
		}
		net.minecraft.server.v1_14_R1.ItemStack copy = new net.minecraft.server.v1_14_R1.ItemStack(item.getType(), item.getAmount());
		CompoundBinaryTag tag = item.getTag();
		if (tag != null) {
			try {
				copy.setTag(MojangsonParser.parse(TagStringIO.get().asString(tag)));
			} catch (IOException | CommandSyntaxException e) {
				throw new IllegalStateException("An item tag the stand-in cannot copy: " + e.getMessage(), e);
			}
		}
		return copy;
	}

	public static ItemStack asBukkitCopy(net.minecraft.server.v1_14_R1.ItemStack item) {
		ItemStack copy = new ItemStack(item.getType(), item.getCount());
		NBTTagCompound tag = item.getTag();
		if (tag != null) {
			try {
				copy.setTag(TagStringIO.get().asCompound(tag.toString()));
			} catch (IOException e) {
				throw new IllegalStateException("An item tag the stand-in cannot copy: " + e.getMessage(), e);
			}
		}
		return copy;
	}

}
