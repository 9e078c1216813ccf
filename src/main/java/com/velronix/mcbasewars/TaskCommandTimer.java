/*
 * Counts down a ten-step timer for one player, messaging them when it is built and on each run;
 * when the count reaches zero it cancels itself and clears the player's hasTimerRunning flag.
 */
package com.velronix.mcbasewars;

import org.bukkit.Bukkit;
import org.bukkit.ChatColor;
import org.bukkit.entity.Player;
import org.bukkit.scheduler.BukkitRunnable;

public class TaskCommandTimer extends BukkitRunnable {

	private Player ply;
	private PlayerData PD;
	private int minutesLeft = 10;
	
	public TaskCommandTimer(PlayerData PD) {
		this.PD = PD;
		ply = Bukkit.getServer().getPlayer(PD.username);
		if (ply == null)
			cancel();
		else ply.sendMessage(ChatColor.YELLOW + "You have started a 10 minute timer.");
	}
	
	public void run() {
		// Decrementing before the check means the first run reports 9 minutes left and the tenth
		// run expires the timer.
		minutesLeft--;
		if (minutesLeft <= 0) {
			cancel();
			PD.hasTimerRunning = false;
			ply.sendMessage(ChatColor.YELLOW + "Your timer has expired.");
		} else ply.sendMessage(ChatColor.YELLOW + "You have " + minutesLeft + " minutes left on your timer.");
		
	}
	
}
