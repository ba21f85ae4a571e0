/* Stand-in of the Minecraft 1.15 server, for running MobSpawners here: a number tag (byte, short, int, long, float or double). */
package net.minecraft.server.v1_15_R1;

/**
 * The game has a class per type.
 */
public class NBTTagNumber implements NBTBase {

	private final byte type;
	private final Number value;

	NBTTagNumber(int type, Number value) {
		this.type = (byte) type;
		this.value = value;
	}

	Number value() {
		return value;
	}

	@Override
	public byte getTypeId() {
		return type;
	}

	/* Number tags never change: a copy can be the same tag */
	@Override
	public NBTBase copy() {
		return this;
	}

	@Override
	public String toString() {
		switch (type) {
		case 1:
			return value + "b";
		case 2:
			return value + "s";
		case 4:
			return value + "L";
		case 5:
			return value + "f";
		case 6:
			return value + "d";
		default:
			return value.toString();
		}
	}

}
