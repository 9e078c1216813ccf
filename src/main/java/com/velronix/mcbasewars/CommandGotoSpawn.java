/*
 * Teleports a player to the spawn point stored for their current world in the plugin's worlds
 * config, reporting an error when that world has no entry.
 */
package com.velronix.mcbasewars;

import org.bukkit.Bukkit;
import org.bukkit.Location;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;

public class CommandGotoSpawn {
	public static boolean run(CommandSender sender, String[] args) {
		if (args.length == 1) {
			if (sender instanceof Player) {
				Player ply = (Player) sender;
				MCBasewars plugin = (MCBasewars) Bukkit.getServer().getPluginManager().getPlugin("MCBasewars");
				String wn = ply.getWorld().getName();
				
				// The world's section must exist before its spawn values are read; keys follow
				// <world>.spawn.<field> for x, y, z, yaw and pitch.
				if (plugin.worldsConfig.getConfig().getConfigurationSection(wn) != null) {
					double coords[] = {plugin.worldsConfig.getConfig().getDouble(wn + ".spawn.x"),
								   plugin.worldsConfig.getConfig().getDouble(wn + ".spawn.y"),
								   plugin.worldsConfig.getConfig().getDouble(wn + ".spawn.z"),
								   plugin.worldsConfig.getConfig().getDouble(wn + ".spawn.yaw"),
								   plugin.worldsConfig.getConfig().getDouble(wn + ".spawn.pitch")};
					
					Location spawnLoc = new Location(ply.getWorld(), coords[0], coords[1], coords[2]);
					spawnLoc.setYaw((float) coords[3]);
					spawnLoc.setPitch((float) coords[4]);
					
					ply.teleport(spawnLoc);
					
					return true;
				} else {
					return ErrorMessage.noSpawnForThisWorld(sender);
				}
			}
		} else {
			ErrorMessage.tooManyArgs(sender);
		}
		
		// Reached after the too-many-args message and for senders that are not players; both cases
		// return false.
		return false;
	}
}
