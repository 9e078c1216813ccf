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
	
	/**
	 * Registers itself with the server when constructed, so one instance is enough to receive
	 * joins.
	 */
	public ListenerPlayerJoin(MCBasewars plugin, PlayerJoinEvent event) {
		plugin.getServer().getPluginManager().registerEvents(this, plugin);
		this.plugin = plugin;
	}
	
	@EventHandler
	public void newPlayerLogin(PlayerJoinEvent event) {
		Player ply = event.getPlayer();
		
		// Runs 10 ticks later, which is half a second at the usual 20 ticks per second.
		new TaskPlayerJoin(plugin, event).runTaskLater(plugin, 10L);
		String wn = ply.getWorld().getName();
		plugin.saveDefaultConfig();
		CustomConfigHandler pC = plugin.playersConfig;
		CustomConfigHandler woC = plugin.worldsConfig;
		pC.reloadConfig();
		
		// First join in this world: store the player's position as the world spawn
		if (woC.getConfig().getConfigurationSection(wn) == null) {
			// Stored as x, y, z, yaw and pitch under <world>.spawn; the reads below expect exactly
			// these keys.
			woC.getConfig().createSection(wn);
			woC.getConfig().createSection(wn + ".spawn.x");
			woC.getConfig().createSection(wn + ".spawn.y");
			woC.getConfig().createSection(wn + ".spawn.z");
			woC.getConfig().createSection(wn + ".spawn.yaw");
			woC.getConfig().createSection(wn + ".spawn.pitch");
			woC.getConfig().set(wn + ".spawn.x", ply.getLocation().getX());
			woC.getConfig().set(wn + ".spawn.y", ply.getLocation().getY());
			woC.getConfig().set(wn + ".spawn.z", ply.getLocation().getZ());
			woC.getConfig().set(wn + ".spawn.yaw", ply.getLocation().getYaw());
			woC.getConfig().set(wn + ".spawn.pitch", ply.getLocation().getPitch());
			woC.saveConfig();
		}
		
		// Every join teleports the player to the stored world spawn. A missing key reads as 0.0.
		double[] nC = new double[5];
		nC[0] = woC.getConfig().getDouble(wn + ".spawn.x");
		nC[1] = woC.getConfig().getDouble(wn + ".spawn.y");
		nC[2] = woC.getConfig().getDouble(wn + ".spawn.z");
		nC[3] = woC.getConfig().getDouble(wn + ".spawn.yaw");
		nC[4] = woC.getConfig().getDouble(wn + ".spawn.pitch");
		Location spawnLoc = new Location(ply.getWorld(), nC[0], nC[1], nC[2]);
		spawnLoc.setYaw((float)nC[3]);
		spawnLoc.setPitch((float)nC[4]);
		ply.teleport(spawnLoc);
		
		CustomConfigHandler.addPlayer(ply.getName(), ply.getWorld().getName());
		boolean playerWasOnRecently = false;
		for (PlayerData PD : PlayerDataHandler.PDs) { //Check whether the player's data is still held in memory.
			if (PD.username.equalsIgnoreCase(ply.getName())) {
				playerWasOnRecently = true;
			}
		}
		// Load from the players file only when no in-memory entry matches the name (ignoring
		// case), so the same name never gets a second entry.
		if (!playerWasOnRecently) {
			long pB = pC.getConfig().getLong(ply.getName() + ".money");
			boolean bP = pC.getConfig().getBoolean(ply.getName() + ".broadcastprints");
			boolean iH = pC.getConfig().getBoolean(ply.getName() + ".hidden");
			boolean iP = pC.getConfig().getBoolean(ply.getName() + ".playing");
			boolean hSB = pC.getConfig().getBoolean(ply.getName() + ".has-scan-blocker");
			int nOS = pC.getConfig().getInt(ply.getName() + ".num-of-scans");
			PlayerDataHandler.PDs.add(new PlayerData(ply.getName(), pB, bP, iH, iP, hSB, nOS));
		}
		// Cancels the pending task whose id ListenerPlayerQuit recorded for this player, which stops
		// the delayed removal of their owned items.
		List<BukkitTask> tasks = Bukkit.getScheduler().getPendingTasks();
		Integer tint = ListenerPlayerQuit.ids.remove(ply.getName());
		for (BukkitTask tempt : tasks) {
			if (tint != null && tempt.getTaskId() == tint) {
				tempt.cancel();
				Bukkit.getConsoleSender().sendMessage(ChatColor.LIGHT_PURPLE + "Owned items of " + ply.getName() + " have been unmarked for removal.");
			}
		}
	}
}
