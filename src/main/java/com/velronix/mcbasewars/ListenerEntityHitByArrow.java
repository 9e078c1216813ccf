package com.velronix.mcbasewars;

import org.bukkit.entity.Player;
import org.bukkit.entity.Projectile;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.entity.EntityDamageByEntityEvent;
import org.bukkit.event.entity.EntityDamageEvent;

/**
 * Cancels the player's arrow damage if they used the Schizo Bow or Information Bow
 * 
 *
 */
public class ListenerEntityHitByArrow implements Listener {

  /**
   * Cancels the player's arrow damage if they used the Schizo Bow or Information Bow
   * 
   * @param event
   */
  @EventHandler
  public boolean onEntityDamageByEntity(EntityDamageByEntityEvent event) {

    // If the event's damage isnt by a projectile, exit
    if (event.getCause() != EntityDamageEvent.DamageCause.PROJECTILE) {
      // The method returns false for unrelated damage and true only once a named held item was
      // checked.
      return false;
    }
    // If the event's damage wasnt dealt by a projectile, exit
    if (!(event.getDamager() instanceof Projectile)) {
      return false;
    }
    // Assert the event's arrow and the player who shot it
    Projectile arrow = (Projectile) event.getDamager();
    // Shooters can also be mobs or blocks, and those are ignored.
    if (!(arrow.getShooter() instanceof Player)) {
      return false;
    }
    Player ply = (Player) arrow.getShooter();

    // If the player's item in hand has no meta, exit
    if (ply.getItemInHand().getItemMeta() == null) {
      return false;
    }
    
    // If the player's item in hand doesnt have a display name, exit
    if (ply.getItemInHand().getItemMeta().getDisplayName() == null) {
      return false;
    }
    
    // Get the item the player has in the hand when they shot the arrow
    String itemName = ply.getItemInHand().getItemMeta().getDisplayName();   

    // If the player used the Schizo Bow or Information Bow, cancel damage
    if (itemName.equalsIgnoreCase("Schizo Bow")) {
      event.setCancelled(true);
    } else if (itemName.equalsIgnoreCase("Information Bow")) {
      event.setCancelled(true);
    }
    
    return true;
  }
}
