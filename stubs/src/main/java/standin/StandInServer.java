// Stand-in for the game server that hosts MCBasewars, not the game: no physics, no rendering, no network.
package standin;

import java.io.BufferedReader;
import java.io.File;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.PrintStream;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Objects;

import org.bukkit.Bukkit;
import org.bukkit.ChatColor;
import org.bukkit.Location;
import org.bukkit.Material;
import org.bukkit.Server;
import org.bukkit.block.Block;
import org.bukkit.command.CommandSender;
import org.bukkit.command.PluginCommand;
import org.bukkit.entity.Entity;
import org.bukkit.entity.LivingEntity;
import org.bukkit.entity.Player;
import org.bukkit.event.block.Action;
import org.bukkit.event.block.BlockBreakEvent;
import org.bukkit.event.block.BlockDamageEvent;
import org.bukkit.event.block.BlockDispenseEvent;
import org.bukkit.event.block.BlockPlaceEvent;
import org.bukkit.event.entity.EntityDamageByEntityEvent;
import org.bukkit.event.entity.EntityDamageEvent.DamageCause;
import org.bukkit.event.entity.FoodLevelChangeEvent;
import org.bukkit.event.entity.ProjectileHitEvent;
import org.bukkit.event.inventory.InventoryType;
import org.bukkit.event.player.PlayerInteractEvent;
import org.bukkit.event.player.PlayerJoinEvent;
import org.bukkit.event.player.PlayerQuitEvent;
import org.bukkit.event.server.ServerCommandEvent;
import org.bukkit.event.weather.WeatherChangeEvent;
import org.bukkit.inventory.Inventory;
import org.bukkit.inventory.ItemStack;
import org.bukkit.inventory.PlayerInventory;
import org.bukkit.inventory.meta.ItemMeta;
import org.bukkit.plugin.Plugin;
import org.bukkit.potion.PotionEffectType;

// Loads one plug-in and plays the host's part from console lines. It prints one line each: [p] and [console] for what
// a player or the console is sent, [INFO], [WARNING] and [SEVERE] log lines, what the world did, and "error: ..." for a
// line it can't play.
public class StandInServer extends Server {
	private static final class ConsoleError extends RuntimeException {
		ConsoleError(String message) {
			super(message);
		}
	}

	private final File pluginFile;
	private final PrintStream out;
	private List<String> printed;
	private Plugin plugin;
	private boolean stopped;

	// Loads and enables the plug-in (its jar or classes folder); its data folder is plugins/<name> under serverFolder.
	public StandInServer(File serverFolder, File plugin, PrintStream out) {
		super(new File(serverFolder, "plugins"));
		this.pluginFile = plugin;
		this.out = out;
		Bukkit.setServer(this);
		this.plugin = load();
		getPluginManager().enablePlugin(this.plugin);
	}

	// Serves the one jar in ./plugins, reading console lines until stop or the end of input.
	public static void main(String[] args) throws IOException {
		File folder = new File("").getAbsoluteFile();
		File pluginsFolder = new File(folder, "plugins");
		pluginsFolder.mkdirs();
		File[] jars = pluginsFolder.listFiles((dir, name) -> name.endsWith(".jar"));
		if (jars == null || jars.length != 1) {
			System.err.println("Put the one plug-in jar in " + pluginsFolder);
			System.exit(1);
		}
		StandInServer server = new StandInServer(folder, jars[0], System.out);
		BufferedReader in = new BufferedReader(new InputStreamReader(System.in));
		String line;
		while (!server.stopped && (line = in.readLine()) != null) {
			server.run(line);
		}
		server.run("stop");
	}

	// Plays each line in order (none after stop) and returns what was printed meanwhile, one line each.
	public String run(String... lines) {
		printed = new ArrayList<>();
		for (String line : lines) {
			if (stopped) {
				break;
			}
			try {
				play(line.trim());
			} catch (ConsoleError e) {
				print("error: " + e.getMessage());
			} catch (RuntimeException e) {
				print("error: " + describe(e));
			}
		}
		String all = String.join("\n", printed);
		printed = null;
		return all;
	}

	@Override
	public void print(String line) {
		String plain = ChatColor.stripColor(line);
		out.println(plain);
		if (printed != null) {
			printed.add(plain);
		}
	}

