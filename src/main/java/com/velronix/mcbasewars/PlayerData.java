/*
 * Tracks one player's base-building state: balance, visibility and broadcast flags, the locations
 * of blocks they placed, their printer objects, their spawn point and the scan tasks. Each tracked
 * kind of block has an int array holding owned count, limit and printer flag, reached through the
 * items map by the string key that UtilBlock.materialToPDArray gives for a block material. add and
 * remove keep those counts, the locs list and the printers list in step as blocks are placed and
 * broken, while addExistingPrinter rebuilds saved printers. Limits are read from the plugin config
 * in construction, and nullify saves the persisted fields, tears the rest down and zeroes all
 * counters.
 */
package com.velronix.mcbasewars;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.bukkit.Bukkit;
import org.bukkit.Location;
import org.bukkit.Material;
import org.bukkit.block.Block;
import org.bukkit.configuration.file.FileConfiguration;
import org.bukkit.entity.Player;
import org.bukkit.inventory.ItemStack;
import org.bukkit.scheduler.BukkitTask;

public class PlayerData {
	public String username;
	public boolean broadcastPrints;
	private boolean isHidden;
	private boolean isPlaying;
	public boolean hasTimerRunning;
	public boolean hasScanBlocker;
	public boolean canScan;

	public static enum BlocksKeptTrackOf {
		COAL_BLOCK, QUARTZ_BLOCK, REDSTONE_BLOCK, HOPPER, IRON_BLOCK,
		GOLD_BLOCK, LAPIS_BLOCK, DIAMOND_BLOCK, EMERALD_BLOCK, BEACON,
		WORKBENCH, DROPPER, IRON_PLATE, ENCHANTMENT_TABLE;
	}

	public List<Location> locs = new ArrayList<Location>();
	public List<Printer> printers = new ArrayList<Printer>();
	public int numOfScans;
	public int numOfPrintersTotal;
	/**
	 * Index constants into every tracker array below; the third slot, the printer flag, is read
	 * with the literal index 2 instead.
	 */
	private int OWNED = 0;
	private int LIMIT = 1;
	// { owned, limit, 1 if the item is a printer }
	public int[] supplyTable = {0, 1, 0};
	public int[] moneyVault = {0, 1, 0};
	public int[] anvil = {0, 1, 0};
	public int[] radar = {0, 1, 0};
	public int[] spawn = {0, 1, 0};
	/**
	 * Counts all printer kinds together, so a printer kind can be refused by this cap even while
	 * its own count is under its own limit.
	 */
	public int[] printer = {0, 6, 0};
	public int[] coalPrinter = {0, 4, 1};
	public int[] quartzPrinter = {0, 3, 1};
	public int[] redstonePrinter = {0, 3, 1};
	public int[] hopperPrinter = {0, 2, 1};
	public int[] ironPrinter = {0, 2, 1};
	public int[] goldPrinter = {0, 2, 1};
	public int[] lapisPrinter = {0, 2, 1};
	public int[] diamondPrinter = {0, 1, 1};
	public int[] emeraldPrinter = {0, 1, 1};
	public int[] beaconPrinter = {0, 1, 1};
	public int[] prop = {0, 28, 0};
	public int[] c4 = {0, 1, 0};
	
	/**
	 * Holds the same array objects as the fields above, so a count changed through a key here is
	 * also seen through the field, and nullify's resets through the fields are seen here.
	 */
	private Map<String, int[]> items = new HashMap<String, int[]>();

	public long playerBalance;
	
	/**
	 * Static, so every instance shares it; each construction call looks the plugin up again and
	 * overwrites it, and the scan tasks are scheduled with it.
	 */
	public static MCBasewars plugin;

	public MoneyVault vault;
	
	public Block SpawnPoint;
	public Location SpawnLoc;
	
	public BukkitTask addScan;
	public BukkitTask timer;
	public BukkitTask scanCooldown;
	
	/**
	 * The vault is built before construction runs; canScan always starts true and hasTimerRunning
	 * false, whatever was passed in for the other flags.
	 */
	public PlayerData(String name, long balance, boolean broadcastPrintsArg, boolean hiddenArg, boolean playingArg, boolean scanBlockerArg, int numOfScansArg) {
		this.username = name;
		this.hasTimerRunning = false;
		this.canScan = true;
		this.hasScanBlocker = scanBlockerArg;
		this.playerBalance = balance;
		this.broadcastPrints = broadcastPrintsArg;
		this.isHidden = hiddenArg;
		this.isPlaying = playingArg;
		this.numOfScans = numOfScansArg;
		this.vault = new MoneyVault(this);
		construction();
	}

