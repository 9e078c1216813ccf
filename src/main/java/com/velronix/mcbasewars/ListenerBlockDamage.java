package com.velronix.mcbasewars;

import org.bukkit.Material;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.block.BlockDamageEvent;
import org.bukkit.inventory.ItemStack;

/**
 * Cancels the breaking of a block if the player is holding a diamond hoe
 * 
 *
 */
public class ListenerBlockDamage implements Listener {

  /**
   * Cancels the breaking of a block if the player is holding a diamond hoe
   * 
   * @param event
   */
  @EventHandler
  public static void onBlockDamage(BlockDamageEvent event) {

    // isSimilar ignores stack size but compares meta and durability, so a renamed or damaged hoe
    // does not match. Cancelling here stops mining before it starts.
    if (event.getPlayer().getItemInHand()
        .isSimilar(new ItemStack(Material.DIAMOND_HOE))) {
      event.setCancelled(true);
    }
  }
}
