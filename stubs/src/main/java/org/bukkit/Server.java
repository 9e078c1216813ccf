// Stand-in for the game server's API (org.bukkit), not the game: only what MCBasewars calls.
package org.bukkit;

import java.io.File;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.logging.Handler;
import java.util.logging.LogRecord;
import java.util.logging.Logger;
import java.util.logging.SimpleFormatter;

import org.bukkit.command.CommandSender;
import org.bukkit.command.ConsoleCommandSender;
import org.bukkit.command.PluginCommand;
import org.bukkit.entity.Player;
import org.bukkit.plugin.Plugin;
import org.bukkit.plugin.PluginManager;
import org.bukkit.plugin.java.JavaPlugin;
import org.bukkit.scheduler.BukkitScheduler;

// The host's state: one world named world, the online players, plug-ins, tasks and the log.
public abstract class Server {
	protected final World world = new World("world");
	// Online players by lower-case name.
	protected final Map<String, Player> players = new LinkedHashMap<>();
	private final PluginManager pluginManager;
	private final BukkitScheduler scheduler = new BukkitScheduler();
	private final ConsoleCommandSender console = new ConsoleCommandSender();
	private final Logger logger = Logger.getAnonymousLogger();

	protected Server(File pluginsFolder) {
		pluginManager = new PluginManager(pluginsFolder);
		logger.setUseParentHandlers(false);
		logger.addHandler(new Handler() {
			private final SimpleFormatter formatter = new SimpleFormatter();

			@Override
			public void publish(LogRecord record) {
				String thrown = record.getThrown() == null ? "" : ": " + describe(record.getThrown());
				print("[" + record.getLevel().getName() + "] " + formatter.formatMessage(record) + thrown);
			}

			@Override
			public void flush() {
			}

			@Override
			public void close() {
			}
		});
	}

	// Writes one line of output, colour codes removed.
	public abstract void print(String line);

	public abstract boolean dispatchCommand(CommandSender sender, String commandLine);

	public PluginManager getPluginManager() {
		return pluginManager;
	}

	public BukkitScheduler getScheduler() {
		return scheduler;
	}

	public Logger getLogger() {
		return logger;
	}

	public ConsoleCommandSender getConsoleSender() {
		return console;
	}

	public Player[] getOnlinePlayers() {
		return players.values().toArray(new Player[0]);
	}

	// Whole names in any case; a game server's getPlayer also takes a name's beginning.
	public Player getPlayer(String name) {
		return players.get(name.toLowerCase(Locale.ROOT));
	}

	public Player getPlayerExact(String name) {
		return getPlayer(name);
	}

	public World getWorld(String name) {
		return world.getName().equals(name) ? world : null;
	}

	public List<World> getWorlds() {
		return List.of(world);
	}

	// The command or alias of an enabled plug-in, else null.
	public PluginCommand getPluginCommand(String name) {
		for (Plugin plugin : pluginManager.getPlugins()) {
			if (plugin instanceof JavaPlugin javaPlugin && javaPlugin.isEnabled() && javaPlugin.getCommand(name) != null) {
				return javaPlugin.getCommand(name);
			}
		}
		return null;
	}

	// One line: the exception and where it was thrown.
	public static String describe(Throwable t) {
		StackTraceElement[] trace = t.getStackTrace();
		return t + (trace.length > 0 ? " at " + trace[0] : "");
	}
}
