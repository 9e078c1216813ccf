package com.velronix.mcbasewars;

import java.io.File;

import org.bukkit.ChatColor;
import org.bukkit.command.CommandSender;

public class CommandCleanDirectory {

	public static boolean run(CommandSender sender, String[] args, MCBasewars plugin) {
		// No perms? No run
		if (!sender.hasPermission("MCBasewars.mcbasewars.cleandirectory")) {
			return ErrorMessage.noPermissions(sender);
		}

		// Too few args? Tell the sender!
		if (args.length < 1) {
			return ErrorMessage.tooFewArgs(sender);
		}

		// Too many args
		if (args.length > 1) {
			return ErrorMessage.tooManyArgs(sender);
		}

		// The yml resource files of the plugin (config.yml is handled separately)
		String[] resources = {
				"alwaysdispense.yml",
				"players.yml",
				"printers.yml",
				"store.yml",
				"warps.yml",
				"worlds.yml"
		};

		// DELETE every one of the yml files...
		for (String res : resources) {
			File file = new File(plugin.getDataFolder(), res);
			file.delete();
		}

		// ...and delete config.yml from the directory while you're at it!
		File file = new File(plugin.getDataFolder(), "config.yml");
		file.delete();

		// ...then replace all of the yml files...

		for (String res : resources) {
			File file2 = new File(plugin.getDataFolder(), res);
			if (!file2.exists()) {
				plugin.saveResource(res, false);
			}
		}
		
		plugin.saveResource("config.yml", false);

		String prefix = ChatColor.RESET + "" + ChatColor.GRAY + "" + ChatColor.ITALIC + "";
		sender.sendMessage(prefix + "[MCBasewars Data Cleaned]");
		return true;
	}

}
