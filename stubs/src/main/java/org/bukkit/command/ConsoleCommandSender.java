// Stand-in for the game server's API (org.bukkit), not the game: only what MCBasewars calls.
package org.bukkit.command;

import org.bukkit.Bukkit;

// The console: has every permission; what it is sent prints as [console] lines.
public class ConsoleCommandSender implements CommandSender {
	@Override
	public void sendMessage(String message) {
		for (String line : message.split("\n")) {
			Bukkit.getServer().print("[console] " + line);
		}
	}

	@Override
	public String getName() {
		return "CONSOLE";
	}

	@Override
	public boolean hasPermission(String name) {
		return true;
	}
}
