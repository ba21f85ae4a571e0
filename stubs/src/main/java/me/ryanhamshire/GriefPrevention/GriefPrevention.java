/* Stand-in of the GriefPrevention plugin, for running MobSpawners here: claims where only their owner breaks and builds. */
package me.ryanhamshire.GriefPrevention;

import java.util.ArrayList;
import java.util.List;

import org.bukkit.Location;
import org.bukkit.Material;
import org.bukkit.block.Block;
import org.bukkit.entity.Player;
import org.bukkit.plugin.java.JavaPlugin;

public class GriefPrevention extends JavaPlugin {

	private static class Claim {
		final String owner;
		final int x1, z1, x2, z2;

		Claim(String owner, int x1, int z1, int x2, int z2) {
			this.owner = owner;
			this.x1 = Math.min(x1, x2);
			this.z1 = Math.min(z1, z2);
			this.x2 = Math.max(x1, x2);
			this.z2 = Math.max(z1, z2);
		}
	}

	private final List<Claim> claims = new ArrayList<>();

	public void addClaim(String owner, int x1, int z1, int x2, int z2) {
		claims.add(new Claim(owner, x1, z1, x2, z2));
	}

	/* null where the player may break the block, else the reason why not */
	public String allowBreak(Player player, Block block, Location location) {
		return refusal(player, location);
	}

	/* null where the player may build, else the reason why not */
	public String allowBuild(Player player, Location location, Material material) {
		return refusal(player, location);
	}

	private String refusal(Player player, Location location) {
		for (Claim claim : claims) {
			if (location.getBlockX() >= claim.x1 && location.getBlockX() <= claim.x2
					&& location.getBlockZ() >= claim.z1 && location.getBlockZ() <= claim.z2
					&& !claim.owner.equalsIgnoreCase(player.getName())) {
				return "That belongs to " + claim.owner + ".";
			}
		}
		return null;
	}

}
