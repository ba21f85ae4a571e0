/* Stand-in of the Minecraft 1.15 server, for running MobSpawners here: a compound tag, keeping its keys in insertion order. */
package net.minecraft.server.v1_15_R1;

import java.util.LinkedHashMap;
import java.util.Map;

public class NBTTagCompound implements NBTBase {

	/**
	 * The game keeps these in a HashMap, so its SNBT lists the keys in hash order, not insertion
	 * order.
	 */
	private final Map<String, NBTBase> map = new LinkedHashMap<>();

	NBTBase get(String key) {
		return map.get(key);
	}

	public void set(String key, NBTBase value) {
		map.put(key, value);
	}

	public void setString(String key, String value) {
		set(key, NBTTagString.a(value));
	}

	public void setByte(String key, byte value) {
		set(key, new NBTTagNumber(1, value));
	}

	public void setShort(String key, short value) {
		set(key, new NBTTagNumber(2, value));
	}

	public void setInt(String key, int value) {
		set(key, NBTTagInt.a(value));
	}

	public void setDouble(String key, double value) {
		set(key, new NBTTagNumber(6, value));
	}

	/* Type 99 stands for any number tag, as in the game */
	public boolean hasKeyOfType(String key, int type) {
		NBTBase tag = map.get(key);
		return tag != null && (tag.getTypeId() == type || type == 99 && tag instanceof NBTTagNumber);
	}

	/* The number getters read any number tag, and give 0 for anything else */
	private Number number(String key) {
		NBTBase tag = map.get(key);
		return tag instanceof NBTTagNumber ? ((NBTTagNumber) tag).value() : 0;
	}

	public byte getByte(String key) {
		return number(key).byteValue();
	}

	public short getShort(String key) {
		return number(key).shortValue();
	}

	public int getInt(String key) {
		return number(key).intValue();
	}

	public double getDouble(String key) {
		return number(key).doubleValue();
	}

	public String getString(String key) {
		NBTBase tag = map.get(key);
		return tag instanceof NBTTagString ? ((NBTTagString) tag).value() : "";
	}

	/* The compound itself (changes to it are changes here), or a new empty one that is not stored */
	public NBTTagCompound getCompound(String key) {
		NBTBase tag = map.get(key);
		return tag instanceof NBTTagCompound ? (NBTTagCompound) tag : new NBTTagCompound();
	}

	/* The list when it holds elements of that type (or none), else a new empty one that is not stored */
	public NBTTagList getList(String key, int type) {
		NBTBase tag = map.get(key);
		if (tag instanceof NBTTagList) {
			NBTTagList list = (NBTTagList) tag;
			if (list.isEmpty() || list.elementType() == type) {
				return list;
			}
		}
		return new NBTTagList();
	}

	@Override
	public byte getTypeId() {
		return 10;
	}

	@Override
	public NBTTagCompound copy() {
		NBTTagCompound copy = new NBTTagCompound();
		for (Map.Entry<String, NBTBase> entry : map.entrySet()) {
			copy.set(entry.getKey(), entry.getValue().copy());
		}
		return copy;
	}

	@Override
	public String toString() {
		StringBuilder snbt = new StringBuilder("{");
		for (Map.Entry<String, NBTBase> entry : map.entrySet()) {
			if (snbt.length() > 1) {
				snbt.append(',');
			}
			String key = entry.getKey();
			snbt.append(key.matches("[A-Za-z0-9._+-]+") ? key : NBTTagString.quote(key));
			snbt.append(':').append(entry.getValue());
		}
		return snbt.append('}').toString();
	}

}
