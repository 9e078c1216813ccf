/*
 * Sends a private message: args[0] names an online recipient, and the remaining arguments, joined
 * by single spaces and trimmed, form the text that both the recipient and the sender see.
 */
package com.velronix.mcbasewars;

import org.bukkit.Bukkit;
import org.bukkit.ChatColor;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;

public class CommandPM {
	
	public static boolean run(CommandSender sender, String[] args) {
		// At least a name and one word are needed. Example: "/pm Bob hi there" gives args
		// {"Bob","hi","there"} and the text "hi there".
		if (args.length <= 1) {
			return ErrorMessage.tooFewArgs(sender);
		} else {
			Player target = Bukkit.getServer().getPlayer(args[0]);
			if (target == null) {
				sender.sendMessage(ChatColor.RED + "[MCBasewars] " + args[0] + " isn't online.");
				return true;
			} else {
				String msg = "";
				int i = 1;
				while (i<args.length) {
					msg += args[i] + " ";
					i++;
				} target.sendMessage(ChatColor.YELLOW + "PM from " + sender.getName() + ChatColor.RESET + ": " + msg.trim());
				sender.sendMessage(ChatColor.YELLOW + "PM to " + target.getName() + ChatColor.RESET + ": " + msg.trim());
				return true;
			}
		}
	}

}
