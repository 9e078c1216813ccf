// Stand-in for the game server's API (org.bukkit), not the game: only what MCBasewars calls.
package org.bukkit.event.inventory;

public enum InventoryType {
	PLAYER, CHEST, DISPENSER, DROPPER, WORKBENCH, ENCHANTING, BEACON, HOPPER
}
