package com.velronix.mcbasewars;

import java.util.Arrays;

import org.bukkit.Bukkit;
import org.bukkit.ChatColor;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;

public class CommandClearInventories {

	public static boolean run(CommandSender sender, String[] args) {
		// Make sure the sender has the correct permission
		if (!sender.hasPermission("MCBasewars.clear.inventories.others")) {
			return false;
		}

		// No arguments
		if (args.length == 0) {
			return ErrorMessage.tooFewArgs(sender);
		}

		// More than one argument
		if (args.length > 1) {
			return ErrorMessage.tooManyArgs(sender);
		}

		// Copy the array of online players
		Player[] onlinePlayers = Arrays.copyOf(Bukkit.getServer().getOnlinePlayers(),
				Bukkit.getServer().getOnlinePlayers().length);

		// If there aren't any players online...
		if (Bukkit.getServer().getOnlinePlayers().length == 0) {
			sender.sendMessage(ChatColor.RED + "No players online");
			return true;
		}

		// Loop through all online players, excluding the sender, and clear
		// their inventory
		int numOfInvsCleared = 0;
		for (int i = 0; i < Bukkit.getServer().getOnlinePlayers().length; i++) {
			// Skip the sender
			if (!(onlinePlayers[i].getName().equals(sender.getName()))) {
				// Clear the inventory
				onlinePlayers[i].getInventory().clear();

				// Notify the current player in the iteration
				onlinePlayers[i].sendMessage(ChatColor.YELLOW + "Your inventory has been cleared by "
						+ sender.getName().toLowerCase() + ".");

				// Number of inventories cleared increases with each iteration
				numOfInvsCleared++;
			}
		}

		// Notify the sender of the action
		sender.sendMessage(ChatColor.YELLOW + "" + numOfInvsCleared + " inventories cleared.");

		return true;
	}

}
