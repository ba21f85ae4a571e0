/* Stand-in of the Spigot server's API, for running MobSpawners here: how a configuration file is saved. */
package org.bukkit.configuration.file;

public class FileConfigurationOptions {

	private boolean copyDefaults = false;

	/* true: saving writes the defaults' values that the file lacks */
	public FileConfigurationOptions copyDefaults(boolean value) {
		copyDefaults = value;
		return this;
	}

	public boolean copyDefaults() {
		return copyDefaults;
	}

}
