package com.velronix.mcbasewars;

import java.io.File;
import java.io.IOException;

import org.bukkit.Bukkit;
import org.bukkit.configuration.file.YamlConfiguration;

/**
 * FileHandler - Checks for the plugin's directories and yml files and tries to set them up if
 * they don't exist yet.
 */

public class FileHandler {

  /**
   * This method checks whether there exists a /MCBasewars directory and /MCBasewars/player-data
   * directory and all the yml files. Missing directories are created; missing yml files are written
   * from the given configurations.
   * 
   * @param warps is the warps.yml
   * @param printers is the printers.yml
   * @param players is the players.yml
   * @param worlds is the worlds.yml
   * @return a YamlConfiguration array of the given configurations
   */
  public static YamlConfiguration[] createPluginFiles(YamlConfiguration warps,
      YamlConfiguration printers, YamlConfiguration players, YamlConfiguration worlds) {
    // Paths are relative to the server's working directory, so they resolve inside its plugins
    // folder.
    File mcbasewars = new File("plugins/MCBasewars");
    File playerData = new File("plugins/MCBasewars/player-data");
    File warpsFile = new File("plugins/MCBasewars/warps.yml");
    File printersFile = new File("plugins/MCBasewars/printers.yml");
    File playersFile = new File("plugins/MCBasewars/players.yml");
    File worldsFile = new File("plugins/MCBasewars/worlds.yml");

    // The base folder is created before player-data because mkdir creates only the last path
    // element, not missing parents.
    if (!mcbasewars.exists()) {
      Bukkit.getLogger().info("plugins/MCBasewars not found!");
      Bukkit.getLogger().info("Creating...");
      // mkdir reports failure by returning false rather than throwing, so the exists() check below
      // decides which message is logged.
      mcbasewars.mkdir();
      if (!mcbasewars.exists()) {
        Bukkit.getLogger().warning("Failed to create plugins/MCBasewars folder!");
      } else {
        Bukkit.getLogger().info("plugins/MCBasewars created successfully.");
      }
    }

    if (!playerData.exists()) {
      Bukkit.getLogger().info("plugins/MCBasewars/player-data not found!");
      Bukkit.getLogger().info("Creating...");
      playerData.mkdir();
      if (!playerData.exists()) {
        Bukkit.getLogger().warning("Failed to create plugins/MCBasewars folder!");
      } else {
        Bukkit.getLogger().info("plugins/MCBasewars/player-data created successfully.");
      }
    }

    if (!warpsFile.exists()) {
      Bukkit.getLogger().info("plugins/MCBasewars/warps.yml not found!");
      Bukkit.getLogger().info("Creating...");
      try {
        warps.save(warpsFile);
      } catch (IOException e) {
        // A write failure is only logged; the method goes on to the next file.
        Bukkit.getServer().getLogger().warning(e.getMessage());
      }
      if (!warpsFile.exists()) {
        Bukkit.getLogger().warning("Failed to create plugins/MCBasewars/warps.yml!");
      } else {
        Bukkit.getLogger().info("plugins/MCBasewars/warps.yml created successfully.");
      }
    }

    if (!printersFile.exists()) {
      Bukkit.getLogger().info("plugins/MCBasewars/printers.yml!");
      Bukkit.getLogger().info("Creating...");
      try {
        printers.save(printersFile);
      } catch (IOException e) {
        Bukkit.getServer().getLogger().warning(e.getMessage());
      }
      if (!printersFile.exists()) {
        Bukkit.getLogger().warning("Failed to create plugins/MCBasewars/printers.yml!");
      } else {
        Bukkit.getLogger().info("plugins/MCBasewars/printers.yml created successfully.");
      }
    }

    if (!playersFile.exists()) {
      Bukkit.getLogger().info("plugins/MCBasewars/players.yml not found!");
      Bukkit.getLogger().info("Creating...");
      try {
        players.save(playersFile);
      } catch (IOException e) {
        Bukkit.getServer().getLogger().warning(e.getMessage());
      }
      if (!playersFile.exists()) {
        Bukkit.getLogger().warning("Failed to create plugins/MCBasewars/players.yml!");
      } else {
        Bukkit.getLogger().info("plugins/MCBasewars/players.yml created successfully.");
      }
    }

    if (!worldsFile.exists()) {
      Bukkit.getLogger().info("plugins/MCBasewars/worlds.yml not found!");
      Bukkit.getLogger().info("Creating...");
      try {
        worlds.save(worldsFile);
      } catch (IOException e) {
        Bukkit.getServer().getLogger().warning(e.getMessage());
      }
      if (!worldsFile.exists()) {
        Bukkit.getLogger().warning("Failed to create plugins/MCBasewars/worlds.yml!");
      } else {
        Bukkit.getLogger().info("plugins/MCBasewars/worlds.yml created successfully.");
      }
    }

    // The array order matches the parameters: index 0 warps, 1 printers, 2 players, 3 worlds.
    return new YamlConfiguration[] {warps, printers, players, worlds};
  }
}
