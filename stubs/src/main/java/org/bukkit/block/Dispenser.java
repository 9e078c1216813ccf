// Stand-in for the game server's API (org.bukkit), not the game: only what MCBasewars calls.
package org.bukkit.block;

import org.bukkit.inventory.Inventory;

public class Dispenser extends BlockState {
	public Dispenser(Block block) {
		super(block);
	}

	// The block's live inventory.
	public Inventory getInventory() {
		return getBlock().getWorld().getInventory(getBlock().getX(), getBlock().getY(), getBlock().getZ());
	}
}
