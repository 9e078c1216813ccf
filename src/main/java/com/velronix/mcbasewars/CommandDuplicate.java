package com.velronix.mcbasewars;

import java.util.Arrays;

import org.bukkit.ChatColor;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;
import org.bukkit.inventory.ItemStack;
import org.bukkit.inventory.meta.ItemMeta;

public class CommandDuplicate {

	public static boolean run(CommandSender sender, String[] args) {
		// Make sure that the sender is a player

		if (!(sender instanceof Player)) {
			return ErrorMessage.mustBePlayer(sender);
		}

		// Too many arguments in the inputed command?
		if (args.length > 1) {
			return ErrorMessage.tooManyArgs(sender);
		}

		// Get a player object using the sender
		Player player = (Player) sender;

		// Make sure the player's inventory isn't completely full
		if (player.getInventory().firstEmpty() == -1) {
			return ErrorMessage.needOpenSlot(sender);
		}

		// Make sure the player is holding something to duplicate
		if (player.getItemInHand() == null || player.getItemInHand().getTypeId() == 0) {
			return ErrorMessage.handIsEmpty(sender);
		}

		// Declare an integer for storing the number inputed after /duplicate
		// (if any)
		int numOfItems = 1;

		// To see if the player wants the item to fill up their inventory
		boolean fillInv = false;

		// If there are no arguments, create one for storing an integer
		if (args.length == 0) {
			// Extend the args array to be able to store more options
			args = Arrays.copyOf(args, args.length + 1);

			// Number of items to duplicate will remain default set to 1
			numOfItems = 1;

		} else { // If there is one argument...
			// If the argument is an integer...
			try {
				numOfItems = Integer.parseInt(args[0]);
			} catch (NumberFormatException nfe) {
				// If it's not an integer and not "fill"...
				if (!args[0].equals("fill")) {
					return ErrorMessage.invalidArgument(sender, args[0]);
				}

				// Tell the script not to simply check for number of items
				fillInv = true;
			}
		}

		// Get the typeID of the item the player is holding
		// e.g. 1 for stone, 2 for grass, 3 for dirt, etc
		int typeId = player.getItemInHand().getTypeId();

		// Create a new ItemStack object to store the properties
		ItemStack stack = new ItemStack(typeId, numOfItems);
		// Set all this itemStack's metadata to whatever's in hand
		ItemMeta itemMeta = player.getItemInHand().getItemMeta();
		stack.setItemMeta(itemMeta);

		// Now its time to add all of the items into their spot(s)

		// If the player doesn't want to fill up their inventory, just give them
		// the specific amount
		if (!fillInv) {
			// Loop for each additional full item stack
			int iterations = 1;

			// For holding leftover items
			int leftovers = 0;

			/*
			 * If the number of items that the duplicate will attempt to create
			 * exceeds the maximum stack size of the item the player is holding,
			 * set the amount to the maximum stack size and run the for loop for
			 * every full stack that the number of items contains (rounded down).
			 * The remaining items are added afterwards as leftovers.
			 */

			if (numOfItems > player.getItemInHand().getMaxStackSize()) {
				// Keep track of how many items per stack (how much leftover there
				// will be once we loop for every full stack)
				leftovers = numOfItems % player.getItemInHand().getMaxStackSize();

				iterations = numOfItems / player.getItemInHand().getMaxStackSize();

				stack.setAmount(player.getItemInHand().getMaxStackSize());

			}

			for (int z = 0; z < iterations; z++) {
				// Stop once the inventory is full
				if (player.getInventory().firstEmpty() == -1) {
					break;
				}
				player.getInventory().setItem(
						player.getInventory().firstEmpty(),
						stack
				);
			}

			// Add leftovers...
			if (leftovers != 0 && player.getInventory().firstEmpty() != -1) {
				stack.setAmount(leftovers);
				player.getInventory().setItem(
						player.getInventory().firstEmpty(),
						stack
				);
			}

		} else {
			// Change the copy's amount to be the max number of items that can
			// fit on the stack
			stack.setAmount(player.getItemInHand().getMaxStackSize());

			// Runs the loop until the inventory is full
			while (player.getInventory().firstEmpty() != -1) {
				player.getInventory().setItem(player.getInventory().firstEmpty(), stack);
			}

		}

		// Display chat message
		player.sendMessage(ChatColor.YELLOW + "Item(s) duplicated.");
		// Return true so that the command doesn't display the usage component
		// of the plugin.yml file
		return true;
	}

}
