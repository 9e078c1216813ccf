/*
 * Hopper printer: HOPPER has no suffix to strip, so MoreConstruction reads the hopper config
 * section before starting both tasks.
 */
package com.velronix.mcbasewars;

import org.bukkit.Location;
import org.bukkit.Material;
import org.bukkit.scheduler.BukkitTask;

public class PrinterHopper extends Printer{
	
	PrinterHopper(String owner,Location loc, BukkitTask printTask, int pid, boolean broadcastPrints, boolean isInactive, PlayerData ParentPD, long totalSpent, long totalPrinted)
	{
		super(owner, loc, printTask, pid, broadcastPrints, isInactive, ParentPD, totalSpent, totalPrinted);
		this.type=Material.HOPPER;
		super.MoreConstruction();
	}
}
