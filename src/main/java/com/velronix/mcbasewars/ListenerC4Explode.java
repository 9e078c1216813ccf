package com.velronix.mcbasewars;

import java.util.ArrayList;
import java.util.List;

import org.bukkit.block.Block;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.entity.EntityExplodeEvent;

/**
 * Replaces explosions with the removal of up to 12 player-owned blocks, nearest first
 * 
 * 
 */
public class ListenerC4Explode implements Listener {

  /** C4 explosive activated by this player */
  private static Player ply;

  /**
   * Cancels the explosion and removes up to 12 owned blocks in it, nearest first
   * 
   * @param event is the EntityExplodeEvent passed on from the plugin
   */
  @EventHandler
  public void onBlockExplode(EntityExplodeEvent event) {
    // The vanilla explosion is always cancelled, so the game itself destroys nothing in blockList.
    event.setCancelled(true);

    byte i = 0;
    byte removedBlocks = 0;

    List<Block> blocks = new ArrayList<Block>();

    // Add each block to this list if it has an owner
    for (Block block : event.blockList()) {
      // Blocks without an owner are never removed.
      if (PlayerDataHandler.getBlockOwner(block) != null) {
        blocks.add(block);
      }
    }

    // The byte cast truncates distance to whole blocks, so 2.9 falls in ring 2. Rings 0 to 11 are
    // scanned in order, nearest first, and blocks 12 or more away are never removed.
    while (i < 12) {
      for (Block block : blocks) {
        if ((byte) event.getLocation().distance(block.getLocation()) == i) {
          removedBlocks++;
          // ply is what setPlayer stored for this C4 explosion; it is cleared below, so another
          // explosion credits no one.
          PlayerDataHandler.getBlockOwner(block).remove(block.getLocation(), ply);
        }
        // The cap is 12 removals in total, and it can stop partway through a ring.
        if (removedBlocks >= 12)
          break;
      }
      if (removedBlocks >= 12)
        break;
      i++;
    }
    ply = null;
  }

  /**
   * Player getter method
   * 
   * @return a variable of type Player
   */
  public static Player getPlayer() {
    return ply;
  }

  /**
   * Player setter method
   * 
   * @param player is the C4 explosive's activator
   */
  public static void setPlayer(Player player) {
    ply = player;
  }

}
