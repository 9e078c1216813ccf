package com.velronix.mcbasewars;

import org.bukkit.ChatColor;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Entity;
import org.bukkit.entity.LivingEntity;
import org.bukkit.entity.Player;

public class CommandCount {

	public static boolean run(CommandSender sender, String[] args) {
		// Has permissions and is a player?
		if (!sender.hasPermission("MCBasewars.count") || !(sender instanceof Player)) {
			return ErrorMessage.noPermissions(sender);
		}

		// No arguments
		if (args.length == 0) {
			return ErrorMessage.tooFewArgs(sender);
		}

		// Just one arg
		if (args.length == 1) {

			// /count entities
			if (args[0].equalsIgnoreCase("entities")) {
				int numOfEntsCounted = 0; // int for storing number of entities
				// counted
				Player player = (Player) sender; // Get the Player object of the
				// sender

				// Count all living entities except players
				for (Entity ent : player.getWorld().getEntities()) {
					if (!(ent instanceof Player) && (ent instanceof LivingEntity)) {
						numOfEntsCounted++;
					}
				}

				if (numOfEntsCounted != 1) {
					sender.sendMessage(ChatColor.YELLOW + "There are "
							+ numOfEntsCounted + " entities.");
				} else { // When 1 entity
					sender.sendMessage(ChatColor.YELLOW + "There is "
							+ numOfEntsCounted + " entity.");
				}

				return true;
			}

			// /count <specific entity type>

			// numOfEntsCounted will help us output a nice message
			int numOfEntsCounted = 0;

			// Create a new Player object from the sender
			Player player = (Player) sender;

			// If args[0] ends in s, strip the trailing s
			if ((args[0].substring(args[0].length() - 1, args[0].length())).equalsIgnoreCase("s")) {
				args[0] = args[0].substring(0, args[0].length() - 1);
			}

			/*
			 * Loop through every entity in player's world to count entity types
			 * that equalIgnoreCase() args[0].
			 */

			for (Entity ent : player.getWorld().getEntities()) {
				if (ent.getClass() // The class of the entity
						.getSimpleName() // The name of the class
						.equalsIgnoreCase("craft" + args[0])) { // CraftZombie =
					// Zombie
					// Increase number of entities for each entity matching the
					// input
					numOfEntsCounted++;
				}
			}

			sender.sendMessage(ChatColor.YELLOW + "Number of " + args[0] + "s: " + numOfEntsCounted);
		} else {
			return ErrorMessage.tooManyArgs(sender);
		}
		return true;
	}
}
