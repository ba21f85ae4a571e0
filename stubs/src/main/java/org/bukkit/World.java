/* Stand-in of the Spigot server's API, for running MobSpawners here: the server's one world, its blocks and what was dropped in it. */
package org.bukkit;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.bukkit.block.Block;
import org.bukkit.inventory.ItemStack;

public class World {

	private final Server server;
	private final Map<String, Block> blocks = new HashMap<>();
	/* What was dropped since the console's last 'drops' line, one description each */
	private final List<String> drops = new ArrayList<>();

	public World(Server server) {
		this.server = server;
	}

	/* Stand-in internals: the server that block states come from */
	public Server getServer() {
		return server;
	}

	/* One Block object per position, AIR until set */
	public Block getBlockAt(int x, int y, int z) {
		String key = x + " " + y + " " + z;
		Block block = blocks.get(key);
		if (block == null) {
			block = new Block(this, x, y, z);
			blocks.put(key, block);
		}
		return block;
	}

	public void dropItem(Location location, ItemStack item) {
		drops.add(String.format("dropped %s at %s", Server.describe(item), at(location)));
	}

	/* Stand-in internals: experience left by a broken block */
	public void dropExperience(Location location, int amount) {
		drops.add(String.format("dropped %d exp at %s", amount, at(location)));
	}

	/* Stand-in internals: the drops since the last call, forgotten then */
	public List<String> takeDrops() {
		List<String> taken = new ArrayList<>(drops);
		drops.clear();
		return taken;
	}

	public void playSound(Location location, Sound sound, float volume, float pitch) {
		/* Nobody hears it here */
	}

	private static String at(Location location) {
		return location.getBlockX() + " " + location.getBlockY() + " " + location.getBlockZ();
	}

}
