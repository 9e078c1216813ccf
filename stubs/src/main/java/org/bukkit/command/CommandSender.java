// Stand-in for the game server's API (org.bukkit), not the game: only what MCBasewars calls.
package org.bukkit.command;

public interface CommandSender {
	void sendMessage(String message);

	String getName();

	boolean hasPermission(String name);
}
