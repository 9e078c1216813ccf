/*
 * Keeps an in-memory registry of tracked block locations and of per-player ownership data, and
 * rebuilds it from YAML files. A flat list holds every tracked location for existence checks,
 * while each PlayerData object holds what that player owns. The two lists are updated together by
 * add and addExistingPrinter, but remove only touches the flat list, and the username branch of
 * cleanUp only touches player data. The lookup methods scan the player list in order and return
 * the first match. handlePostEnableReload rebuilds player entries from the reload save file, then
 * feeds saved blocks back through add and addExistingPrinter.
 */
package com.velronix.mcbasewars;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Set;

import org.bukkit.Bukkit;
import org.bukkit.ChatColor;
import org.bukkit.Location;
import org.bukkit.Material;
import org.bukkit.World;
import org.bukkit.block.Block;
import org.bukkit.configuration.file.FileConfiguration;
import org.bukkit.entity.Player;

public class PlayerDataHandler{
	/**
	 * Every tracked location across all players, in insertion order; duplicates are not filtered,
	 * so adding the same location twice stores it twice.
	 */
	public static List<Location> locs = new ArrayList<Location>();
	/**
	 * One entry per player, matched everywhere by case-insensitive username.
	 */
	public static List<PlayerData> PDs = new ArrayList<PlayerData>();
	
