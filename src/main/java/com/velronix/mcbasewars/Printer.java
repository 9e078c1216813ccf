/*
 * Models a money-producing block, with the state and scheduling that the concrete subclasses
 * share. A subclass constructor sets type and then calls MoreConstruction, which registers the
 * material, reads timing and payout ranges from the printers config, and starts a repeating
 * TaskPrinterPrint and a one-shot TaskPrinterInactive. print() pays a random amount into the
 * owner's vault, guarded by the inactive flag and a vault distance check. upgrade() scales the
 * payout range, and rateIncrease() shrinks the interval and reschedules the print task; when a
 * player is given, both charge the owner's PlayerData. All instances share the static material
 * registry and Random.
 */
package com.velronix.mcbasewars;

import java.util.ArrayList;
import java.util.List;
import java.util.Random;
import java.util.logging.Level;

import org.bukkit.Bukkit;
import org.bukkit.ChatColor;
import org.bukkit.Location;
import org.bukkit.Material;
import org.bukkit.entity.Player;
import org.bukkit.scheduler.BukkitTask;

public abstract class Printer {
	/**
	 * Shortest and longest print interval in ticks once MoreConstruction converts the configured
	 * seconds; rateIncrease scales both by rateIncreaseAmount.
	 */
	protected int minTime;
	protected int maxTime;
	/**
	 * Current period of the print task in ticks, picked once at construction inside minTime to
	 * maxTime and changed only by rateIncrease.
	 */
	protected int printTime;
	protected int pid;
	/**
	 * Payout range per print; each upgrade multiplies both ends.
	 */
	protected long minPrint;
	protected long maxPrint;
	protected long price;
	/**
	 * Running sum of price, upgrade and rate-increase costs; the destroy refund in stopPrinting is
	 * based on it.
	 */
	protected long totalSpent;
	protected long totalPrinted;
	protected long upgradeCost;
	protected long rateIncreaseCost;
	protected int upgradeLevel;
	protected int upgradeLevelMax;
	protected int rateIncreaseLevel;
	protected int rateIncreaseLevelMax;
	protected float rateIncreaseAmount;
	protected boolean broadcastPrints;
	/**
	 * Set by goInactive and cleared by resupply; while true, print() pays nothing.
	 */
	protected boolean isInactive;
	protected BukkitTask printTask;
	protected BukkitTask inactiveTask;
	public PlayerData ParentPD;
	private Location loc;
	public Material type;
	
	/**
	 * Materials of every printer constructed so far, added by MoreConstruction without duplicates
	 * and read by isMaterialPrinter.
	 */
	public static List<Material> PrinterTypes = new ArrayList<Material>(); 
	
	protected static Random r = new Random();
	
	public String ownerName;
	
	public Printer(String owner, Location loc, BukkitTask printTask, int pid, boolean broadcastPrints, boolean isInactive, PlayerData ParentPD, long totalSpent, long totalPrinted)
	{
		this.ownerName = owner;
		this.loc = loc;
		this.pid = pid;
		this.printTask = printTask;
		this.broadcastPrints = broadcastPrints;
		this.ParentPD = ParentPD;
		this.totalSpent = totalSpent;
		this.totalPrinted = totalPrinted;
		this.isInactive = isInactive;
		
		// A new printer starts unupgraded, and each rate increase multiplies the interval by 0.9.
		upgradeLevel = 0;
		rateIncreaseLevel = 0;
		rateIncreaseAmount = 0.9f;
	}
	
