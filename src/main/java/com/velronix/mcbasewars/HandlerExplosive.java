package com.velronix.mcbasewars;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import org.bukkit.Bukkit;
import org.bukkit.ChatColor;
import org.bukkit.block.Block;
import org.bukkit.entity.Player;
import org.bukkit.scheduler.BukkitTask;

/**
 * HandlerExplosive - helps keeping track of the explosives placed by players, primarily C4
 * 
 */

public abstract class HandlerExplosive {
  /**
   * Blocks being used with C4/explosives. By adding these, we can keep track of already-placed
   * explosives which only lie in wait to be detonated.
   */
  private static List<Block> blocks = new ArrayList<Block>();
  /** Scheduled detonation tasks, at the same index as their block in blocks */
  private static List<BukkitTask> tasks = new ArrayList<BukkitTask>();

  /**
   * Creates an explosive instance in the static class and schedules a task to detonate it
   * 
   * @param ply is the player responsible for creating the explosive and being responsible for its
   *        explosion
   * @param block is the block (location) at which to explosive is planted
   */
  public static void createC4(Player ply, Block block) {
    ply.sendMessage(ChatColor.YELLOW + "You have placed a C4 detonation charge!");
    MCBasewars plugin = (MCBasewars) Bukkit.getPluginManager().getPlugin("MCBasewars");
    TaskC4 task = new TaskC4(ply, block);
    // Schedule task - 600 ticks = 30 seconds
    tasks.add(task.runTaskLater(plugin, 600l));
    // Task and block are appended together so index i in both lists refers to the same charge;
    // keep the two adds paired.
    blocks.add(block);
  }

  /**
   * Defuses the planted C4 by cancelling its scheduled detonation
   * 
   * @param toRemove is the parameter which is used to look for similar C4
   */
  public static void destroyC4(Block toRemove) {
    // The entry is removed from both lists at the same index so the task and block lists stay
    // aligned.
    for (int i = 0; i < blocks.size(); i++) {
      if (blocks.get(i).equals(toRemove)) {
        tasks.get(i).cancel();
        blocks.remove(i);
        tasks.remove(i);
        i--;
      }
    }
  }

  /**
   * Locations are compared rather than Block objects, so a different Block instance at the same
   * spot still counts as explosive.
   */
  public static boolean isBlockExplosive(Block toCheck) {
    Iterator<Block> iterator = blocks.iterator();
    while (iterator.hasNext()) {
      Block block = iterator.next();
      if (block.getLocation().equals(toCheck.getLocation())) {
        return true;
      }
    }
    return false;
  }

  /**
   * This returns the live list, so a caller's changes affect tracking directly.
   */
  public static List<Block> getLocations() {
    return blocks;
  }

  public static void setLocations(List<Block> locations) {
    HandlerExplosive.blocks = locations;
  }
}
