// Stand-in for the game server's API (org.bukkit), not the game: only what MCBasewars calls.
package org.bukkit.block;

import java.util.Objects;

import org.bukkit.Location;
import org.bukkit.Material;
import org.bukkit.World;

// A view of one spot of a world; equal by world and coordinates.
public class Block {
	private final World world;
	private final int x;
	private final int y;
	private final int z;

	public Block(World world, int x, int y, int z) {
		this.world = world;
		this.x = x;
		this.y = y;
		this.z = z;
	}

	public World getWorld() {
		return world;
	}

	public int getX() {
		return x;
	}

	public int getY() {
		return y;
	}

	public int getZ() {
		return z;
	}

	public Material getType() {
		return world.getType(x, y, z);
	}

	public void setType(Material type) {
		world.setType(x, y, z, type);
	}

	public Location getLocation() {
		return new Location(world, x, y, z);
	}

	// Full power (15) beside a redstone block, else none.
	public int getBlockPower() {
		int[][] sides = {{1, 0, 0}, {-1, 0, 0}, {0, 1, 0}, {0, -1, 0}, {0, 0, 1}, {0, 0, -1}};
		for (int[] side : sides) {
			if (world.getType(x + side[0], y + side[1], z + side[2]) == Material.REDSTONE_BLOCK) {
				return 15;
			}
		}
		return 0;
	}

	public BlockState getState() {
		Material type = getType();
		if (type == Material.CHEST) {
			return new Chest(this);
		}
		if (type == Material.DISPENSER || type == Material.DROPPER) {
			return new Dispenser(this);
		}
		return new BlockState(this);
	}

	@Override
	public boolean equals(Object o) {
		return o instanceof Block b && b.world == world && b.x == x && b.y == y && b.z == z;
	}

	@Override
	public int hashCode() {
		return Objects.hash(world, x, y, z);
	}

	@Override
	public String toString() {
		return world.getName() + " " + x + " " + y + " " + z;
	}
}
