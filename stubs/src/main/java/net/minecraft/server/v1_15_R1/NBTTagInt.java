/* Stand-in of the Minecraft 1.15 server, for running MobSpawners here: an int tag. */
package net.minecraft.server.v1_15_R1;

public class NBTTagInt extends NBTTagNumber {

	NBTTagInt(int value) {
		super(3, value);
	}

	public static NBTTagInt a(int value) {
		return new NBTTagInt(value);
	}

}
