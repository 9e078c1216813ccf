// Stand-in for the game server's API (org.bukkit), not the game: only what MCBasewars calls.
package org.bukkit.potion;

// The game's potion data values.
public enum PotionType {
	REGEN(1), SPEED(2), POISON(4), NIGHT_VISION(6), WEAKNESS(8), STRENGTH(9), SLOWNESS(10);

	private final int damageValue;

	PotionType(int damageValue) {
		this.damageValue = damageValue;
	}

	public int getDamageValue() {
		return damageValue;
	}
}