	/**
	 * Loads per-player limits from the plugin config and registers each tracker array under its
	 * key; it also clears the spawn point, so calling it again forgets an existing spawn.
	 */
	public void construction() {
		plugin = (MCBasewars) Bukkit.getPluginManager().getPlugin(
				"MCBasewars");
		FileConfiguration config = plugin.getConfig();
		
		// FileConfiguration.getInt returns 0 for a missing path, which replaces the field's
		// default and leaves that item with a limit of 0.
		supplyTable[LIMIT] = config.getInt("all-players.max-supply-tables");
		moneyVault[LIMIT] = config.getInt("all-players.max-money-vaults");
		anvil[LIMIT] = config.getInt("all-players.max-anvils");
		radar[LIMIT] = config.getInt("all-players.max-radars");
		// Fixed at 1 instead of read from config; newSpawnPoint also refuses a second spawn while
		// one is set.
		spawn[LIMIT] = 1;
		coalPrinter[LIMIT] = config.getInt("all-players.max-coal-printers");
		quartzPrinter[LIMIT] = config.getInt("all-players.max-quartz-printers");
		redstonePrinter[LIMIT] = config.getInt("all-players.max-redstone-printers");
		hopperPrinter[LIMIT] = config.getInt("all-players.max-hopper-printers");
		ironPrinter[LIMIT] = config.getInt("all-players.max-iron-printers");
		goldPrinter[LIMIT] = config.getInt("all-players.max-gold-printers");
		lapisPrinter[LIMIT] = config.getInt("all-players.max-lapis-printers");
		diamondPrinter[LIMIT] = config.getInt("all-players.max-diamond-printers");
		emeraldPrinter[LIMIT] = config.getInt("all-players.max-emerald-printers");
		beaconPrinter[LIMIT] = config.getInt("all-players.max-beacon-printers");
		printer[LIMIT] = config.getInt("all-players.max-total-printers");
		prop[LIMIT] = config.getInt("all-players.max-props");
		c4[LIMIT] = config.getInt("all-players.max-c4");
		
		items.put("supplyTable", supplyTable);
		items.put("moneyVault", moneyVault);
		items.put("anvil", anvil);
		items.put("radar", radar);
		items.put("spawn", spawn);
		items.put("coalPrinter", coalPrinter);
		items.put("quartzPrinter", quartzPrinter);
		items.put("redstonePrinter", redstonePrinter);
		items.put("hopperPrinter", hopperPrinter);
		items.put("ironPrinter", ironPrinter);
		items.put("goldPrinter", goldPrinter);
		items.put("lapisPrinter", lapisPrinter);
		items.put("diamondPrinter", diamondPrinter);
		items.put("emeraldPrinter", emeraldPrinter);
		items.put("beaconPrinter", beaconPrinter);
		items.put("printer", printer);
		items.put("prop", prop);
		items.put("c4", c4);

		SpawnPoint = null;
		SpawnLoc = null;
	}
	
	/**
	 * The block at loc must already be placed, and its material must map to a key registered in
	 * items, because the lookup result is indexed without a null check.
	 */
	public boolean add(Location loc) { // adds item to owned list
		String key = UtilBlock.materialToPDArray(loc.getBlock().getType());
		items.get(key)[OWNED]++;
		if (key == "radar") {
			startAddingScans();
		}
		else if (key == "moneyVault") {
			vault.setBlock(loc.getBlock());
		}
		else if (key == "spawn") {
			// A second spawn is refused, so the count raised just above is taken back and the
			// location is not recorded.
			if (!newSpawnPoint(loc)) {
				items.get(key)[OWNED]--;
				return false;
			}
		}
		// Printer kinds also raise the combined printer count and the running total, which is
		// passed to the new printer, so the first printer gets 1, the second 2, and so on.
		if (items.get(key)[2] == 1) {
			printer[OWNED]++;
			numOfPrintersTotal++;
			BukkitTask task = null;
			if (key == "coalPrinter") {
				// New printers start active with nothing spent or printed, and with a null task
				// handle.
				printers.add(new PrinterCoal(username, loc, task, numOfPrintersTotal, broadcastPrints, false, this, 0, 0));
			}
			else if (key == "quartzPrinter") {
				printers.add(new PrinterQuartz(username, loc, task, numOfPrintersTotal, broadcastPrints, false, this, 0, 0));
			}
			else if (key == "redstonePrinter") {
				printers.add(new PrinterRedstone(username, loc, task, numOfPrintersTotal, broadcastPrints, false, this, 0, 0));
			}
			else if (key == "hopperPrinter") {
				printers.add(new PrinterHopper(username, loc, task, numOfPrintersTotal, broadcastPrints, false, this, 0, 0));
			}
			else if (key == "ironPrinter") {
				printers.add(new PrinterIron(username, loc, task, numOfPrintersTotal, broadcastPrints, false, this, 0, 0));
			}
			else if (key == "goldPrinter") {
				printers.add(new PrinterGold(username, loc, task, numOfPrintersTotal, broadcastPrints, false, this, 0, 0));
			}
			else if (key == "lapisPrinter") {
				printers.add(new PrinterLapis(username, loc, task, numOfPrintersTotal, broadcastPrints, false, this, 0, 0));
			}
			else if (key == "diamondPrinter") {
				printers.add(new PrinterDiamond(username, loc, task, numOfPrintersTotal, broadcastPrints, false, this, 0, 0));
			}
			else if (key == "emeraldPrinter") {
				printers.add(new PrinterEmerald(username, loc, task, numOfPrintersTotal, broadcastPrints, false, this, 0, 0));
			}
			else if (key == "beaconPrinter") {
				printers.add(new PrinterBeacon(username, loc, task, numOfPrintersTotal, broadcastPrints, false, this, 0, 0));
			}
		}
		// Every accepted placement is recorded here, including non-printer blocks, which is what
		// hasOwnership searches.
		locs.add(loc);
		return true;
	}
	
