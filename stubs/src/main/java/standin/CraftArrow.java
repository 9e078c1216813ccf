// Stand-in for the game server that hosts MCBasewars, not the game: no physics, no rendering, no network.
package standin;

import org.bukkit.Location;
import org.bukkit.entity.Entity;
import org.bukkit.entity.LivingEntity;
import org.bukkit.entity.Projectile;

// An arrow that has landed.
public class CraftArrow extends Entity implements Projectile {
	private final LivingEntity shooter;

	public CraftArrow(LivingEntity shooter, Location location) {
		super(location);
		this.shooter = shooter;
	}

	@Override
	public LivingEntity getShooter() {
		return shooter;
	}
}