	/**
	 * Must run after the subclass sets type, because the registry, the config key and the messages
	 * all use it.
	 */
	protected void MoreConstruction(){
		if(!PrinterTypes.contains(this.type))
			PrinterTypes.add(this.type);
		
		 String stringType = this.type.toString().toLowerCase();
		 // Strips the suffix to get the config section name, e.g. DIAMOND_BLOCK gives diamond,
		 // while BEACON stays beacon.
		 if(stringType.endsWith("_block"))
			 stringType = stringType.substring(0,stringType.length()-6);
		 else if(stringType.endsWith("_ore"))
			 stringType = stringType.substring(0,stringType.length()-4);
		     
		MCBasewars plugin = (MCBasewars)Bukkit.getPluginManager().getPlugin("MCBasewars");
		 
		 // A missing section is only logged; the reads below still run.
		 if (plugin.printersConfig.getConfig().getConfigurationSection(stringType) == null){ 
			 Bukkit.getServer().getLogger().log(Level.SEVERE, stringType + " not defined in printers.yml!");
		 }
		 // Config values are seconds; multiplying by 20 gives server ticks, so 10 becomes 200.
		 minTime = plugin.printersConfig.getConfig().getInt(stringType + ".min-time") * 20;
		 maxTime = plugin.printersConfig.getConfig().getInt(stringType + ".max-time") * 20;
		 minPrint  = plugin.printersConfig.getConfig().getLong(stringType + ".min-print");
		 maxPrint  = plugin.printersConfig.getConfig().getLong(stringType + ".max-print");
		 price  = plugin.printersConfig.getConfig().getLong(stringType + ".price");
		 upgradeLevelMax = plugin.printersConfig.getConfig().getInt(stringType + ".upgrade-levels");
		 rateIncreaseLevelMax = plugin.printersConfig.getConfig().getInt(stringType + ".rate-increases");
		 
		 // Picks uniformly from minTime to maxTime inclusive; the +1 makes maxTime reachable, e.g.
		 // 200 and 400 give 201 possible values.
		 printTime =  r.nextInt((maxTime - minTime) + 1) + minTime;
		 
		 // A zero total means a new printer, which counts the base price as spent; a positive
		 // total passed in is kept.
		 if (this.totalSpent == 0)
			this.totalSpent = price;
		
		 // Repeats every printTime ticks, with the same first delay.
		 this.printTask =  new TaskPrinterPrint(this).runTaskTimer(plugin, printTime, printTime);
		 
		 // Inactivity fires once, six print periods plus 640 ticks later, e.g. printTime 300 gives
		 // 2440.
		 this.inactiveTask = new TaskPrinterInactive(this).runTaskLater(plugin, printTime*6 + 640);
	}
	
	/**
	 * Always cancels printing. The refund and the inactivity cancel happen only for "destroy" with
	 * a player. The refund is 0.325 of totalSpent, e.g. 1000 pays 325 to the destroying player.
	 */
	protected void stopPrinting(Player ply, String reason){
		this.printTask.cancel();
		if(ply != null && reason != null && reason.equalsIgnoreCase("destroy")){
			// The owner is told only when online and when someone else destroyed it.
			if(Bukkit.getServer().getPlayer(this.ownerName) != null && !ply.getName().equalsIgnoreCase(this.ownerName))
				Bukkit.getServer().getPlayer(this.ownerName).sendMessage(ChatColor.YELLOW + "One of your " + this.type.toString().toLowerCase() + " money printers has been destroyed.");
			// The inactivity task is cancelled only here, so other reasons, such as a rate
			// increase, leave it running.
			this.inactiveTask.cancel();
			PlayerDataHandler.findPlayerData(ply.getName()).playerBalance += Math.round(this.totalSpent*(0.65d/2));
			ply.sendMessage(ChatColor.YELLOW + "You have received " + UtilString.formatMoney(Math.round(this.totalSpent*(0.65d/2))) + " for destroying " + UtilString.appendArticle(UtilBlock.materialToString(this.type)) + ".");
		}
	}

	/**
	 * Returns a fresh array of the current minTime and maxTime, in ticks.
	 */
	public int[] getTimes()
	{
		int[] times = {minTime, maxTime};
		return times;
	}
	
	public long[] getPrints( )
	{
		long[] prints = {minPrint,maxPrint};
		return prints;
	}

	public int getTime() {
		return printTime;
	}
	
	protected long getNextPrint(){
		// nextDouble stays below 1 and the cast truncates, so the result runs from minPrint to
		// maxPrint minus one, e.g. 100 and 200 give 100 to 199; equal bounds always give minPrint.
		return minPrint + ((long)(r.nextDouble() * (maxPrint - minPrint)));
	}
	
	public Location getLocation(){
		return loc;
	}
	
	public Material getBlockType(){
		return type;
	}

	public long getTotalSpent() {
		return totalSpent;
	}

	public long getTotalPrinted() {
		return totalPrinted;
	}

