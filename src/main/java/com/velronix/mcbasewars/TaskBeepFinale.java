/*
 * Plays a top-pitch note on each run and cancels itself on the fifth run, so exactly four notes
 * sound.
 */
package com.velronix.mcbasewars;

import org.bukkit.Location;
import org.bukkit.Sound;
import org.bukkit.scheduler.BukkitRunnable;

public class TaskBeepFinale extends BukkitRunnable {

	private Location location;
	private int beeps = 0;

	public TaskBeepFinale(Location location) {
		this.location = location;
	}

	@Override
	public void run() {
			if(beeps>3)
			{
				this.cancel();
				return;
			}
			location.getWorld().playSound(location, Sound.NOTE_PLING, 1F, 2F);
			beeps++;
	}
}
