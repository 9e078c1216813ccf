package com.velronix.mcbasewars;

import org.bukkit.ChatColor;
import org.bukkit.Material;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.block.BlockPlaceEvent;

/**
 * Registers place-limits for blocks, detects C4 and lets players create explosives and printers
 * 
 *
 */

public class ListenerBlockPlace implements Listener {
  /** If the player has reached their limit for the placed block type */
  private static Boolean maxItems = false;
  
  /** A MCBasewars call from the main class */
  static MCBasewars plugin;

  /**
   * @param plugin a call from the main class
   */
  public ListenerBlockPlace(MCBasewars plugin) {
    // The field is static, so the most recently constructed listener's plugin is the one used.
    ListenerBlockPlace.plugin = plugin;
  }

  /**
   * Stops a player from placing a block
   * 
   * @param event is specifically a BlockPlaceEvent
   */
  private static void stopPlacement(BlockPlaceEvent event) {
    event.setCancelled(true);
    // Update the player's inventory items so the cancelled block shows up again
    event.getPlayer().updateInventory();
  }

  /**
   * Registers place-limits for blocks, detects C4 and lets players create explosives and
   * printers
   * 
   * @param event is specifically a BlockPlaceEvent
   * @return
   */
  @EventHandler
  public static boolean onBlockPlace(BlockPlaceEvent event) {
    PlayerData PD = PlayerDataHandler.findPlayerData(event.getPlayer().getName());

    // Check if the player is placing tnt on a fully powered spot
    if (event.getBlockPlaced().getType() == Material.TNT) {
      // 15 is full redstone power. This check runs before the playing check, so the rule applies
      // to every player.
      if (event.getBlock().getBlockPower() == 15) {
        stopPlacement(event);
        return ErrorMessage.youCantPutThatThere(event.getPlayer());
      }
    }

    // Players who are not playing place blocks freely, and the method returns false.
    if (PD.getIsPlaying()) {
      // Check if a player is trying to place TNT
      if (event.getBlockPlaced().getType() == Material.TNT) {
        // If the player can't place more c4 explosives
        if (PD.hasLimitBeenReached(event.getPlayer().getItemInHand())) {
          stopPlacement(event);
          return ErrorMessage.maxItemsReached(event.getPlayer(), "Composition C4");
        }

        // If the item in hand is named "Composition C4"
        if (event.getPlayer().getItemInHand().getItemMeta().hasDisplayName()) {
          if (event.getPlayer().getItemInHand().getItemMeta().getDisplayName()
              .equalsIgnoreCase("Composition C4")) {
            // Arm the C4 at the placed block
            HandlerExplosive.createC4(event.getPlayer(), event.getBlockPlaced());
            // Push location into a list keeping track of every block
            PlayerDataHandler.add(event.getBlock().getLocation(),
                event.getPlayer().getName());
            return true;
          }
        }
      }

      // A null result means there is no limit under the material name, so the block counts as
      // "prop". If "prop" also gives null, placement is refused below.
      String limitKey = event.getBlock().getType().toString();
      if (PD.hasLimitBeenReached(limitKey) == null) {
        limitKey = "prop";
      }
      maxItems = PD.hasLimitBeenReached(limitKey);
      // If any of the block's limits for that block type has been reached
      if (maxItems == null || maxItems) {
        stopPlacement(event);
        if (Printer.isMaterialPrinter((event.getBlock().getType()))) {
          // If the player's has reached their printer limit
          if (PD.printer[0] >= PD.printer[1]) {
            return ErrorMessage.maxItemsReached(event.getPlayer(), "printer");
          }
          // Otherwise the message names the material of the printer
          return ErrorMessage.maxItemsReached(event.getPlayer(),
              event.getBlock().getType());
        }
        if (UtilBlock.isMaterialProp((event.getBlock().getType()))) {
          return ErrorMessage.maxItemsReached(event.getPlayer(), "prop");
        }
        // If its any other block, the message names the material of the block
        return ErrorMessage.maxItemsReached(event.getPlayer(), event.getBlock().getType());
      }

      // If the block placement goes as it's supposed to be:
      PlayerDataHandler.add(event.getBlock().getLocation(),
          event.getPlayer().getName());

      Material mat = event.getBlock().getType();
      // A confirmation is sent only for materials that materialToString names and that are not
      // props.
      if (UtilBlock.materialToString(mat) != null) {
        if (!UtilBlock.isMaterialProp(mat)) {
          event.getPlayer().sendMessage(ChatColor.YELLOW + "You have created "
              + UtilString.appendArticle(UtilBlock.materialToString(mat)) + ".");
        }
      }
      return true;
    }
    return false;
  }

}
