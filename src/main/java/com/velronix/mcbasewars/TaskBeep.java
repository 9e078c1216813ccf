/*
 * Beeps once per run while the parent TaskC4 is still queued, raising the pitch by 1/30 per beep.
 * On the 27th beep it starts TaskBeepFinale, one second later and then every 2 ticks, and stops;
 * it cancels as soon as the parent is no longer queued.
 */
package com.velronix.mcbasewars;

import org.bukkit.Bukkit;
import org.bukkit.Location;
import org.bukkit.Sound;
import org.bukkit.scheduler.BukkitRunnable;

public class TaskBeep extends BukkitRunnable {

	private Location location;
	private int beeps = 0;
	private TaskC4 parent;

	public TaskBeep(Location location, TaskC4 parent) {
		this.location = location;
		this.parent = parent;
	}

	@Override
	public void run() {
		if(Bukkit.getScheduler().isQueued(parent.getTaskId()))
		{
			beeps++;
			if(beeps>26){
				new TaskBeepFinale(location).runTaskTimer(Bukkit.getPluginManager().getPlugin("MCBasewars"), 20, 2);
				cancel();
			}
			location.getWorld().playSound(location, Sound.NOTE_PLING, 1F, 1 + ((float)beeps / 30));
		}
		else
			cancel();
	}
}
