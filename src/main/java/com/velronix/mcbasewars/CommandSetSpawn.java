/*
 * Records the sender's current position and facing as the spawn of the world they stand in. It
 * first checks the MCBasewars.set.spawn permission, then that exactly one argument was given, then
 * that the sender is a player. The point goes into the plugin's worlds config under the world name
 * and is saved at once, so each world keeps a single spawn that later calls overwrite.
 */
package com.velronix.mcbasewars;

import org.bukkit.Bukkit;
import org.bukkit.ChatColor;
import org.bukkit.Location;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;

public class CommandSetSpawn {

	public static boolean run(CommandSender sender, String[] args) {

		// check permissions
		if(!sender.hasPermission("MCBasewars.set.spawn"))
			return ErrorMessage.noPermissions(sender);

		// check for correct number of args
		if (args.length < 1)
			return ErrorMessage.tooFewArgs(sender);
		// args[0] is never read, so any single word passes; two or more words are turned away
		// before the player check.
		if (args.length > 1)
			return ErrorMessage.tooManyArgs(sender);

		// check if player is sender
		if(!(sender instanceof Player)) {
			// send error message
			return ErrorMessage.mustBePlayer(sender);
		} else {
			
			// get player
			Player ply = (Player) sender;
			
			
			// get player loc
			Location plyLoc = ply.getLocation();

			// send success message
			sender.sendMessage(ChatColor.YELLOW + "Spawn has been set.  Use '/goto spawn' to return here.");

			// add entry to the worlds config
			String wn = ply.getWorld().getName();

			MCBasewars plugin = (MCBasewars) Bukkit.getServer().getPluginManager().getPlugin("MCBasewars");
			// Runs only when the world has no section at all; the set calls below write their
			// paths whether or not this block ran.
			if (plugin.worldsConfig.getConfig().getConfigurationSection(wn) == null) {
				plugin.worldsConfig.getConfig().createSection(wn);
				plugin.worldsConfig.getConfig().createSection(wn + ".spawn.x");
				plugin.worldsConfig.getConfig().createSection(wn + ".spawn.y");
				plugin.worldsConfig.getConfig().createSection(wn + ".spawn.z");
				plugin.worldsConfig.getConfig().createSection(wn + ".spawn.yaw");
				plugin.worldsConfig.getConfig().createSection(wn + ".spawn.pitch");
			}
			// For a world named "arena" the keys become arena.spawn.x, .y and .z as doubles and
			// arena.spawn.yaw and .pitch as floats, replacing any earlier values.
			plugin.worldsConfig.getConfig().set(wn + ".spawn.x", plyLoc.getX());
			plugin.worldsConfig.getConfig().set(wn + ".spawn.y", plyLoc.getY());
			plugin.worldsConfig.getConfig().set(wn + ".spawn.z", plyLoc.getZ());
			plugin.worldsConfig.getConfig().set(wn + ".spawn.yaw", plyLoc.getYaw());
			plugin.worldsConfig.getConfig().set(wn + ".spawn.pitch", plyLoc.getPitch());
			plugin.worldsConfig.saveConfig();
			
		}
		
		
		// return command success
		return true;
	}

}
