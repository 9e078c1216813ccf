/*
 * Holds one static time-of-day choice shared by every instance. When this plugin's enable event
 * arrives, it starts a new instance as a task that repeats every 20 ticks, and each run sets the
 * clock of every loaded world to the fixed tick value for the current choice. setTime only changes
 * the static field, and the next run applies it. Each constructor call resets the choice to DAY,
 * so the timer started at enable also resets it once.
 */
package com.velronix.mcbasewars;

import java.util.List;

import org.bukkit.World;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.server.PluginEnableEvent;
import org.bukkit.scheduler.BukkitRunnable;

public class TimeHandler extends BukkitRunnable implements Listener {

	//Main class instance
    private final MCBasewars plugin;
    
    public enum Time {DAY, EVENING, NIGHT, MORNING}
    private static Time timeOfDay;

    public TimeHandler(MCBasewars plugin) {
        this.plugin = plugin;
        timeOfDay = Time.DAY;
    }

    public void run() {
        List<World> worlds = plugin.getServer().getWorlds();
        if (timeOfDay == Time.DAY) {
        	for (World world : worlds) {
                world.setTime(6000);
        	}
        } else if (timeOfDay == Time.EVENING) {
    		for (World world : worlds) {
                world.setTime(36000);
        	}
        } else if (timeOfDay == Time.NIGHT) {
    		for (World world : worlds) {
                world.setTime(18000);
        	}
        } else if (timeOfDay == Time.MORNING) {
    		for (World world : worlds) {
                world.setTime(0);
        	}
        }
    }

    @EventHandler
    public void onPluginInitialize(PluginEnableEvent event){
        // Plugins are compared by their toString text, so the timer starts only for this plugin's
        // enable event and not for any other plugin.
        if (event.getPlugin().toString().equals(plugin.toString())) {
            new TimeHandler(plugin).runTaskTimer(plugin, 20, 20);
        }
    }

    public static void setTime(Time time) {
        timeOfDay = time;
    }
}
