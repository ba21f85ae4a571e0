/* Stand-in of the Minecraft 1.14 server, for running MobSpawners here: an int tag. */
package net.minecraft.server.v1_14_R1;

public class NBTTagInt extends NBTTagNumber {

	public NBTTagInt(int value) {
		super(3, value);
	}

}
