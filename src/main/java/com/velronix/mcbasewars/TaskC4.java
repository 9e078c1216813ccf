package com.velronix.mcbasewars;

import org.bukkit.Bukkit;
import org.bukkit.ChatColor;
import org.bukkit.Location;
import org.bukkit.Material;
import org.bukkit.Sound;
import org.bukkit.block.Block;
import org.bukkit.entity.Player;
import org.bukkit.scheduler.BukkitRunnable;
import org.bukkit.scheduler.BukkitTask;

public class TaskC4 extends BukkitRunnable {
	
	private Player ply;
	private Block block;
	private MCBasewars plugin;
	public BukkitTask beep;

	/**
	 * The beep task starts here, once per second. It stops itself once this task is no longer
	 * queued.
	 */
	public TaskC4(Player ply, Block block)
	{
		this.ply = ply;
		this.block = block;
		plugin = (MCBasewars) Bukkit.getPluginManager().getPlugin("MCBasewars");
		this.beep = new TaskBeep(block.getLocation(),this).runTaskTimer(plugin, 20, 20);
	}
	
	@Override
	public void run()
	{
		// The charge leaves HandlerExplosive, the block is removed from the player's data and set
		// to air before exploding, and ListenerC4Explode is given the player first.
		Location loc = block.getLocation();
		HandlerExplosive.destroyC4(block);
		PlayerData PD = PlayerDataHandler.findPlayerData(ply.getName());
		PD.remove(loc, this.ply);
		block.setType(Material.AIR);
		ListenerC4Explode.setPlayer(ply);
		
		//This is the real explosion
		loc.getWorld().createExplosion(loc.getX(),loc.getY(),loc.getZ(), 10f, false, true);
		//This is the effect explostion
		loc.getWorld().createExplosion(loc.getX(), loc.getY(), loc.getZ(), 10f, false, false);
		//Make a sound
		loc.getWorld().playSound(loc, Sound.AMBIENCE_THUNDER,15F,1F);
		
		ply.sendMessage(ChatColor.YELLOW + "Your C4 charge has detonated.");
	}
	
	public Block getBlock()
	{
		return block;
	}
}
