package com.velronix.mcbasewars;

import org.bukkit.ChatColor;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;

public class CommandSetPrinterBroadcastprints {

	/**
	 * Expects exactly three args, and args[2] is the on/off word. A non-player gets the
	 * no-permission message rather than mustBePlayer.
	 */
	public static boolean run(CommandSender sender, String[] args) {

		// check if is a player
		if(!(sender instanceof Player))
			return ErrorMessage.noPermissions(sender);

		// check arguments
		if(args.length < 3)
			return ErrorMessage.tooFewArgs(sender);
		if(args.length > 3)
			return ErrorMessage.tooManyArgs(sender);
		
		// check validity of args
		boolean broadcastPrints = true;
		if(args[2].equalsIgnoreCase("yes") || args[2].equalsIgnoreCase("true") || args[2].equalsIgnoreCase("on"))
			broadcastPrints = true;
		else if(args[2].equalsIgnoreCase("no") || args[2].equalsIgnoreCase("false") || args[2].equalsIgnoreCase("off"))
			broadcastPrints = false;
		else
			return ErrorMessage.invalidArgument(sender, args[2]);
		
		// find the player data of the individual
		// and set broadcastPrints
		boolean playerDataFound = false;
		// There is no break, so every entry whose username matches the sender's name, ignoring
		// case, is updated.
		for(PlayerData PD : PlayerDataHandler.PDs) {
			if(PD.username.equalsIgnoreCase(sender.getName())) {
				PD.setBroadcastPrints(broadcastPrints);
				playerDataFound = true;
			}
		}
		
		// unexpectedError returns true, so no usage text follows.
		if(!playerDataFound)
			return ErrorMessage.unexpectedError(sender);
		else {
			// send the player a message and return true
			if(broadcastPrints)
				sender.sendMessage(ChatColor.GREEN + "You will now receive print broadcasts.");
			else
				sender.sendMessage(ChatColor.RED + "You will no longer receive print broadcasts.");
			return true;
		}
	}

}
