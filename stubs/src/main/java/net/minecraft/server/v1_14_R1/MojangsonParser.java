/* Stand-in of the Minecraft 1.14 server, for running MobSpawners here: the SNBT parser (adventure-nbt reads the text). */
package net.minecraft.server.v1_14_R1;

import com.mojang.brigadier.exceptions.CommandSyntaxException;

import java.io.IOException;
import java.util.Map;

import net.kyori.adventure.nbt.BinaryTag;
import net.kyori.adventure.nbt.ByteBinaryTag;
import net.kyori.adventure.nbt.CompoundBinaryTag;
import net.kyori.adventure.nbt.DoubleBinaryTag;
import net.kyori.adventure.nbt.FloatBinaryTag;
import net.kyori.adventure.nbt.IntBinaryTag;
import net.kyori.adventure.nbt.ListBinaryTag;
import net.kyori.adventure.nbt.LongBinaryTag;
import net.kyori.adventure.nbt.ShortBinaryTag;
import net.kyori.adventure.nbt.StringBinaryTag;
import net.kyori.adventure.nbt.TagStringIO;

/**
 * Parses SNBT text with adventure-nbt's TagStringIO and rebuilds the result as this package's
 * tags, turning any parse failure into a CommandSyntaxException. The game's parser also reads
 * byte, int and long arrays, but this stub throws on them.
 */
public class MojangsonParser {

	public static NBTTagCompound parse(String text) throws CommandSyntaxException {
		CompoundBinaryTag tag;
		try {
			tag = TagStringIO.get().asCompound(text);
		} catch (IOException | RuntimeException e) {
			/* adventure-nbt also throws IllegalArgumentException (a list of mixed types) and StringIndexOutOfBoundsException ("{a:") */
			throw new CommandSyntaxException(String.valueOf(e.getMessage()));
		}
		return (NBTTagCompound) convert(tag);
	}

	private static NBTBase convert(BinaryTag tag) throws CommandSyntaxException {
		if (tag instanceof ByteBinaryTag) {
			return new NBTTagNumber(1, ((ByteBinaryTag) tag).value());
		}
		if (tag instanceof ShortBinaryTag) {
			return new NBTTagNumber(2, ((ShortBinaryTag) tag).value());
		}
		if (tag instanceof IntBinaryTag) {
			return new NBTTagInt(((IntBinaryTag) tag).value());
		}
		if (tag instanceof LongBinaryTag) {
			return new NBTTagNumber(4, ((LongBinaryTag) tag).value());
		}
		if (tag instanceof FloatBinaryTag) {
			return new NBTTagNumber(5, ((FloatBinaryTag) tag).value());
		}
		if (tag instanceof DoubleBinaryTag) {
			return new NBTTagNumber(6, ((DoubleBinaryTag) tag).value());
		}
		if (tag instanceof StringBinaryTag) {
			return new NBTTagString(((StringBinaryTag) tag).value());
		}
		if (tag instanceof ListBinaryTag) {
			NBTTagList list = new NBTTagList();
			for (BinaryTag element : (ListBinaryTag) tag) {
				list.add(convert(element));
			}
			return list;
		}
		if (tag instanceof CompoundBinaryTag) {
			NBTTagCompound compound = new NBTTagCompound();
			for (Map.Entry<String, ? extends BinaryTag> entry : (CompoundBinaryTag) tag) {
				compound.set(entry.getKey(), convert(entry.getValue()));
			}
			return compound;
		}
		/* The arrays ([B;...], [I;...], [L;...]): nothing of MobSpawners writes them */
		throw new CommandSyntaxException("The stand-in has no NBT tag of type " + tag.type());
	}

}
