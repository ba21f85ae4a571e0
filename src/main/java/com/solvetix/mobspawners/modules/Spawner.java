package com.solvetix.mobspawners.modules;

import java.util.ArrayList;
import java.util.List;

import org.bukkit.block.Block;

/*
 * The spawner being edited in the menus
 */
public class Spawner {
    public static Block spawnerBlock;
    public static List<Entity> mobs = new ArrayList<>();
} // End Spawner class
