/*
 * Teleports a player to the home position stored for them in the world they are currently in, read
 * from the plugin's players config.
 */
package com.velronix.mcbasewars;

import org.bukkit.Bukkit;
import org.bukkit.Location;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;

public class CommandGotoHome {	
	public static boolean run(CommandSender sender, String[] args) {
		if (args.length == 1) {
			if (sender instanceof Player) {
				Player ply = (Player) sender;
				// The plugin is looked up by name to reach its players config; the cast expects
				// the plugin registered as MCBasewars to be an MCBasewars instance.
				MCBasewars plugin = (MCBasewars) Bukkit.getServer().getPluginManager().getPlugin("MCBasewars");
				
				String pn = ply.getName();
				String wn = ply.getWorld().getName();
				
				// Keys follow <player>.home.<world>.<field>, so each player keeps one home per
				// world; yaw and pitch are stored as doubles and narrowed to float below.
				double coords[] = {plugin.playersConfig.getConfig().getDouble(pn + ".home." + wn + ".x"),
							   plugin.playersConfig.getConfig().getDouble(pn + ".home." + wn + ".y"),
							   plugin.playersConfig.getConfig().getDouble(pn + ".home." + wn + ".z"),
							   plugin.playersConfig.getConfig().getDouble(pn + ".home." + wn + ".yaw"),
							   plugin.playersConfig.getConfig().getDouble(pn + ".home." + wn + ".pitch")};
				
				Location homeLoc = new Location(ply.getWorld(), coords[0], coords[1], coords[2]);
				homeLoc.setYaw((float) coords[3]);
				homeLoc.setPitch((float) coords[4]);
				
				ply.teleport(homeLoc);
			} else {
				return ErrorMessage.mustBePlayer(sender);
			}
		} else {
			return ErrorMessage.tooManyArgs(sender);
		}
		
		return true;
	}
}
