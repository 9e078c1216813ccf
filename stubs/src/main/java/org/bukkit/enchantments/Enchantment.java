// Stand-in for the game server's API (org.bukkit), not the game: only what MCBasewars calls.
package org.bukkit.enchantments;

import org.bukkit.Material;
import org.bukkit.inventory.ItemStack;

public enum Enchantment {
	ARROW_DAMAGE(5, true), ARROW_FIRE(1, true), ARROW_INFINITE(1, true), ARROW_KNOCKBACK(2, true), DURABILITY(3, false);

	private final int maxLevel;
	private final boolean bowOnly;

	Enchantment(int maxLevel, boolean bowOnly) {
		this.maxLevel = maxLevel;
		this.bowOnly = bowOnly;
	}

	public int getMaxLevel() {
		return maxLevel;
	}

	// Bow enchantments go on bows only, unbreaking on anything that stacks to 1.
	public boolean canEnchantItem(ItemStack item) {
		return bowOnly ? item.getType() == Material.BOW : item.getMaxStackSize() == 1;
	}
}