	/**
	 * Reads the block type at loc, so the block must still be present when this runs; ply may be
	 * null, as in cleanUp, and is passed on to the vault and the printer.
	 */
	public boolean remove(Location loc, Player ply) { // removes item from owned list
		String key = UtilBlock.materialToPDArray(loc.getBlock().getType());
		items.get(key)[OWNED]--;
		if (key == "radar") {
			numOfScans = 0;
			stopAddingScans();
		}
		else if (key == "moneyVault") {
			vault.destroy(ply);
		}
		else if (key == "spawn") {
			destroySpawnPoint();
		}
		if (items.get(key)[2] == 1) {
			printer[OWNED]--;
			numOfPrintersTotal--;
			// For a printer kind, a printer must exist at loc, since getPrinter returns null when
			// none matches.
			getPrinter(loc).stopPrinting(ply, "destroy");
		}
		for (int i = 0; i < printers.size(); i++) {
			if (printers.get(i).getLocation().equals(loc)) {
				printers.remove(i);
			}
		}
		PlayerDataHandler.remove(loc);
		locs.remove(loc);
		return true;
	}
	
	/**
	 * Restores a saved printer at loc without the radar, vault or spawn side effects of add; for a
	 * non-printer block only the location is recorded and no count changes.
	 */
	public boolean addExistingPrinter(Location loc, int plevel, int ppHTic, long pTotalSpent, long pTotalPrinted, boolean pIsInactive) {
		String key = UtilBlock.materialToPDArray(loc.getBlock().getType());
		if (items.get(key)[2] == 1) {
			items.get(key)[OWNED]++;
			printer[OWNED]++;
			numOfPrintersTotal++;
			BukkitTask task = null;
			if (key == "coalPrinter") {
				printers.add(new PrinterCoal(username, loc, task, numOfPrintersTotal, broadcastPrints, pIsInactive, this, pTotalSpent, pTotalPrinted));
			}
			else if (key == "quartzPrinter") {
				printers.add(new PrinterQuartz(username, loc, task, numOfPrintersTotal, broadcastPrints, pIsInactive, this, pTotalSpent, pTotalPrinted));
			}
			else if (key == "redstonePrinter") {
				printers.add(new PrinterRedstone(username, loc, task, numOfPrintersTotal, broadcastPrints, pIsInactive, this, pTotalSpent, pTotalPrinted));
			}
			else if (key == "hopperPrinter") {
				printers.add(new PrinterHopper(username, loc, task, numOfPrintersTotal, broadcastPrints, pIsInactive, this, pTotalSpent, pTotalPrinted));
			}
			else if (key == "ironPrinter") {
				printers.add(new PrinterIron(username, loc, task, numOfPrintersTotal, broadcastPrints, pIsInactive, this, pTotalSpent, pTotalPrinted));
			}
			else if (key == "goldPrinter") {
				printers.add(new PrinterGold(username, loc, task, numOfPrintersTotal, broadcastPrints, pIsInactive, this, pTotalSpent, pTotalPrinted));
			}
			else if (key == "lapisPrinter") {
				printers.add(new PrinterLapis(username, loc, task, numOfPrintersTotal, broadcastPrints, pIsInactive, this, pTotalSpent, pTotalPrinted));
			}
			else if (key == "diamondPrinter") {
				printers.add(new PrinterDiamond(username, loc, task, numOfPrintersTotal, broadcastPrints, pIsInactive, this, pTotalSpent, pTotalPrinted));
			}
			else if (key == "emeraldPrinter") {
				printers.add(new PrinterEmerald(username, loc, task, numOfPrintersTotal, broadcastPrints, pIsInactive, this, pTotalSpent, pTotalPrinted));
			}
			else if (key == "beaconPrinter") {
				printers.add(new PrinterBeacon(username, loc, task, numOfPrintersTotal, broadcastPrints, pIsInactive, this, pTotalSpent, pTotalPrinted));
			}
			// Replays the saved upgrade level and rate steps on the printer just appended, passing
			// a null player; a level of 2 calls upgrade twice.
			for (int i = 0; i < plevel; i++) {
				printers.get(printers.size() - 1).upgrade(null);
			}
			for (int i = 0; i < ppHTic; i++) {
				printers.get(printers.size() - 1).rateIncrease(null);
			}
		}
		locs.add(loc);
		return true;
	}

