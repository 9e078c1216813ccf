// Stand-in for the game server's API (org.bukkit), not the game: only what MCBasewars calls.
package org.bukkit.block;

public class BlockState {
	private final Block block;

	public BlockState(Block block) {
		this.block = block;
	}

	public Block getBlock() {
		return block;
	}
}
