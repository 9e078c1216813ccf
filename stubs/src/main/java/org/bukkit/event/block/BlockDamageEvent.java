// Stand-in for the game server's API (org.bukkit), not the game: only what MCBasewars calls.
package org.bukkit.event.block;

import org.bukkit.entity.Player;
import org.bukkit.event.Cancellable;
import org.bukkit.event.Event;

public class BlockDamageEvent extends Event implements Cancellable {
	private final Player player;

	public BlockDamageEvent(Player player) {
		this.player = player;
	}

	public Player getPlayer() {
		return player;
	}
}
