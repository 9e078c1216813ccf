/*
 * Scheduled wrapper that calls goInactive on one Printer when it runs.
 */
package com.velronix.mcbasewars;

import org.bukkit.scheduler.BukkitRunnable;

public class TaskPrinterInactive extends BukkitRunnable {

	Printer printer;
	
	public TaskPrinterInactive(Printer printer) {
		this.printer = printer;
	}
	
	public void run() {
		printer.goInactive();
	}
	
}
