/*
 * Loads plugin options from the plugin's configuration into public static fields that other
 * classes read directly. An option is overwritten only when its key is present, and numeric
 * options whose parsing throws fall back to a fixed value. reloadConfig re-reads the file and
 * parses it again.
 */
package com.solvetix.mobspawners.config;

import com.solvetix.mobspawners.MobSpawners;
import com.solvetix.mobspawners.util.MessageUtil;

import java.util.logging.Level;

import org.bukkit.configuration.file.FileConfiguration;

public class Config  {

	public Config() {
		super();
		parseConfig();
	}

	/**
	 * Instance initializers run after super() and before the rest of the constructor body, so fc
	 * is already set when parseConfig starts.
	 */
	private FileConfiguration fc = MobSpawners.plugin.getConfig();

	// Current Config Version
	private static final int config_version = 1;

	// Config Options
	public static boolean debug = false;
	public static Boolean spawnEggs = false;
	public static Boolean silkPermission = true;
	public static int silkLevels = 0;
	public static int silkEffort = 0;
	public static Boolean silkRandom = false;
	public static int silkPercentage = 100;
	public static Boolean silkBreak = false;
	public static Boolean silkInstantly = false;
	public static int silkExp = 0;

	private void parseConfig() {
		// An absent key keeps the field's current value, which after a reload is the previously
		// parsed value rather than the initial default.
		if (fc.contains("debug"))
			debug = fc.getBoolean("debug");

		// Spawn Egg feature
		if (fc.contains("eggs"))
			spawnEggs = fc.getBoolean("eggs");

		if (fc.contains("silk.permission"))
			silkPermission = fc.getBoolean("silk.permission");

		if (fc.contains("silk.levels")) {
			try {
				silkLevels = fc.getInt("silk.levels");
			}
			catch (NumberFormatException e) {
				if (debug)
					MobSpawners.logger.info(MessageUtil.sectionSymbol("silk.levels is not a number"));
				// A parse failure sets 30 here, not the field's starting value of 0.
				silkLevels = 30;
			}
		}

		if (fc.contains("silk.effort")) {
			try {
				silkEffort = fc.getInt("silk.effort");
			}
			catch (NumberFormatException e) {
				if (debug)
					MobSpawners.logger.info(MessageUtil.sectionSymbol("silk.effort is not a number"));
				silkEffort = 30;
			}
		}

		if (fc.contains("silk.random"))
			silkRandom = fc.getBoolean("silk.random");

		if (fc.contains("silk.percentage")) {
			try {
				silkPercentage = fc.getInt("silk.percentage");
			}
			catch (NumberFormatException e) {
				if (debug)
					MobSpawners.logger.info(MessageUtil.sectionSymbol("silk.percentage is not a number"));
				silkPercentage = 100;
			}

			// Out-of-range values are reset to 100, e.g. 150 and -5 both become 100.
			if (silkPercentage > 100 || silkPercentage < 0) {
				if (debug)
					MobSpawners.logger.info(MessageUtil.sectionSymbol("silk.percentage is not in range"));
				silkPercentage = 100;
			}
		}

		if (fc.contains("silk.break"))
			silkBreak = fc.getBoolean("silk.break");

		if (fc.contains("silk.instantly"))
			silkInstantly = fc.getBoolean("silk.instantly");

		if (fc.contains("silk.exp"))
			silkExp = fc.getInt("silk.exp");
	}

	private void upgradeConfig() {
		MobSpawners.logger.log(Level.WARNING, "Upgrading config file to the latest version");
		// Copies default values into the configuration, stamps configVersion with config_version
		// and writes the file.
		fc.options().copyDefaults(true);
		fc.set("configVersion", config_version);
		MobSpawners.plugin.saveConfig();
	}

	public void reloadConfig() {
		if (debug)
			MobSpawners.logger.info(MessageUtil.sectionSymbol("Reloading configuration"));
		// Reload config file from disk
		MobSpawners.plugin.reloadConfig();
		// This must follow plugin.reloadConfig, since the old fc reference would still hold the
		// previously loaded values.
		fc = MobSpawners.plugin.getConfig();
		// Reload config options
		parseConfig();
	}
}
