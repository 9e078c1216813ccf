// Stand-in for the game server that hosts MCBasewars, not the game: no physics, no rendering, no network.
package standin;

import org.bukkit.Location;
import org.bukkit.entity.LivingEntity;

// A cow; the plug-in matches mobs by the class name Craft<Type>.
public class CraftCow extends LivingEntity {
	public CraftCow(Location location) {
		super(location, 10);
	}
}
