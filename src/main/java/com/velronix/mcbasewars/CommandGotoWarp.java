package com.velronix.mcbasewars;

import org.bukkit.Bukkit;
import org.bukkit.Location;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;

public class CommandGotoWarp {
	/**
	 * args[0] is the warp name, read under "<world>.<name>" for the player's current world.
	 */
	public static boolean run(CommandSender sender, String[] args) {
		if (args.length == 1) {
			if (sender instanceof Player) {
				Player ply = (Player) sender;
				MCBasewars plugin = (MCBasewars) Bukkit.getPluginManager().getPlugin("MCBasewars");
				CustomConfigHandler wC = plugin.warpsConfig;
				
				String wn = ply.getWorld().getName();
				
				// A warp that is not stored for this world is reported instead of read as 0,0,0.
				if (!wC.getConfig().isConfigurationSection(wn + "." + args[0])) {
					return ErrorMessage.teleportLocationNotFound(sender);
				}
				double nC[] = {wC.getConfig().getDouble(wn + "." + args[0] + ".x"),
						     wC.getConfig().getDouble(wn + "." + args[0] + ".y"),
						   wC.getConfig().getDouble(wn + "." + args[0] + ".z"),
						   wC.getConfig().getDouble(wn + "." + args[0] + ".yaw"),
						   wC.getConfig().getDouble(wn + "." + args[0] + ".pitch")};
				
				Location warpLoc = new Location(ply.getWorld(), nC[0], nC[1], nC[2]);
				warpLoc.setYaw((float) nC[3]);
				warpLoc.setPitch((float) nC[4]);
				
				ply.teleport(warpLoc);
			} else {
				return ErrorMessage.mustBePlayer(sender);
			}
		} else if (args.length < 1) {
			return ErrorMessage.tooFewArgs(sender);
		} else {
			return ErrorMessage.tooManyArgs(sender);
		}
		return true;
	}
}
