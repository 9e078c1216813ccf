// Stand-in for the game server's API (org.bukkit), not the game: only what MCBasewars calls.
package org.bukkit.potion;

public enum PotionEffectType {
	POISON
}
