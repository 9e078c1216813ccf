// Stand-in for the game server's API (org.bukkit), not the game: only what MCBasewars calls.
package org.bukkit.entity;

import org.bukkit.Bukkit;
import org.bukkit.Location;

// Health set to 0 is a death.
public abstract class LivingEntity extends Entity {
	private final double maxHealth;
	private double health;

	protected LivingEntity(Location location, double maxHealth) {
		super(location);
		this.maxHealth = maxHealth;
		this.health = maxHealth;
	}

	public double getHealth() {
		return health;
	}

	public double getMaxHealth() {
		return maxHealth;
	}

	public void setHealth(double health) {
		this.health = health;
		if (health <= 0) {
			die();
		}
	}

	public void damage(double amount) {
		Bukkit.getServer().print(this + " takes " + amount + " damage");
		setHealth(Math.max(0, health - amount));
	}

	protected void die() {
		Bukkit.getServer().print(this + " died");
		remove();
	}
}