	/**
	 * Each remove call drops that location from locs, so the loop keeps taking index 0 for the
	 * count taken before it starts; the second pass removes any printer whose location was not in
	 * locs.
	 */
	public void cleanUp() {
		for (int i = 0, iterations = locs.size(); i < iterations; i++) {
			remove(locs.get(0), null);
		}
		for (int i = 0, iterations = printers.size(); i < iterations; i++) {
			remove(printers.get(0).getLocation(), null);
		}
	}
	
	/**
	 * saveAll must run first because the config keys are built from username and the saved values
	 * are cleared below.
	 */
	public void nullify() {
		saveAll();
		cleanUp();
		destroySpawnPoint();
		stopAddingScans();
		this.username = null;

		supplyTable[LIMIT] = 0;
		moneyVault[LIMIT] = 0;
		anvil[LIMIT] = 0;
		radar[LIMIT] = 0;
		spawn[LIMIT] = 0;
		coalPrinter[LIMIT] = 0;
		quartzPrinter[LIMIT] = 0;
		redstonePrinter[LIMIT] = 0;
		hopperPrinter[LIMIT] = 0;
		ironPrinter[LIMIT] = 0;
		goldPrinter[LIMIT] = 0;
		lapisPrinter[LIMIT] = 0;
		diamondPrinter[LIMIT] = 0;
		emeraldPrinter[LIMIT] = 0;
		beaconPrinter[LIMIT] = 0;
		printer[LIMIT] = 0;
		prop[LIMIT] = 0;
		c4[LIMIT] = 0;
		
		this.playerBalance = 0;
		this.numOfPrintersTotal = 0;
		
		supplyTable[OWNED] = 0;
		moneyVault[OWNED] = 0;
		anvil[OWNED] = 0;
		radar[OWNED] = 0;
		spawn[OWNED] = 0;
		coalPrinter[OWNED] = 0;
		quartzPrinter[OWNED] = 0;
		redstonePrinter[OWNED] = 0;
		hopperPrinter[OWNED] = 0;
		ironPrinter[OWNED] = 0;
		goldPrinter[OWNED] = 0;
		lapisPrinter[OWNED] = 0;
		diamondPrinter[OWNED] = 0;
		emeraldPrinter[OWNED] = 0;
		beaconPrinter[OWNED] = 0;
		printer[OWNED] = 0;
		prop[OWNED] = 0;
		c4[OWNED] = 0;
		
		this.broadcastPrints = false;
		this.isHidden = false;
		this.isPlaying = false;
	}

	/**
	 * Writes the balance, broadcast, hidden and playing flags under the username as a config key
	 * prefix and saves the file; scan counts, the scan blocker and placed blocks are not written
	 * here.
	 */
	public void saveAll() {
		CustomConfigHandler customConfig = ((MCBasewars) Bukkit.getPluginManager().getPlugin("MCBasewars")).playersConfig;
		customConfig.getConfig().set(username + ".money", this.playerBalance);
		customConfig.getConfig().set(username + ".broadcastprints", this.broadcastPrints);
		customConfig.getConfig().set(username + ".hidden", this.isHidden);
		customConfig.getConfig().set(username + ".playing", this.isPlaying);
		customConfig.saveConfig();
	}
	
	/**
	 * Compares with Location.equals, so only the exact stored location matches.
	 */
	public boolean hasOwnership(Location loc) {
		for (Location tloc : locs) {
			if (tloc.equals(loc)) {
				return true;
			}
		}
		return false;
	}
	
