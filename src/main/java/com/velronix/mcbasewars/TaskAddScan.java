package com.velronix.mcbasewars;

import org.bukkit.Bukkit;
import org.bukkit.ChatColor;
import org.bukkit.entity.Player;
import org.bukkit.scheduler.BukkitRunnable;

//This class serves as a Reccuring task that adds scans for players
public class TaskAddScan extends BukkitRunnable {
	private PlayerData PD;
	public TaskAddScan(PlayerData PD){
		this.PD = PD;
	}
	/**
	 * Adds one scan per run up to a cap of 10, after which runs do nothing. The message goes out
	 * only when the player is online.
	 */
	@Override
	public void run() {
		if(this.PD.numOfScans < 10){
			this.PD.numOfScans++;
			Player ply = Bukkit.getPlayer(this.PD.username);
			if (ply != null)
				ply.sendMessage(ChatColor.YELLOW + "You have " + this.PD.numOfScans + " scans ready.");
			
		}
	}

}
