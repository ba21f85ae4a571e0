/* Stand-in of the Spigot server's API, for running MobSpawners here: the base of a plugin, with its commands and config.yml. */
package org.bukkit.plugin.java;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.Reader;
import java.nio.charset.StandardCharsets;
import java.util.logging.Level;
import java.util.logging.Logger;

import org.bukkit.Server;
import org.bukkit.command.PluginCommand;
import org.bukkit.configuration.file.FileConfiguration;
import org.bukkit.configuration.file.YamlConfiguration;
import org.bukkit.plugin.Plugin;

public abstract class JavaPlugin implements Plugin {

	private Server server;
	private String name;
	private File dataFolder;
	private Logger logger;
	private boolean enabled;
	private FileConfiguration config;

	public JavaPlugin() {
	}

	/* Stand-in internals: the server that loads the plugin gives it its name and folder (<server folder>/plugins/<name>) */
	public final void init(Server server, String name, File dataFolder) {
		this.server = server;
		this.name = name;
		this.dataFolder = dataFolder;
		this.logger = server.newLogger("[" + name + "] ");
	}

	@Override
	public void onEnable() {
	}

	@Override
	public final String getName() {
		return name;
	}

	@Override
	public final Logger getLogger() {
		return logger;
	}

	public final Server getServer() {
		return server;
	}

	@Override
	public final boolean isEnabled() {
		return enabled;
	}

	/* Stand-in internals: set by the plugin manager */
	public final void setEnabled(boolean enabled) {
		this.enabled = enabled;
	}

	/* The command of that name that this plugin's plugin.yml declares, or null */
	public PluginCommand getCommand(String name) {
		PluginCommand command = server.getPluginCommand(name);
		return command != null && command.getPlugin() == this ? command : null;
	}

	/* Loaded once: plugins/<name>/config.yml when it exists, over the jar's config.yml */
	public FileConfiguration getConfig() {
		if (config == null) {
			reloadConfig();
		}
		return config;
	}

	public void reloadConfig() {
		config = new YamlConfiguration();
		YamlConfiguration defaults = new YamlConfiguration();
		InputStream in = getClass().getClassLoader().getResourceAsStream("config.yml");
		try {
			if (in != null) {
				try (Reader reader = new InputStreamReader(in, StandardCharsets.UTF_8)) {
					StringBuilder text = new StringBuilder();
					char[] buffer = new char[4096];
					for (int n; (n = reader.read(buffer)) > 0;) {
						text.append(buffer, 0, n);
					}
					defaults.loadFromString(text.toString());
				}
				config.setDefaults(defaults);
			}
			File file = getConfigFile();
			if (file.exists()) {
				config.load(file);
			}
		} catch (IOException e) {
			logger.log(Level.SEVERE, "Could not load " + getConfigFile(), e);
		}
	}

	/* Writes plugins/<name>/config.yml, making its folder */
	public void saveConfig() {
		try {
			getConfig().save(getConfigFile());
		} catch (IOException e) {
			logger.log(Level.SEVERE, "Could not save config to " + getConfigFile(), e);
		}
	}

	private File getConfigFile() {
		return new File(dataFolder, "config.yml");
	}

}
