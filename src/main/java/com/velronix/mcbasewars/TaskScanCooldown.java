/*
 * Ends a scan cooldown by setting the given PlayerData's canScan flag back to true.
 */
package com.velronix.mcbasewars;

import org.bukkit.scheduler.BukkitRunnable;

public class TaskScanCooldown extends BukkitRunnable {

	PlayerData PD;
	
	TaskScanCooldown(PlayerData PD) {
		this.PD = PD;
	}
	
	public void run() {
		PD.canScan = true;
	}
	
}
