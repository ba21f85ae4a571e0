package com.solvetix.mobspawners;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.IOException;
import java.io.PrintStream;
import java.io.UncheckedIOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;

import net.kyori.adventure.nbt.CompoundBinaryTag;
import net.kyori.adventure.nbt.TagStringIO;

import org.bukkit.Server;
import org.bukkit.craftbukkit.v1_15_R1.CraftServer;
import org.bukkit.inventory.ItemStack;

// A test's stand-in server, in a folder of its own: it runs console lines and gives back what they print
final class Host {

	final File folder;
	final PrintStream out;
	private final ByteArrayOutputStream printed = new ByteArrayOutputStream();
	Server server;

	Host(File folder) {
		this.folder = folder;
		this.out = new PrintStream(printed, true);
	}

	// Starts a 1.15 server with the named stand-in plugins beside MobSpawners
	Host start(String... plugins) {
		return start(new CraftServer(folder, out), plugins);
	}

	Host start(Server server, String... plugins) {
		this.server = server;
		server.start(plugins);
		return this;
	}

	// Runs console lines, and gives back what they print
	String run(String... lines) {
		int from = printed.size();
		for (String line : lines) {
			server.line(line);
		}
		return log().substring(from);
	}

	// All that the server printed
	String log() {
		return new String(printed.toByteArray(), StandardCharsets.UTF_8);
	}

	// Writes plugins/MobSpawners/config.yml and reloads it
	void config(String yaml) {
		File file = new File(folder, "plugins/MobSpawners/config.yml");
		try {
			Files.createDirectories(file.getParentFile().toPath());
			Files.write(file.toPath(), yaml.getBytes(StandardCharsets.UTF_8));
		} catch (IOException e) {
			throw new UncheckedIOException(e);
		}
		run("mobspawners reload");
	}

	// A spawner block's data
	CompoundBinaryTag spawner(int x, int y, int z) {
		return parse(server.getSpawnerData(server.getWorld().getBlockAt(x, y, z)));
	}

	// The item in a player's inventory slot, or null
	ItemStack item(String player, int slot) {
		return server.getPlayer(player).getInventory().getItem(slot);
	}

	static CompoundBinaryTag parse(String snbt) {
		try {
			return TagStringIO.get().asCompound(snbt);
		} catch (IOException e) {
			throw new UncheckedIOException(e);
		}
	}

}
