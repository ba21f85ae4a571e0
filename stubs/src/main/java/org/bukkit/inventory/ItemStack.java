/* Stand-in of the Spigot server's API, for running MobSpawners here: an item stack, whose tag is kept as the game keeps it (adventure-nbt). */
package org.bukkit.inventory;

import net.kyori.adventure.nbt.BinaryTag;
import net.kyori.adventure.nbt.CompoundBinaryTag;
import net.kyori.adventure.nbt.ListBinaryTag;

import org.bukkit.Material;
import org.bukkit.enchantments.Enchantment;
import org.bukkit.inventory.meta.ItemMeta;

public class ItemStack {

	private Material type;
	private int amount;
	/* null when the item has no tag (an empty tag counts as none) */
	private CompoundBinaryTag tag;

	public ItemStack(Material type) {
		this(type, 1);
	}

	public ItemStack(Material type, int amount) {
		this.type = type;
		this.amount = amount;
	}

	public Material getType() {
		return type;
	}

	public int getAmount() {
		return amount;
	}

	public void setAmount(int amount) {
		this.amount = amount;
	}

	@Override
	public ItemStack clone() {
		/* Tags are immutable: the copy may share it */
		ItemStack copy = new ItemStack(type, amount);
		copy.tag = tag;
		return copy;
	}

	/* Same type and tag; the amounts may differ */
	public boolean isSimilar(ItemStack other) {
		if (other == null || other.type != type) {
			return false;
		}
		return tag == null ? other.tag == null : tag.equals(other.tag);
	}

	/* A copy of the item's tag to edit; setItemMeta writes it back */
	public ItemMeta getItemMeta() {
		return new ItemMeta(tag);
	}

	public boolean setItemMeta(ItemMeta meta) {
		setTag(meta == null ? null : meta.getTag());
		return true;
	}

	public boolean containsEnchantment(Enchantment enchantment) {
		if (tag == null) {
			return false;
		}
		for (BinaryTag entry : tag.getList("Enchantments")) {
			if (entry instanceof CompoundBinaryTag
					&& ((CompoundBinaryTag) entry).getString("id").equals(enchantment.getKey().toString())) {
				return true;
			}
		}
		return false;
	}

	public void addEnchantment(Enchantment enchantment, int level) {
		String id = enchantment.getKey().toString();
		ListBinaryTag.Builder<BinaryTag> list = ListBinaryTag.builder();
		CompoundBinaryTag current = tag == null ? CompoundBinaryTag.empty() : tag;
		for (BinaryTag entry : current.getList("Enchantments")) {
			if (!(entry instanceof CompoundBinaryTag && ((CompoundBinaryTag) entry).getString("id").equals(id))) {
				list.add(entry);
			}
		}
		list.add(CompoundBinaryTag.builder().putString("id", id).putShort("lvl", (short) level).build());
		setTag(current.put("Enchantments", list.build()));
	}

	/* The Damage tag, else 0 */
	public short getDurability() {
		return tag == null ? 0 : (short) tag.getInt("Damage");
	}

	/* Stand-in internals: the item's tag, or null when it has none */
	public CompoundBinaryTag getTag() {
		return tag;
	}

	public void setTag(CompoundBinaryTag tag) {
		this.tag = tag == null || tag.size() == 0 ? null : tag;
	}

}
