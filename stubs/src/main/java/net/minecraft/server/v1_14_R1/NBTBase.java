/* Stand-in of the Minecraft 1.14 server, for running MobSpawners here: an NBT tag of any type; its toString() is SNBT. */
package net.minecraft.server.v1_14_R1;

public interface NBTBase {

	/* 1 byte, 2 short, 3 int, 4 long, 5 float, 6 double, 8 string, 9 list, 10 compound */
	byte getTypeId();

	NBTBase copy();

}
