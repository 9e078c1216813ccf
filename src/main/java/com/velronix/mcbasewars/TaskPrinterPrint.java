/*
 * Scheduled wrapper that calls print on one Printer each time it runs.
 */
package com.velronix.mcbasewars;

import org.bukkit.scheduler.BukkitRunnable;

public class TaskPrinterPrint extends BukkitRunnable {

	Printer printer;
	
	public TaskPrinterPrint(Printer printer) {
		this.printer = printer;
	}
	
	public void run() {
		printer.print();
	}
	
}
