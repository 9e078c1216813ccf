/*
 * Sends the chat error replies used by the command handlers and returns the boolean that those
 * handlers give back as their own result, as CommandSetSpawn and CommandUpgrade do. Each method
 * puts the shared tag before its text and sends it to the given sender, so players and the console
 * both receive it. tooManyArgs, tooFewArgs, invalidArgument, invalidArguments and
 * transactionFailure return false; every other method returns true.
 */
package com.velronix.mcbasewars;

import org.bukkit.ChatColor;
import org.bukkit.Material;
import org.bukkit.command.CommandSender;

public class ErrorMessage {

	/**
	 * A red "[MCBasewars] " label followed by a switch to yellow, so the message text appended
	 * after it shows in yellow.
	 */
	static String tag = ChatColor.RED + "[MCBasewars] " + ChatColor.YELLOW;
	
	// Misc.
	public static boolean tooManyArgs(CommandSender sender) {

		sender.sendMessage(tag + "Too many arguments!");
		// Returns false, unlike most messages here, so the command result marks a malformed call;
		// the set commands return this directly from their count checks.
		return false;
	}

	public static boolean tooFewArgs(CommandSender sender) {
		
		sender.sendMessage(tag + "Too few arguments!");
		return false;
	}
	
	public static boolean noPermissions(CommandSender sender) {

		sender.sendMessage(tag + "You do not have permission to do that.");
		// Returns true, so a refused command still counts as handled for whatever reads the
		// result.
		return true;
		
	}
	
	public static boolean mustBePlayer(CommandSender sender) {

		sender.sendMessage(tag + "You must be a player to use this command!");
		return true;
		
	}
	
	public static boolean invalidArgument(CommandSender sender, String arg) {

		sender.sendMessage(tag + "Invalid argument: " + arg);
		// The offending word is echoed back as given, so an arg of "maybe" yields "Invalid
		// argument: maybe".
		return false;
		
	}

	public static boolean invalidArguments(CommandSender sender) {
		
		sender.sendMessage(tag + "Your arguments are invalid!");
		return false;
		
	}
	
	public static boolean insufficientFunds(CommandSender sender) {

		sender.sendMessage(tag + "You have insufficient funds.");
		return true;
		
	}
	
	public static boolean teleportLocationNotFound(CommandSender sender) {

		sender.sendMessage(tag + "Teleport location not found.");
		return true;
		
	}
	
	public static boolean handIsEmpty(CommandSender sender) {

		sender.sendMessage(tag + "You must be holding an item to do this.");
		return true;
		
	}
	
	public static boolean maxItemsReached(CommandSender sender) {

		sender.sendMessage(tag + "Your item limit for that item has been reached.");
		return true;
		
	}
	
	public static boolean maxItemsReached(CommandSender sender, Material mat) {

		// A plain "s" is appended to materialToString's text to make it plural; nothing else is
		// adjusted.
		sender.sendMessage(tag + "Your item limit for " + UtilBlock.materialToString(mat) + "s has been reached.");
		return true;
		
	}
	
	public static boolean maxItemsReached(CommandSender sender, String item) {

		// The caller's text is used unchanged, with no plural added, so "radar" reads "Your radar
		// limit has been reached."
		sender.sendMessage(tag + "Your " + item + " limit " +
				"has been reached.");
		return true;
		
	}
	
	public static boolean needOpenSlot(CommandSender sender) {

		sender.sendMessage(tag + "You need an open inventory slot to do this.");
		return true;
		
	}
	
	public static boolean targetNotFound(CommandSender sender) {

		sender.sendMessage(tag + "Target not found.");
		return true;
		
	}
	
	public static boolean targetNotOnline(CommandSender sender) {

		sender.sendMessage(tag + "Target is not online.");
		return true;
		
	}
	
	public static boolean unexpectedError(CommandSender sender) {

		sender.sendMessage(tag + "An unexpected error has occurred.");
		return true;
		
	}
	
	public static boolean unrecognizedTarget(CommandSender sender) {

		sender.sendMessage(tag + "Unrecognized target.");
		return true;
		
	}
	
	public static boolean alreadyFullyUpgraded(CommandSender sender) {

		sender.sendMessage(tag + "This has already been fully upgraded.");
		return true;
		
	}
	
	public static boolean alreadyFullyRateIncreased(CommandSender sender) {

		sender.sendMessage(tag + "This has already been fully rate increased.");
		return true;
		
	}
	
	public static boolean transactionFailure(CommandSender sender) {

		sender.sendMessage(tag + "Transaction failed.  Did you get the name right?");
		// Returns false, grouping this with the argument errors; the text names a mistyped name as
		// the likely cause.
		return false;
		
	}
	
	public static boolean numberCannotBeNegative(CommandSender sender) {

		sender.sendMessage(tag + "Number can't be negative.");
		return true;
		
	}
	
	public static boolean noHomeSet(CommandSender sender) {

		// Names the '/set home' command in its text; nothing here checks whether the sender may
		// use it.
		sender.sendMessage(tag + "No home set.  Use '/set home' to set one.");
		return true;
		
	}
	
	public static boolean noSpawnForThisWorld(CommandSender sender) {

		sender.sendMessage(tag + "No spawn found for your world.");
		return true;
		
	}
	
	public static boolean invalidNumberOfArgs(CommandSender sender) {

		sender.sendMessage(tag + "Invalid number of arguments.");
		// Returns true, unlike tooFewArgs and tooManyArgs, even though it reports a similar count
		// problem.
		return true;
		
	}
	
	public static boolean blockAlreadyOwned(CommandSender sender) {

		sender.sendMessage(tag + "Block already owned by someone.");
		return true;
		
	}
	
	public static boolean blockNotClaimable(CommandSender sender) {

		sender.sendMessage(tag + "That's not a claimable block.");
		return true;
		
	}
	
	public static boolean blockNotOwned(CommandSender sender) {

		sender.sendMessage(tag + "That's not yours.");
		return true;
		
	}
	
	public static boolean spawnPointAlreadyExists(CommandSender sender) {

		sender.sendMessage(tag + "Spawn point already exists.");
		return true;
		
	}
	
	public static boolean noScans(CommandSender sender) {

		sender.sendMessage(tag + "You don't have any scans!");
		return true;
		
	}
	
	public static boolean noRadar(CommandSender sender) {

		sender.sendMessage(tag + "You don't have a radar!");
		return true;
		
	}
	
	public static boolean canOnlyBreakPlayerPlacedBlocks(CommandSender sender) {

		sender.sendMessage(tag + "You may only break player placed blocks.");
		return true;
		
	}
	
	public static boolean timerAlreadyRunning(CommandSender sender) {

		sender.sendMessage(tag + "You already have a timer running.");
		return true;
		
	}
	
	public static boolean alreadyHasScanBlocker(CommandSender sender) {

		sender.sendMessage(tag + "You already have a scan blocker.");
		return true;
		
	}
	
	public static boolean mustWaitToScan(CommandSender sender) {

		// The 15 seconds is fixed text here and is not read from any field.
		sender.sendMessage(tag + "You must wait 15 seconds in between scans.");
		return true;
		
	}
	
	public static boolean targetAlreadyActive(CommandSender sender, String[] args) {

		sender.sendMessage(tag + "Target is already active.");
		return true;
		
	}
	
	public static boolean youCantPutThatThere(CommandSender sender) {

		sender.sendMessage(tag + "You can't put that there.");
		return true;
		
	}
	
}
