/* Stand-in of the Spigot server's API, for running MobSpawners here: an event that a handler may cancel. */
package org.bukkit.event;

public interface Cancellable {

	boolean isCancelled();

	void setCancelled(boolean cancel);

}
