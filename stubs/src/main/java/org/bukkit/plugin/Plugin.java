/* Stand-in of the Spigot server's API, for running MobSpawners here: a plugin as the server knows it. */
package org.bukkit.plugin;

import java.util.logging.Logger;

public interface Plugin {

	String getName();

	boolean isEnabled();

	Logger getLogger();

	void onEnable();

}
