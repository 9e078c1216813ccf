// Stand-in for the game server's API (org.bukkit), not the game: only what MCBasewars calls.
package org.bukkit.scheduler;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;

import org.bukkit.Bukkit;
import org.bukkit.Server;
import org.bukkit.plugin.Plugin;

// Time passes only in ticks: a task runs when the tick it waits for has come, in order of that tick and of id.
public class BukkitScheduler {
	private final List<Task> tasks = new ArrayList<>();
	private long currentTick;
	private int lastId;

	private final class Task implements BukkitTask {
		private final int id = ++lastId;
		private final Plugin plugin;
		private final Runnable runnable;
		private final long period;
		private long nextRun;
		private boolean cancelled;

		Task(Plugin plugin, Runnable runnable, long delay, long period) {
			this.plugin = plugin;
			this.runnable = runnable;
			this.nextRun = currentTick + Math.max(delay, 1);
			this.period = period;
		}

		@Override
		public int getTaskId() {
			return id;
		}

		@Override
		public void cancel() {
			cancelled = true;
			tasks.remove(this);
		}
	}

	// A delay under one tick means the next tick; a period under 0 runs once, 0 every tick.
	public BukkitTask runTaskTimer(Plugin plugin, Runnable runnable, long delay, long period) {
		Task task = new Task(plugin, runnable, delay, period < 0 ? -1 : Math.max(period, 1));
		tasks.add(task);
		return task;
	}

	public boolean isQueued(int taskId) {
		return tasks.stream().anyMatch(task -> task.id == taskId);
	}

	public List<BukkitTask> getPendingTasks() {
		return new ArrayList<>(tasks);
	}

	public void cancelTasks(Plugin plugin) {
		new ArrayList<>(tasks).stream().filter(task -> task.plugin == plugin).forEach(Task::cancel);
	}

	// One tick passes; an exception in a task is logged in one line.
	public void tick() {
		currentTick++;
		List<Task> due = new ArrayList<>(tasks.stream().filter(task -> task.nextRun <= currentTick).toList());
		due.sort(Comparator.comparingLong((Task task) -> task.nextRun).thenComparingInt(task -> task.id));
		for (Task task : due) {
			if (task.cancelled) {
				continue;
			}
			if (task.period < 0) {
				tasks.remove(task);
			} else {
				task.nextRun = currentTick + task.period;
			}
			try {
				task.runnable.run();
			} catch (Throwable t) {
				Bukkit.getLogger().severe("Task #" + task.id + " for " + task.plugin.getName() + " generated an exception: " + Server.describe(t));
			}
		}
	}
}
