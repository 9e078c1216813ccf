package com.velronix.mcbasewars;

import org.bukkit.ChatColor;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Entity;
import org.bukkit.entity.LivingEntity;
import org.bukkit.entity.Player;

public class CommandClearEntities {

	
	public static boolean run(CommandSender sender, String[] args) {
		if (sender.hasPermission("MCBasewars.clear.entities") && sender instanceof Player) {
			int numOfEntsRemoved = 0; // int for storing number of entities killed

			Player player = (Player) sender; // Get the Player object of the
			// sender

			// Remove every living entity in the sender's world except players
			for (Entity ent : player.getWorld().getEntities()) {
				if (!(ent instanceof Player) && (ent instanceof LivingEntity)) {
					ent.remove();
					numOfEntsRemoved++;
				}
			}

			sender.sendMessage(ChatColor.YELLOW + "" + numOfEntsRemoved
					+ " entities removed.");

			return true;
		} else {
			return ErrorMessage.noPermissions(sender);
		}
	}
}
