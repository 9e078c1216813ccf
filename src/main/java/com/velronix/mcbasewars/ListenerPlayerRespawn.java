/*
 * Chooses where a dying player respawns. It uses their personal SpawnLoc from PlayerData when both
 * it and SpawnPoint are set, and otherwise the spawn stored for their current world in
 * worldsConfig.
 */
package com.velronix.mcbasewars;

import org.bukkit.Bukkit;
import org.bukkit.Location;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.player.PlayerRespawnEvent;

public class ListenerPlayerRespawn implements Listener {
	@EventHandler
	public boolean onPlayerSpawn(PlayerRespawnEvent event) {
		Player ply = event.getPlayer();
		PlayerData PD = PlayerDataHandler.findPlayerData(ply.getName());
		if (PD != null && PD.SpawnLoc != null && PD.SpawnPoint != null) {
			event.setRespawnLocation(PD.SpawnLoc);
			return true;
		}
		// Looked up by name through the plugin manager because this listener holds no plugin
		// reference. The cast expects that name to resolve to an MCBasewars instance.
		MCBasewars plugin = (MCBasewars)Bukkit.getPluginManager().getPlugin("MCBasewars");
		String wn = ply.getWorld().getName();
		double[] coords = new double[5];
		// Missing keys read as 0, giving coordinates of 0,0,0 for a world the join listener never
		// recorded.
		coords[0] = plugin.worldsConfig.getConfig().getDouble(wn + ".spawn.x");
		coords[1] = plugin.worldsConfig.getConfig().getDouble(wn + ".spawn.y");
		coords[2] = plugin.worldsConfig.getConfig().getDouble(wn + ".spawn.z");
		coords[3] = plugin.worldsConfig.getConfig().getDouble(wn + ".spawn.yaw");
		coords[4] = plugin.worldsConfig.getConfig().getDouble(wn + ".spawn.pitch");
		Location spawnLoc = new Location(ply.getWorld(), coords[0], coords[1], coords[2]);
		spawnLoc.setYaw((float)coords[3]);
		spawnLoc.setPitch((float)coords[4]);
		event.setRespawnLocation(spawnLoc);
		
		return true;
	}
}
