/*
 * Maps the second argument to one of four TimeHandler.Time values and passes it to
 * TimeHandler.setTime. Several synonyms, matched case-insensitively, lead to each value, and
 * args[0] is not read.
 */
package com.velronix.mcbasewars;

import org.bukkit.command.CommandSender;

public class CommandSetTime {

	public static boolean run(CommandSender sender, String[] args) {
		
		if (args.length < 2)
			return ErrorMessage.tooFewArgs(sender);
		if (args.length == 2) {
			// set the time matching the argument; unknown arguments are ignored
			if (args[1].equalsIgnoreCase("day") ||
				args[1].equalsIgnoreCase("afternoon") ||
				args[1].equalsIgnoreCase("sun") ||
				args[1].equalsIgnoreCase("noon")) {
				TimeHandler.setTime(TimeHandler.Time.DAY);
			}
			else if (args[1].equalsIgnoreCase("evening") ||
					 args[1].equalsIgnoreCase("late") ||
					 args[1].equalsIgnoreCase("dusk")) {
				TimeHandler.setTime(TimeHandler.Time.EVENING);
			}
			else if (args[1].equalsIgnoreCase("night") ||
					 args[1].equalsIgnoreCase("dark") ||
					 args[1].equalsIgnoreCase("midnight")) {
				TimeHandler.setTime(TimeHandler.Time.NIGHT);
			}
			else if (args[1].equalsIgnoreCase("morning") ||
					 args[1].equalsIgnoreCase("dawn") ||
					 args[1].equalsIgnoreCase("early")) {
				TimeHandler.setTime(TimeHandler.Time.MORNING);
			}
		}
		else
			return ErrorMessage.tooManyArgs(sender);
		// Reached both after a time change and after an unrecognised word, so an unknown word
		// returns true and the sender gets no message.
		return true;
	}

}
