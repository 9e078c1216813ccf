// Stand-in for the game server's API (org.bukkit), not the game: only what MCBasewars calls.
package org.bukkit;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import org.bukkit.block.Block;
import org.bukkit.entity.Entity;
import org.bukkit.entity.Player;
import org.bukkit.event.entity.EntityExplodeEvent;
import org.bukkit.event.inventory.InventoryType;
import org.bukkit.inventory.Inventory;

// A sparse map of blocks (air where nothing is set), their inventories, entities, clock and weather.
public class World {
	private record Pos(int x, int y, int z) {
	}

	private final String name;
	private final Map<Pos, Material> blocks = new LinkedHashMap<>();
	private final Map<Pos, Inventory> inventories = new HashMap<>();
	private final List<Entity> entities = new ArrayList<>();
	private long fullTime;
	private boolean storm;

	public World(String name) {
		this.name = name;
	}

	public String getName() {
		return name;
	}

	public Block getBlockAt(int x, int y, int z) {
		return new Block(this, x, y, z);
	}

	public Block getBlockAt(Location location) {
		return getBlockAt(location.getBlockX(), location.getBlockY(), location.getBlockZ());
	}

	public Material getType(int x, int y, int z) {
		return blocks.getOrDefault(new Pos(x, y, z), Material.AIR);
	}

	public void setType(int x, int y, int z, Material type) {
		Pos pos = new Pos(x, y, z);
		if (getType(x, y, z) != type) {
			inventories.remove(pos);
		}
		if (type == Material.AIR) {
			blocks.remove(pos);
		} else {
			blocks.put(pos, type);
		}
	}

	// The live inventory of a chest, dispenser or dropper; null for any other block.
	public Inventory getInventory(int x, int y, int z) {
		Material type = getType(x, y, z);
		InventoryType inventoryType = type == Material.CHEST ? InventoryType.CHEST
				: type == Material.DISPENSER ? InventoryType.DISPENSER : type == Material.DROPPER ? InventoryType.DROPPER : null;
		if (inventoryType == null) {
			return null;
		}
		return inventories.computeIfAbsent(new Pos(x, y, z), p -> new Inventory(inventoryType, inventoryType == InventoryType.CHEST ? 27 : 9));
	}

	public Location getSpawnLocation() {
		// Fixed at 0.5, 64, 0.5, whereas a Bukkit world returns its stored spawn, which
		// setSpawnLocation can change.
		return new Location(this, 0.5, 64, 0.5);
	}

	public long getTime() {
		return fullTime % 24000;
	}

	public void setTime(long time) {
		// This can move the clock backwards (6000 set to 1000 gives 1000), whereas Bukkit's
		// setTime only moves forward, here to 25000.
		fullTime = fullTime - getTime() + time;
	}

	public long getFullTime() {
		return fullTime;
	}

	public void setFullTime(long time) {
		fullTime = time;
	}

	public boolean hasStorm() {
		return storm;
	}

	public void setStorm(boolean storm) {
		this.storm = storm;
	}

	public List<Player> getPlayers() {
		List<Player> players = new ArrayList<>();
		for (Player player : Bukkit.getOnlinePlayers()) {
			if (player.getWorld() == this) {
				players.add(player);
			}
		}
		return players;
	}

	public List<Entity> getEntities() {
		List<Entity> all = new ArrayList<>(getPlayers());
		all.addAll(entities);
		return all;
	}

	public void addEntity(Entity entity) {
		entities.add(entity);
	}

	public void removeEntity(Entity entity) {
		entities.remove(entity);
	}

	// Prints itself; only when breakBlocks is true the non-air blocks within power may be cleared.
	public boolean createExplosion(double x, double y, double z, float power, boolean setFire, boolean breakBlocks) {
		Location center = new Location(this, x, y, z);
		Bukkit.getServer().print("explosion at " + center + " (power " + power + ", fire " + setFire + ", breaking blocks " + breakBlocks + ")");
		if (breakBlocks) {
			List<Block> inReach = new ArrayList<>();
			for (Pos pos : blocks.keySet()) {
				Block block = getBlockAt(pos.x(), pos.y(), pos.z());
				// Every non-air block within power blocks of the centre is listed, obsidian
				// included, with no blast resistance applied.
				if (block.getLocation().distance(center) <= power) {
					inReach.add(block);
				}
			}
			EntityExplodeEvent event = new EntityExplodeEvent(center, inReach);
			Bukkit.getPluginManager().callEvent(event);
			if (!event.isCancelled()) {
				for (Block block : event.blockList()) {
					block.setType(Material.AIR);
				}
			}
		}
		// Returns true even when the event was cancelled, where Bukkit returns false.
		return true;
	}

	public void playSound(Location location, Sound sound, float volume, float pitch) {
		Bukkit.getServer().print("sound " + sound + " at " + location + " (volume " + volume + ", pitch " + pitch + ")");
	}
}
