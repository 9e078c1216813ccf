/*
 * Sets a named player's numOfScans: checks argument count, finds the PlayerData through
 * PlayerDataHandler, parses the third argument, clamps it to 0 through 10, stores it and confirms
 * to the sender.
 */
package com.velronix.mcbasewars;

import org.bukkit.ChatColor;
import org.bukkit.command.CommandSender;

public class CommandAlterPlayerData {
	public static boolean run(CommandSender sender, String[] args) {
		// TOO FEW ARGS //
		if (args.length < 2) {
			return ErrorMessage.tooFewArgs(sender);
		}

		// TOO MANY ARGS //
		if (args.length > 3) {
			return ErrorMessage.tooManyArgs(sender);
		}

		// FIRST ARG SHOULD BE A PLAYER'S USERNAME //
		PlayerData targetPD; // PlayerData of the player to be affected.
		targetPD = PlayerDataHandler.findPlayerData(args[0]);
		if (targetPD == null) {
			return ErrorMessage.targetNotFound(sender);
		}

		// The field name is matched case-insensitively.
		if (!(args[1].equalsIgnoreCase("numOfScans"))) {
			return ErrorMessage.invalidArgument(sender, args[1]);
		}

		int newNumOfScans = 0;

		if (args[1].equalsIgnoreCase("numOfScans")) {

			// The new value is required
			if (args.length < 3) {
				// Two arguments pass the earlier count check, so a missing value is caught here.
				return ErrorMessage.tooFewArgs(sender);
			}

			try {
				newNumOfScans = Integer.parseInt(args[2]);
			} catch (NumberFormatException e) {
				return ErrorMessage.invalidArgument(sender, args[2]);
			}

			// Out-of-range values are clamped, not rejected: -3 becomes 0 and 25 becomes 10.
			if (newNumOfScans < 0) {
				newNumOfScans = 0;
			}
			if (newNumOfScans > 10) {
				newNumOfScans = 10;
			}

			targetPD.numOfScans = newNumOfScans;
			sender.sendMessage(ChatColor.YELLOW + "You have set " + targetPD.username + "'s number of scans to " + newNumOfScans);
		}

		return true;
	}
}
