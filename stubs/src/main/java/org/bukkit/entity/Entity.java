// Stand-in for the game server's API (org.bukkit), not the game: only what MCBasewars calls.
package org.bukkit.entity;

import org.bukkit.Bukkit;
import org.bukkit.Location;
import org.bukkit.World;

public abstract class Entity {
	protected Location location;

	protected Entity(Location location) {
		this.location = location.clone();
	}

	// A copy.
	public Location getLocation() {
		return location.clone();
	}

	public World getWorld() {
		return location.getWorld();
	}

	public boolean teleport(Location to) {
		location = to.clone();
		Bukkit.getServer().print(this + " teleported to " + location);
		return true;
	}

	public void setRotation(float yaw, float pitch) {
		location.setYaw(yaw);
		location.setPitch(pitch);
	}

	public void remove() {
		getWorld().removeEntity(this);
	}

	// The kind, from the class name: CraftZombie is zombie.
	@Override
	public String toString() {
		return getClass().getSimpleName().replaceFirst("^Craft", "").toLowerCase();
	}
}
