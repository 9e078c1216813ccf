/*
 * Saves all player data through PlayerDataHandler.saveAll when run, skipping the save entirely
 * while nobody is online, and logs a notice first only when the broadcast-saves config value is
 * true.
 */
package com.velronix.mcbasewars;

import java.util.logging.Level;

import org.bukkit.Bukkit;
import org.bukkit.scheduler.BukkitRunnable;

public class TaskPeriodicSave extends BukkitRunnable { 

	MCBasewars plugin;
	
	public TaskPeriodicSave(MCBasewars plugin) {
		this.plugin = plugin;
	}
	
	public void run() {
		if (Bukkit.getOnlinePlayers().length == 0)
			return;
		if (plugin.getConfig().getBoolean("broadcast-saves"))
			plugin.getLogger().log(Level.INFO, "Saving player data...");
		PlayerDataHandler.saveAll(null);
	}
	
}
