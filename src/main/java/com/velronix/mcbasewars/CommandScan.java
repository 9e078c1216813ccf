/*
 * Handles /scan, which reports whether an online target is raidable by counting that target's
 * printers within 12 blocks of them. The sender must have loaded PlayerData with a radar, scans
 * left and no running cooldown. A scan starts the cooldown and, when the target has data, spends
 * one scan; a target's scan blocker absorbs one scan. The target is told when scanned, and on a
 * raidable result the sender also gets the target's block coordinates.
 */
package com.velronix.mcbasewars;

import java.util.ArrayList;
import java.util.List;

import org.bukkit.Bukkit;
import org.bukkit.ChatColor;
import org.bukkit.Material;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;
import org.bukkit.inventory.ItemStack;
import org.bukkit.inventory.meta.ItemMeta;

public class CommandScan {
	
	/**
	 * Joins the options into green names separated by gray slashes, then drops the last slash; the
	 * array must be non-empty or the substring call throws. Example: {"a","b"} gives green a, gray
	 * /, green b, followed by a gray code.
	 */
	public static String options(String[] options) {
		String product = "";
		String greenColor = ChatColor.GREEN + "";
		String grayColor = ChatColor.GRAY + "";
		for (int i=0; i<options.length; i++) {
			product = product + greenColor + options[i] + grayColor + "/";
		}
		product = product.substring(0, product.length()-1);
		product = product + grayColor;
		return product;
	}
	
	public static boolean help(CommandSender sender) {
		String[] targetArg = {"target"};
		sender.sendMessage(ChatColor.GRAY + "/scan <" + CommandScan.options(targetArg) + ">");
		sender.sendMessage(ChatColor.YELLOW + "NOTE: Only printers within 12 blocks of the target are found.");
		sender.sendMessage(ChatColor.YELLOW + "NOTE: You must have a radar to scan.");
		return true;
	}

