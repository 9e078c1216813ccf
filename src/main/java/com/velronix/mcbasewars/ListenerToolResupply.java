/*
 * Turns an iron hoe into a resupply tool. Right-clicking, either at a block or in the air, calls
 * resupply with the clicking player on each printer in that player's data. Every interaction with
 * the hoe is cancelled, and left-clicks do nothing else.
 */
package com.velronix.mcbasewars;

import org.bukkit.Material;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.block.Action;
import org.bukkit.event.player.PlayerInteractEvent;

public class ListenerToolResupply implements Listener {
    @EventHandler
    public boolean onResupplyToolHit(PlayerInteractEvent event) {
        if (event.getPlayer().getItemInHand().getType() != Material.IRON_HOE)
            return false;

        if (event.getPlayer().getItemInHand().getType() == Material.IRON_HOE)
            event.setCancelled(true);

        if (event.getAction() == Action.RIGHT_CLICK_AIR || event.getAction() == Action.RIGHT_CLICK_BLOCK) {
            PlayerData PD = PlayerDataHandler.findPlayerData(event.getPlayer().getName());

            for (Printer printer : PD.printers) {
                printer.resupply(event.getPlayer());
            }
            return true;
        }
        return true;
    }
}
