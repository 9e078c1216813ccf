package com.velronix.mcbasewars;

import org.bukkit.Material;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.block.BlockBreakEvent;
import org.bukkit.inventory.ItemStack;

/**
 * ListenerBlockBreak - Handles the breaking of blocks
 * 
 */

public class ListenerBlockBreak implements Listener {

  /**
   * Listener for BlockBreakEvent: Keeps track of all blocks, their owners and their designated
   * limits
   * 
   * @param event is the BlockBreakEvent passed on from the plugin
   */
  @EventHandler
  public static boolean onBlockBreak(BlockBreakEvent event) {
    // Once keepGoing is false the later steps are skipped, but the method still returns true.
    boolean keepGoing = true;
    // If player is trying to break the block with a diamond hoe, cancel and exit this method
    if (event.getPlayer().getItemInHand()
        .isSimilar(new ItemStack(Material.DIAMOND_HOE))) {
      // The hoe check runs first, so breaking with a diamond hoe never defuses a charge or removes
      // ownership.
      event.setCancelled(true);
      return true;
    }
    if (HandlerExplosive.isBlockExplosive(event.getBlock())) {
      // The scheduled detonation is cancelled before the block is removed from its owner's data.
      HandlerExplosive.destroyC4(event.getBlock());
      String owner = PlayerDataHandler.findOwnerOfBlock(event.getBlock().getLocation());
      PlayerData PD = PlayerDataHandler.findPlayerData(owner);
      if (PD != null) {
        PD.remove(event.getBlock().getLocation(), event.getPlayer());
      }
      return true;
    }

    String owner = PlayerDataHandler.findOwnerOfBlock(event.getBlock().getLocation());

    // Playing players may only break blocks placed by players
    if (keepGoing) {
      // Only blocks with no recorded owner are protected, and only from players marked as playing.
      if (owner == null) {
        if (PlayerDataHandler.findPlayerData(event.getPlayer().getName()).getIsPlaying()) {
          ErrorMessage.canOnlyBreakPlayerPlacedBlocks(event.getPlayer());
          event.setCancelled(true);
          keepGoing = false;
        }
      }
    }

    PlayerData PD = null;

    // If the owner's data can't be found, stop here
    if (keepGoing) {
      PD = PlayerDataHandler.findPlayerData(owner);
      if (PD == null) {
        keepGoing = false;
      }
    }

    // Remove the broken block from the owner's PlayerData
    if (keepGoing) {
      PD.remove(event.getBlock().getLocation(), event.getPlayer());
    }

    return true;
  }
}
