package com.velronix.mcbasewars;

import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.entity.FoodLevelChangeEvent;

/**
 * This prevents hunger from happening
 * 
 *
 */
public class ListenerFoodLevelChange implements Listener {

  /**
   * This prevents hunger from happening by cancelling every food level change
   * 
   * @param event is the FoodLevelChangeEvent
   */
  @EventHandler
  public static void onFoodLevelChange(FoodLevelChangeEvent event) {
    // Increases are cancelled too, so eating never restores food.
    event.setCancelled(true);
  }
}
