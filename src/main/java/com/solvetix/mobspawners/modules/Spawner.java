package com.solvetix.mobspawners.modules;

import java.util.ArrayList;
import java.util.List;

import org.bukkit.block.Block;
import org.bukkit.entity.Player;

/*
 * The spawner being edited in the menus
 */
public class Spawner {
    public static Block spawnerBlock;
    public static List<Entity> mobs = new ArrayList<>();
    public static Player editor; // The player the menus were opened for, past the permission and claim checks
} // End Spawner class
