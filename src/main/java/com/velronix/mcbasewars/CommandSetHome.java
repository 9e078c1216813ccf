package com.velronix.mcbasewars;

import org.bukkit.Bukkit;
import org.bukkit.ChatColor;
import org.bukkit.Location;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;

/**
 * Handles setting a home. args[0] is the subcommand word itself, so exactly one element is
 * accepted.
 */
public class CommandSetHome {

	/**
	 * The result is whatever the ErrorMessage helper returns: false for argument-count errors,
	 * true for permission and non-player errors.
	 */
	public static boolean run(CommandSender sender, String[] args) {

		// check permission
		if(!sender.hasPermission("MCBasewars.set.home"))
			return ErrorMessage.noPermissions(sender);

		// check for correct number of args
		if (args.length < 1)
			return ErrorMessage.tooFewArgs(sender);
		if (args.length > 1)
			return ErrorMessage.tooManyArgs(sender);

		// check if player or not
		if(!(sender instanceof Player))
			return ErrorMessage.mustBePlayer(sender);	// must be a player

		// grab player location
		Player ply = (Player) sender;
		Location plyLoc = ply.getLocation();

		// get plugin, world name and player name
		MCBasewars plugin = (MCBasewars) Bukkit.getServer().getPluginManager().getPlugin("MCBasewars");
		String wn = ply.getWorld().getName();
		String pn = ply.getName();

		// set loc x, y, z, yaw, and pitch in configs
		// or initialize config if home is not set in this world yet
		if (plugin.playersConfig.getConfig().getConfigurationSection(ply.getName() + ".home." + ply.getWorld().getName()) == null) {
			plugin.playersConfig.getConfig().createSection(pn + ".home." + wn);
			plugin.playersConfig.getConfig().createSection(pn + ".home." + wn + ".x");
			plugin.playersConfig.getConfig().createSection(pn + ".home." + wn + ".y");
			plugin.playersConfig.getConfig().createSection(pn + ".home." + wn + ".z");
			plugin.playersConfig.getConfig().createSection(pn + ".home." + wn + ".yaw");
			plugin.playersConfig.getConfig().createSection(pn + ".home." + wn + ".pitch");
		}
		// set replaces the empty sections created above with the numbers: doubles for x, y and z,
		// floats for yaw and pitch.
		plugin.playersConfig.getConfig().set(pn + ".home." + wn + ".x", plyLoc.getX());
		plugin.playersConfig.getConfig().set(pn + ".home." + wn + ".y", plyLoc.getY());
		plugin.playersConfig.getConfig().set(pn + ".home." + wn + ".z", plyLoc.getZ());
		plugin.playersConfig.getConfig().set(pn + ".home." + wn + ".yaw", plyLoc.getYaw());
		plugin.playersConfig.getConfig().set(pn + ".home." + wn + ".pitch", plyLoc.getPitch());
		// Save now so the home is kept on disk.
		plugin.playersConfig.saveConfig();

		// send confirmation message
		sender.sendMessage(ChatColor.YELLOW + "Your home has been set. (X: " +
		plyLoc.getBlockX() + ", Y: " +  plyLoc.getBlockY() + ", Z: " + plyLoc.getBlockZ() + ")");

		// return success
		return true;
	}

}
