// Stand-in for the game server's API (org.bukkit), not the game: only what MCBasewars calls.
package org.bukkit.inventory;

import java.util.Arrays;

import org.bukkit.Material;
import org.bukkit.event.inventory.InventoryType;

// 36 slots, four armour slots and a held slot (0 to 8).
public class PlayerInventory extends Inventory {
	private final ItemStack[] armour = new ItemStack[4];
	private int heldSlot;

	public PlayerInventory() {
		super(InventoryType.PLAYER, 36);
	}

	// Never null: an air stack when the hand is empty.
	public ItemStack getItemInHand() {
		return getItem(heldSlot) != null ? getItem(heldSlot) : new ItemStack(Material.AIR);
	}

	public int getHeldItemSlot() {
		return heldSlot;
	}

	public void setHeldItemSlot(int slot) {
		heldSlot = slot;
	}

	public ItemStack getBoots() {
		return armour[0];
	}

	public ItemStack getLeggings() {
		return armour[1];
	}

	public ItemStack getChestplate() {
		return armour[2];
	}

	public ItemStack getHelmet() {
		return armour[3];
	}

	public void setBoots(ItemStack item) {
		wear(0, item);
	}

	public void setLeggings(ItemStack item) {
		wear(1, item);
	}

	public void setChestplate(ItemStack item) {
		wear(2, item);
	}

	public void setHelmet(ItemStack item) {
		wear(3, item);
	}

	private void wear(int slot, ItemStack item) {
		armour[slot] = item == null || item.getType() == Material.AIR ? null : new ItemStack(item);
	}

	@Override
	public void clear() {
		super.clear();
		Arrays.fill(armour, null);
	}
}
