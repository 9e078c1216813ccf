/*
 * Teleports a player to a named warp stored for their current world in the warps config, with the
 * warp name as the only argument.
 */
package com.velronix.mcbasewars;

import org.bukkit.Bukkit;
import org.bukkit.Location;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;

public class CommandGotoWarp {
	public static boolean run(CommandSender sender, String[] args) {
		if (args.length == 1) {
			if (sender instanceof Player) {
				Player ply = (Player) sender;
				MCBasewars plugin = (MCBasewars) Bukkit.getPluginManager().getPlugin("MCBasewars");
				CustomConfigHandler warpsConfig = plugin.warpsConfig;
				
				String wn = ply.getWorld().getName();
				
				// A warp that is not stored for this world is reported instead of read as 0,0,0.
				if (!warpsConfig.getConfig().isConfigurationSection(wn + "." + args[0])) {
					return ErrorMessage.teleportLocationNotFound(sender);
				}
				// Keys follow <world>.<warp>.<field>, e.g. warp arena in world main is read from
				// main.arena.x through main.arena.pitch; yaw and pitch are narrowed to float
				// below.
				double coords[] = {warpsConfig.getConfig().getDouble(wn + "." + args[0] + ".x"),
						     warpsConfig.getConfig().getDouble(wn + "." + args[0] + ".y"),
						   warpsConfig.getConfig().getDouble(wn + "." + args[0] + ".z"),
						   warpsConfig.getConfig().getDouble(wn + "." + args[0] + ".yaw"),
						   warpsConfig.getConfig().getDouble(wn + "." + args[0] + ".pitch")};
				
				Location warpLoc = new Location(ply.getWorld(), coords[0], coords[1], coords[2]);
				warpLoc.setYaw((float) coords[3]);
				warpLoc.setPitch((float) coords[4]);
				
				ply.teleport(warpLoc);
			} else {
				return ErrorMessage.mustBePlayer(sender);
			}
		} else if (args.length < 1) {
			return ErrorMessage.tooFewArgs(sender);
		} else {
			return ErrorMessage.tooManyArgs(sender);
		}
		// Only a completed teleport reaches this line.
		return true;
	}
}
