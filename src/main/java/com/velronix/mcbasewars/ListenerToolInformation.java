/*
 * Lets a player see who owns a clicked block by left-clicking it with a diamond hoe, with more
 * detail depending on what the block is. The handler looks up the owner through PlayerDataHandler.
 * It then shows printer statistics, vault details or only the owner's name, gated by the
 * MCBasewars.check permission and its basic and extra sub-permissions. Any interaction made while
 * holding a diamond hoe is cancelled.
 */
package com.velronix.mcbasewars;

import org.bukkit.ChatColor;
import org.bukkit.Material;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.block.Action;
import org.bukkit.event.player.PlayerInteractEvent;

public class ListenerToolInformation implements Listener {
	@EventHandler
	public static void onInformationToolHit(PlayerInteractEvent event){
		// Cancelled before any permission or ownership check, so the hoe's normal use on a block
		// is blocked even for players who cannot inspect.
		if (event.getPlayer().getItemInHand().getType() == Material.DIAMOND_HOE) event.setCancelled(true);
		// Unowned blocks, and interactions without a block, produce no message.
		if (event.getPlayer().hasPermission("MCBasewars.check") && event.hasBlock() && PlayerDataHandler.findOwnerOfBlock(event.getClickedBlock().getLocation()) != null){
			String block = event.getClickedBlock().getType().toString();
			block = UtilString.capitalize(block);
			block = block.replace('_', ' ');
			String owner = PlayerDataHandler.findOwnerOfBlock(event.getClickedBlock().getLocation());
			PlayerData PD = null;
			if (owner != null)
				PD = PlayerDataHandler.findPlayerData(owner);
			// A right-click passes the checks above but shows nothing; only a left-click on a
			// block with the hoe reports.
			if (event.getAction().equals(Action.LEFT_CLICK_BLOCK) && event.getPlayer().getItemInHand().getType() == Material.DIAMOND_HOE){
				if (PlayerDataHandler.getIsBlockPrinter(event.getClickedBlock().getLocation())){
					Printer printer = PlayerDataHandler.getPrinter(event.getClickedBlock().getLocation());
					String printerName = UtilBlock.materialToString(printer.getBlockType());
					printerName = UtilString.capitalize(printerName);
					if (event.getPlayer().hasPermission("MCBasewars.check.basic")){
						event.getPlayer().sendMessage(ChatColor.LIGHT_PURPLE + printerName + " is owned by " + owner);
						event.getPlayer().sendMessage(ChatColor.DARK_PURPLE + "Upgrade level:   " + printer.getUpgradeLevel());
						event.getPlayer().sendMessage(ChatColor.DARK_PURPLE + "Rate increase:  " + UtilString.formatPercentage(printer.getRateIncrease()));
						event.getPlayer().sendMessage(ChatColor.DARK_PURPLE + "Active:  " + UtilString.capitalize(String.valueOf(!printer.isInactive)));
					}
					if (event.getPlayer().hasPermission("MCBasewars.check.extra")){
						long[] printsInIntForm = printer.getPrints();
						String[] prints = {UtilString.formatMoney(printsInIntForm[0]), UtilString.formatMoney(printsInIntForm[1])};
						int[] timesInIntForm = printer.getTimes();
						// Printer times are in server ticks, 20 per second, and integer division
						// drops the remainder; for example, 610 ticks shows as 30 seconds.
						String[] times = {String.valueOf(timesInIntForm[0] / 20), String.valueOf(timesInIntForm[1] / 20)};
						String l1 = "Print time: " + String.valueOf(printer.getTime() / 20) + " seconds";
						String l2 = "Time range: " + times[0] + " - " + times[1] + " seconds";
						String l3 = "Print range: " + prints[0] + " - " + prints[1];
						// Ratio of money printed to money spent; for example, 150 printed against
						// 100 spent gives 1.5, which is passed to formatPercentage.
						String l4 = "Made back: " + UtilString.formatPercentage((float)printer.getTotalPrinted() * (1.0f / (float)printer.getTotalSpent()));
						event.getPlayer().sendMessage(ChatColor.DARK_PURPLE + l1);
						event.getPlayer().sendMessage(ChatColor.DARK_PURPLE + l2);
						event.getPlayer().sendMessage(ChatColor.DARK_PURPLE + l3);
						event.getPlayer().sendMessage(ChatColor.DARK_PURPLE + l4);
					}
				}else if (PD != null && event.getClickedBlock().equals(PD.getVault().getBlock())){
					event.getPlayer().sendMessage(ChatColor.LIGHT_PURPLE + UtilString.capitalize(UtilBlock.materialToString(event.getClickedBlock().getType())) + " is owned by " + owner);
					// Only the owner sees the vault amount; anyone holding the permission sees the
					// owner and the upgrade.
					if (event.getPlayer().getName().equals(owner))
						event.getPlayer().sendMessage(ChatColor.DARK_PURPLE + "Amount: " + UtilString.formatMoney(PD.getVault().getAmount()));
					event.getPlayer().sendMessage(ChatColor.DARK_PURPLE + "Upgrade: " + PD.getVault().getUpgrade());
				}else{
					// Any other owned block reports only its owner, in yellow rather than purple.
					event.getPlayer().sendMessage(ChatColor.YELLOW + UtilString.capitalize(UtilBlock.materialToString(event.getClickedBlock().getType())) + " is owned by " + owner);
				}
			}
		}
	}
}
