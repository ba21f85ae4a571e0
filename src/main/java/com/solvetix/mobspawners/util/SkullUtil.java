package com.solvetix.mobspawners.util;

import org.bukkit.Material;

public class SkullUtil {

	// Whether the material is a head or a skull that a mob can wear
	public static boolean isSkullItem(Material material) {
		switch (material) {
		case PLAYER_HEAD:
		case ZOMBIE_HEAD:
		case CREEPER_HEAD:
		case DRAGON_HEAD:
		case SKELETON_SKULL:
		case WITHER_SKELETON_SKULL:
			return true;
		default:
			return false;
		}
	}

}
