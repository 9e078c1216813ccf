package com.velronix.mcbasewars;

import org.bukkit.Bukkit;
import org.bukkit.ChatColor;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;

public class CommandAlwaysDispense {

	public static String options(String[] options) {
		/*
		 * No matter how many options are provided, the formatting will be the
		 * same: green options separated by a gray '/'.
		 * Example "player/admin/group"
		 */

		String product = ""; // This starts empty to keep adding to on every
								// iteration of i in options
		String greenColor = ChatColor.GREEN + ""; // For easy appendage
		String grayColor = ChatColor.GRAY + ""; // For easy appendage

		// This is the loop; it formats each item to look like the example in
		// the comments above
		for (int i = 0; i < options.length; i++) {
			// The line below connects the parts of each option. If you
			// wanted to also make the
			// options bold, italic, etc, you can add further ChatColors to
			// greenColor and grayColor.
			product += greenColor + options[i] + grayColor + "/";
		}

		// Remove the last '/'
		product = product.substring(0, product.length() - 1);

		// Make sure the last thing in the string is the gray color, that way if
		// you want to add anything
		// after anyone using this method, the default color will be gray.
		product += grayColor;

		return product; // Return the product, a String.
	}

	public static boolean help(CommandSender sender) {
		// Replace with options you want to show.
		String[] pairNameOptions = { "pair-name" };
		String[] blockTypeOptions = { "dispenser", "chest" };
		String[] slotNumberOptions = { "slot-number" };

		sender.sendMessage(ChatColor.GRAY + // Start with default color
				"/alwaysdispense" +
				" <" + options(pairNameOptions) + ">" +
				" <" + options(blockTypeOptions) + ">" +
				" <" + options(slotNumberOptions) + ">"
		);

		sender.sendMessage(ChatColor.YELLOW + "NOTE: You must be looking at a block in order");
		sender.sendMessage(ChatColor.YELLOW + "to select it as part of the chest-dispenser pair.");

		return true;
	}

	@SuppressWarnings("deprecation")
	public static boolean run(CommandSender sender, String[] args) {

		// Command can only be done by players
		if (!(sender instanceof Player)) {
			return ErrorMessage.noPermissions(sender);
		}

		// Make sure the command has between 1 and 3 arguments
		if (args.length < 1) {
			return ErrorMessage.tooFewArgs(sender);
		}
		if (args.length > 3) {
			return ErrorMessage.tooManyArgs(sender);
		}

		// Give help menu if args[0] is "help"
		if ((args.length == 1) && (args[0].equalsIgnoreCase("help"))) {
			return help(sender);
		}

		// You need at least both args[0] and args[1] for this to work.
		if (args.length == 1) {
			return ErrorMessage.invalidArgument(sender, args[0]);
		}

		// args[1] should be "dispenser" or "chest"
		if (!(args[1].equalsIgnoreCase("dispenser") || args[1].equalsIgnoreCase("chest"))) {
			return ErrorMessage.invalidArgument(sender, args[1]);
		}

		// Only allow slot number argument IF the second argument is chest
		Integer slotNumber = null;
		if (args.length == 3) {
			if (args[1].equalsIgnoreCase("dispenser")) {
				// You cannot specify a slot number for a dispenser
				return ErrorMessage.tooManyArgs(sender);
			} else if (args[1].equalsIgnoreCase("chest")) {
				// slotNumber should be an int
				try {
					slotNumber = Integer.parseInt(args[2]);
				} catch (NumberFormatException ex) {
					Bukkit.getServer().getLogger().warning(ex.getMessage());
					return ErrorMessage.invalidArgument(sender, args[2]);
				}
			}
		}

		Player player = (Player) sender;

		// The player must be looking at a block to use the MCBasewars
		// alwaysdispense command
		if (player.getTargetBlock(null, 100) == null) {
			return ErrorMessage.targetNotFound(sender);
		}

		String worldName = player.getWorld().getName(); // This is to store the
														// alwaysDispense.yml
		// data in the correct world.

		// The first argument is the name of the chest-dispenser pair
		String pair = args[0];

		// Get the MCBasewars plugin object
		MCBasewars plugin = (MCBasewars) Bukkit.getPluginManager().getPlugin("MCBasewars");

		// Get the custom config handler that we will be working with
		CustomConfigHandler alwaysDispenseConfig = plugin.alwaysDispenseConfig;

		// Create the world section if it doesn't exist already
		if (alwaysDispenseConfig.getConfig().getConfigurationSection(worldName) == null) {
			alwaysDispenseConfig.getConfig().createSection(worldName);
		}

		// Create the chest-dispenser pair section if it doesn't exist already
		if (!(alwaysDispenseConfig
				.getConfig()
				.getConfigurationSection(worldName)
				.getKeys(false).contains(pair))) {

			// Create the main section (a chest-dispenser pair)
			alwaysDispenseConfig.getConfig().createSection(worldName + "." + pair);

			// Create the dispenser node for the section
			alwaysDispenseConfig.getConfig().createSection(worldName + "." + pair + ".dispenser");
			// Create the dispenser x coordinate
			alwaysDispenseConfig.getConfig().createSection(worldName + "." + pair + ".dispenser.x");
			// Create the dispenser y coordinate
			alwaysDispenseConfig.getConfig().createSection(worldName + "." + pair + ".dispenser.y");
			// Create the dispenser z coordinate
			alwaysDispenseConfig.getConfig().createSection(worldName + "." + pair + ".dispenser.z");

			// Create the chest node for the section
			alwaysDispenseConfig.getConfig().createSection(worldName + "." + pair + ".chest");
			// Create the chest x coordinate
			alwaysDispenseConfig.getConfig().createSection(worldName + "." + pair + ".chest.x");
			// Create the chest y coordinate
			alwaysDispenseConfig.getConfig().createSection(worldName + "." + pair + ".chest.y");
			// Create the chest z coordinate
			alwaysDispenseConfig.getConfig().createSection(worldName + "." + pair + ".chest.z");
			// Create the chest slot number
			alwaysDispenseConfig.getConfig().createSection(worldName + "." + pair + ".chest.slot");
		}

		// Save the coordinate of the block the player was looking at, and store
		// it under the appropriate node in the .yml
		if (args[1].equalsIgnoreCase("dispenser")) {
			alwaysDispenseConfig.getConfig().set(
					worldName + "." + pair + ".dispenser.x",
					player.getTargetBlock(null, 100).getLocation().getBlockX());
			alwaysDispenseConfig.getConfig().set(
					worldName + "." + pair + ".dispenser.y",
					player.getTargetBlock(null, 100).getLocation().getBlockY());
			alwaysDispenseConfig.getConfig().set(
					worldName + "." + pair + ".dispenser.z",
					player.getTargetBlock(null, 100).getLocation().getBlockZ());
		} else if (args[1].equalsIgnoreCase("chest")) {
			alwaysDispenseConfig.getConfig().set(
					worldName + "." + pair + ".chest.x",
					player.getTargetBlock(null, 100).getLocation().getBlockX());
			alwaysDispenseConfig.getConfig().set(
					worldName + "." + pair + ".chest.y",
					player.getTargetBlock(null, 100).getLocation().getBlockY());
			alwaysDispenseConfig.getConfig().set(
					worldName + "." + pair + ".chest.z",
					player.getTargetBlock(null, 100).getLocation().getBlockZ());

			alwaysDispenseConfig.getConfig().set(
					worldName + "." + pair + ".chest.slot", slotNumber);
		}

		// Save the changes that were just made
		alwaysDispenseConfig.saveConfig();

		return true;

	}

}
