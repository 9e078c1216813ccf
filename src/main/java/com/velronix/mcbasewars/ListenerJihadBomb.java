/*
 * Turns a TNT item named "Jihad Bomb" (any case) into a self-destruct item. A left click uses it
 * up, kills the holder and sets off an explosion where they stood. A right click only plays an
 * explosion sound.
 */
package com.velronix.mcbasewars;

import org.bukkit.Location;
import org.bukkit.Material;
import org.bukkit.Sound;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.block.Action;
import org.bukkit.event.player.PlayerInteractEvent;

public class ListenerJihadBomb implements Listener {
	@EventHandler
	public boolean onJihad(PlayerInteractEvent event) {
		Player ply = event.getPlayer();
		
		if (ply.getItemInHand().getType() != Material.TNT)
			return false;
		
		if (ply.getItemInHand().getItemMeta() == null)
			return false;
		
		if (ply.getItemInHand().getItemMeta().getDisplayName() == null)
			return false;
		
		if (!ply.getItemInHand().getItemMeta().getDisplayName().equalsIgnoreCase("Jihad Bomb"))
			return false;
		
		if (event.getAction() == Action.LEFT_CLICK_AIR || event.getAction() == Action.LEFT_CLICK_BLOCK) {
			event.setCancelled(true);
			ply.getInventory().remove(ply.getInventory().getItemInHand());
			// Read before the kill so that the blast lands where the player stood. It has power 4,
			// with fire and block damage both off.
			Location loc = event.getPlayer().getLocation();
			event.getPlayer().setHealth(0.0);
			loc.getWorld().createExplosion(loc.getX(), loc.getY(), loc.getZ(), 4F, false, false);
		} else if (event.getAction() == Action.RIGHT_CLICK_AIR || event.getAction() == Action.RIGHT_CLICK_BLOCK) {
			// Cancelling stops the TNT from being placed, and the inventory update then resyncs
			// the client's view.
			event.setCancelled(true);
			ply.updateInventory();
			Location loc = event.getPlayer().getLocation();
			loc.getWorld().playSound(loc, Sound.EXPLODE, 1.0F, 1.0F);
		}
		
		return true;
	}
}
