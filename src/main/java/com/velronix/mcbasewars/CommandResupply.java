/*
 * Reactivates an inactive printer the sender is looking at within 5 blocks. The sender needs
 * loaded PlayerData, the block must be a printer, and the sender's name must match its recorded
 * owner.
 */
package com.velronix.mcbasewars;

import org.bukkit.ChatColor;
import org.bukkit.Location;
import org.bukkit.block.Block;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;

public class CommandResupply {
	
	public static boolean run(CommandSender sender, String[] args) {
		if (!(sender instanceof Player)) {
			return ErrorMessage.mustBePlayer(sender);
		} else if (args.length > 0) {
			return ErrorMessage.tooManyArgs(sender); //syntax
		}
		Player ply = (Player)sender;
		PlayerData PD = PlayerDataHandler.findPlayerData(ply.getName());
		if (PD == null) {
			return ErrorMessage.unexpectedError(sender);
		} else if (ply.getTargetBlock(null, 5) == null) {
			return ErrorMessage.targetNotFound(sender);
		}
		Block targetBlock = ply.getTargetBlock(null, 5);
		Location loc = targetBlock.getLocation();
		//check if lookingAt is printer
		if (!PlayerDataHandler.getIsBlockPrinter(targetBlock.getLocation())) {
			return ErrorMessage.targetNotFound(sender);
		} else if (!ply.getName().equals(PlayerDataHandler.findOwnerOfBlock(loc))) {
			return ErrorMessage.blockNotOwned(sender);
		} else if (PD.getPrinter(loc).isInactive) {
			PD.getPrinter(loc).resupply(ply);
			ply.sendMessage(ChatColor.YELLOW + "You have activated a " + UtilBlock.materialToString(targetBlock.getType()) + ".");
			return true;
		} else {
			return ErrorMessage.targetAlreadyActive(sender, args);
		}
	}

}
