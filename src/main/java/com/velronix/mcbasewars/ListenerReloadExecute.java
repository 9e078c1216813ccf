/*
 * Saves a snapshot of every player in PlayerDataHandler.PDs to relsavdat.yml in the plugin's data
 * folder whenever a reload is typed, either by a player as "/reload" or at the console as
 * "reload". Both listeners call one private method. That method first clears plugin.shouldCleanUp,
 * then writes one top-level section per username holding flags, scan data, the money vault, the
 * spawn point, owned block locations and printers. Positions are stored as a world name plus whole
 * block coordinates. saveConfig is called once, after all players have been walked.
 */
package com.velronix.mcbasewars;

import java.io.File;
import java.io.IOException;

import org.bukkit.Bukkit;
import org.bukkit.ChatColor;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.player.PlayerCommandPreprocessEvent;
import org.bukkit.event.server.ServerCommandEvent;

public class ListenerReloadExecute implements Listener {
	
	/**
	 * Plugin instance that supplies the data folder and the shouldCleanUp flag.
	 */
	MCBasewars plugin;
	
	public ListenerReloadExecute(MCBasewars plugin){
		this.plugin = plugin;
	}
	
	/**
	 * Builds and saves the whole snapshot, with each player's keys under their username; for
	 * example, a player named Steve gets Steve.hidden, Steve.money-vault.amount and
	 * Steve.locs.loc0.x.
	 */
	private void onCommand(){
		// Cleared before anything else, so it is already false even if the file step below fails.
		plugin.shouldCleanUp = false;
		File file = new File(plugin.getDataFolder(), "relsavdat.yml");
		try {
			// createNewFile returns false without throwing when the file already exists, so an
			// existing snapshot file is left in place rather than replaced here.
			file.createNewFile();
		} catch (IOException e1) {
			// Only a console warning; the method carries on and still builds and saves the config.
			Bukkit.getConsoleSender().sendMessage(ChatColor.RED + "File recreation failed, data will be lost!");
		}
		CustomConfigHandler configHandler = new CustomConfigHandler(plugin, "relsavdat.yml");
		for (PlayerData PD:PlayerDataHandler.PDs){
			// For each key, the set call below replaces the empty section created just before it
			// with the actual value.
			configHandler.getConfig().createSection(PD.username);
			configHandler.getConfig().createSection(PD.username + ".hidden");
			configHandler.getConfig().createSection(PD.username + ".playing");
			configHandler.getConfig().createSection(PD.username + ".has-scan-blocker");
			configHandler.getConfig().createSection(PD.username + ".num-of-scans");
			configHandler.getConfig().set(PD.username + ".hidden", PD.getIsHidden());
			configHandler.getConfig().set(PD.username + ".playing", PD.getIsPlaying());
			configHandler.getConfig().set(PD.username + ".has-scan-blocker", PD.hasScanBlocker);
			configHandler.getConfig().set(PD.username + ".num-of-scans", PD.numOfScans);
			// A vault with a block gets its amount, upgrade and block position. A vault without a
			// block stores only its amount. A player with no vault gets no money-vault key at all.
			if (PD.getVault() != null && PD.getVault().getBlock() != null){
				configHandler.getConfig().createSection(PD.username + ".money-vault");
				configHandler.getConfig().createSection(PD.username + ".money-vault.amount");
				configHandler.getConfig().createSection(PD.username + ".money-vault.upgrade");
				configHandler.getConfig().createSection(PD.username + ".money-vault.world");
				configHandler.getConfig().createSection(PD.username + ".money-vault.x");
				configHandler.getConfig().createSection(PD.username + ".money-vault.y");
				configHandler.getConfig().createSection(PD.username + ".money-vault.z");
				configHandler.getConfig().set(PD.username + ".money-vault.amount", PD.getVault().getAmount());
				configHandler.getConfig().set(PD.username + ".money-vault.upgrade", PD.getVault().getUpgrade());
				// The world is saved by name, and getBlockX/Y/Z floor to whole blocks, so a
				// location at x = -3.5 is stored as -4.
				configHandler.getConfig().set(PD.username + ".money-vault.world", PD.getVault().getBlock().getLocation().getWorld().getName());
				configHandler.getConfig().set(PD.username + ".money-vault.x", PD.getVault().getBlock().getLocation().getBlockX());
				configHandler.getConfig().set(PD.username + ".money-vault.y", PD.getVault().getBlock().getLocation().getBlockY());
				configHandler.getConfig().set(PD.username + ".money-vault.z", PD.getVault().getBlock().getLocation().getBlockZ());
			}else if (PD.getVault() != null && PD.getVault().getBlock() == null){
				configHandler.getConfig().createSection(PD.username + ".money-vault");
				configHandler.getConfig().createSection(PD.username + ".money-vault.amount");
				configHandler.getConfig().set(PD.username + ".money-vault.amount", PD.getVault().getAmount());				
			}
			// Both spawn fields must be non-null, but only SpawnLoc's world and block coordinates
			// are written.
			if (PD.SpawnLoc != null && PD.SpawnPoint != null){
				configHandler.getConfig().createSection(PD.username + ".spawn-point");
				configHandler.getConfig().createSection(PD.username + ".spawn-point.world");
				configHandler.getConfig().createSection(PD.username + ".spawn-point.x");
				configHandler.getConfig().createSection(PD.username + ".spawn-point.y");
				configHandler.getConfig().createSection(PD.username + ".spawn-point.z");
				configHandler.getConfig().set(PD.username + ".spawn-point.world", PD.SpawnLoc.getWorld().getName());
				configHandler.getConfig().set(PD.username + ".spawn-point.x", PD.SpawnLoc.getBlockX());
				configHandler.getConfig().set(PD.username + ".spawn-point.y", PD.SpawnLoc.getBlockY());
				configHandler.getConfig().set(PD.username + ".spawn-point.z", PD.SpawnLoc.getBlockZ());
			}
			// A parent section is created only for a non-empty list, so a player with no locations
			// has no locs key.
			if (PD.locs.size() > 0){
				configHandler.getConfig().createSection(PD.username + ".locs");
			}
			if (PD.getPrinters().size() > 0){
				configHandler.getConfig().createSection(PD.username + ".printers");
			}
			// Entries are numbered by list position, so the third location is saved under
			// locs.loc2, and its printer key records whether a printer sits at that location.
			for (int i = 0; i < PD.locs.size(); i++){
				configHandler.getConfig().createSection(PD.username + ".locs" + ".loc" + i);
				configHandler.getConfig().createSection(PD.username + ".locs" + ".loc" + i + ".world");
				configHandler.getConfig().createSection(PD.username + ".locs" + ".loc" + i + ".printer");
				configHandler.getConfig().createSection(PD.username + ".locs" + ".loc" + i + ".x");
				configHandler.getConfig().createSection(PD.username + ".locs" + ".loc" + i + ".y");
				configHandler.getConfig().createSection(PD.username + ".locs" + ".loc" + i + ".z");
				configHandler.getConfig().set(PD.username + ".locs" + ".loc" + i + ".world", PD.locs.get(i).getWorld().getName());
				configHandler.getConfig().set(PD.username + ".locs" + ".loc" + i + ".printer", PD.getIsBlockPrinter(PD.locs.get(i)));
				configHandler.getConfig().set(PD.username + ".locs" + ".loc" + i + ".x", PD.locs.get(i).getBlockX());
				configHandler.getConfig().set(PD.username + ".locs" + ".loc" + i + ".y", PD.locs.get(i).getBlockY());
				configHandler.getConfig().set(PD.username + ".locs" + ".loc" + i + ".z", PD.locs.get(i).getBlockZ());
			}
			// Each printer stores its levels, money totals, inactive flag and block position under
			// printers.printerN, numbered in list order in the same way as locs.
			for (int i = 0; i < PD.printers.size(); i++){
				configHandler.getConfig().createSection(PD.username + ".printers" + ".printer" + i);
				configHandler.getConfig().createSection(PD.username + ".printers" + ".printer" + i + ".world");
				configHandler.getConfig().createSection(PD.username + ".printers" + ".printer" + i + ".upgrade-levels");
				configHandler.getConfig().createSection(PD.username + ".printers" + ".printer" + i + ".rate-increase-levels");
				configHandler.getConfig().createSection(PD.username + ".printers" + ".printer" + i + ".total-spent");
				configHandler.getConfig().createSection(PD.username + ".printers" + ".printer" + i + ".total-printed");
				configHandler.getConfig().createSection(PD.username + ".printers" + ".printer" + i + ".is-inactive");
				configHandler.getConfig().createSection(PD.username + ".printers" + ".printer" + i + ".x");
				configHandler.getConfig().createSection(PD.username + ".printers" + ".printer" + i + ".y");
				configHandler.getConfig().createSection(PD.username + ".printers" + ".printer" + i + ".z");
				configHandler.getConfig().set(PD.username + ".printers" + ".printer" + i + ".world", PD.printers.get(i).getLocation().getWorld().getName());
				configHandler.getConfig().set(PD.username + ".printers" + ".printer" + i + ".upgrade-levels", PD.printers.get(i).getUpgradeLevel());
				configHandler.getConfig().set(PD.username + ".printers" + ".printer" + i + ".rate-increase-levels", PD.printers.get(i).getRateIncreaseLevel());
				configHandler.getConfig().set(PD.username + ".printers" + ".printer" + i + ".total-spent", PD.printers.get(i).getTotalSpent());
				configHandler.getConfig().set(PD.username + ".printers" + ".printer" + i + ".total-printed", PD.printers.get(i).getTotalPrinted());
				configHandler.getConfig().set(PD.username + ".printers" + ".printer" + i + ".is-inactive", PD.printers.get(i).isInactive);
				configHandler.getConfig().set(PD.username + ".printers" + ".printer" + i + ".x", PD.printers.get(i).getLocation().getBlockX());
				configHandler.getConfig().set(PD.username + ".printers" + ".printer" + i + ".y", PD.printers.get(i).getLocation().getBlockY());
				configHandler.getConfig().set(PD.username + ".printers" + ".printer" + i + ".z", PD.printers.get(i).getLocation().getBlockZ());
			}
		}
		// Called once, after the loop, so the file receives every player's sections in one save.
		configHandler.saveConfig();
	}
	
	@EventHandler
	public void onPlayerCommandPreprocess(PlayerCommandPreprocessEvent event){
		// The whole message must equal /reload, ignoring case, so /RELOAD matches but a reload
		// with extra arguments does not. This is a preprocess event, so the snapshot is written
		// before the command itself runs.
		if (event.getMessage().equalsIgnoreCase("/reload")){
			onCommand();
		}
	}
	
	
	@EventHandler
	public void onServerCommandPreprocess(ServerCommandEvent event){
		// Console commands arrive without the leading slash, hence "reload" here; the match is the
		// same exact, case-insensitive comparison.
		if (event.getCommand().equalsIgnoreCase("reload")){
			onCommand();
		}
	}

}
