/* Stand-in of the Spigot server's API, for running MobSpawners here: something that happened, passed to the plugins' handlers. */
package org.bukkit.event;

public abstract class Event {
}
