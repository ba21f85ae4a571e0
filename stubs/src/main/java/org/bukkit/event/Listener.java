/* Stand-in of the Spigot server's API, for running MobSpawners here: a class whose @EventHandler methods handle events. */
package org.bukkit.event;

public interface Listener {
}
