/*
 * Handles the /money subcommands add, remove, set, give and check, plus help. Balances live in two
 * stores: PlayerData objects that PlayerDataHandler finds for loaded players, and the players
 * config, keyed by username with a ".money" entry, for everyone else. Each altering branch checks
 * a permission, requires exactly three arguments and parses the amount as a long before it touches
 * either store. Loaded players change in memory only, while config-only players are written and
 * saved at once. An online target is told of each change, found by name through the server.
 */
package com.velronix.mcbasewars;

import java.util.Arrays;

import org.bukkit.Bukkit;
import org.bukkit.ChatColor;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;

public class CommandMoney {
	
	/**
	 * Prints the usage lines to the sender and always returns true.
	 */
	public static boolean help(CommandSender sender){
		String[] listOptions = {"add", "remove", "set", "give", "check"};
		String[] argOptions = {"name"};
		String[] amountOptions = {"amount"};
		sender.sendMessage(ChatColor.GRAY + "/money " + UtilString.cmdOptions(listOptions) + " " + UtilString.cmdOptions(argOptions) + " " + UtilString.cmdOptions(amountOptions));
		sender.sendMessage(ChatColor.GRAY + "/money give " + UtilString.cmdOptions(argOptions) + ChatColor.YELLOW + " to give a player money.");
		sender.sendMessage(ChatColor.GRAY + "/money check" + ChatColor.YELLOW + " to check your own money balance.");
		sender.sendMessage(ChatColor.GRAY + "/money check " + UtilString.cmdOptions(argOptions) + ChatColor.YELLOW + " to check the money balance someone else.");
		return true;
	}