	private void play(String line) {
		if (line.isEmpty()) {
			return;
		}
		String[] w = line.split("\\s+");
		switch (w[0]) {
			case "join" -> join(arg(w, 1, "join <p>"));
			case "quit" -> quit(player(arg(w, 1, "quit <p>")));
			case "op" -> player(arg(w, 1, "op <p>")).setOp(true);
			case "tick" -> tick(w.length > 1 ? integer(w[1]) : 1);
			case "give" -> give(w, "give <p> <MATERIAL> [amount] [display name...]");
			case "hold" -> hold(player(arg(w, 1, "hold <p> <slot>")), integer(arg(w, 2, "hold <p> <slot>")));
			case "tp" -> tp(player(arg(w, 1, "tp <p> <x> <y> <z>")), w, "tp <p> <x> <y> <z>");
			case "look" -> look(player(arg(w, 1, "look <p> <x> <y> <z>")), block(w, 2, "look <p> <x> <y> <z>"));
			case "setblock" -> block(w, 1, "setblock <x> <y> <z> <MATERIAL>").setType(material(arg(w, 4, "setblock <x> <y> <z> <MATERIAL>")));
			case "place" -> place(player(arg(w, 1, "place <p> <x> <y> <z>")), block(w, 2, "place <p> <x> <y> <z>"));
			case "break" -> breakBlock(player(arg(w, 1, "break <p> <x> <y> <z>")), block(w, 2, "break <p> <x> <y> <z>"));
			case "click" -> click(w, "click <p> left|right [<x> <y> <z>]");
			case "shoot" -> shoot(player(arg(w, 1, "shoot <p> <x> <y> <z>")), block(w, 2, "shoot <p> <x> <y> <z>"));
			case "dispense" -> dispense(block(w, 1, "dispense <x> <y> <z>"));
			case "hunger" -> hunger(player(arg(w, 1, "hunger <p> <level>")), integer(arg(w, 2, "hunger <p> <level>")));
			case "spawn" -> spawn(w, "spawn zombie|cow <x> <y> <z>");
			case "show" -> show(w);
			case "storm" -> changeWeather(!world.hasStorm());
			default -> {
				if (w[0].length() > 1 && w[0].endsWith(":")) {
					Player player = player(w[0].substring(0, w[0].length() - 1));
					arg(w, 1, "<p>: <text>");
					player.chat(line.substring(w[0].length()).trim());
				} else {
					String command = line.startsWith("/") ? line.substring(1).trim() : line;
					getPluginManager().callEvent(new ServerCommandEvent(command));
					dispatchCommand(getConsoleSender(), command);
				}
			}
		}
	}

	// Built-ins (reload, stop, weather) for the console and ops; else a plug-in's command, its usage if it gives false.
	@Override
	public boolean dispatchCommand(CommandSender sender, String commandLine) {
		String[] words = commandLine.trim().split("\\s+");
		String label = words[0].toLowerCase(Locale.ROOT);
		String[] args = Arrays.copyOfRange(words, 1, words.length);
		// Only these three built-ins exist here; a real server also has others such as help, list
		// or say, so such lines reach the plug-in's commands or fail.
		if (List.of("reload", "stop", "weather").contains(label)) {
			if (sender instanceof Player player && !player.isOp()) {
				sender.sendMessage("You do not have permission to use /" + label + ".");
			} else if (label.equals("stop")) {
				getLogger().info("Stopping the server");
				getPluginManager().disablePlugin(plugin);
				stopped = true;
			} else if (label.equals("reload")) {
				getPluginManager().disablePlugin(plugin);
				plugin = load();
				getPluginManager().enablePlugin(plugin);
				getLogger().info("Reload complete.");
			} else {
				weather(sender, args);
			}
			return true;
		}
		PluginCommand command = getPluginCommand(label);
		if (command == null && sender instanceof Player) {
			sender.sendMessage("Unknown command. Type \"/help\" for help.");
			return false;
		} else if (command == null) {
			// An unknown command from the console becomes an error line here; a real server
			// answers the console with an unknown-command message too.
			throw new ConsoleError("unknown line: " + commandLine.trim());
		}
		boolean done;
		try {
			done = command.getExecutor() != null && command.getExecutor().onCommand(sender, command, label, args);
		} catch (Throwable t) {
			getLogger().severe("Unhandled exception executing command '" + commandLine.trim() + "' in plugin "
					+ command.getPlugin().getName() + ": " + describe(t));
			return false;
		}
		if (!done && !command.getUsage().isEmpty()) {
			sender.sendMessage(command.getUsage().replace("<command>", label));
		}
		return done;
	}

	private Plugin load() {
		try {
			return getPluginManager().loadPlugin(pluginFile);
		} catch (Exception e) {
			throw new IllegalStateException("Could not load " + pluginFile + ": " + e, e);
		}
	}

