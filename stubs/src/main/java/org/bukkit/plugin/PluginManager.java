// Stand-in for the game server's API (org.bukkit), not the game: only what MCBasewars calls.
package org.bukkit.plugin;

import java.io.File;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

import org.bukkit.Bukkit;
import org.bukkit.Server;
import org.bukkit.event.Event;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.server.PluginEnableEvent;
import org.bukkit.plugin.java.JavaPlugin;
import org.bukkit.plugin.java.PluginClassLoader;

// Loads, enables and disables plug-ins and passes events to their handlers in registration order.
public class PluginManager {
	private record Handler(Listener listener, Method method, Plugin plugin) {
	}

	private final File pluginsFolder;
	private final Map<String, JavaPlugin> plugins = new LinkedHashMap<>();
	private final Map<Plugin, Set<String>> defaultPermissions = new LinkedHashMap<>();
	private final List<Handler> handlers = new ArrayList<>();

	public PluginManager(File pluginsFolder) {
		this.pluginsFolder = pluginsFolder;
	}

	// Reads plugin.yml from the jar or classes folder and creates the main class in a class loader of its own.
	public Plugin loadPlugin(File file) throws Exception {
		PluginClassLoader loader = new PluginClassLoader(file, PluginManager.class.getClassLoader());
		JavaPlugin plugin = loader.createPlugin(pluginsFolder);
		Set<String> defaults = new HashSet<>();
		if (loader.getDescription().get("permissions") instanceof Map<?, ?> permissions) {
			for (Map.Entry<?, ?> entry : permissions.entrySet()) {
				if (entry.getValue() instanceof Map<?, ?> permission && "true".equals(String.valueOf(permission.get("default")))) {
					defaults.add(String.valueOf(entry.getKey()));
				}
			}
		}
		defaultPermissions.put(plugin, defaults);
		plugins.put(plugin.getName(), plugin);
		return plugin;
	}

	public Plugin getPlugin(String name) {
		return plugins.get(name);
	}

	public Plugin[] getPlugins() {
		return plugins.values().toArray(new Plugin[0]);
	}

	// Whether an enabled plug-in declares the permission with default: true.
	public boolean isDefaultPermission(String name) {
		for (JavaPlugin plugin : plugins.values()) {
			if (plugin.isEnabled() && defaultPermissions.get(plugin).contains(name)) {
				return true;
			}
		}
		return false;
	}

	// Calls onEnable, then fires a PluginEnableEvent; an exception in onEnable disables the plug-in again.
	public void enablePlugin(Plugin plugin) {
		Bukkit.getLogger().info("Enabling " + plugin);
		try {
			((JavaPlugin) plugin).setEnabled(true);
		} catch (Throwable t) {
			Bukkit.getLogger().severe("Error occurred while enabling " + plugin + ": " + Server.describe(t));
			disablePlugin(plugin);
			return;
		}
		callEvent(new PluginEnableEvent(plugin));
	}

	// Calls onDisable, cancels the plug-in's tasks and drops its listeners and executors.
	public void disablePlugin(Plugin plugin) {
		if (!((JavaPlugin) plugin).isEnabled()) {
			return;
		}
		Bukkit.getLogger().info("Disabling " + plugin);
		try {
			((JavaPlugin) plugin).setEnabled(false);
		} catch (Throwable t) {
			Bukkit.getLogger().severe("Error occurred while disabling " + plugin + ": " + Server.describe(t));
		}
		Bukkit.getScheduler().cancelTasks(plugin);
		handlers.removeIf(handler -> handler.plugin() == plugin);
	}

	// Every @EventHandler method, static or not, whatever it returns, taking one event type.
	public void registerEvents(Listener listener, Plugin plugin) {
		for (Method method : listener.getClass().getDeclaredMethods()) {
			if (method.isAnnotationPresent(EventHandler.class) && method.getParameterCount() == 1
					&& Event.class.isAssignableFrom(method.getParameterTypes()[0])) {
				method.setAccessible(true);
				handlers.add(new Handler(listener, method, plugin));
			}
		}
	}

	// Runs every handler for the event, cancelled or not; an exception is logged in one line.
	public void callEvent(Event event) {
		for (Handler handler : new ArrayList<>(handlers)) {
			if (handler.method().getParameterTypes()[0].isInstance(event) && handlers.contains(handler)) {
				try {
					handler.method().invoke(handler.listener(), event);
				} catch (InvocationTargetException e) {
					Bukkit.getLogger().severe("Could not pass event " + event.getClass().getSimpleName() + " to "
							+ handler.plugin().getName() + ": " + Server.describe(e.getCause()));
				} catch (IllegalAccessException e) {
					throw new IllegalStateException(e);
				}
			}
		}
	}
}
