/*
 * Greets a player who joined, naming them and their current world, then makes that player run the
 * money command as if they had typed it; the player is read from the stored join event when the
 * task runs.
 */
package com.velronix.mcbasewars;

import org.bukkit.ChatColor;
import org.bukkit.event.player.PlayerJoinEvent;
import org.bukkit.scheduler.BukkitRunnable;

public class TaskPlayerJoin extends BukkitRunnable {

	MCBasewars plugin;
	PlayerJoinEvent event;
	
	public TaskPlayerJoin(MCBasewars plugin, PlayerJoinEvent event) {
		this.plugin = plugin;
		this.event = event;
	}
	
	public void run() {
		event.getPlayer().sendMessage(ChatColor.GREEN + "Welcome to MC Basewars, " + event.getPlayer().getName() + "!");
		event.getPlayer().sendMessage(ChatColor.YELLOW + "You are playing on " + event.getPlayer().getWorld().getName() + ".  Enjoy your stay!");
		event.getPlayer().performCommand("money");
	}
	
}