	/**
	 * With no argument this toggles, and only rain or clear are taken; the game's weather command
	 * needs an argument, also knows thunder and takes a duration.
	 */
	private void weather(CommandSender sender, String[] args) {
		boolean rain;
		if (args.length == 0) {
			rain = !world.hasStorm();
		} else if (args[0].equalsIgnoreCase("rain") || args[0].equalsIgnoreCase("clear")) {
			rain = args[0].equalsIgnoreCase("rain");
		} else {
			sender.sendMessage("Usage: weather [clear|rain]");
			return;
		}
		if (rain == world.hasStorm()) {
			print("the weather is already " + weather());
			return;
		}
		changeWeather(rain);
	}

	// The world's own weather change as well as the built-in's: a WeatherChangeEvent, applied unless cancelled.
	private void changeWeather(boolean rain) {
		// The event is built with neither the world nor the new state, so a handler can only
		// cancel it; Bukkit's WeatherChangeEvent carries the world and toWeatherState.
		WeatherChangeEvent event = new WeatherChangeEvent();
		getPluginManager().callEvent(event);
		if (!event.isCancelled()) {
			world.setStorm(rain);
		}
		print("the weather " + (event.isCancelled() ? "stays " : "changes to ") + weather());
	}

	private String weather() {
		return world.hasStorm() ? "rain" : "clear";
	}

	private void join(String name) {
		if (getPlayer(name) != null) {
			throw new ConsoleError(name + " is already online");
		}
		Player player = new Player(name, world.getSpawnLocation());
		players.put(name.toLowerCase(Locale.ROOT), player);
		print(name + " joined the game");
		getPluginManager().callEvent(new PlayerJoinEvent(player));
	}

	private void quit(Player player) {
		getPluginManager().callEvent(new PlayerQuitEvent(player));
		players.remove(player.getName().toLowerCase(Locale.ROOT));
		print(player.getName() + " left the game");
	}

	/**
	 * Game time moves only here, the world clock first and then the scheduler for each tick,
	 * whereas a real server runs about twenty ticks a second on its own.
	 */
	private void tick(int ticks) {
		if (ticks < 0) {
			throw new ConsoleError("bad number of ticks: " + ticks);
		}
		for (int i = 0; i < ticks; i++) {
			world.setFullTime(world.getFullTime() + 1);
			getScheduler().tick();
		}
	}

	private void give(String[] w, String usage) {
		Player player = player(arg(w, 1, usage));
		Material type = material(arg(w, 2, usage));
		int amount = w.length > 3 ? integer(w[3]) : 1;
		if (type == Material.AIR || amount < 1) {
			throw new ConsoleError("nothing to give");
		}
		ItemStack stack = new ItemStack(type, amount);
		if (w.length > 4) {
			ItemMeta meta = stack.getItemMeta();
			meta.setDisplayName(String.join(" ", Arrays.copyOfRange(w, 4, w.length)));
			stack.setItemMeta(meta);
		}
		Map<Integer, ItemStack> leftOver = player.getInventory().addItem(stack);
		if (!leftOver.isEmpty()) {
			print(player.getName() + "'s inventory is full: " + leftOver.get(0) + " left over");
		}
	}

	private void hold(Player player, int slot) {
		if (slot < 0 || slot > 8) {
			throw new ConsoleError("the held slot is 0 to 8");
		}
		player.getInventory().setHeldItemSlot(slot);
	}

	private void tp(Player player, String[] w, String usage) {
		arg(w, 4, usage);
		player.teleport(new Location(world, decimal(w[2]), decimal(w[3]), decimal(w[4])));
	}

	// Turns the player so that the eye faces the middle of the block.
	private void look(Player player, Block target) {
		Location at = player.getLocation();
		double dx = target.getX() + 0.5 - at.getX();
		double dy = target.getY() + 0.5 - (at.getY() + 1.62);
		double dz = target.getZ() + 0.5 - at.getZ();
		player.setRotation((float) Math.toDegrees(Math.atan2(-dx, dz)), (float) Math.toDegrees(-Math.atan2(dy, Math.hypot(dx, dz))));
	}

	// The held block is set, then BlockPlaceEvent: cancelled puts the old block back, else one item leaves the hand.
	private void place(Player player, Block block) {
		Material placed = player.getItemInHand().getType();
		if (placed == Material.AIR) {
			throw new ConsoleError(player.getName() + " holds nothing to place");
		}
		Material before = block.getType();
		block.setType(placed);
		BlockPlaceEvent event = new BlockPlaceEvent(block, player);
		getPluginManager().callEvent(event);
		if (event.isCancelled()) {
			block.setType(before);
			return;
		}
		ItemStack hand = player.getItemInHand();
		if (hand.getAmount() > 1) {
			hand.setAmount(hand.getAmount() - 1);
		} else {
			player.getInventory().setItem(player.getInventory().getHeldItemSlot(), null);
		}
	}

