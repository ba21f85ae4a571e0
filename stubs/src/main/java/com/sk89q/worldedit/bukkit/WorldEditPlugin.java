/* Stand-in of the WorldEdit plugin, for running MobSpawners here: MobSpawners only looks it up. */
package com.sk89q.worldedit.bukkit;

import org.bukkit.plugin.java.JavaPlugin;

public class WorldEditPlugin extends JavaPlugin {
}
