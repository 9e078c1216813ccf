/*
 * Turns a gold hoe into a shortcut for printer commands. Left-clicking a block makes the player
 * run /upgrade, and right-clicking a block runs /rateincrease. Every interaction with the hoe is
 * cancelled.
 */
package com.velronix.mcbasewars;

import org.bukkit.Material;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.block.Action;
import org.bukkit.event.player.PlayerInteractEvent;

public class ListenerToolPrinter implements Listener {
    @EventHandler
    public boolean onPrinterToolHit(PlayerInteractEvent event) {
        if (event.getPlayer().getItemInHand().getType() != Material.GOLD_HOE)
            return false;

        if (event.getPlayer().getItemInHand().getType() == Material.GOLD_HOE)
            event.setCancelled(true);

        // Clicks in the air are still cancelled but run no command.
        if (event.hasBlock()) {
            if (event.getAction().equals(Action.LEFT_CLICK_BLOCK))
                event.getPlayer().chat("/upgrade");
            else if (event.getAction().equals(Action.RIGHT_CLICK_BLOCK))
                event.getPlayer().chat("/rateincrease");
        }
        return true;

    }
}
