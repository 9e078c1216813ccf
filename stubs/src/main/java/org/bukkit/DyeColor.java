// Stand-in for the game server's API (org.bukkit), not the game: only what MCBasewars calls.
package org.bukkit;

public enum DyeColor {
	BLACK((byte) 15);

	private final byte data;

	DyeColor(byte data) {
		this.data = data;
	}

	public byte getData() {
		return data;
	}
}