	private void breakBlock(Player player, Block block) {
		if (block.getType() == Material.AIR) {
			throw new ConsoleError("there is no block at " + block);
		}
		// Both events come at once here, whereas in the game the damage event fires when mining
		// starts and the break event when it ends; Bukkit's BlockDamageEvent also names the block
		// and the item in hand.
		BlockDamageEvent damage = new BlockDamageEvent(player);
		getPluginManager().callEvent(damage);
		if (damage.isCancelled()) {
			return;
		}
		BlockBreakEvent event = new BlockBreakEvent(block, player);
		getPluginManager().callEvent(event);
		if (!event.isCancelled()) {
			// The block just turns to air and drops no item, unlike the game, where a block broken
			// in survival normally drops its item.
			block.setType(Material.AIR);
		}
	}

	// PlayerInteractEvent; an uncancelled right click on a block with an inventory opens it.
	private void click(String[] w, String usage) {
		Player player = player(arg(w, 1, usage));
		String side = arg(w, 2, usage);
		if (!side.equals("left") && !side.equals("right")) {
			throw new ConsoleError("usage: " + usage);
		}
		boolean right = side.equals("right");
		Block block = w.length > 3 ? block(w, 3, usage) : null;
		Action action = block == null ? (right ? Action.RIGHT_CLICK_AIR : Action.LEFT_CLICK_AIR)
				: (right ? Action.RIGHT_CLICK_BLOCK : Action.LEFT_CLICK_BLOCK);
		PlayerInteractEvent event = new PlayerInteractEvent(player, action, block);
		getPluginManager().callEvent(event);
		if (right && block != null && !event.isCancelled()) {
			Inventory inventory = world.getInventory(block.getX(), block.getY(), block.getZ());
			InventoryType type = switch (block.getType()) {
				case WORKBENCH -> InventoryType.WORKBENCH;
				case ENCHANTMENT_TABLE -> InventoryType.ENCHANTING;
				case BEACON -> InventoryType.BEACON;
				case HOPPER -> InventoryType.HOPPER;
				default -> null;
			};
			if (inventory == null && type != null) {
				inventory = new Inventory(type, 9);
			}
			if (inventory != null) {
				player.openInventory(inventory);
			}
		}
	}

	// An arrow lands on the block: an entity there is hit first (4 damage unless cancelled), then ProjectileHitEvent.
	private void shoot(Player shooter, Block target) {
		CraftArrow arrow = new CraftArrow(shooter, new Location(world, target.getX() + 0.5, target.getY() + 0.5, target.getZ() + 0.5));
		world.addEntity(arrow);
		print(shooter.getName() + "'s arrow lands at " + target);
		for (Entity entity : world.getEntities()) {
			if (entity instanceof LivingEntity victim && victim.getLocation().getBlock().equals(target)) {
				// The damage is fixed at 4, while in the game an arrow's damage depends on its
				// speed; the event is also built without the victim, unlike Bukkit's, which names
				// the entity hit.
				EntityDamageByEntityEvent event = new EntityDamageByEntityEvent(arrow, DamageCause.PROJECTILE, 4);
				getPluginManager().callEvent(event);
				if (!event.isCancelled()) {
					victim.damage(event.getDamage());
				}
				break;
			}
		}
		getPluginManager().callEvent(new ProjectileHitEvent(arrow));
	}

	// Fires one of the first stack: it leaves the dispenser unless a handler changed or cancelled it.
	private void dispense(Block block) {
		Inventory inventory = block.getType() == Material.DISPENSER || block.getType() == Material.DROPPER
				? world.getInventory(block.getX(), block.getY(), block.getZ()) : null;
		if (inventory == null) {
			throw new ConsoleError("there is no dispenser at " + block);
		}
		String name = block.getType().toString().toLowerCase(Locale.ROOT) + " at " + block;
		// Takes the first filled slot, whereas a dispenser or dropper in the game picks a random
		// filled one.
		int slot = 0;
		while (slot < inventory.getSize() && inventory.getItem(slot) == null) {
			slot++;
		}
		if (slot == inventory.getSize()) {
			print(name + " is empty");
			return;
		}
		ItemStack one = new ItemStack(inventory.getItem(slot));
		one.setAmount(1);
		BlockDispenseEvent event = new BlockDispenseEvent(block, one);
		getPluginManager().callEvent(event);
		if (event.isCancelled()) {
			print(name + " stays shut");
			return;
		}
		ItemStack source = inventory.getItem(slot);
		if (event.getItem() == one && source != null) {
			if (source.getAmount() > 1) {
				source.setAmount(source.getAmount() - 1);
			} else {
				inventory.setItem(slot, null);
			}
		}
		print(name + " dispenses " + event.getItem());
	}