	/**
	 * Records loc globally and gives it to every player entry whose name matches; with no match a
	 * new entry is built from the players config, so this is also how a player's data gets loaded
	 * on their first block.
	 */
	public static void add(Location loc, String username){
		locs.add(loc);
		boolean playerDataExists = false;
		for(PlayerData playerData : PDs){
			if(playerData.username.equalsIgnoreCase(username)){
				playerData.add(loc);
				playerDataExists = true;
			}
		}
		if(!playerDataExists){
			//first time the player is placing a block at all
			//because there is no playerData for this player
			CustomConfigHandler playersConfig = ((MCBasewars)Bukkit.getPluginManager().getPlugin("MCBasewars")).playersConfig;
			// The key check is case-sensitive, unlike the name matching above, so a differently
			// cased name that already has a config entry is not added again only when the case is
			// the same.
			if(!playersConfig.getConfig().getKeys(false).contains(username)){
				CustomConfigHandler.addPlayer(username, loc.getWorld().getName());
			}
			// Missing keys come back as 0 or false from the Bukkit getters, so a freshly added
			// player starts with whatever addPlayer wrote or with those zero values.
			long money = playersConfig.getConfig().getLong(username+".money");
			boolean broadcastPrints = playersConfig.getConfig().getBoolean(username+".broadcastprints");
			boolean hidden = playersConfig.getConfig().getBoolean(username+".hidden");
			boolean playing = playersConfig.getConfig().getBoolean(username+".playing");
			boolean hasScanBlocker = playersConfig.getConfig().getBoolean(username+".has-scan-blocker");
			int numOfScans = playersConfig.getConfig().getInt(username+".num-of-scans");
			PlayerData playerData = new PlayerData(username, money, broadcastPrints, hidden, playing, hasScanBlocker, numOfScans);
			playerData.add(loc);
			PDs.add(playerData);
		}
	}
	/**
	 * Unlike add, no player entry is created here: if no entry matches, the location still goes
	 * into locs but no player owns it, so the owner must be loaded first.
	 */
	public static void addExistingPrinter(Location loc, String username, int upgrades, int rateIncreases, long totalSpent, long totalPrinted, boolean isInactive){
		locs.add(loc);
		for(PlayerData playerData : PDs){
			if(playerData.username.equalsIgnoreCase(username)){
				playerData.addExistingPrinter(loc, upgrades, rateIncreases, totalSpent, totalPrinted, isInactive);
			}
		}
	}
	/**
	 * A location must be both in the flat list and owned by some entry; Location.equals compares
	 * world, coordinates, yaw and pitch, so a location built with a different yaw or pitch will
	 * not match. Returns null when either check fails.
	 */
	public static String findOwnerOfBlock(Location loc){
		for(Location tloc : locs){
			if(tloc.equals(loc)){
	        	for(PlayerData playerData : PDs){
	        		if(playerData.hasOwnership(loc)){
	        			return playerData.username;
	        		}
	        	}
	        }
		}
		return null;
	}
	public static PlayerData findPlayerData(String currentOwner){
		for(PlayerData playerData : PDs){
			if(playerData.username.equalsIgnoreCase(currentOwner)){
				return playerData;
			}
		}
		return null;
	}
	/**
	 * Stops at the first entry that reports the block as a printer, so getPrinterType and
	 * getPrinter below use the same first-match rule.
	 */
	public static boolean getIsBlockPrinter(Location loc){
		boolean isBlockPrinter = false;
		for(PlayerData playerData : PDs){
    		if(playerData.getIsBlockPrinter(loc)){
    			isBlockPrinter = true;
    			break;
    		}
    	}
		return isBlockPrinter;
	}
	public static Material getPrinterType(Location loc){
		Material type = null;
		for(PlayerData playerData : PDs){
    		if(playerData.getIsBlockPrinter(loc)){
    			type = playerData.getPrinterType(loc);
    			break;
    		}
    	}
		return type;
	}
	public static Printer getPrinter(Location loc){
		Printer printer = null;
		for(PlayerData playerData : PDs){
    		if(playerData.getIsBlockPrinter(loc)){
    			printer = playerData.getPrinter(loc);
    			break;
    		}
    	}
		return printer;
	}
	/**
	 * Unlike findOwnerOfBlock, this skips the locs check and asks player entries directly.
	 */
	public static PlayerData getBlockOwner(Block block){
		for(PlayerData playerData : PDs){
    		if(playerData.hasOwnership(block.getLocation())){
    			return playerData;
    		}
    	}
		return null;
	}
	/**
	 * Turns the block to air and drops only the first equal entry from locs; the owning PlayerData
	 * still lists the location.
	 */
	public static void remove(Location loc){
		for(int i = 0; i < locs.size(); i++){
			if(locs.get(i).equals(loc)){
				Block block = locs.get(i).getWorld().getBlockAt(locs.get(i));
				block.setType(Material.AIR);
				locs.remove(i);
				break;
			}
		}
	}
	/**
	 * A null username wipes everything: every tracked block is set to air and all player entries
	 * are released.
	 */
	public static void cleanUp(String username){
		if(username == null){
			int iterations = locs.size();
			int i = 0;
			for(; i < iterations; i++){
				// Always reads index 0 and then removes it, so the list shrinks from the front for
				// the size captured before the loop, e.g. 5 entries give 5 removals and the
				// message "Items removed: 5".
				locs.get(0).getWorld().getBlockAt(locs.get(0)).setType(Material.AIR);
				locs.remove(0);
			}
			Bukkit.getConsoleSender().sendMessage(ChatColor.LIGHT_PURPLE+"Items removed: "+i);
			for(i = 0; i < PDs.size(); i++){
				PDs.get(i).nullify();
				PDs.remove(i);
				// Stepping back after removing keeps the index on the element that shifted into
				// place i.
				i--;
			}
		} else {
			for(int i = 0; i < PDs.size(); i++){
				if(PDs.get(i).username.equalsIgnoreCase(username)){
					PDs.get(i).nullify();
					PDs.remove(i);
				}
			}
		}
	}
	/**
	 * A null username saves every player entry; otherwise only entries whose name matches,
	 * ignoring case.
	 */
	public static void saveAll(String username){
		if(username == null){
			for(PlayerData playerData : PDs){
				playerData.saveAll();
			}
		} else {
			for(PlayerData playerData : PDs){
				if(playerData.username.equalsIgnoreCase(username)){
					playerData.saveAll();
				}
			}
		}
	}
	//Restores the data saved in relsavdat.yml for every saved player who is online.
	//Each top-level key is a player name. Money, playing and has-scan-blocker fall back
	//to default-player-data in the plugin config when they are zero/false.
	public static boolean handlePostEnableReload(){
		MCBasewars plugin = (MCBasewars) Bukkit.getServer().getPluginManager().getPlugin("MCBasewars");
		CustomConfigHandler saveConfig = new CustomConfigHandler(plugin, "relsavdat.yml");
		CustomConfigHandler playersConfig = plugin.playersConfig;
		
		// Returns false only for an empty save file; once there are keys it returns true even if
		// none of those players is online.
		if(saveConfig.getConfig().getKeys(false).isEmpty()){
			return false; //there was nothing to retrieve since there was no information at all in the relsavdat yml file
		}

		Set<String> keys = saveConfig.getConfig().getKeys(false); //gets all top-level keys
	    for(String key : keys){
	    	//find the online player using the name saved as the key in the relsavdat file
	    	Player ply = Bukkit.getServer().getPlayerExact(key);
	        // Players who are offline are skipped and keep no restored data.
	        if(ply != null){
	        	
	        	//stored player values
				Long money = playersConfig.getConfig().getLong(ply.getName()+".money");
				Boolean broadcastPrints = playersConfig.getConfig().getBoolean(ply.getName()+".broadcastprints");
				Boolean hidden = playersConfig.getConfig().getBoolean(ply.getName()+".hidden");
				Boolean playing = playersConfig.getConfig().getBoolean(ply.getName()+".playing");
				// Scan blocker and scan count come from the save file, while money and the flags
				// above come from the players config.
				Boolean hasScanBlocker = saveConfig.getConfig().getBoolean(ply.getName()+".has-scan-blocker");
				Integer numOfScans = saveConfig.getConfig().getInt(ply.getName()+".num-of-scans");
				
				//defaults from original config file that used when player never did anything before
				FileConfiguration defaultConfig = plugin.getConfig();
				
				// For example, a stored money of 0 becomes default-player-data.money; a stored
				// true for playing or has-scan-blocker is kept as is.
				if(money == 0) {money = defaultConfig.getLong("default-player-data.money");}
				if(playing == false) {playing = (Boolean) defaultConfig.get("default-player-data.playing");}
				if(hasScanBlocker == false) {hasScanBlocker = (Boolean) defaultConfig.get("default-player-data.has-scan-blocker");}
				
				PlayerData playerData = new PlayerData(ply.getName(), money, broadcastPrints, hidden, playing, hasScanBlocker, numOfScans);
				// The entry must be in PDs before the block restores below, because add would
				// otherwise build a second entry from the players config and addExistingPrinter
				// would find no owner.
				PDs.add(playerData);

	            //restore information saved in the relsavdat file
	            playerData.getVault().setAmount(saveConfig.getConfig().getLong(key+".money-vault.amount"));
	            int moneyVaultUpgrades = saveConfig.getConfig().getInt(key+".money-vault.upgrade");
	            // The vault level is rebuilt by calling upgrade once per saved level rather than
	            // setting it directly.
	            for(int i = 0; i < moneyVaultUpgrades; i++){
	            	playerData.getVault().upgrade();
	            }
	            // The vault block is only placed when a world name was saved as a string.
	            if(saveConfig.getConfig().isString(key+".money-vault.world")){
	            	String moneyVaultWorld = saveConfig.getConfig().getString(key+".money-vault.world");
		            Location moneyVaultBlockLoc = new Location(
				            Bukkit.getWorld(
				            		moneyVaultWorld
		            		),
		            		saveConfig.getConfig().getDouble(key+".money-vault.x"),
		            		saveConfig.getConfig().getDouble(key+".money-vault.y"),
		            		saveConfig.getConfig().getDouble(key+".money-vault.z")
		            	);
		            playerData.getVault().setBlock(moneyVaultBlockLoc.getBlock());
	            }
	            // These saved values replace the hidden and playing values passed to the
	            // constructor.
	            playerData.setIsHidden(saveConfig.getConfig().getBoolean(key+".hidden"));
	            playerData.setIsPlaying(saveConfig.getConfig().getBoolean(key+".playing"));
	            if(saveConfig.getConfig().get(playerData.username+".spawn-point") != null){
		            World newLocWorld = Bukkit.getWorld(
		            		saveConfig.getConfig().getString(	  
	            				playerData.username+".spawn-point.world"
		            		)
		            	);
		            Location newLoc = new Location(
		            		newLocWorld,
	        				saveConfig.getConfig().getDouble(
	        					playerData.username+".spawn-point.x"
        					),
	        				saveConfig.getConfig().getDouble(
	        					playerData.username+".spawn-point.y"
        					),
	        				saveConfig.getConfig().getDouble(
	        					playerData.username+".spawn-point.z"
        					));
		            // The spawn point is given to the player entry only and is not added to the
		            // flat locs list.
		            playerData.add(newLoc);
	            }
	            
	            if(saveConfig.getConfig().getConfigurationSection(key).getKeys(false).contains("locs")){
		            Set<String> locKeys = saveConfig.getConfig().getConfigurationSection(key+".locs").getKeys(false);
		            for(String loc : locKeys){
		            	
		            	World world = Bukkit.getServer().getWorld(
		            			saveConfig.getConfig().getString( 
		            				playerData.username+".locs."+loc+".world"
		            			)
		            		);
		            	// Block coordinates are read as ints here, unlike the doubles used for the
		            	// vault and spawn point.
		            	Location newLoc = new Location(world, 
		            			saveConfig.getConfig().getInt(  
			            				playerData.username+".locs."+loc+".x"
			            		),
			            		saveConfig.getConfig().getInt(
				            		playerData.username+".locs."+loc+".y"
				            	),
				            	saveConfig.getConfig().getInt(
				            		playerData.username+".locs."+loc+".z"
				            	)
				            );
		            	// Entries flagged as printers are skipped here; they are restored from the
		            	// printers section so their levels and totals come back too.
		            	if(!saveConfig.getConfig().getBoolean(playerData.username+".locs."+loc+".printer")){
		            		PlayerDataHandler.add(newLoc, ply.getName());
		            	}
		            }
	            }
	            
	            if(saveConfig.getConfig().getConfigurationSection(key).getKeys(false).contains("printers")){
		            Set<String> printers = saveConfig.getConfig().getConfigurationSection(key+".printers").getKeys(false);
		        	for(String printer : printers){
		        		
		        		World world = Bukkit.getServer().getWorld(
		        				saveConfig.getConfig().getString( 
		        					playerData.username+".printers."+printer+".world"
		        				)
		        			);
		        		Location newLoc = new Location(world,
		        				saveConfig.getConfig().getInt(
		        					playerData.username+".printers."+printer+".x"
		        				),
		        				saveConfig.getConfig().getInt(
		        					playerData.username+".printers."+printer+".y"
		        				),
		        				saveConfig.getConfig().getInt(
		        					playerData.username+".printers."+printer+".z"
		        				)
		        			);
		        		int upgrades = saveConfig.getConfig().getInt(playerData.username+".printers."+printer+".upgrade-levels");
		        		int rateIncreases = saveConfig.getConfig().getInt(playerData.username+".printers."+printer+".rate-increase-levels");
		        		long totalSpent = saveConfig.getConfig().getLong(playerData.username+".printers."+printer+".total-spent");
		        		long totalPrinted = saveConfig.getConfig().getLong(playerData.username+".printers."+printer+".total-printed");
		        		boolean isInactive = saveConfig.getConfig().getBoolean(playerData.username+".printers."+printer+".is-inactive");
		        		// Goes through the shared method, which puts the location in locs and
		        		// hands the saved printer state to the matching entry.
		        		PlayerDataHandler.addExistingPrinter(newLoc, ply.getName(), upgrades, rateIncreases, totalSpent, totalPrinted, isInactive);
		        	}
	            }
	        }
	    }
	    return true;
	}
}
