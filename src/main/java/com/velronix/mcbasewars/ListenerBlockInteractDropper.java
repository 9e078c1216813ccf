package com.velronix.mcbasewars;

import org.bukkit.ChatColor;
import org.bukkit.Material;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.block.Action;
import org.bukkit.event.player.PlayerInteractEvent;

/**
 * 
 * Lets players collect income from their money vault dropper
 * 
 *
 */

public class ListenerBlockInteractDropper implements Listener {

  /**
   * Cancels opening a dropper and pays out the player's money vault if it is theirs
   * 
   * @param event is a PlayerInteractEvent
   */
  @EventHandler
  public static void onDropperOpen(PlayerInteractEvent event) {
    if (event.hasBlock()) {
      if (event.getClickedBlock().getType().equals(Material.DROPPER)) {
        if (event.getAction().equals(Action.RIGHT_CLICK_BLOCK)) {
          // Every right-click on any dropper is cancelled, even when it isn't the player's vault.
          event.setCancelled(true);
          PlayerData PD = null;
          // Find the clicking player's data
          for (PlayerData playerData : PlayerDataHandler.PDs) {
            // Names match ignoring case, and the first match wins.
            if (playerData.username.equalsIgnoreCase(event.getPlayer().getName())) {
              // Assign player data to PD
              PD = playerData;
              break;
            }
          }
          if (PD == null) {
            return;
          }
          if (PD.getVault() != null
              && event.getClickedBlock().equals(PD.getVault().getBlock())) {
            // An empty vault is skipped, so no "collected" message appears for 0.
            if (PD.getVault().getAmount() != 0) {
              PD.playerBalance += PD.getVault().getAmount();
              event.getPlayer().sendMessage(ChatColor.YELLOW + "You have collected "
                  + UtilString.formatMoney(PD.getVault().getAmount()) + " from your money vault.");
              // The vault is reset to 0 after the balance is credited, so each amount is paid out
              // only once.
              PD.getVault().setAmount(0l);
            }
          }
        }
      }
    }
  }
}