	public static boolean run(CommandSender sender, String[] args) {
		if (args.length < 1) {
			return ErrorMessage.tooFewArgs(sender);
		} else if (args.length > 1) {
			return ErrorMessage.tooManyArgs(sender); //syntax
		}
		if (args[0].equalsIgnoreCase("help")) {
			return help(sender);
		}
		// A sender with no loaded PlayerData, such as the console, has no radar. The sender needs
		// radar[0] > 0 and at least one scan left.
		if (PlayerDataHandler.findPlayerData(sender.getName()) == null || PlayerDataHandler.findPlayerData(sender.getName()).radar[0] <= 0) {
			return ErrorMessage.noRadar(sender);
		}
		if (PlayerDataHandler.findPlayerData(sender.getName()).numOfScans <= 0) {
			return ErrorMessage.noScans(sender);
		}
		
		if (Bukkit.getServer().getPlayer(args[0]) == null) {
			return ErrorMessage.targetNotFound(sender);
		} else {
			// Replaces the typed name with the online player's exact name, so the later name-based
			// lookups use the same spelling.
			args[0] = Bukkit.getServer().getPlayer(args[0]).getName();
		}
		Player ply = Bukkit.getServer().getPlayer(args[0]);
		PlayerData targetPD = PlayerDataHandler.findPlayerData(args[0]);
		PlayerData senderPD = PlayerDataHandler.findPlayerData(sender.getName());
		// The cooldown is checked and started before the target is examined, so even a "NOT
		// raidable" answer for a target with no data starts it.
		if ((senderPD != null) && (!(senderPD.canScan))) {
			return ErrorMessage.mustWaitToScan(sender);
		} else if (senderPD != null) {
			senderPD.startScanCooldown();
		}

		if (targetPD == null) {
			sender.sendMessage(ChatColor.YELLOW + ply.getName() + " is " + ChatColor.RED + "NOT" + ChatColor.YELLOW + " raidable.");
			return true;
		} else {
			// The scan is spent here, before the blocker check, so a blocked scan still costs one,
			// while the no-data case above costs none.
			PlayerDataHandler.findPlayerData(sender.getName()).numOfScans -= 1;
			if (targetPD.hasScanBlocker) {
				sender.sendMessage(ChatColor.RED + "Target has a scan blocker!");
				ply.sendMessage(ChatColor.RED + "Someone has attempted to scan you!");
				// A blocker works once: the flag is cleared, and the first lit redstone lamp in
				// the target's inventory is swapped for one unlit lamp named "Used Scan Blocker".
				targetPD.hasScanBlocker = false;
				if (ply.getInventory().contains(Material.REDSTONE_LAMP_ON)) {
					int slot = ply.getInventory().first(Material.REDSTONE_LAMP_ON);
					ItemStack newSB = new ItemStack(Material.REDSTONE_LAMP_OFF, 1);
					ItemMeta newSBMeta = newSB.getItemMeta();
					newSBMeta.setDisplayName("Used Scan Blocker");
					newSB.setItemMeta(newSBMeta);
					ply.getInventory().setItem(slot, newSB);
				}
				return true;
			}
			if (sender.getName() != ply.getName()) {
				ply.sendMessage(ChatColor.RED + sender.getName() +  " has scanned you!");
			}
			// A null printer list reads as not raidable, and the target is told as well.
			if (targetPD.getPrinters() == null) {
				if (sender.getName() != ply.getName()) {
					sender.sendMessage(ChatColor.YELLOW + ply.getName() + " is " + ChatColor.RED + "NOT" + ChatColor.YELLOW + " raidable.");
				}
				ply.sendMessage(ChatColor.YELLOW + "You are " + ChatColor.GREEN + "NOT" + ChatColor.YELLOW + " raidable.");
				return true;
			} else {
				List<Printer> printers = PlayerDataHandler.findPlayerData(args[0]).getPrinters();
				List<Material> printersNearby = new ArrayList<Material>();
				List<Material> typesOfPrinters = new ArrayList<Material>(); //list of Materials
				int numOfPrintersNearby = 0;
				//count printers near the target
				for (Printer printer : printers) {
					//check if printer is near the target, in the target's world
					if (printer.getLocation().getWorld().equals(ply.getWorld()) && ply.getLocation().distance(printer.getLocation()) <= 12) {
						numOfPrintersNearby++;
						printersNearby.add(printer.getBlockType());

						boolean isUnique = true;
						// typesOfPrinters collects each material once, in the order first seen, to
						// group the summary.
						for (Material type : typesOfPrinters) {
							if (printer.getBlockType() == type) {
								isUnique = false;
							}
						}

						if (isUnique == true) {
							typesOfPrinters.add(printer.getBlockType());
						}
					}
				}

				if (numOfPrintersNearby == 0) {
					if (sender.getName() != ply.getName()) {
						sender.sendMessage(ChatColor.YELLOW + ply.getName() + " is " + ChatColor.RED + "NOT" + ChatColor.YELLOW + " raidable.");
					}
					ply.sendMessage(ChatColor.YELLOW + "You are " + ChatColor.GREEN + "NOT" + ChatColor.YELLOW + " raidable.");
					return true;
				} else {
					String printerDescs = "(";
					for (Material type : typesOfPrinters) {
						int numOfType = 0;
						// This count covers every printer of the type that the target owns, not
						// only the nearby ones. Example: 3 of one type with 1 nearby reports 3.
						for (Printer printer : printers) {
							if (printer.getBlockType().equals(type)) numOfType++;
						}
						String printer = UtilString.capitalize(UtilBlock.materialToString(type));
						// Cuts the 14-character " money printer" suffix when the capitalized name
						// ends with it.
						if (printer.endsWith(" money printer")) {
							printer = printer.substring(0, printer.length() - 14);
						}
						printerDescs += numOfType + " " + printer + ", ";
					}
					// Removes the trailing ", ". Example: types A (2) and B (1) build "(2 A, 1 B,
					// ", which becomes "(2 A, 1 B)".
					printerDescs = printerDescs.substring(0, printerDescs.length()-2);
					printerDescs = printerDescs + ")";

					if (numOfPrintersNearby >= 1) {
						if (sender.getName() != ply.getName()) {
							sender.sendMessage(ChatColor.YELLOW + ply.getName() + ChatColor.GREEN + " IS " + ChatColor.YELLOW + "raidable. " + printerDescs);
						}
						ply.sendMessage(ChatColor.YELLOW + "You" + ChatColor.RED + " ARE " + ChatColor.YELLOW + "raidable. " + printerDescs);
						String yellow = ChatColor.YELLOW + "";
						// The coordinates go only to the sender and give the target's block
						// position.
						sender.sendMessage(yellow + "X: " + ply.getLocation().getBlockX());
						sender.sendMessage(yellow + "Y: " + ply.getLocation().getBlockY());
						sender.sendMessage(yellow + "Z: " + ply.getLocation().getBlockZ());
						return true;
					}
				}
			}
		}
		return true;
	}

}
