/*
 * Cancels weather changes unless shouldAllowChange is true; each time it is true, one change goes
 * through and the flag resets to false.
 */
package com.velronix.mcbasewars;

import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.weather.WeatherChangeEvent;

public class ListenerWeatherChange implements Listener {
	
	public static boolean shouldAllowChange = false;
	
	@EventHandler
	public void onWeatherChange(WeatherChangeEvent event){
		if (!shouldAllowChange) event.setCancelled(true);
		else shouldAllowChange = false;
	}
}
