/*
 * Lets a player raise a printer's rate by looking at it. The targeted block must be a printer
 * material and have an owner recorded by PlayerDataHandler, and then the Printer at that location
 * handles the rest through rateIncrease.
 */
package com.velronix.mcbasewars;

import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;

public class CommandRateIncrease {
	

	public static boolean run(CommandSender sender, String[] args) {
		if (!(sender instanceof Player)) {
			return ErrorMessage.mustBePlayer(sender);
		} else if (args.length != 0) {
			return ErrorMessage.tooManyArgs(sender); //syntax
		}
		//check if lookingAt is printer
		if (!Printer.isMaterialPrinter(((Player) sender).getTargetBlock(null, 50).getType())) {
			return ErrorMessage.targetNotFound(sender);
		}
		//check if the printer has an owner
		Player ply = (Player)sender;
		if (PlayerDataHandler.findOwnerOfBlock(ply.getTargetBlock(null, 5).getLocation()) != null) {
			//get the printer
			Printer printer = PlayerDataHandler.getPrinter(ply.getTargetBlock(null, 5).getLocation());
			printer.rateIncrease(ply);
			return true;
		} else {
			return ErrorMessage.targetNotFound(sender);
		}
	}

}
