// Stand-in for the game server's API (org.bukkit), not the game: only what MCBasewars calls.
package org.bukkit.entity;

import java.util.EnumSet;
import java.util.Set;

import org.bukkit.Bukkit;
import org.bukkit.Location;
import org.bukkit.Material;
import org.bukkit.block.Block;
import org.bukkit.command.CommandSender;
import org.bukkit.event.player.PlayerCommandPreprocessEvent;
import org.bukkit.event.player.PlayerRespawnEvent;
import org.bukkit.potion.PotionEffectType;

// What a player is sent prints as [name] lines.
public class Player extends HumanEntity implements CommandSender {
	private boolean op;
	private int foodLevel = 20;
	private int fireTicks = -20;
	private final Set<PotionEffectType> potionEffects = EnumSet.noneOf(PotionEffectType.class);

	public Player(String name, Location location) {
		super(name, location);
	}

	@Override
	public void sendMessage(String message) {
		for (String line : message.split("\n")) {
			Bukkit.getServer().print("[" + getName() + "] " + line);
		}
	}

	// Ops have every permission; others those that plugin.yml declares with default: true.
	@Override
	public boolean hasPermission(String name) {
		return op || Bukkit.getPluginManager().isDefaultPermission(name);
	}

	public boolean isOp() {
		return op;
	}

	public void setOp(boolean op) {
		this.op = op;
	}

	public int getFoodLevel() {
		return foodLevel;
	}

	public void setFoodLevel(int foodLevel) {
		this.foodLevel = foodLevel;
	}

	public int getFireTicks() {
		return fireTicks;
	}

	public void setFireTicks(int ticks) {
		fireTicks = ticks;
	}

	public boolean hasPotionEffect(PotionEffectType type) {
		return potionEffects.contains(type);
	}

	public void removePotionEffect(PotionEffectType type) {
		potionEffects.remove(type);
	}

	public boolean performCommand(String command) {
		return Bukkit.getServer().dispatchCommand(this, command);
	}

	// As if typed: "/cmd" is a command (PlayerCommandPreprocessEvent first), anything else is said to everyone.
	public void chat(String message) {
		if (message.startsWith("/")) {
			PlayerCommandPreprocessEvent event = new PlayerCommandPreprocessEvent(message);
			Bukkit.getPluginManager().callEvent(event);
			if (!event.isCancelled()) {
				Bukkit.getServer().dispatchCommand(this, message.substring(1));
			}
		} else {
			for (Player player : Bukkit.getOnlinePlayers()) {
				player.sendMessage("<" + getName() + "> " + message);
			}
		}
	}

	public void updateInventory() {
	}

	// Walks the line of sight from the eye: the first non-air block, else the air block where the walk ends.
	public Block getTargetBlock(Set<Material> transparent, int maxDistance) {
		double yaw = Math.toRadians(location.getYaw());
		double pitch = Math.toRadians(location.getPitch());
		double dx = -Math.sin(yaw) * Math.cos(pitch);
		double dy = -Math.sin(pitch);
		double dz = Math.cos(yaw) * Math.cos(pitch);
		double eyeY = location.getY() + 1.62;
		Block block = null;
		for (double t = 0; t <= maxDistance; t += 0.05) {
			block = getWorld().getBlockAt((int) Math.floor(location.getX() + dx * t), (int) Math.floor(eyeY + dy * t),
					(int) Math.floor(location.getZ() + dz * t));
			if (block.getType() != Material.AIR) {
				return block;
			}
		}
		return block;
	}

	// A death: the player respawns at once where a PlayerRespawnEvent says.
	@Override
	protected void die() {
		Bukkit.getServer().print(getName() + " died");
		PlayerRespawnEvent event = new PlayerRespawnEvent(this, getWorld().getSpawnLocation());
		Bukkit.getPluginManager().callEvent(event);
		setHealth(getMaxHealth());
		foodLevel = 20;
		fireTicks = -20;
		potionEffects.clear();
		location = event.getRespawnLocation().clone();
		Bukkit.getServer().print(getName() + " respawned at " + location);
	}
}
