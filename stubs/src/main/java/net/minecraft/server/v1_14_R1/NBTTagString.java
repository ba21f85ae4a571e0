/* Stand-in of the Minecraft 1.14 server, for running MobSpawners here: a string tag. */
package net.minecraft.server.v1_14_R1;

public class NBTTagString implements NBTBase {

	private final String value;

	public NBTTagString(String value) {
		if (value == null) {
			throw new NullPointerException("NBT has no null strings");
		}
		this.value = value;
	}

	String value() {
		return value;
	}

	@Override
	public byte getTypeId() {
		return 8;
	}

	@Override
	public NBTBase copy() {
		return this;
	}

	@Override
	public String toString() {
		return quote(value);
	}

	/* SNBT's quoted string: only \ and " are escaped */
	static String quote(String text) {
		return "\"" + text.replace("\\", "\\\\").replace("\"", "\\\"") + "\"";
	}

}
