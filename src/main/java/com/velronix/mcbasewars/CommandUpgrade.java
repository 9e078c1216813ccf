/*
 * Upgrades the owned block the player is looking at. A dropper stands for the owner's money vault,
 * and any other owned block is looked up as a printer at that location. Unowned blocks, or owned
 * blocks that match neither, get the target-not-found reply.
 */
package com.velronix.mcbasewars;

import org.bukkit.Material;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;

public class CommandUpgrade {

	public static boolean run(CommandSender sender, String[] args) {

		// make sure sender is a player
		if (!(sender instanceof Player)) {
			
			return ErrorMessage.mustBePlayer(sender);
			
		}
		
		// there should be no arguments
		if (args.length != 0) {
			
			return ErrorMessage.tooManyArgs(sender);
			
		}
		
		Player ply = (Player) sender;
		Printer printer = null;
		MoneyVault vault = null;
		
		// check player's target block
		String owner = PlayerDataHandler.findOwnerOfBlock(ply.getTargetBlock(null, 10).getLocation());
		
		// check if is vault or printer
		if (owner != null) {
			
			// getTargetBlock(null, 10) treats only air as see-through and reaches up to 10 blocks;
			// it is called again for each use rather than kept.
			if (ply.getTargetBlock(null, 10).getType() == Material.DROPPER)
				vault = PlayerDataHandler.findPlayerData(owner).getVault();
			else
				printer = PlayerDataHandler.getPrinter(ply.getTargetBlock(null, 10).getLocation());
			
			// upgrade
			if (printer != null) {
				
				printer.upgrade(ply);
				return true;
				
			} else if (vault != null) {
				
				// Here the vault's own upgrade result becomes the command result.
				return vault.upgrade(ply);
				
			} else {
				
				return ErrorMessage.targetNotFound(sender);
				
			}
			
		} else {
			
			return ErrorMessage.targetNotFound(sender);
			
		}
		
	}

}
