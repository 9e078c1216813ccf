/*
 * Routes the plugin's chat commands to their handler classes by comparing the command name without
 * regard to case. For commands with subcommands it picks the handler from the first argument and,
 * for "set" and "goto", from the argument count, sending usage errors through ErrorMessage. Its
 * result is the handler's return value, and unknown command names return false, which Bukkit
 * treats as a usage failure. The stored plugin instance is passed to only the money, reload and
 * cleandirectory handlers.
 */
package com.velronix.mcbasewars;

import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;

public class PluginCommandExecutor implements CommandExecutor{

	private MCBasewars plugin;

	public PluginCommandExecutor(MCBasewars plugin) {
		setPlugin(plugin);
	}

	public MCBasewars getPlugin() {
		return plugin;
	}

	public void setPlugin(MCBasewars plugin) {
		this.plugin = plugin;
	}
	
	/**
	 * Each branch returns directly, so only one handler runs per command.
	 */
	public boolean onCommand(CommandSender sender, Command cmd, String label, String[] args) {
		if(cmd.getName().equalsIgnoreCase("alterplayerdata")){
			return CommandAlterPlayerData.run(sender, args);
		} else if(cmd.getName().equalsIgnoreCase("pm")){
			return CommandPM.run(sender, args);
		} else if(cmd.getName().equalsIgnoreCase("dev")){
			// "dev" needs a player, because it clears the sender's own data through
			// PlayerDataHandler.cleanUp with their name.
			if(sender instanceof Player){
				Player ply = (Player) sender;
				PlayerDataHandler.cleanUp(ply.getName());
				return true;
			} else {
				return ErrorMessage.mustBePlayer(sender);
			}
		} else if(cmd.getName().equalsIgnoreCase("money")){
			return CommandMoney.run(sender, args, plugin);
		} else if(cmd.getName().equalsIgnoreCase("clear")){
			//clear
			if(args.length == 0){
				return ErrorMessage.tooFewArgs(sender);
			} else {
				
				//args[0]
				if(args[0].equalsIgnoreCase("inventories")){
					return CommandClearInventories.run(sender, args);
				} else if(args[0].equalsIgnoreCase("inventory")){
					return CommandClearInventory.run(sender, args);
				} else if(args[0].equalsIgnoreCase("entities")){
					return CommandClearEntities.run(sender, args);
				}
				
				//any other args[0]
				return CommandClearOther.run(sender, args);
			}
		} else if(cmd.getName().equalsIgnoreCase("set")){
			// The number of arguments picks the group: one for spawn or home, two for time or
			// warp, three for "printer broadcastprints", more than three is too many.
			if(args.length == 0){
				return ErrorMessage.tooFewArgs(sender);
			} else if(args.length == 1){
				
				//args[0]
				if(args[0].equalsIgnoreCase("spawn")){
					return CommandSetSpawn.run(sender, args);
				} else if(args[0].equalsIgnoreCase("home")){
					return CommandSetHome.run(sender, args);
				} else {
					return ErrorMessage.invalidArgument(sender, args[0]);
				}
			} else if(args.length == 2){
				
				//args[0]
				if(args[0].equalsIgnoreCase("time")){
					return CommandSetTime.run(sender, args);
				} else if(args[0].equalsIgnoreCase("warp")){
					return CommandSetWarp.run(sender, args);
				} else {
					return ErrorMessage.invalidArgument(sender, args[0]);
				}
			} else if(args.length == 3){
				
				//args[0]
				if(args[0].equalsIgnoreCase("printer")){
				
					//args[1]
					if(args[1].equalsIgnoreCase("broadcastprints")){
						return CommandSetPrinterBroadcastprints.run(sender, args);
					} else {
						return ErrorMessage.invalidArgument(sender, args[1]);
					}
				} else {
					return ErrorMessage.invalidArgument(sender, args[0]);
				}
			} else {
				return ErrorMessage.tooManyArgs(sender);
			}
		} else if(cmd.getName().equalsIgnoreCase("count")){
			return CommandCount.run(sender, args);
		} else if (cmd.getName().equalsIgnoreCase("goto")){
			//goto
			if (args.length == 1){
				if (args[0].equalsIgnoreCase("spawn")){
					return CommandGotoSpawn.run(sender, args);
				} else if (args[0].equalsIgnoreCase("home")){
					return CommandGotoHome.run(sender, args);
				} else {
					// A single argument that is neither spawn nor home is passed on to the warp
					// handler.
					return CommandGotoWarp.run(sender, args);
				}
			} else if (args.length == 0){
				return ErrorMessage.tooFewArgs(sender);
			} else {
				return ErrorMessage.tooManyArgs(sender);
			}
		} else if (cmd.getName().equalsIgnoreCase("craft")) {
			// "craft" accepts no arguments at all.
			if (args.length == 0) {
				return CommandCraft.run(sender, args);
			} else {
				return ErrorMessage.tooManyArgs(sender);
			}
		} else if (cmd.getName().equalsIgnoreCase("duplicate")){
			return CommandDuplicate.run(sender, args);
		} else if (cmd.getName().equalsIgnoreCase("fill")){
			return CommandFill.run(sender, args);
		} else if (cmd.getName().equalsIgnoreCase("upgrade")){
			return CommandUpgrade.run(sender, args);
		} else if (cmd.getName().equalsIgnoreCase("rateincrease")){
			return CommandRateIncrease.run(sender, args);
		} else if (cmd.getName().equalsIgnoreCase("scan")){
			return CommandScan.run(sender, args);
		} else if (cmd.getName().equalsIgnoreCase("alwaysdispense")){
			return CommandAlwaysDispense.run(sender, args);
		} else if (cmd.getName().equalsIgnoreCase("mcbasewars")){
			// The first argument chooses reload, mode or cleandirectory; reload and cleandirectory
			// also get the plugin instance.
			if (args.length > 0){
				if(args[0].equalsIgnoreCase("reload")){
					return CommandReload.run(sender, args, plugin);
				} else if (args[0].equalsIgnoreCase("mode")){
					return CommandMode.run(sender, args);
				} else if (args[0].equalsIgnoreCase("cleandirectory")){
					return CommandCleanDirectory.run(sender, args, plugin);
				} else {
					return ErrorMessage.invalidArgument(sender, args[0]);
				}
			} else {
				return ErrorMessage.tooFewArgs(sender);
			}
		} else if (cmd.getName().equalsIgnoreCase("claim")){
			return CommandClaim.run(sender, args);
		} else if (cmd.getName().equalsIgnoreCase("store")){
			return CommandStore.run(sender, args);
		} else if (cmd.getName().equalsIgnoreCase("timer")){
			return CommandTimer.run(sender, args);
		} else if (cmd.getName().equalsIgnoreCase("resupply")){
			return CommandResupply.run(sender, args);
		}
		// Reached only for command names not listed above.
		return false;
	}
}
