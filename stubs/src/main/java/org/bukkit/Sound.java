// Stand-in for the game server's API (org.bukkit), not the game: only what MCBasewars calls.
package org.bukkit;

public enum Sound {
	AMBIENCE_THUNDER, ENDERDRAGON_GROWL, EXPLODE, GHAST_SCREAM, NOTE_PLING, WOLF_GROWL, WOLF_WHINE
}
