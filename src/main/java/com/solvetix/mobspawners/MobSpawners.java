/*
 * Starts the plugin. It picks a server-internals adapter that matches the running server build,
 * records which optional protection and editing plugins are installed, builds the configuration,
 * and then registers the event listeners and the two commands. Everything it sets up is published
 * through public static fields, which other classes read directly. Order matters: the plugin
 * reference is assigned first because Config reads it while being constructed, and an unsupported
 * build stops enabling before anything else is registered.
 */
package com.solvetix.mobspawners;

import com.sk89q.worldedit.bukkit.WorldEditPlugin;
import com.sk89q.worldguard.bukkit.WorldGuardPlugin;
import com.solvetix.mobspawners.commands.MobSpawnersCommand;
import com.solvetix.mobspawners.commands.SpawnerCommand;
import com.solvetix.mobspawners.config.Config;
import com.solvetix.mobspawners.listeners.BlockListener;
import com.solvetix.mobspawners.listeners.InventoryListener;
import com.solvetix.mobspawners.listeners.ItemListener;
import com.solvetix.mobspawners.listeners.PlayerListener;
import com.solvetix.mobspawners.modules.ShopGUI;
import com.solvetix.mobspawners.nms.NMS;
import com.solvetix.mobspawners.nms.v1_14_R1;
import com.solvetix.mobspawners.nms.v1_15_R1;
import com.solvetix.mobspawners.util.PropertyUtil;

import java.io.File;
import java.util.Objects;
import java.util.logging.Level;
import java.util.logging.Logger;

import me.ryanhamshire.GriefPrevention.GriefPrevention;

import org.bukkit.Bukkit;
import org.bukkit.command.PluginCommand;
import org.bukkit.event.Listener;
import org.bukkit.plugin.PluginManager;
import org.bukkit.plugin.java.JavaPlugin;

@SuppressWarnings("unused")
public final class MobSpawners extends JavaPlugin implements Listener {

	/**
	 * Assigned at the start of onEnable and null before it, so other classes can only use it once
	 * enabling has begun.
	 */
	static public MobSpawners plugin;
	static public NMS nms;
	static public Config config;
	static public Logger logger;
	static public String version;
	static public String servername;
	static public String levelname;

	// API
	static public WorldGuardPlugin wg = null;
	static public WorldEditPlugin we = null;
	static public GriefPrevention gp = null;

	// API
	static public boolean wgEnabled = false;
	static public boolean weEnabled = false;
	static public boolean gpEnabled = false;

	static PluginManager pm;

	public static void main(String[] args) {

	}

	@Override
	public void onEnable() {
		plugin = this;
		logger = plugin.getLogger();

		File f = new File("server.properties");
		levelname = PropertyUtil.getProperty(f, "level-name");
		servername = PropertyUtil.getProperty(f, "server-name");

		String packageName = plugin.getServer().getClass().getPackage().getName();
		// The server implementation class lives in a package whose last segment names the
		// internals build, e.g. org.bukkit.craftbukkit.v1_15_R1 gives v1_15_R1.
		version = packageName.substring(packageName.lastIndexOf('.') + 1);
		logger.info(String.format("Using NMS version %s", version));

		switch (version) {
		case "v1_14_R1":
			nms = new v1_14_R1();
			break;
		case "v1_15_R1":
			nms = new v1_15_R1();
			break;
		default:
			logger.log(Level.SEVERE, "Error! This plugin only supports Spigot versions 1.14+!");
			logger.log(Level.SEVERE, "Plugin will be disabled!");
			getServer().getPluginManager().disablePlugin(plugin);
			// Returning here skips the hooks, config, listeners and commands, so nothing else is
			// set up on an unsupported build.
			return;
		}

		// Each hook runs only when the named plugin is installed, and its flag stays false
		// otherwise.
		if(getServer().getPluginManager().getPlugin("WorldGuard") != null)
			setupWorldGuard();
		else
			logger.log(Level.WARNING, "Warning! Could not load WorldGuard API");

		if(getServer().getPluginManager().getPlugin("WorldEdit") != null)
			setupWorldEdit();
		else
			logger.log(Level.WARNING, "Warning! Could not load WorldEdit API");

		if(getServer().getPluginManager().getPlugin("GriefPrevention") != null)
			setupGriefPrevention();
		else
			logger.log(Level.WARNING, "Warning! Could not load GriefPrevention API");

		if (plugin.getServer().getPluginManager().getPlugin("ShopGUIPlus") != null)
			ShopGUI.registerAPI();

		// Created after plugin is assigned, because Config's field initializer reads the plugin's
		// configuration through that static.
		config = new Config();

		// *** Event Listeners *** \\
		getServer().getPluginManager().registerEvents(new BlockListener(), this);
		getServer().getPluginManager().registerEvents(new InventoryListener(), this);
		getServer().getPluginManager().registerEvents(new ItemListener(), this);
		getServer().getPluginManager().registerEvents(new PlayerListener(), this);

		// *** Register Commands *** \\
		Objects.requireNonNull(this.getCommand("mobspawners")).setExecutor(new MobSpawnersCommand());
		Objects.requireNonNull(this.getCommand("spawner")).setExecutor(new SpawnerCommand());
	}

	private void setupWorldGuard() {
		wg = (WorldGuardPlugin)Bukkit.getPluginManager().getPlugin("WorldGuard");
		wgEnabled = wg == null ? false : true;
	}

	private void setupWorldEdit() {
		we = (WorldEditPlugin)Bukkit.getPluginManager().getPlugin("WorldEdit");
		weEnabled = we == null ? false : true;
	}

	private void setupGriefPrevention() {
		gp = (GriefPrevention) Bukkit.getPluginManager().getPlugin("GriefPrevention");
		gpEnabled = gp == null ? false : true;
	}

}