	private void hunger(Player player, int level) {
		// The event gets neither the player nor the level, so a handler can only cancel it;
		// Bukkit's FoodLevelChangeEvent names the entity and lets a handler change the new level.
		FoodLevelChangeEvent event = new FoodLevelChangeEvent();
		getPluginManager().callEvent(event);
		if (event.isCancelled()) {
			print(player.getName() + "'s food level stays " + player.getFoodLevel());
		} else {
			print(player.getName() + "'s food level goes from " + player.getFoodLevel() + " to " + level);
			player.setFoodLevel(level);
		}
	}

	private void spawn(String[] w, String usage) {
		String mob = arg(w, 1, usage).toLowerCase(Locale.ROOT);
		Block block = block(w, 2, usage);
		Location at = new Location(world, block.getX() + 0.5, block.getY(), block.getZ() + 0.5);
		switch (mob) {
			case "zombie" -> world.addEntity(new CraftZombie(at));
			case "cow" -> world.addEntity(new CraftCow(at));
			default -> throw new ConsoleError("usage: " + usage);
		}
	}

	private void show(String[] w) {
		if (w.length == 1) {
			print("world: time " + world.getTime() + ", weather " + weather());
		} else if (w.length == 2) {
			Player player = player(w[1]);
			Location at = player.getLocation();
			List<PotionEffectType> effects = Arrays.stream(PotionEffectType.values()).filter(player::hasPotionEffect).toList();
			print(player.getName() + " at " + at + " (yaw " + at.getYaw() + ", pitch " + at.getPitch() + "), health "
					+ player.getHealth() + "/" + player.getMaxHealth() + ", food " + player.getFoodLevel() + ", fire ticks "
					+ player.getFireTicks() + ", effects " + (effects.isEmpty() ? "none" : effects) + (player.isOp() ? ", op" : ""));
			PlayerInventory inventory = player.getInventory();
			print(player.getName() + " wears helmet " + Objects.toString(inventory.getHelmet(), "none") + ", chestplate "
					+ Objects.toString(inventory.getChestplate(), "none") + ", leggings " + Objects.toString(inventory.getLeggings(), "none")
					+ ", boots " + Objects.toString(inventory.getBoots(), "none"));
			print(player.getName() + " holds slot " + inventory.getHeldItemSlot() + "; inventory " + contents(inventory));
		} else {
			Block block = block(w, 1, "show [<p> | <x> <y> <z>]");
			Inventory inventory = world.getInventory(block.getX(), block.getY(), block.getZ());
			print("block at " + block + ": " + block.getType() + ", power " + block.getBlockPower()
					+ (inventory == null ? "" : "; inventory " + contents(inventory)));
		}
	}

	private static String contents(Inventory inventory) {
		List<String> slots = new ArrayList<>();
		for (int i = 0; i < inventory.getSize(); i++) {
			if (inventory.getItem(i) != null) {
				slots.add(i + ": " + inventory.getItem(i));
			}
		}
		return slots.isEmpty() ? "empty" : String.join(", ", slots);
	}

	private static String arg(String[] w, int index, String usage) {
		if (w.length <= index) {
			throw new ConsoleError("usage: " + usage);
		}
		return w[index];
	}

	private Player player(String name) {
		Player player = getPlayer(name);
		if (player == null) {
			throw new ConsoleError(name + " is not online");
		}
		return player;
	}

	private Block block(String[] w, int from, String usage) {
		arg(w, from + 2, usage);
		return world.getBlockAt(integer(w[from]), integer(w[from + 1]), integer(w[from + 2]));
	}

	private static Material material(String name) {
		Material material = Material.matchMaterial(name);
		if (material == null) {
			throw new ConsoleError("unknown material: " + name);
		}
		return material;
	}

	private static int integer(String text) {
		try {
			return Integer.parseInt(text);
		} catch (NumberFormatException e) {
			throw new ConsoleError("bad number: " + text);
		}
	}

	private static double decimal(String text) {
		try {
			return Double.parseDouble(text);
		} catch (NumberFormatException e) {
			throw new ConsoleError("bad number: " + text);
		}
	}
}
