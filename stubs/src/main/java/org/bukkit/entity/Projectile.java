// Stand-in for the game server's API (org.bukkit), not the game: only what MCBasewars calls.
package org.bukkit.entity;

import org.bukkit.Location;

public interface Projectile {
	LivingEntity getShooter();

	Location getLocation();

	void remove();
}
