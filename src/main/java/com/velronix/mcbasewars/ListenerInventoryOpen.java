package com.velronix.mcbasewars;

import org.bukkit.ChatColor;
import org.bukkit.Material;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.inventory.InventoryOpenEvent;
import org.bukkit.event.inventory.InventoryType;
import org.bukkit.inventory.ItemStack;
import org.bukkit.potion.PotionEffectType;

/**
 * Multiple things, for playing players: - If a player is opening a workbench, refills all of their
 * health, armor and food for 500 - Cancels the opening of the enchantment table. - Cancels the
 * opening of the beacon. - Cancels the opening of the hopper.
 * 
 *
 */

public class ListenerInventoryOpen implements Listener {
  /**
   * Whether the inventory was opened by a command, in which case the workbench opens normally
   */
  public static boolean openedByCommand = false;
  
  /**
   * Resets openedByCommand to false
   */
  public ListenerInventoryOpen() {
    // openedByCommand is static, so constructing any listener resets it for everyone.
    openedByCommand = false;
  }

  /**
   * Multiple things, for playing players: - If a player is opening a workbench, refills all of
   * their health, armor and food for 500 - Cancels the opening of the enchantment table. - Cancels
   * the opening of the beacon. - Cancels the opening of the hopper.
   * 
   * @param event is an InventoryOpenEvent
   */
  @EventHandler
  public static void onInventoryOpen(InventoryOpenEvent event) {
    // When openedByCommand is true, the workbench opens normally for all players.
    if (event.getInventory().getType() == InventoryType.WORKBENCH
        && !openedByCommand) { // If a player is opening a workbench
      if (PlayerDataHandler.findPlayerData(event.getPlayer().getName())
          .getIsPlaying()) {
        // For playing players the workbench never opens and the refill is offered instead; others
        // open it normally.
        event.setCancelled(true);
      } else {
        return;
      }
      boolean continueTransaction = true;
      // The balance must be at least 500; for example, a balance of 499 is refused.
      final int cost = 500;
      Player ply = (Player) event.getPlayer();
      PlayerData PD = PlayerDataHandler.findPlayerData(ply.getName());
      if (PD == null) {
        ErrorMessage.unexpectedError(ply);
        continueTransaction = false;
      }
      if (continueTransaction) {
        if (PD.playerBalance < cost) {
          ErrorMessage.insufficientFunds(ply);
          continueTransaction = false;
        }
      }
      // Nothing to refill
      if (continueTransaction) {
        // The purchase is skipped when all four armour pieces are worn, health is full, food is
        // 20, fire ticks are exactly -20 and there is no poison. Worn-down armour alone does not
        // trigger a refill.
        if (ply.getInventory().getBoots() != null
            && ply.getInventory().getLeggings() != null
            && ply.getInventory().getChestplate() != null
            && ply.getInventory().getHelmet() != null) {
          if (ply.getHealth() == ply.getMaxHealth()) {
            if (ply.getFoodLevel() == 20) {
              if (ply.getFireTicks() == -20) {
                if (!ply.hasPotionEffect(PotionEffectType.POISON)) {
                  continueTransaction = false;
                }
              }
            }
          }
        }
      }
      if (continueTransaction) {
        if (PlayerDataHandler.findPlayerData(ply.getName()).getIsPlaying()) {
          // The money is deducted before anything is restored.
          PD.playerBalance -= cost;

          if (continueTransaction) {
            // Boots
            if (ply.getInventory().getBoots() == null) {
              // Missing pieces are filled with iron; pieces already worn have their durability
              // reset to 0, whatever their material.
              ply.getInventory().setBoots(new ItemStack(Material.IRON_BOOTS));
            } else {
              ply.getInventory().getBoots().setDurability((short) 0);
            }

            // Leggings
            if (ply.getInventory().getLeggings() == null) {
              ply.getInventory().setLeggings(new ItemStack(Material.IRON_LEGGINGS));
            } else {
              ply.getInventory().getLeggings().setDurability((short) 0);
            }

            // Chestplate
            if (ply.getInventory().getChestplate() == null) {
              ply.getInventory().setChestplate(new ItemStack(Material.IRON_CHESTPLATE));
            } else {
              ply.getInventory().getChestplate().setDurability((short) 0);
            }

            // Helmet
            if (ply.getInventory().getHelmet() == null) {
              ply.getInventory().setHelmet(new ItemStack(Material.IRON_HELMET));
            } else {
              ply.getInventory().getHelmet().setDurability((short) 0);
            }

            // Restore Health
            if (ply.getHealth() != ply.getMaxHealth()) {
              ply.setHealth(event.getPlayer().getMaxHealth());
            }

            // Prevent Hunger
            if (ply.getFoodLevel() != 20) {
              // 20 is a full food bar.
              ply.setFoodLevel(20);
            }

            // Prevent Fire
            if (ply.getFireTicks() > 0) {
              ply.setFireTicks(0);
            }

            // Prevent Poison
            if (ply.hasPotionEffect(PotionEffectType.POISON)) {
              ply.removePotionEffect(PotionEffectType.POISON);
            }

            // This makes the client show the changed armour.
            ply.updateInventory();
            ply.sendMessage(ChatColor.YELLOW + "" + "You have bought full armor and health"
                + " for " + UtilString.formatMoney(cost) + ".");
          } else {
            ply.sendMessage(
                ChatColor.RED + "[MCBasewars] Something went wrong. Contact a developer, please.");
          }
        }
      }
    }
    else if (event.getInventory().getType() == InventoryType.ENCHANTING
        && PlayerDataHandler.findPlayerData(event.getPlayer().getName()).getIsPlaying()) {
      // Enchanting tables, beacons and hoppers are blocked only for playing players.
      event.setCancelled(true);
    } else if (event.getInventory().getType() == InventoryType.BEACON
        && PlayerDataHandler.findPlayerData(event.getPlayer().getName()).getIsPlaying()) {
      event.setCancelled(true);
    } else if (event.getInventory().getType() == InventoryType.HOPPER
        && PlayerDataHandler.findPlayerData(event.getPlayer().getName()).getIsPlaying()) {
      event.setCancelled(true);
    }
  }
}
