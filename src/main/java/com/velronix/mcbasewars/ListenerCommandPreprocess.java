package com.velronix.mcbasewars;

import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.player.PlayerCommandPreprocessEvent;
import org.bukkit.event.server.ServerCommandEvent;

/**
 * Special handler for commands from either player or server
 * 
 *
 */
public class ListenerCommandPreprocess implements Listener {
  
  /**
   * Changes shouldAllowChange from ListenerWeatherChange to true
   */
  private static void onWeatherCommand() {    
    // Nothing in this listener sets the flag back to false.
    ListenerWeatherChange.shouldAllowChange = true;
    
  }
  
  /**
   * Determines when a player executes a weather command
   * 
   * @param event
   */
  @EventHandler
  public void onPlayerCommandPreprocess(PlayerCommandPreprocessEvent event) {
    
    // If /weather is typed
    if(event.getMessage().contains("/weather")) {
      // A player message includes the slash and any arguments, so "/weather clear" matches, as
      // does any command text containing "/weather".
      onWeatherCommand();
    }
  }
  
  /**
   * Determines when a server executes a weather command
   * 
   * @param event
   */
  @EventHandler
  public void onServerCommandPreprocess(ServerCommandEvent event) {
    
    // If weather is typed
    if(event.getCommand().split(" ")[0].equalsIgnoreCase("weather")) {
      // A console command has no slash; its first word is compared, so "weather clear" matches.
      onWeatherCommand();
    }
  }
}
