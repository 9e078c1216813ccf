/*
 * Puts a joining player at the stored spawn of their current world, first recording that spawn
 * from the player's own position if the world has none yet. It then makes sure a PlayerData for
 * them is in memory, loading it from the players config if it is absent. It also cancels any
 * delayed quit task that ListenerPlayerQuit stored for this name in its shared ids map. A
 * TaskPlayerJoin is scheduled at the start and runs after this work.
 */
package com.velronix.mcbasewars;

import java.util.List;

import org.bukkit.Bukkit;
import org.bukkit.ChatColor;
import org.bukkit.Location;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.player.PlayerJoinEvent;
import org.bukkit.scheduler.BukkitTask;

public class ListenerPlayerJoin implements Listener {
	MCBasewars plugin;
	
	public ListenerPlayerJoin(MCBasewars plugin, PlayerJoinEvent event) {
		plugin.getServer().getPluginManager().registerEvents(this, plugin);
		this.plugin = plugin;
	}
	
	@EventHandler
	public void newPlayerLogin(PlayerJoinEvent event) {
		Player ply = event.getPlayer();
		
		// 10 ticks is half a second at 20 ticks per second.
		new TaskPlayerJoin(plugin, event).runTaskLater(plugin, 10L);
		String wn = ply.getWorld().getName();
		plugin.saveDefaultConfig();
		CustomConfigHandler playersConfig = plugin.playersConfig;
		CustomConfigHandler worldsConfig = plugin.worldsConfig;
		// Reloaded from disk so the per-player values read below match the saved file.
		playersConfig.reloadConfig();
		
		// First join in this world: store the player's position as the world spawn
		if (worldsConfig.getConfig().getConfigurationSection(wn) == null) {
			worldsConfig.getConfig().createSection(wn);
			worldsConfig.getConfig().createSection(wn + ".spawn.x");
			worldsConfig.getConfig().createSection(wn + ".spawn.y");
			worldsConfig.getConfig().createSection(wn + ".spawn.z");
			worldsConfig.getConfig().createSection(wn + ".spawn.yaw");
			worldsConfig.getConfig().createSection(wn + ".spawn.pitch");
			worldsConfig.getConfig().set(wn + ".spawn.x", ply.getLocation().getX());
			worldsConfig.getConfig().set(wn + ".spawn.y", ply.getLocation().getY());
			worldsConfig.getConfig().set(wn + ".spawn.z", ply.getLocation().getZ());
			worldsConfig.getConfig().set(wn + ".spawn.yaw", ply.getLocation().getYaw());
			worldsConfig.getConfig().set(wn + ".spawn.pitch", ply.getLocation().getPitch());
			worldsConfig.saveConfig();
		}
		
		// getDouble returns 0 for a missing key, so a world section that lacks spawn values gives
		// coordinates of 0.
		double[] coords = new double[5];
		coords[0] = worldsConfig.getConfig().getDouble(wn + ".spawn.x");
		coords[1] = worldsConfig.getConfig().getDouble(wn + ".spawn.y");
		coords[2] = worldsConfig.getConfig().getDouble(wn + ".spawn.z");
		coords[3] = worldsConfig.getConfig().getDouble(wn + ".spawn.yaw");
		coords[4] = worldsConfig.getConfig().getDouble(wn + ".spawn.pitch");
		Location spawnLoc = new Location(ply.getWorld(), coords[0], coords[1], coords[2]);
		spawnLoc.setYaw((float)coords[3]);
		spawnLoc.setPitch((float)coords[4]);
		ply.teleport(spawnLoc);
		
		CustomConfigHandler.addPlayer(ply.getName(), ply.getWorld().getName());
		boolean playerWasOnRecently = false;
		for (PlayerData PD : PlayerDataHandler.PDs) { //Check whether the player's data is still held in memory.
			if (PD.username.equalsIgnoreCase(ply.getName())) {
				playerWasOnRecently = true;
			}
		}
		if (!playerWasOnRecently) {
			// Missing entries default to 0 or false, so a player never saved before starts with no
			// money, zero scans and every flag off.
			long money = playersConfig.getConfig().getLong(ply.getName() + ".money");
			boolean broadcastPrints = playersConfig.getConfig().getBoolean(ply.getName() + ".broadcastprints");
			boolean hidden = playersConfig.getConfig().getBoolean(ply.getName() + ".hidden");
			boolean playing = playersConfig.getConfig().getBoolean(ply.getName() + ".playing");
			boolean hasScanBlocker = playersConfig.getConfig().getBoolean(ply.getName() + ".has-scan-blocker");
			int numOfScans = playersConfig.getConfig().getInt(ply.getName() + ".num-of-scans");
			PlayerDataHandler.PDs.add(new PlayerData(ply.getName(), money, broadcastPrints, hidden, playing, hasScanBlocker, numOfScans));
		}
		// Cancels the pending task whose id ListenerPlayerQuit recorded for this player, which stops
		// the delayed removal of their owned items.
		List<BukkitTask> tasks = Bukkit.getScheduler().getPendingTasks();
		// Removing the id here clears it even when the task has already run and is no longer
		// pending.
		Integer quitTaskId = ListenerPlayerQuit.ids.remove(ply.getName());
		for (BukkitTask task : tasks) {
			// For example, if quit stored id 42 and task 42 is still pending, that task is
			// cancelled. A null id matches nothing.
			if (quitTaskId != null && task.getTaskId() == quitTaskId) {
				task.cancel();
				Bukkit.getConsoleSender().sendMessage(ChatColor.LIGHT_PURPLE + "Owned items of " + ply.getName() + " have been unmarked for removal.");
			}
		}
	}
}
