/*
 * Opens a crafting table for a human sender, setting the static
 * ListenerInventoryOpen.openedByCommand flag true only for the duration of the openWorkbench call,
 * then resetting it.
 */
package com.velronix.mcbasewars;

import org.bukkit.command.CommandSender;
import org.bukkit.entity.HumanEntity;

public class CommandCraft {

	public static boolean run(CommandSender sender, String[] args) {
		if (sender instanceof HumanEntity) {
			HumanEntity player = (HumanEntity) sender;

			// Flag the inventory open event as caused by this command
			ListenerInventoryOpen.openedByCommand = true;
			player.openWorkbench(null, true);
			ListenerInventoryOpen.openedByCommand = false;
		} else {
			return ErrorMessage.mustBePlayer(sender);
		}

		return true;
	}

}
