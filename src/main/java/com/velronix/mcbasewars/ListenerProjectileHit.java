/*
 * Applies bow effects when a projectile shot by a player lands. The effect is chosen by the
 * display name of the item the shooter holds at the moment of impact, compared without regard to
 * case. Each named bow removes the projectile and then explodes, plays a random sound, or reports
 * nearby players to the shooter.
 */
package com.velronix.mcbasewars;

import java.util.Random;

import org.bukkit.ChatColor;
import org.bukkit.Location;
import org.bukkit.Sound;
import org.bukkit.entity.Player;
import org.bukkit.entity.Projectile;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.entity.ProjectileHitEvent;

public class ListenerProjectileHit implements Listener {
	@EventHandler
	public boolean onProjectileHit(ProjectileHitEvent event) {
		if (!(event.getEntity().getShooter() instanceof Player))
			return false;
		
		Player ply = (Player)event.getEntity().getShooter();
		if (ply.getItemInHand().getItemMeta() == null)
			return false;
		
		if (ply.getItemInHand().getItemMeta().getDisplayName() == null)
			return false;
		
		Projectile arrow = event.getEntity();
		String itemName = ply.getItemInHand().getItemMeta().getDisplayName();
		Location loc = event.getEntity().getLocation();
		if (itemName.equalsIgnoreCase("Explosive Bow")) {
			arrow.remove();
			// Power 2 without fire or block damage. The Arsonist variant differs only in setting
			// fire.
			loc.getWorld().createExplosion(loc.getX(), loc.getY(), loc.getZ(), 2F, false, false);
		} else if (itemName.equalsIgnoreCase("Arsonist's Bow")) {
			arrow.remove();
			loc.getWorld().createExplosion(loc.getX(), loc.getY(), loc.getZ(), 2F, true, false);
		} else if (itemName.equalsIgnoreCase("Schizo Bow")) {
			arrow.remove();
			Random r = new Random();
			// nextInt(4) yields 0 to 3, and each branch takes one value, so each sound has a
			// one-in-four chance.
			int prn = r.nextInt(4);
			if (prn >= 0 && prn < 1)
				loc.getWorld().playSound(loc, Sound.GHAST_SCREAM, 1F, 1F);
			else if (prn >= 1 && prn < 2)
				loc.getWorld().playSound(loc, Sound.WOLF_GROWL, 1F, 1F);
			else if (prn >= 2 && prn < 3)
				loc.getWorld().playSound(loc, Sound.ENDERDRAGON_GROWL, 1F, 1F);
			else if (prn >= 3 && prn < 4)
				loc.getWorld().playSound(loc, Sound.WOLF_WHINE, 1F, 1F);
		} else if (itemName.equalsIgnoreCase("Information Bow")) {
			arrow.remove();
			String list = "";
			for (Player tply : loc.getWorld().getPlayers()) {
				// The radius is 12 blocks from the impact point, so the shooter is listed too when
				// standing that close.
				if (tply.getLocation().distance(loc) <= 12)
					list += ChatColor.GREEN + tply.getName() + ChatColor.GRAY + ", ";
			}
			if (list.length() == 0) {
				ply.sendMessage(ChatColor.YELLOW + "No players found in targeted area.");
				return false;
			} else {
				// Drops the trailing ", " left by the loop. For example, one player gives a
				// one-element split and so gets the singular heading.
				list = list.substring(0, list.length() - 2);
				if (list.split(", ").length == 1)
					ply.sendMessage(ChatColor.YELLOW + "Player in targeted area:");
				else
					ply.sendMessage(ChatColor.YELLOW + "Players in targeted area:");
				ply.sendMessage(list);
				return true;
			}
		}
		return true;
	}
}
