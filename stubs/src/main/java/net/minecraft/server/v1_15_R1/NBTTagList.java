/* Stand-in of the Minecraft 1.15 server, for running MobSpawners here: a list tag (its elements are all of one type). */
package net.minecraft.server.v1_15_R1;

import java.util.ArrayList;

public class NBTTagList extends ArrayList<NBTBase> implements NBTBase {

	/* The type id of the elements, 0 when there are none */
	byte elementType() {
		return isEmpty() ? 0 : get(0).getTypeId();
	}

	@Override
	public byte getTypeId() {
		return 9;
	}

	@Override
	public NBTTagList copy() {
		NBTTagList copy = new NBTTagList();
		for (NBTBase tag : this) {
			copy.add(tag.copy());
		}
		return copy;
	}

	@Override
	public String toString() {
		StringBuilder snbt = new StringBuilder("[");
		for (NBTBase tag : this) {
			if (snbt.length() > 1) {
				snbt.append(',');
			}
			snbt.append(tag);
		}
		return snbt.append(']').toString();
	}

}
