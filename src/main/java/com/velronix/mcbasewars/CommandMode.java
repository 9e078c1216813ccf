/*
 * Shows, checks or switches a player's mode between Playing and Moderating, stored as a flag on
 * the player's PlayerData. run checks the sender, permission and argument count, maps synonyms in
 * the second argument to a canonical word, then prints the current mode, shows help or sets the
 * flag. options formats the choices for the help line.
 */
package com.velronix.mcbasewars;

import org.bukkit.ChatColor;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;

public class CommandMode {
	/**
	 * Joins the options as yellow names separated by white slashes and ends in white so following
	 * text is not colored; the array must not be empty, since the last-character removal expects
	 * at least one entry.
	 */
	public static String options(String[] options) {
		String product = "";
		String y = "" + ChatColor.YELLOW;
		String w = "" + ChatColor.WHITE;
		
		for (int i = 0; i < options.length; i++) {
			product = product + y + options[i] + w + "/";
		}
		
		// Drops the slash added after the last option, giving playing/moderating/check with no
		// trailing slash.
		product = product.substring(0, product.length() - 1);
		
		product = product + w;
		
		return product;
	}
	
	public static boolean help(CommandSender sender) {
		String[] arg1 = { "playing", "moderating", "check" };
		
		sender.sendMessage("/mcb mode <" + options(arg1) + ">");
		
		return true;
	}
	
	/**
	 * Checks run in order: player, the MCBasewars.mcbasewars.mode permission, then one or two
	 * arguments; a single argument shows help and the second argument selects the action.
	 */
	public static boolean run(CommandSender sender, String[] args) {
		if (!(sender instanceof Player)) {
			return ErrorMessage.mustBePlayer(sender);
		} else if (!sender.hasPermission("MCBasewars.mcbasewars.mode")) {
			return ErrorMessage.noPermissions(sender);
		} else if (args.length < 1) {
			return ErrorMessage.tooFewArgs(sender);
		} else if (args.length > 2) {
			return ErrorMessage.tooManyArgs(sender);
		} else if (args.length == 1) {
			return help(sender);
		} else {
			// Synonyms overwrite args[1] in the caller's array, so mod, moderate, moderation and
			// moderator act as moderating, and play, player, build and builder act as playing, all
			// case-insensitive.
			if (args[1].equalsIgnoreCase("mod") ||
				args[1].equalsIgnoreCase("moderation") ||
				args[1].equalsIgnoreCase("moderate") ||
				args[1].equalsIgnoreCase("moderator")) {
				
				args[1] = "moderating";
			} else if (args[1].equalsIgnoreCase("play") ||
					   args[1].equalsIgnoreCase("player") ||
					   args[1].equalsIgnoreCase("build") ||
					   args[1].equalsIgnoreCase("builder")) {
				
				args[1] = "playing";
			}
			
			if (args[1].equalsIgnoreCase("check") || args[1].equalsIgnoreCase("help")) {
				// The player's data is found by sender name; a missing entry is reported as an
				// unexpected error instead of assuming a mode.
				PlayerData pD = PlayerDataHandler.findPlayerData(sender.getName());
				
				if (args[1].equalsIgnoreCase("check")) {
					if (pD == null) {
						return ErrorMessage.unexpectedError(sender);
					}
					
					if (PlayerDataHandler.findPlayerData(sender.getName()).getIsPlaying() == true) {
						sender.sendMessage(ChatColor.YELLOW + "You are in Playing mode.");
					} else {
						sender.sendMessage(ChatColor.YELLOW + "You are in Moderating mode.");
					}
					
					return true;
				} else if (args[1].equalsIgnoreCase("help")) {
					return help(sender);
				} else {
					return ErrorMessage.invalidArgument(sender, args[1]);
				}
			} else if (args[1].equalsIgnoreCase("playing")) {
				// Data is only looked up here, never created, so a player without a PlayerData
				// entry gets the unexpected-error message instead of a mode change.
				if (PlayerDataHandler.findPlayerData(sender.getName()) != null) {
					PlayerDataHandler.findPlayerData(sender.getName()).setIsPlaying(true);
					sender.sendMessage(ChatColor.YELLOW + "You are now in Playing mode.");
					
					return true;
				} else {
					return ErrorMessage.unexpectedError(sender);
				}
			} else if (args[1].equalsIgnoreCase("moderating")) {
				if (PlayerDataHandler.findPlayerData(sender.getName()) != null) {
					PlayerDataHandler.findPlayerData(sender.getName()).setIsPlaying(false);
					sender.sendMessage(ChatColor.YELLOW + "You are now in Moderating mode.");
					
					return true;
				} else {
					return ErrorMessage.unexpectedError(sender);
				}
			} else {
				return ErrorMessage.invalidArgument(sender, args[1]);
			}
		}
		
	}
}
