// Stand-in for the game server's API (org.bukkit), not the game: only what MCBasewars calls.
package org.bukkit.potion;

import org.bukkit.inventory.ItemStack;

public class Potion {
	private final PotionType type;
	private final int level;
	private boolean splash;

	public Potion(PotionType type, int level) {
		if (level < 1 || level > 2) {
			throw new IllegalArgumentException("Level must be 1 or 2");
		}
		this.type = type;
		this.level = level;
	}

	public Potion splash() {
		splash = true;
		return this;
	}

	// Writes the potion as the stack's data value: type, level II bit, drinkable or splash bit.
	public void apply(ItemStack to) {
		to.setDurability((short) (type.getDamageValue() | (level == 2 ? 0x20 : 0) | (splash ? 0x4000 : 0x2000)));
	}
}
