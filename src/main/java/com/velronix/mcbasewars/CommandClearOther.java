package com.velronix.mcbasewars;

import org.bukkit.ChatColor;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Entity;
import org.bukkit.entity.Player;

public class CommandClearOther {
	public static boolean run(CommandSender sender, String[] args) {
		if (sender.hasPermission("MCBasewars.clear.entities")) {
			if (sender instanceof Player) {
				// No arguments
				if (args.length == 0) {
					ErrorMessage.tooFewArgs(sender);
					return false;
				}

				// More than one argument
				if (args.length > 1) {
					ErrorMessage.tooManyArgs(sender);
					return false;
				}

				Player player = (Player) sender; // The object of the sender

				// int for storing number of entities killed
				int numOfEntsRemoved = 0;

				// If args[0] ends in s, strip the trailing s
				if ((args[0].substring(args[0].length() - 1, args[0].length())).equalsIgnoreCase("s")) {
					args[0] = args[0].substring(0, args[0].length() - 1);
				}

				// Kill non-player entities matching the given entity type
				for (Entity ent : player.getWorld().getEntities()) {
					if (!(ent instanceof Player) &&
							(ent.getClass()
							.getSimpleName()
							.equalsIgnoreCase("craft" + args[0])) // CraftZombie =
							// Zombie)
					) {
						ent.remove();
						numOfEntsRemoved++;
					}
				}

				// Handle singular/plural messages
				if (numOfEntsRemoved != 1) {
					sender.sendMessage(ChatColor.YELLOW + "" + numOfEntsRemoved + " "
							+ args[0] + "s have been removed.");
				} else {
					sender.sendMessage(ChatColor.YELLOW + "" + numOfEntsRemoved + " "
							+ args[0] + " has been removed.");
				}
			} else {
				return ErrorMessage.mustBePlayer(sender);
			}
		} else {
			return ErrorMessage.noPermissions(sender);
		}
		return true;
	}
}