	public static boolean run(CommandSender sender, String[] args, MCBasewars plugin) {
		// With no arguments the command acts as "/money check", so the array is widened to one
		// slot and filled before any branch reads args[0].
		if (args.length == 0) {
			args = Arrays.copyOf(args, 1);
			args[0] = "check";
		}
		// "give" needs a player sender, and this check runs before help, permission and argument
		// checks, so the console gets the must-be-player reply first.
		if (args[0].equalsIgnoreCase("give")) 
			if (!(sender instanceof Player))
				return ErrorMessage.mustBePlayer(sender);
		
		if (args.length == 1) {
			if (args[0].equalsIgnoreCase("help")) {
				return help(sender);
			}
		}
		// Writes the current players config to its file and reads it back before any branch, so
		// the lookups below see the file as it was just saved.
		plugin.playersConfig.saveConfig();
		plugin.playersConfig.reloadConfig();
		if (args[0].equalsIgnoreCase("add")) {
			//check permissions
			if (!sender.hasPermission("MCBasewars.money.alter")) {
				return ErrorMessage.noPermissions(sender);
			}
			//check args.length
			if (args.length < 3) {
				return ErrorMessage.tooFewArgs(sender);
			}
			if (args.length > 3) {
				return ErrorMessage.tooManyArgs(sender);
			}
			//initialize vars
			String target = args[1];
			// There is no sign check in this branch, so an amount such as -5 lowers the balance by
			// 5.
			Long moneyBeingSent = 0L;
			try {
				moneyBeingSent = Long.parseLong(args[2]);
			} catch (NumberFormatException nfe) {
				return ErrorMessage.invalidArgument(sender, args[2]);
			}
			// Loaded PlayerData takes priority; only when it is null does the code fall back to
			// the config entry, and a name found in neither store is rejected.
			PlayerData PD = PlayerDataHandler.findPlayerData(target);
			//if unable to find user
			if (PD== null) {
				//if player not in playerdata.yml
				if (!(plugin.playersConfig.getConfig().getKeys(false).contains(target))) {
					return ErrorMessage.targetNotFound(sender);
				}
				else {
					// getLong returns 0 for a missing path, so a name key without a ".money" entry
					// starts from 0.
					long newMoney = plugin.playersConfig.getConfig().getLong(target + ".money");
					newMoney = newMoney + moneyBeingSent;
					plugin.playersConfig.getConfig().set(target + ".money", newMoney);
					plugin.playersConfig.saveConfig();
				}
			}

			sender.sendMessage(ChatColor.YELLOW + "You have sent " + UtilString.formatMoney(moneyBeingSent) + " to " + target);
			// For a loaded player only the in-memory balance changes; this branch does not write
			// the config for them.
			if (PD != null) {
				PD.playerBalance += moneyBeingSent;
			}
			if (Bukkit.getServer().getPlayer(target) != null) {
				Bukkit.getServer().getPlayer(target).sendMessage(ChatColor.YELLOW + "You have been given " + UtilString.formatMoney(moneyBeingSent) + " by " + sender.getName() + ".");
			}
			sender.sendMessage(ChatColor.YELLOW + "You have sent " + UtilString.formatMoney(moneyBeingSent) + " to " + target);
			return true;
		} else if (args[0].equalsIgnoreCase("remove")) {
			//check permissions
			if (!sender.hasPermission("MCBasewars.money.alter")) {
				return ErrorMessage.noPermissions(sender);
			}
			//check args.length
			if (args.length < 3) {
				return ErrorMessage.tooFewArgs(sender);
			}
			if (args.length > 3) {
				return ErrorMessage.tooManyArgs(sender);
			}
			//initialize vars
			String target = args[1];
			PlayerData PD = null;
			Long moneyBeingSent = 0L;
			try {
				moneyBeingSent = Long.parseLong(args[2]);
			} catch (NumberFormatException nfe) {
				return ErrorMessage.invalidArgument(sender, args[2]);
			}
			//if user data is loaded
			if (PlayerDataHandler.findPlayerData(target) != null) {
				PD = PlayerDataHandler.findPlayerData(target);
				PD.playerBalance -= moneyBeingSent;
				if (Bukkit.getServer().getPlayer(target) !=null) {
					Bukkit.getServer().getPlayer(target).sendMessage(ChatColor.YELLOW + "You have had " + UtilString.formatMoney(moneyBeingSent) + " removed from" + " your balance by " + sender.getName() + ".");
				}
				sender.sendMessage(ChatColor.YELLOW + "You have removed " + UtilString.formatMoney(moneyBeingSent) + " from " + target);
			} else {
				//if player is in playerData.yml
				if (plugin.playersConfig.getConfig().getKeys(false).contains(target)) {
					// Example: a stored money value of 100 with "remove Bob 30" stores 70.
					long newMoney = plugin.playersConfig.getConfig().getLong(target + ".money");
					newMoney = newMoney - moneyBeingSent;
					plugin.playersConfig.getConfig().set(target + ".money", newMoney);
					plugin.playersConfig.saveConfig();
					sender.sendMessage(ChatColor.YELLOW + "You have removed " + UtilString.formatMoney(moneyBeingSent) + " from " + target);
				} else {
					return ErrorMessage.targetNotFound(sender);
				}
			}
			return true;
		} else if (args[0].equalsIgnoreCase("set")) {
			if (!sender.hasPermission("MCBasewars.money.alter")) {
				return ErrorMessage.noPermissions(sender);
			}
			if (args.length < 3) {
				return ErrorMessage.tooFewArgs(sender);
			}
			if (args.length > 3) {
				return ErrorMessage.tooManyArgs(sender);
			}
			Long moneyBeingSet = 0L;
			try {
				moneyBeingSet = Long.parseLong(args[2]);
			} catch (NumberFormatException nfe) {
				return ErrorMessage.invalidArgument(sender, args[2]);
			}

			String target = args[1];
			// Set replaces the balance outright, in memory for a loaded player or in the saved
			// config otherwise; only an unknown name returns before the notify step.
			PlayerData PD = PlayerDataHandler.findPlayerData(target);
			if (PD != null) {
				PD.playerBalance = moneyBeingSet;
			} else {
				if (plugin.playersConfig.getConfig().getKeys(false).contains(args[1])) {
					target = args[1];
					plugin.playersConfig.getConfig().set(target + ".money", moneyBeingSet);
					plugin.playersConfig.saveConfig();
				} else {
					return ErrorMessage.targetNotFound(sender);
				}
			}
			if (Bukkit.getServer().getPlayer(target) != null) {
				Bukkit.getServer().getPlayer(target).sendMessage(ChatColor.YELLOW + "Your balance has been set to " + UtilString.formatMoney(moneyBeingSet) + " by " + sender.getName() + ".");
			}
			sender.sendMessage(ChatColor.YELLOW + "You have set the balance of " + target + " to " + UtilString.formatMoney(moneyBeingSet));
			return true;
		} else if (args[0].equalsIgnoreCase("give")) {
			// Give uses its own permission, separate from the one that add, remove and set share.
			if (!sender.hasPermission("MCBasewars.money.give")) {
				return ErrorMessage.noPermissions(sender);
			}
			if (args.length < 3) {
				return ErrorMessage.tooFewArgs(sender);
			}
			if (args.length > 3) {
				return ErrorMessage.tooManyArgs(sender);
			}
			Long moneyBeingSent = 0L;
			try {
				moneyBeingSent = Long.parseLong(args[2]);
			} catch (NumberFormatException nfe) {
				return ErrorMessage.invalidArgument(sender, args[2]);
			}
			// A negative amount is refused here; zero passes and moves nothing.
			if (moneyBeingSent < 0L) {
				return ErrorMessage.numberCannotBeNegative(sender);
			}
			String target = args[1];
			// The sender's balance is read from loaded data or from the config, and a sender in
			// neither store gets the unexpected-error reply.
			PlayerData senderPD = PlayerDataHandler.findPlayerData(sender.getName());
			long senderBalance;
			if (senderPD != null) {
				senderBalance = senderPD.playerBalance;
			} else if (plugin.playersConfig.getConfig().getKeys(false).contains(sender.getName())) {
				senderBalance = plugin.playersConfig.getConfig().getLong(sender.getName() + ".money");
			} else {
				return ErrorMessage.unexpectedError(sender);
			}
			// Example: with a balance of 100, an amount of 150 is refused and nothing changes,
			// while an amount of 100 passes and leaves 0.
			if (senderBalance < moneyBeingSent) {
				sender.sendMessage(ChatColor.RED + "[MCBasewars] You don't have enough money.");
				return true;
			}
			// The target is credited before the sender is debited. A config-only target is
			// credited and saved right here; a loaded target is credited further down, after the
			// notify.
			PlayerData PD = null;
			//if user data is loaded
			if (PlayerDataHandler.findPlayerData(target) != null) {
				PD = PlayerDataHandler.findPlayerData(target);
			} else {
				//if player is in playerData.yml
				if (plugin.playersConfig.getConfig().getKeys(false).contains(target)) {
					long newMoney = plugin.playersConfig.getConfig().getLong(target + ".money");
					newMoney = newMoney + moneyBeingSent;
					plugin.playersConfig.getConfig().set(target + ".money", newMoney);
					plugin.playersConfig.saveConfig();
				} else {
					return ErrorMessage.targetNotFound(sender);
				}
			}
			if (Bukkit.getServer().getPlayer(target) != null) {
				Bukkit.getServer().getPlayer(target).sendMessage(ChatColor.YELLOW + "You have been given " + UtilString.formatMoney(moneyBeingSent) + " from " + sender.getName() + ".");
			}
			if (PD != null) {
				PD.playerBalance += moneyBeingSent;
				PD = null;
			}
			// The debit mirrors how the balance was read: in memory if the sender's data is
			// loaded, otherwise the config entry is re-read, reduced and saved.
			if (senderPD != null) {
				senderPD.playerBalance -= moneyBeingSent;
			} else {
				//player is in playerData.yml
				long newMoney = plugin.playersConfig.getConfig().getLong(sender.getName() + ".money");
				newMoney = newMoney - moneyBeingSent;
				plugin.playersConfig.getConfig().set(sender.getName() + ".money", newMoney);
				plugin.playersConfig.saveConfig();
			}
			sender.sendMessage(ChatColor.YELLOW + "You have given " + target + " " + UtilString.formatMoney(moneyBeingSent) + ".");
			return true;
		} else if (args[0].equalsIgnoreCase("check")) {
			if (!sender.hasPermission("MCBasewars.money.check")) {
				return ErrorMessage.noPermissions(sender);
			}
			// Check needs a Player sender, even to look up someone else's balance.
			if (!(sender instanceof Player)) {
				return ErrorMessage.mustBePlayer(sender);
			}
			if (args.length > 2) {
				return ErrorMessage.tooManyArgs(sender);
			}
			if (args.length == 2) {
				// Loaded data is matched ignoring case, but the config fallback needs the exact
				// key, so "bob" finds a loaded "Bob" but not a config-only "Bob".
				for (PlayerData PD : PlayerDataHandler.PDs) {
					if (PD.username.equalsIgnoreCase(args[1])) {
						sender.sendMessage(ChatColor.YELLOW + PD.username + " has " + UtilString.formatMoney(PD.playerBalance) + ".");
						return true;
					}
				}
				if (plugin.playersConfig.getConfig().getKeys(false).contains(args[1])) {
					long money = plugin.playersConfig.getConfig().getLong(args[1] + ".money");
					sender.sendMessage(ChatColor.YELLOW + args[1] + " has " + UtilString.formatMoney(money) + ".");
					return true;
				} else {
					return ErrorMessage.targetNotFound(sender);
				}
			} else if (args.length < 2) {
				// The sender's own balance is read only from loaded data, with no config fallback;
				// a sender without loaded PlayerData gets the unexpected-error reply.
				for(PlayerData PD : PlayerDataHandler.PDs) {
					if (PD.username.equalsIgnoreCase(sender.getName())) {
						sender.sendMessage(ChatColor.YELLOW + "You have " + UtilString.formatMoney(PD.playerBalance) + ".");
						return true;
					}
				} return ErrorMessage.unexpectedError(sender);
			} else {
				return ErrorMessage.invalidArguments(sender);
			}
		} else {
			// Any other first argument ends here, including "help" followed by more arguments.
			return ErrorMessage.invalidArguments(sender);
		}
	}

}