	public boolean getIsBlockPrinter(Location loc) {
		boolean isBlockPrinter = false;
		for (Printer printer : printers) {
			if (printer.getLocation().equals(loc)) {
				isBlockPrinter = true;
				break;
			}
		}
		return isBlockPrinter;
	}
	
	/**
	 * Returns null when the name does not map to a tracked key. For a printer kind both caps
	 * apply: with 2 of 4 coal printers but 6 of 6 printers overall, the result is true.
	 */
	public Boolean hasLimitBeenReached(String name) {
		name = UtilBlock.materialToPDArray(Material.matchMaterial(name));
		if (items.get(name) == null) {
			return null;
		}
		if (items.get(name)[OWNED] < items.get(name)[LIMIT]) {
			if (items.get(name)[2] == 1) {
				if (printer[OWNED] < printer[LIMIT]) {
					return false;
				}
				return true;
			}
			return false;
		}
		return true;
	}
	
	/**
	 * Only an item whose display name is Composition C4, ignoring case, can return false, and only
	 * while under the C4 limit; any other item returns true.
	 */
	public Boolean hasLimitBeenReached(ItemStack item) {
		if (item.getItemMeta().hasDisplayName()) {
			if (item.getItemMeta().getDisplayName().equalsIgnoreCase("Composition C4")) {
				if (c4[OWNED] < c4[LIMIT]) {
					return false;
				}
			}
		}
		return true;
	}
	
	public Material getPrinterType(Location loc) {
		Material type = null;
		for (Printer printer : printers) {
			if (printer.getLocation().equals(loc)) {
				type = printer.getBlockType();
				break;
			}
		}
		return type;
	}
	
	/**
	 * Returns the first printer at loc, or null if none is there.
	 */
	public Printer getPrinter(Location loc) {
		Printer printer = null;
		for (Printer tprinter : printers) {
			if (tprinter.getLocation().equals(loc)) {
				printer = tprinter;
				break;
			}
		}
		return printer;
	}
	
	/**
	 * Sums the spent amount of the printers currently in the list, so removed printers no longer
	 * count.
	 */
	public int getTotalSpent() {
		int totalSpent = 0;
		for (Printer printer : printers) {
			totalSpent += printer.getTotalSpent();
		}
		return totalSpent;
	}
	
	/**
	 * Returns the live list, so changes made by the caller alter this player's printers.
	 */
	public List<Printer> getPrinters() {
		return this.printers;
	}
	
	/**
	 * Pushes the new setting to existing printers; printers created later copy it from the field
	 * at construction.
	 */
	public void setBroadcastPrints(boolean broadcast) {
		this.broadcastPrints = broadcast;
		for (Printer printer : printers) {
			printer.broadcastPrints = broadcast;
		}
	}
	
	public void setIsPlaying(boolean isPlaying) {
		this.isPlaying = isPlaying;
	}
	
	public boolean getIsPlaying() {
		return isPlaying;
	}
	
	public void setIsHidden(boolean isHidden) {
		this.isHidden = isHidden;
	}
	
	public boolean getIsHidden() {
		return this.isHidden;
	}
	
	/**
	 * Centers the spawn on the block's top face in x and z; a block at 10, 64, -3 gives 10.5, 64,
	 * -2.5.
	 */
	public boolean newSpawnPoint(Location loc) {
		if (SpawnLoc != null && SpawnPoint != null) {
			return false;
		}
		Location newLoc = new Location(loc.getWorld(), loc.getBlockX() + 0.5, loc.getBlockY(), loc.getBlockZ() + 0.5);
		SpawnLoc = newLoc;
		SpawnPoint = loc.getBlock();
		return true;
	}
	
	public MoneyVault getVault() {
		return this.vault;
	}
	
	public void destroySpawnPoint() {
		SpawnLoc = null;
		SpawnPoint = null;
	}
	
	public void startAddingScans() {
		// The first run and the repeat period are both 1800 ticks, which is 90 seconds at
		// Minecraft's nominal 20 ticks per second. One task serves every radar the player owns.
		if (addScan == null)
			addScan = new TaskAddScan(this).runTaskTimer(plugin, 1800, 1800);
	}
	
	public void stopAddingScans() {
		if(addScan != null) {
			addScan.cancel();
			addScan = null;
		}
	}
	
	/**
	 * Blocks scanning at once and schedules TaskScanCooldown 300 ticks later, which is 15 seconds
	 * at 20 ticks per second.
	 */
	public void startScanCooldown() {
		this.canScan = false;
		scanCooldown = new TaskScanCooldown(this).runTaskLater(plugin, 300);	
	}
	
}
