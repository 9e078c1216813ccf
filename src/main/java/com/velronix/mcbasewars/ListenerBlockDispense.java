/*
 * Swaps the item a dispenser fires for the item in a chest slot named in the always-dispense
 * config. On each dispense, the world's entries are scanned for one whose dispenser x, y and z
 * match the firing block. That entry's chest coordinates and slot then choose the item. Dispensers
 * with no matching entry keep their normal output.
 */
package com.velronix.mcbasewars;

import java.util.Set;

import org.bukkit.Location;
import org.bukkit.Material;
import org.bukkit.block.Chest;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.block.BlockDispenseEvent;
import org.bukkit.inventory.ItemStack;

/**
 * Makes configured dispensers dispense the item from a linked chest slot
 * 
 *
 */

public class ListenerBlockDispense implements Listener {
  /**
   * Gives access to alwaysDispenseConfig and is set once by the constructor.
   */
  MCBasewars plugin;

  public ListenerBlockDispense(MCBasewars plugin) {
    this.plugin = plugin;
  }

  /**
   * Replaces the dispensed item of a configured dispenser with the item in its linked chest slot
   * 
   * @param event BlockDispenseEvent
   */
  @EventHandler
  public void onBlockDispense(BlockDispenseEvent event) {
    if (event.getBlock().getType() == Material.DISPENSER) {
      String wn = event.getBlock().getLocation().getWorld().getName();
      Location dloc = event.getBlock().getLocation();
      CustomConfigHandler alwaysDispenseConfig = plugin.alwaysDispenseConfig;
      alwaysDispenseConfig.reloadConfig(); // Reload file on every BlockDispense Event
      // Only the top-level keys, one per world name, are checked, so a dispenser in a world with
      // no section leaves the event unchanged.
      if (alwaysDispenseConfig.getConfig().getKeys(false).contains(wn)) {
        Set<String> keys = alwaysDispenseConfig.getConfig().getConfigurationSection(wn).getKeys(false);
        Location cloc = dloc;
        String foundKey = null;
        for (String key : keys) {
          // getInt reads a missing coordinate as 0, so an entry with no x only matches dispensers
          // at block x 0.
          if (alwaysDispenseConfig.getConfig().getInt(wn + "." + key + ".dispenser.x") == dloc.getBlockX()) {
            if (alwaysDispenseConfig.getConfig().getInt(wn + "." + key + ".dispenser.y") == dloc
                .getBlockY()) {
              if (alwaysDispenseConfig.getConfig().getInt(wn + "." + key + ".dispenser.z") == dloc
                  .getBlockZ()) {
                foundKey = key;
                // The first matching key wins, and any later entry for the same dispenser is
                // ignored.
                break;
              }
            }
          }
        }

        // Skip if no configured entry matches this dispenser
        boolean quit = false;

        if (foundKey == null) {
          quit = true;
        }
        if (!quit) {
          cloc = new Location(dloc.getWorld(),
              alwaysDispenseConfig.getConfig().getInt(wn + "." + foundKey + ".chest.x"),
              alwaysDispenseConfig.getConfig().getInt(wn + "." + foundKey + ".chest.y"),
              alwaysDispenseConfig.getConfig().getInt(wn + "." + foundKey + ".chest.z"));
          int slotNumber = alwaysDispenseConfig.getConfig().getInt(wn + "." + foundKey + ".chest.slot");

          // This fallback item is dispensed when the configured block is not a chest or the slot
          // is empty.
          ItemStack is = new ItemStack(1);
          if (cloc.getBlock().getType().equals(Material.CHEST)) {
            // The cast relies on the CHEST type check just above.
            Chest chest = (Chest) cloc.getBlock().getState();
            if (chest.getInventory().getItem(slotNumber) != null) {
              is = chest.getInventory().getItem(slotNumber);
            }
          }
          event.setItem(is);
        }
      }
    }
  }
}
