// Stand-in for the game server's API (org.bukkit), not the game: only what MCBasewars calls.
package org.bukkit.configuration.file;

import java.io.File;
import java.io.IOException;
import java.nio.file.Files;
import java.nio.file.NoSuchFileException;
import java.util.Map;

import org.bukkit.Bukkit;
import org.bukkit.configuration.InvalidConfigurationException;
import org.yaml.snakeyaml.DumperOptions;
import org.yaml.snakeyaml.Yaml;
import org.yaml.snakeyaml.error.YAMLException;

// YAML through SnakeYAML; the top level must be a mapping.
public class YamlConfiguration extends FileConfiguration {
	@Override
	public String saveToString() {
		if (map.isEmpty()) {
			return "";
		}
		DumperOptions options = new DumperOptions();
		options.setDefaultFlowStyle(DumperOptions.FlowStyle.BLOCK);
		return new Yaml(options).dump(toMap());
	}

	@Override
	public void loadFromString(String contents) throws InvalidConfigurationException {
		Object data;
		try {
			data = new Yaml().load(contents);
		} catch (YAMLException e) {
			throw new InvalidConfigurationException(e.getMessage());
		}
		if (data != null && !(data instanceof Map)) {
			throw new InvalidConfigurationException("Top level is not a Map.");
		}
		setAll(data == null ? Map.of() : (Map<?, ?>) data);
	}

	// An empty configuration when the file is missing; a file that can't be read is logged.
	public static YamlConfiguration loadConfiguration(File file) {
		YamlConfiguration config = new YamlConfiguration();
		try {
			config.loadFromString(Files.readString(file.toPath()));
		} catch (NoSuchFileException e) {
			// nothing saved yet
		} catch (IOException | InvalidConfigurationException e) {
			Bukkit.getLogger().severe("Cannot load " + file + ": " + e.getMessage());
		}
		return config;
	}
}
