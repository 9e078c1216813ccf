/*
 * Handles a player leaving by calling PlayerDataHandler.cleanUp for their name. Before that, it
 * tells the console if the player's locs list is non-empty, so the check sees the data as it was
 * before cleanup.
 */
package com.velronix.mcbasewars;

import org.bukkit.Bukkit;
import org.bukkit.ChatColor;
import org.bukkit.event.player.PlayerQuitEvent;
import org.bukkit.scheduler.BukkitRunnable;

public class TaskPlayerQuit extends BukkitRunnable {

	MCBasewars plugin;
	PlayerQuitEvent event;
	
	public TaskPlayerQuit(MCBasewars plugin, PlayerQuitEvent event) {
		this.plugin = plugin;
		this.event = event;
	}
	
	public void run() {
		if (PlayerDataHandler.findPlayerData(event.getPlayer().getName()).locs.size() > 0)
			Bukkit.getConsoleSender().sendMessage(ChatColor.LIGHT_PURPLE + "Owned items of " + event.getPlayer().getName() + " have been removed.");
		PlayerDataHandler.cleanUp(event.getPlayer().getName());
	}
	
}
