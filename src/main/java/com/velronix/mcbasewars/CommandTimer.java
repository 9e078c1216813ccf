package com.velronix.mcbasewars;

import org.bukkit.Bukkit;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;

public class CommandTimer {

	/**
	 * Unlike the set commands, this takes no arguments at all.
	 */
	public static boolean run(CommandSender sender, String[] args) {
		 
		// make sure sender is player
		if (!(sender instanceof Player)) {
			
			return ErrorMessage.mustBePlayer(sender);
			
		}
		
		// check for args
		if (args.length > 0) {
			
			return ErrorMessage.tooManyArgs(sender);
			
		}
		
		// find playerdata
		PlayerData PD = PlayerDataHandler.findPlayerData(sender.getName());
		if (PD == null) {
			
			return ErrorMessage.unexpectedError(sender);
			
		}
		
		// check if player already has a timer running
		if (PD.hasTimerRunning) {
			
			return ErrorMessage.timerAlreadyRunning(sender);
			
		}
		
		// start running timer
		PD.hasTimerRunning = true;
		
		MCBasewars plugin = (MCBasewars) Bukkit.getPluginManager().getPlugin("MCBasewars");
		
		// now create runnable object for timer
		PD.timer = new TaskCommandTimer(PD).runTaskTimer(plugin, 1200L, 1200L);
		
		 
		return true;
		 
	}
	
 
}
