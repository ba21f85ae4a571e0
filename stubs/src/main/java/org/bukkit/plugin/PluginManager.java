/* Stand-in of the Spigot server's API, for running MobSpawners here: the server's plugins and the event handlers they registered. */
package org.bukkit.plugin;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Comparator;
import java.util.Iterator;
import java.util.List;
import java.util.logging.Level;

import org.bukkit.Server;
import org.bukkit.event.Cancellable;
import org.bukkit.event.Event;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.plugin.java.JavaPlugin;

public class PluginManager {

	/* One @EventHandler method of a registered listener */
	private static class Handler {
		final Plugin plugin;
		final Listener listener;
		final Method method;
		final boolean ignoreCancelled;

		Handler(Plugin plugin, Listener listener, Method method) {
			this.plugin = plugin;
			this.listener = listener;
			this.method = method;
			this.ignoreCancelled = method.getAnnotation(EventHandler.class).ignoreCancelled();
		}
	}

	private final Server server;
	private final List<Plugin> plugins = new ArrayList<>();
	private final List<Handler> handlers = new ArrayList<>();

	public PluginManager(Server server) {
		this.server = server;
	}

	/* The enabled plugin of that name, or null */
	public Plugin getPlugin(String name) {
		for (Plugin plugin : plugins) {
			if (plugin.getName().equals(name) && plugin.isEnabled()) {
				return plugin;
			}
		}
		return null;
	}

	/* Marks the plugin enabled, then calls its onEnable(); a plugin that throws there is disabled again */
	public void enablePlugin(Plugin plugin) {
		if (!plugins.contains(plugin)) {
			plugins.add(plugin);
		}
		plugin.getLogger().info("Enabling " + plugin.getName());
		((JavaPlugin) plugin).setEnabled(true);
		try {
			plugin.onEnable();
		} catch (Throwable t) {
			server.getLogger().log(Level.SEVERE, "Error occurred while enabling " + plugin.getName(), t);
			disablePlugin(plugin);
		}
	}

	/* Marks the plugin disabled and forgets its listeners */
	public void disablePlugin(Plugin plugin) {
		if (!plugin.isEnabled()) {
			return;
		}
		plugin.getLogger().info("Disabling " + plugin.getName());
		((JavaPlugin) plugin).setEnabled(false);
		for (Iterator<Handler> it = handlers.iterator(); it.hasNext();) {
			if (it.next().plugin == plugin) {
				it.remove();
			}
		}
	}

	/* Registers the listener's @EventHandler methods that take one Event (of a class, in the order of their names) */
	public void registerEvents(Listener listener, Plugin plugin) {
		for (Class<?> c = listener.getClass(); c != null && c != Object.class; c = c.getSuperclass()) {
			Method[] methods = c.getDeclaredMethods();
			Arrays.sort(methods, Comparator.comparing(Method::getName));
			for (Method method : methods) {
				if (method.getAnnotation(EventHandler.class) != null && method.getParameterTypes().length == 1
						&& Event.class.isAssignableFrom(method.getParameterTypes()[0])) {
					method.setAccessible(true);
					handlers.add(new Handler(plugin, listener, method));
				}
			}
		}
	}

	/* Calls, in registration order, each handler that takes the event; ignoreCancelled ones not once it is cancelled */
	public void callEvent(Event event) {
		for (Handler handler : new ArrayList<>(handlers)) {
			if (!handler.method.getParameterTypes()[0].isInstance(event)) {
				continue;
			}
			if (handler.ignoreCancelled && event instanceof Cancellable && ((Cancellable) event).isCancelled()) {
				continue;
			}
			try {
				handler.method.invoke(handler.listener, event);
			} catch (InvocationTargetException e) {
				server.getLogger().log(Level.SEVERE, "Could not pass event " + event.getClass().getSimpleName()
						+ " to " + handler.plugin.getName(), e.getCause());
			} catch (IllegalAccessException e) {
				throw new IllegalStateException(e);
			}
		}
	}

}
