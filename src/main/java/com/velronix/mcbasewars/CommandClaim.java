package com.velronix.mcbasewars;

import org.bukkit.ChatColor;
import org.bukkit.block.Block;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;

public class CommandClaim {
	public static boolean help(CommandSender sender) {
		return true;
	}

	public static boolean run(CommandSender sender, String[] args) {

		// Command must be done by a player
		if (!(sender instanceof Player)) {
			return ErrorMessage.mustBePlayer(sender);
		}

		// Too many args
		if (args.length != 0) {
			return ErrorMessage.tooManyArgs(sender);
		}

		// Get the player object of the sender
		Player player = (Player) sender;

		// Make sure the player is looking at a block
		Block block = player.getTargetBlock(null, 100);
		if (block == null) {
			return ErrorMessage.targetNotFound(sender);
		}

		// Check to make sure no one owns the block
		if (PlayerDataHandler.findOwnerOfBlock(block.getLocation()) != null) {
			return ErrorMessage.blockAlreadyOwned(sender);
		}

		// Get all values of the BlocksKeptTrackOf enum
		PlayerData.BlocksKeptTrackOf[] trackedTypes = PlayerData.BlocksKeptTrackOf.values();

		// This will be used to verify if block is of a tracked type
		String blockType = null;

		// If the block is of a tracked type, blockType will be changed to
		// match.
		for (int i = 0; i < trackedTypes.length; i++) {
			if (block.getType().toString().equalsIgnoreCase(trackedTypes[i].toString())) {
				blockType = block.getType().toString();
			}
		}

		// Make sure the block is of a tracked type
		if (blockType == null) {
			return ErrorMessage.blockNotClaimable(sender);
		}

		// Make blockType look better using replace and toLowerCase
		blockType = blockType.replace('_', ' ');
		blockType = blockType.toLowerCase();

		// Register the block as owned by the player
		PlayerDataHandler.add(block.getLocation(), player.getName());

		// Display message to the player
		sender.sendMessage(ChatColor.YELLOW + "You have claimed a "
				+ blockType + ".");

		return true;

	}
}
