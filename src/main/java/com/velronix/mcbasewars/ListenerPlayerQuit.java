/*
 * On quit, saves the player's in-memory data and then runs TaskPlayerQuit. It runs on the next
 * tick when the player has no data or owns no locations, and after a delay when they do own some.
 * The delayed task's id goes into the static ids map, which ListenerPlayerJoin reads to cancel it.
 */
package com.velronix.mcbasewars;

import java.util.HashMap;
import java.util.Map;

import org.bukkit.Bukkit;
import org.bukkit.ChatColor;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.player.PlayerQuitEvent;
import org.bukkit.scheduler.BukkitTask;

public class ListenerPlayerQuit implements Listener {
	MCBasewars plugin;
	public static Map<String, Integer> ids = new HashMap<String, Integer>();
	
	public ListenerPlayerQuit(MCBasewars plugin) {
		plugin.getServer().getPluginManager().registerEvents(this, plugin);
		this.plugin = plugin;
	}
	
	@EventHandler
	public void newPlayerQuit(PlayerQuitEvent event) {
		PlayerData PD = PlayerDataHandler.findPlayerData(event.getPlayer().getName());
		if (PD != null)
			PD.saveAll();
		// With owned locations, removal waits 1800 ticks (90 seconds at 20 per second). The id is
		// kept under the player's name so their rejoin can cancel it.
		if (PD != null && PD.locs.size() > 0) {
			BukkitTask task = new TaskPlayerQuit(plugin, event).runTaskLater(plugin, 1800L);
			// Keyed by exact name, so a later quit by the same name overwrites the stored id.
			ids.put(event.getPlayer().getName(), task.getTaskId());
			Bukkit.getConsoleSender().sendMessage(ChatColor.LIGHT_PURPLE + "Owned items of " + event.getPlayer().getName() + " have been marked for removal.");
		}
		else
			new TaskPlayerQuit(plugin, event).runTask(plugin);
	}
		
}
