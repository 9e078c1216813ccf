// Stand-in for the game server's API (org.bukkit), not the game: only what MCBasewars calls.
package org.bukkit.scheduler;

import org.bukkit.Bukkit;
import org.bukkit.plugin.Plugin;

// A task that schedules itself once; it may cancel itself, also from inside run.
public abstract class BukkitRunnable implements Runnable {
	private BukkitTask task;

	public BukkitTask runTask(Plugin plugin) {
		return schedule(plugin, 0, -1);
	}

	public BukkitTask runTaskLater(Plugin plugin, long delay) {
		return schedule(plugin, delay, -1);
	}

	public BukkitTask runTaskTimer(Plugin plugin, long delay, long period) {
		return schedule(plugin, delay, period);
	}

	public void cancel() {
		scheduled().cancel();
	}

	public int getTaskId() {
		return scheduled().getTaskId();
	}

	private BukkitTask schedule(Plugin plugin, long delay, long period) {
		if (task != null) {
			throw new IllegalStateException("Already scheduled as " + task.getTaskId());
		}
		task = Bukkit.getScheduler().runTaskTimer(plugin, this, delay, period);
		return task;
	}

	private BukkitTask scheduled() {
		if (task == null) {
			throw new IllegalStateException("Not scheduled yet");
		}
		return task;
	}
}
