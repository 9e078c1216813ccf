/*
 * Handles a player command that fills the dispenser or chest the player is looking at with full
 * stacks of the item in hand, or empties it when the hand is empty. The target is looked up again
 * at each use, up to 150 blocks away, and only dispensers and chests are accepted. Other targets,
 * no target, non-player senders and any arguments are reported through ErrorMessage.
 */
package com.velronix.mcbasewars;

import org.bukkit.ChatColor;
import org.bukkit.Material;
import org.bukkit.block.Chest;
import org.bukkit.block.Dispenser;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;
import org.bukkit.inventory.ItemStack;

public class CommandFill {
	/**
	 * Returns true after the unrecognized-target and no-target messages too, because their results
	 * are not passed on; only the must-be-player and too-many-args paths return the ErrorMessage
	 * result.
	 */
	public static boolean run(CommandSender sender, String[] args) {
		if (args.length == 0) {
			if (sender instanceof Player) {
				Player ply = (Player) sender;
				
				if (ply.getTargetBlock(null, 150) != null) {
					if (ply.getTargetBlock(null, 150).getType().equals(Material.DISPENSER)) {
						// Copies the held stack and raises its amount to the item's maximum, so
						// each addItem call below places a full stack; for example 3 arrows in
						// hand become a stack of 64.
						ItemStack is = new ItemStack(ply.getItemInHand());
						is.setAmount(ply.getItemInHand().getMaxStackSize());
						
						Dispenser targetBlock = (Dispenser) ply.getTargetBlock(null, 150).getState();
						
						if (ply.getItemInHand().getType().equals(Material.AIR)) {
							targetBlock.getInventory().clear();
							
							sender.sendMessage(ChatColor.YELLOW + "Target inventory has been cleared.");
							return true;
						}
						
						// A container with no empty slot is cleared first so the loop replaces its
						// contents; a partly filled one keeps its items, and firstEmpty returning
						// -1 ends the loop once every slot is used.
						if (targetBlock.getInventory().firstEmpty() == -1) {
							targetBlock.getInventory().clear();
						}
						
						while (targetBlock.getInventory().firstEmpty() != -1) {
							targetBlock.getInventory().addItem(is);
						}
						
						String blockName = ply.getTargetBlock(null, 150).getType().toString();
						// Turns the enum name into title case, e.g. DISPENSER becomes Dispenser.
						blockName = blockName.substring(0, 1).toUpperCase() + blockName.substring(1, blockName.length()).toLowerCase();
						
						// The item name is lowercased, underscores become spaces and an s is
						// added, e.g. IRON_INGOT becomes iron ingots.
						sender.sendMessage(ChatColor.YELLOW + blockName + " has been filled with " + ply.getItemInHand().getType().toString().toLowerCase().replace('_', ' ') + "s.");
						
						return true;
					} else if (ply.getTargetBlock(null, 150).getType().equals(Material.CHEST)) {
						ItemStack is = new ItemStack(ply.getItemInHand());
						is.setAmount(ply.getItemInHand().getMaxStackSize());
						
						Chest targetBlock = (Chest) ply.getTargetBlock(null, 150).getState();
						
						if (ply.getItemInHand().getType().equals(Material.AIR)) {
							targetBlock.getInventory().clear();
							
							sender.sendMessage(ChatColor.YELLOW + "Target inventory has been cleared.");
							return true;
						}
						
						if (targetBlock.getInventory().firstEmpty() == -1) {
							targetBlock.getInventory().clear();
						}
						
						while (targetBlock.getInventory().firstEmpty() != -1) {
							targetBlock.getInventory().addItem(is);
						}
						
						String blockName = ply.getTargetBlock(null, 150).getType().toString();
						blockName = blockName.substring(0, 1).toUpperCase() + blockName.substring(1, blockName.length()).toLowerCase();
						
						sender.sendMessage(ChatColor.YELLOW + blockName + " has been filled with " + ply.getItemInHand().getType().toString().toLowerCase() + "s");
						
						return true;
					} else {
						ErrorMessage.unrecognizedTarget(sender);
					}
				} else {
					ErrorMessage.targetNotFound(sender);
				}
			} else {
				return ErrorMessage.mustBePlayer(sender);
			}
		} else {
			return ErrorMessage.tooManyArgs(sender);
		}
		
		return true;
	}
}