	/**
	 * Returns true once the level rises; at the cap or without funds it returns whatever
	 * ErrorMessage returns.
	 */
	public boolean upgrade(Player ply) {
		if(this.upgradeLevel >= this.upgradeLevelMax){
			return ErrorMessage.alreadyFullyUpgraded(ply);
		}
		// The next cost is worked out in a local, so upgradeCost changes only if the upgrade goes
		// through: the first costs price and each later one doubles, e.g. 1000, 2000, 4000.
		long tempUpgradeCost = this.upgradeCost;
		if(upgradeLevel == 0)
			tempUpgradeCost = this.price;
		else
			tempUpgradeCost *= 2;
		
		// A null player applies the upgrade with no charge and no message.
		if(ply == null){
			if(this.upgradeLevel == 0)
				this.upgradeCost = this.price;
			else
				this.upgradeCost *= 2;

			this.upgradeLevel++;
			// The multiplier grows with level and compounds: level 1 gives 1.5 and level 2 gives
			// 2.0, so minPrint 100 becomes 150 and then 300.
			double printIncreaseRate = 1 + ((double)this.upgradeLevel / 2);
			this.minPrint = (long)(this.minPrint * printIncreaseRate);
			this.maxPrint = (long)(this.maxPrint * printIncreaseRate);
			return true;
		}
		// Funds are checked on, and taken from, the owner's PlayerData, even when another player
		// performs the upgrade.
		if(this.ParentPD.playerBalance >= tempUpgradeCost){
			if(this.upgradeLevel == 0)
				this.upgradeCost = this.price;
			else
				this.upgradeCost *= 2;
			
			this.upgradeLevel++;
			double printIncreaseRate = 1 + ((double)this.upgradeLevel / 2);
			this.minPrint = (long)(this.minPrint * printIncreaseRate);
			this.maxPrint = (long)(this.maxPrint * printIncreaseRate);
			if (!ply.getName().equalsIgnoreCase(this.ownerName))
				ply.sendMessage(ChatColor.YELLOW+"You have upgraded the " + UtilBlock.materialToString(this.type) + " of " + this.ownerName + " for " + UtilString.formatMoney(this.upgradeCost));
			else if(Bukkit.getServer().getPlayer(this.ownerName) != null)
				Bukkit.getServer().getPlayer(this.ownerName).sendMessage(ChatColor.YELLOW+"You have upgraded your " + UtilBlock.materialToString(this.type) + " for " + UtilString.formatMoney(this.upgradeCost)+".");
			this.ParentPD.playerBalance = this.ParentPD.playerBalance - this.upgradeCost;
			this.totalSpent += this.upgradeCost;
			return true;
		}
		//not enough money
		return ErrorMessage.insufficientFunds(ply);
	}
	
	/**
	 * Mirrors upgrade: the first rate increase costs price/2, later ones double, and a null player
	 * pays nothing.
	 */
	public boolean rateIncrease(Player ply) {
		if(this.rateIncreaseLevel >= this.rateIncreaseLevelMax)
		{ 
			return ErrorMessage.alreadyFullyRateIncreased(ply);
		}
		if(ply == null){
			// With a null player stopPrinting only cancels the current print task, so the task
			// scheduled below is the only timer; the inactivity task is left as is.
			this.stopPrinting(null, "rateincrease");
			if(this.rateIncreaseLevel == 0)
				this.rateIncreaseCost = this.price / 2;
			else
				this.rateIncreaseCost *= 2;
			
			MCBasewars plugin = (MCBasewars)Bukkit.getPluginManager().getPlugin("MCBasewars");
			// Compound assignment truncates back to int, e.g. printTime 300 becomes 270, then 243.
			this.minTime *= this.rateIncreaseAmount;
			this.maxTime *= this.rateIncreaseAmount;
			this.printTime *= this.rateIncreaseAmount;
			this.printTask =  new TaskPrinterPrint(this).runTaskTimer(plugin, this.printTime, this.printTime);
			this.rateIncreaseLevel++;
			return true;
		}
		
		long tempRateIncreaseCost = this.rateIncreaseCost;
		if(this.rateIncreaseLevel == 0)
			tempRateIncreaseCost = this.price / 2;
		else
			tempRateIncreaseCost *= 2;
		// As in upgrade, the balance tested and charged is the owner's PlayerData.
		if(this.ParentPD.playerBalance >= tempRateIncreaseCost){
			
			this.stopPrinting(null, "rateincrease");
			if(this.rateIncreaseLevel == 0)
				this.rateIncreaseCost = this.price / 2;
			else
				this.rateIncreaseCost *= 2;
			
			MCBasewars plugin = (MCBasewars)Bukkit.getPluginManager().getPlugin("MCBasewars");
			this.minTime *= this.rateIncreaseAmount;
			this.maxTime *= this.rateIncreaseAmount;
			this.printTime *= this.rateIncreaseAmount;
			this.printTask =  new TaskPrinterPrint(this).runTaskTimer(plugin, this.printTime, this.printTime);
			if (!ply.getName().equalsIgnoreCase(this.ownerName))
				ply.sendMessage(ChatColor.YELLOW+"You have rate increased the " + UtilBlock.materialToString(this.type) + " of " + this.ownerName + " for " + UtilString.formatMoney(this.rateIncreaseCost));
			else if(Bukkit.getServer().getPlayer(this.ownerName) != null)
				Bukkit.getServer().getPlayer(this.ownerName).sendMessage(ChatColor.YELLOW+"You have rate increased your " + UtilBlock.materialToString(this.type) + " for " + UtilString.formatMoney(this.rateIncreaseCost)+".");
			this.ParentPD.playerBalance = this.ParentPD.playerBalance - this.rateIncreaseCost;
			this.totalSpent += this.rateIncreaseCost;
			this.rateIncreaseLevel++;
			return true;
		}
		
		//not enough money
		return ErrorMessage.insufficientFunds(ply);
	}

