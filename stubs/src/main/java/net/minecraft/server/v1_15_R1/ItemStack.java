/* Stand-in of the Minecraft 1.15 server, for running MobSpawners here: an item stack (material, count, tag). */
package net.minecraft.server.v1_15_R1;

import org.bukkit.Material;

public class ItemStack {

	private final Material type;
	private final int count;
	private NBTTagCompound tag;

	/* Stand-in internals, for CraftItemStack */
	public ItemStack(Material type, int count) {
		this.type = type;
		this.count = count;
	}

	public Material getType() {
		return type;
	}

	public int getCount() {
		return count;
	}

	/* The tag (not a copy), or null when the item has none */
	public NBTTagCompound getTag() {
		return tag;
	}

	public void setTag(NBTTagCompound tag) {
		this.tag = tag;
	}

}
