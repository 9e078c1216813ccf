package com.velronix.mcbasewars;

import org.bukkit.ChatColor;
import org.bukkit.command.CommandSender;

public class CommandReload {
	
	/**
	 * Requires exactly one argument. Re-reads the six data configs and the plugin's main config.
	 * After the reload, the configs hold what was read from their files.
	 */
	public static boolean run(CommandSender sender, String[] args, MCBasewars plugin) {
		if (!sender.hasPermission("MCBasewars.mcbasewars.reload")) {
			return ErrorMessage.noPermissions(sender);
		} else if (args.length < 1) {
			return ErrorMessage.tooFewArgs(sender);
		} else if (args.length > 1) {
			return ErrorMessage.tooManyArgs(sender);
		} else {
			plugin.alwaysDispenseConfig.reloadConfig();
			plugin.playersConfig.reloadConfig();
			plugin.printersConfig.reloadConfig();
			plugin.storeConfig.reloadConfig();
			plugin.warpsConfig.reloadConfig();
			plugin.worldsConfig.reloadConfig();
			plugin.reloadConfig();

			// RESET clears any formatting left over before yellow italic is applied.
			String prefix = ChatColor.RESET + "" + ChatColor.YELLOW + "" + ChatColor.ITALIC;
			sender.sendMessage(prefix + "[MCBasewars reloaded]");
			return true;
		}
	}

}
