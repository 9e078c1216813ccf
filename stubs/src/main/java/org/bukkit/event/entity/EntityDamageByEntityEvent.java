// Stand-in for the game server's API (org.bukkit), not the game: only what MCBasewars calls.
package org.bukkit.event.entity;

import org.bukkit.entity.Entity;

public class EntityDamageByEntityEvent extends EntityDamageEvent {
	private final Entity damager;

	public EntityDamageByEntityEvent(Entity damager, DamageCause cause, double damage) {
		super(cause, damage);
		this.damager = damager;
	}

	public Entity getDamager() {
		return damager;
	}
}
