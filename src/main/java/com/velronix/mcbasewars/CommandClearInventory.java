package com.velronix.mcbasewars;

import org.bukkit.ChatColor;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;

public class CommandClearInventory {

	public static boolean run(CommandSender sender, String[] args) {
		// Check for permissions node.
		if (!sender.hasPermission("MCBasewars.clear.inventories.self")) {
			return ErrorMessage.noPermissions(sender);
		}

		// Requires exactly one argument
		if (args.length == 0) {
			return ErrorMessage.tooFewArgs(sender);
		}

		// Just in case...
		if (args.length > 1) {
			return ErrorMessage.tooManyArgs(sender);
		}

		// Senders must be players, not the console
		if (sender instanceof Player) {
			// Clear the inventory.
			((Player) sender).getInventory().clear();
			sender.sendMessage(ChatColor.YELLOW + "Your inventory has been cleared.");
			return true;
		}

		// If the sender isn't a player, they must be console
		return ErrorMessage.mustBePlayer(sender);
	}
}
