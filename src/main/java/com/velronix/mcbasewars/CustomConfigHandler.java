package com.velronix.mcbasewars;

import java.io.File;
import java.io.IOException;
import java.util.logging.Level;

import org.bukkit.Bukkit;
import org.bukkit.configuration.file.FileConfiguration;
import org.bukkit.configuration.file.YamlConfiguration;

/**
 * One YAML file in the plugin's data folder, read on first use.
 */
public class CustomConfigHandler {
	MCBasewars plugin;
	File file;
	FileConfiguration config;

	public CustomConfigHandler(MCBasewars plugin, String fileName) {
		this.plugin = plugin;
		this.file = new File(plugin.getDataFolder(), fileName);
	}

	public FileConfiguration getConfig() {
		if (config == null) {
			reloadConfig();
		}
		return config;
	}

	public void reloadConfig() {
		config = YamlConfiguration.loadConfiguration(file);
	}

	public void saveConfig() {
		try {
			getConfig().save(file);
		} catch (IOException e) {
			plugin.getLogger().log(Level.SEVERE, "Could not save " + file.getName(), e);
		}
	}

	/**
	 * Gives a player with no entry in players.yml the default-player-data of config.yml. An
	 * existing entry is left alone, since this runs on every join.
	 */
	public static void addPlayer(String username, String worldName) {
		MCBasewars plugin = (MCBasewars) Bukkit.getPluginManager().getPlugin("MCBasewars");
		CustomConfigHandler playersConfig = plugin.playersConfig;
		if (playersConfig.getConfig().getKeys(false).contains(username)) {
			return;
		}
		FileConfiguration defaults = plugin.getConfig();
		playersConfig.getConfig().set(username + ".money", defaults.getLong("default-player-data.money"));
		playersConfig.getConfig().set(username + ".playing", defaults.getBoolean("default-player-data.playing"));
		playersConfig.getConfig().set(username + ".has-scan-blocker", defaults.getBoolean("default-player-data.has-scan-blocker"));
		playersConfig.saveConfig();
	}
}
