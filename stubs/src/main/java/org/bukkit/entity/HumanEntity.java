// Stand-in for the game server's API (org.bukkit), not the game: only what MCBasewars calls.
package org.bukkit.entity;

import org.bukkit.Bukkit;
import org.bukkit.Location;
import org.bukkit.event.inventory.InventoryOpenEvent;
import org.bukkit.event.inventory.InventoryType;
import org.bukkit.inventory.Inventory;
import org.bukkit.inventory.ItemStack;
import org.bukkit.inventory.PlayerInventory;

public abstract class HumanEntity extends LivingEntity {
	private final String name;
	private final PlayerInventory inventory = new PlayerInventory();

	protected HumanEntity(String name, Location location) {
		super(location, 20);
		this.name = name;
	}

	public String getName() {
		return name;
	}

	public PlayerInventory getInventory() {
		return inventory;
	}

	public ItemStack getItemInHand() {
		return inventory.getItemInHand();
	}

	// Fires an InventoryOpenEvent and prints whether the inventory opened or stayed shut.
	public void openInventory(Inventory opened) {
		InventoryOpenEvent event = new InventoryOpenEvent(this, opened);
		Bukkit.getPluginManager().callEvent(event);
		Bukkit.getServer().print(event.isCancelled() ? opened.getType() + " stays shut for " + this : this + " opened " + opened.getType());
	}

	public void openWorkbench(Location location, boolean force) {
		openInventory(new Inventory(InventoryType.WORKBENCH, 9));
	}

	@Override
	public String toString() {
		return name;
	}
}