	public void goInactive() {
		isInactive = true;
		
		Player ply = Bukkit.getPlayer(this.ownerName);
		if(ply != null){
			ply.sendMessage(ChatColor.RED + "Your " + UtilBlock.materialToString(this.type) + " has gone inactive!");
			ply.sendMessage(ChatColor.RED + "Type '/resupply' while looking at it to resupply it.");
		}
	}
	
	/**
	 * Does nothing unless inactive. It then restarts the inactivity timer with the same delay as
	 * at construction and charges the resupplying player's own data one hundredth of price, e.g.
	 * 5000 costs 50.
	 */
	public void resupply(Player ply){
		if(isInactive) {
			MCBasewars plugin = (MCBasewars)Bukkit.getPluginManager().getPlugin("MCBasewars");
			this.inactiveTask = new TaskPrinterInactive(this).runTaskLater(plugin, printTime*6 + 640);
			
			PlayerData PD = PlayerDataHandler.findPlayerData(ply.getName());
			PD.playerBalance -= this.price / 100;
			ply.sendMessage(ChatColor.YELLOW + "You resupplied your " + UtilBlock.materialToString(this.type) + " for " + UtilString.formatMoney(this.price / 100) + ".");
			
			isInactive = false;
		}
	}

	public int getUpgradeLevel() {
		return upgradeLevel;
	}

	public float getRateIncrease() {
		// Fraction of the original interval removed, 1 - 0.9^level, e.g. level 2 gives 0.19.
		return (float)(1 - Math.pow(this.rateIncreaseAmount, this.rateIncreaseLevel));
	}

	public int getRateIncreaseLevel() {
		return rateIncreaseLevel;
	}

	public String getOwnerName() {
		return ownerName;
	}
	/**
	 * PrinterTypes starts empty, so only materials of printers constructed so far count.
	 */
	public static boolean isMaterialPrinter(Material mat){
		for(Material pmat: PrinterTypes){
			if(pmat.equals(mat)){
				return true;
			}
		}
		return false;
	}

	/**
	 * Returns true only when money reached the vault; being inactive, too far away or without a
	 * vault all return false, after notifying the owner if online.
	 */
	public boolean print() {
		if(isInactive)
		{
			Player ply = Bukkit.getPlayer(this.ownerName);
			if(ply != null)
			{
				ply.sendMessage(ChatColor.RED + "Your " + UtilBlock.materialToString(this.type) + " couldn't print because it's inactive!");
			}
			return false;
		}
		
		// A vault block is required; when it is absent, the payout is skipped rather than stored.
		if(this.ParentPD.getVault().getBlock() != null)
		{
			// The vault must be within 6 blocks of the printer.
			if(this.ParentPD.getVault().getBlock().getLocation().distance(this.loc) > 6.0)
			{
				if (Bukkit.getServer().getPlayer(this.ownerName) != null)
					Bukkit.getServer().getPlayer(this.ownerName).sendMessage(ChatColor.YELLOW + "Your " + UtilBlock.materialToString(this.type) + " is too far from your money vault!");
				return false;
			}
			
			long amount = getNextPrint();
			this.totalPrinted += amount;
			
			this.ParentPD.getVault().setAmount(this.ParentPD.getVault().getAmount() + amount);		
			
			if (this.broadcastPrints)
					if (Bukkit.getServer().getPlayer(this.ownerName) != null)
						Bukkit.getServer().getPlayer(this.ownerName).sendMessage(ChatColor.YELLOW+"Your " + UtilBlock.materialToString(this.type) + " has produced " + UtilString.formatMoney(amount) + ".");

			return true;
		}
		else
			if (Bukkit.getServer().getPlayer(this.ownerName) != null){
				Bukkit.getServer().getPlayer(this.ownerName).sendMessage(ChatColor.YELLOW + "Your printer has printed, but you have no money vault!");
				Bukkit.getServer().getPlayer(this.ownerName).sendMessage(ChatColor.YELLOW + "Get a money vault before you lose more money!");
			}
		return false;
	}

}
