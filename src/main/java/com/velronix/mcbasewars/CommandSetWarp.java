package com.velronix.mcbasewars;

import org.bukkit.Bukkit;
import org.bukkit.ChatColor;
import org.bukkit.Location;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;

public class CommandSetWarp {

	/**
	 * args[1] is the warp name. Warps are stored per world, so the same name in two worlds gives
	 * two separate warps.
	 */
	public static boolean run(CommandSender sender, String[] args) {

		// check permission
		if(!sender.hasPermission("MCBasewars.set.warp"))
			return ErrorMessage.noPermissions(sender);

		// check for correct number of args
		if (args.length < 2)
			return ErrorMessage.tooFewArgs(sender);
		if (args.length > 2)
			return ErrorMessage.tooManyArgs(sender);

		// check if player or not
		if(!(sender instanceof Player))
			return ErrorMessage.mustBePlayer(sender);	// must be a player
		else {

			// get plugin
			MCBasewars plugin = (MCBasewars) Bukkit.getPluginManager().getPlugin("MCBasewars");
			// The warps config holds every warp on the server.
			CustomConfigHandler warpsConfig = plugin.warpsConfig;
			
			// grab world name
			Player ply = (Player) sender;
			String wn = ply.getWorld().getName();
			
			// grab player location
			Location warpLoc = ply.getLocation();
			
			// set loc x, y, z, yaw, and pitch in configs
			// or initialize config if warp is not set in this world yet
			if (warpsConfig.getConfig().getConfigurationSection(wn + "." + args[1]) == null) {
				warpsConfig.getConfig().createSection(wn + "." + args[1]);
				warpsConfig.getConfig().createSection(wn + "." + args[1] + ".x");
				warpsConfig.getConfig().createSection(wn + "." + args[1] + ".y");
				warpsConfig.getConfig().createSection(wn + "." + args[1] + ".z");
				warpsConfig.getConfig().createSection(wn + "." + args[1] + ".yaw");
				warpsConfig.getConfig().createSection(wn + "." + args[1] + ".pitch");
			}
			// These calls overwrite any warp with the same name in this world. World "world" and
			// name "mine" give the key "world.mine.x".
			warpsConfig.getConfig().set(wn + "." + args[1] + ".x", warpLoc.getX());
			warpsConfig.getConfig().set(wn + "." + args[1] + ".y", warpLoc.getY());
			warpsConfig.getConfig().set(wn + "." + args[1] + ".z", warpLoc.getZ());
			warpsConfig.getConfig().set(wn + "." + args[1] + ".yaw", warpLoc.getYaw());
			warpsConfig.getConfig().set(wn + "." + args[1] + ".pitch", warpLoc.getPitch());
			// Save now so the warp is kept on disk.
			warpsConfig.saveConfig();

			// send confirmation message
			sender.sendMessage(ChatColor.YELLOW + "Warp has been set.  Use '/goto " + args[1] + "' to go there.");

			// return success
			return true;
		}
	}

}
