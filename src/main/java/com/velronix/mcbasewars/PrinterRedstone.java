/*
 * Redstone printer: REDSTONE_BLOCK is stripped to redstone, so MoreConstruction reads that config
 * section before scheduling the print and inactivity tasks.
 */
package com.velronix.mcbasewars;

import org.bukkit.Location;
import org.bukkit.Material;
import org.bukkit.scheduler.BukkitTask;

public class PrinterRedstone extends Printer{
	
	PrinterRedstone(String owner,Location loc, BukkitTask printTask, int pid, boolean broadcastPrints, boolean isInactive, PlayerData ParentPD, long totalSpent, long totalPrinted)
	{
		super(owner, loc, printTask, pid, broadcastPrints, isInactive, ParentPD, totalSpent, totalPrinted);
		this.type=Material.REDSTONE_BLOCK;
		super.MoreConstruction();
	}
}
