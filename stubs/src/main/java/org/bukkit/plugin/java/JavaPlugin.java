// Stand-in for the game server's API (org.bukkit), not the game: only what MCBasewars calls.
package org.bukkit.plugin.java;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.net.URL;
import java.nio.file.Files;
import java.nio.file.StandardCopyOption;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.logging.Logger;

import org.bukkit.Bukkit;
import org.bukkit.Server;
import org.bukkit.command.PluginCommand;
import org.bukkit.configuration.file.FileConfiguration;
import org.bukkit.configuration.file.YamlConfiguration;
import org.bukkit.plugin.Plugin;

// A plug-in's main class; its data folder is plugins/<name> and its config.yml lives there.
public abstract class JavaPlugin implements Plugin {
	private String name;
	private String version;
	private File dataFolder;
	private PluginClassLoader loader;
	private final Map<String, PluginCommand> commands = new LinkedHashMap<>();
	private FileConfiguration config;
	private boolean enabled;

	void init(Map<?, ?> description, File pluginsFolder, PluginClassLoader classLoader) {
		name = String.valueOf(description.get("name"));
		version = String.valueOf(description.get("version"));
		dataFolder = new File(pluginsFolder, name);
		loader = classLoader;
		if (description.get("commands") instanceof Map<?, ?> declared) {
			for (Map.Entry<?, ?> entry : declared.entrySet()) {
				Map<?, ?> command = entry.getValue() instanceof Map<?, ?> map ? map : Map.of();
				List<String> aliases = new ArrayList<>();
				if (command.get("aliases") instanceof List<?> list) {
					list.forEach(alias -> aliases.add(String.valueOf(alias)));
				} else if (command.get("aliases") != null) {
					aliases.add(String.valueOf(command.get("aliases")));
				}
				String usage = command.get("usage") == null ? "" : String.valueOf(command.get("usage"));
				String commandName = String.valueOf(entry.getKey());
				commands.put(commandName.toLowerCase(Locale.ROOT), new PluginCommand(commandName, usage, aliases, this));
			}
		}
	}

	public void onEnable() {
	}

	public void onDisable() {
	}

	@Override
	public final String getName() {
		return name;
	}

	public final boolean isEnabled() {
		return enabled;
	}

	// Enabling calls onEnable; disabling calls onDisable, drops the executors and closes the class loader.
	public final void setEnabled(boolean enable) throws IOException {
		if (enable == enabled) {
			return;
		}
		enabled = enable;
		if (enable) {
			onEnable();
			return;
		}
		try {
			onDisable();
		} finally {
			commands.values().forEach(command -> command.setExecutor(null));
			loader.close();
		}
	}

	public File getDataFolder() {
		return dataFolder;
	}

	public Server getServer() {
		return Bukkit.getServer();
	}

	/**
	 * Gives the server's own logger, so lines carry no [name] prefix, unlike Bukkit, where each
	 * plug-in gets a logger that prefixes its name.
	 */
	public Logger getLogger() {
		return getServer().getLogger();
	}

	// The command (or alias) declared in plugin.yml, else null.
	public PluginCommand getCommand(String name) {
		// Only the plain name or an alias is found here; Bukkit also finds a name written as the
		// plug-in's name, a colon and the command.
		PluginCommand command = commands.get(name.toLowerCase(Locale.ROOT));
		if (command == null) {
			for (PluginCommand declared : commands.values()) {
				if (declared.getAliases().stream().anyMatch(alias -> alias.equalsIgnoreCase(name))) {
					return declared;
				}
			}
		}
		return command;
	}

	public FileConfiguration getConfig() {
		if (config == null) {
			reloadConfig();
		}
		return config;
	}

	/**
	 * Reads only the file in the data folder; Bukkit also sets the jar's own config.yml as
	 * defaults, so a key missing from the file gives the jar's value there but null or zero here.
	 */
	public void reloadConfig() {
		config = YamlConfiguration.loadConfiguration(new File(dataFolder, "config.yml"));
	}

	public void saveDefaultConfig() {
		if (!new File(dataFolder, "config.yml").exists()) {
			saveResource("config.yml", false);
		}
	}

	// Copies a resource of the plug-in's jar into the data folder; a missing resource is an IllegalArgumentException.
	public void saveResource(String resourcePath, boolean replace) {
		URL resource = loader.findResource(resourcePath);
		if (resource == null) {
			throw new IllegalArgumentException("The embedded resource '" + resourcePath + "' cannot be found in " + name);
		}
		File target = new File(dataFolder, resourcePath);
		// An existing file is kept without a word here, whereas Bukkit logs a warning that it
		// already exists.
		if (target.exists() && !replace) {
			return;
		}
		target.getParentFile().mkdirs();
		try (InputStream in = PluginClassLoader.open(resource)) {
			Files.copy(in, target.toPath(), StandardCopyOption.REPLACE_EXISTING);
		} catch (IOException e) {
			getLogger().severe("Could not save " + target + ": " + e);
		}
	}

	@Override
	public String toString() {
		return name + " v" + version;
	}
}
