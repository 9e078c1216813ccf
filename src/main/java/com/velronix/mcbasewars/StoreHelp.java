/*
 * Sends store help text for game items to a Bukkit CommandSender. Each static method writes one
 * green heading, passed through title, followed by one or more gray description lines, each as a
 * separate sendMessage call. The nested classes group items by store category, so a caller picks a
 * category and then an item, as in StoreHelp.Printer.Gold(sender). The methods keep no state of
 * their own and share only the color prefix strings and title, so they can be called in any order
 * and as often as needed.
 */
package com.velronix.mcbasewars;

import org.bukkit.ChatColor;
import org.bukkit.command.CommandSender;

/**
 * Only a container for static members: the nested category classes and their methods are all
 * static, so nothing here needs an instance.
 */
public class StoreHelp {
	/**
	 * Appending "" turns each ChatColor constant into its String form, the color code. A message
	 * that starts with one of these strings shows in that color until another color string appears
	 * later in the same text.
	 */
	private static String yellow = ChatColor.YELLOW + "", green = ChatColor.GREEN + "", gray = ChatColor.GRAY + "",
			red = ChatColor.RED + "";
	/**
	 * Returns its input unchanged. Every heading in the class goes through this method, so a
	 * change here alters all headings at once.
	 */
	private static String title(String input) {
		return input;
	}
	/**
	 * Help for explosive items. Like the other groups, its methods only send text and change no
	 * game state.
	 */
	public static class Bomb{
		/**
		 * Sends three lines: the heading, then one gray line each for right-click and left-click
		 * use.
		 */
		public static void Jihad (CommandSender sender) {
			sender.sendMessage(green + title("Jihad"));
			sender.sendMessage(gray + "Right click to fake a Jihad explosion");
			sender.sendMessage(gray + "Left click to actually suicide bomb");
		}
		/**
		 * The 30-second countdown and the rising beeps exist here only as literal text in the
		 * message, not as values this class reads.
		 */
		public static void C4 (CommandSender sender) {
			sender.sendMessage(green + title("Composite C4"));
			sender.sendMessage(gray + "Place to begin a 30 second countdown to explosion.");
			sender.sendMessage(gray + "Beeps will get higher and higher as time goes on.");
			sender.sendMessage(gray + "Composite C-4 is a common variety of Composite C!");
		}
	}
	/**
	 * Help for blocks placed as part of a base, such as vaults, spawn points, radar and the supply
	 * table.
	 */
	public static class Base{
		/**
		 * Three gray lines follow the heading. The 6-block range on the last line is written as
		 * literal text.
		 */
		public static void Vault (CommandSender sender) {
			sender.sendMessage(green + title("Money Vault"));
			sender.sendMessage(gray + "Stores money printed from printers");
			sender.sendMessage(gray + "Necessary for collecting printed money");
			sender.sendMessage(gray + "Must be within 6 blocks of a printer to collect from it");
		}
		public static void SpawnPoint (CommandSender sender) {
			sender.sendMessage(green + title("Spawn Point"));
			sender.sendMessage(gray + "Acts as a spawn point for a player until destroyed");
		}
		/**
		 * The anvil is described by its use on bows and swords, the items covered in the Bow and
		 * Sword groups further down.
		 */
		public static void Anvil (CommandSender sender) {
			sender.sendMessage(green + title("Anvil"));
			sender.sendMessage(gray + "Used to combine bow enchantments and fix swords");
		}
		/**
		 * The 12-block radius is literal text. Information in the Bow group repeats the same
		 * 12-block figure in its own message, so the two strings are separate and are not linked.
		 */
		public static void Radar (CommandSender sender) {
			sender.sendMessage(green + title("Radar"));
			sender.sendMessage(gray + "Used to scan other players");
			sender.sendMessage(gray + "Discloses printers in a 12 block radius");
			sender.sendMessage(gray + "Scannable result necessary to legally raid someone");
		}
		/**
		 * A single gray line says the blocker is used up after one scan.
		 */
		public static void ScanBlocker (CommandSender sender) {
			sender.sendMessage(green + title("Scan Blocker"));
			sender.sendMessage(gray + "Blocks a single scan, then becomes worn out / used");
		}
		/**
		 * The $500 cost per use is part of the string, so the shown price changes only when this
		 * text is edited.
		 */
		public static void SupplyTable (CommandSender sender) {
			sender.sendMessage(green + title("Supply Table"));
			sender.sendMessage(gray + "Right click to buy armor and heal any ailments");
			sender.sendMessage(gray + "Costs $500 to use every time you use it");
		}
	}
	/**
	 * Help for barrier blocks. The break times in these messages are fixed text in seconds or
	 * minutes and are not computed.
	 */
	public static class Block{
		/**
		 * White Wool has one more gray line than BlackWool, saying it is the default color when
		 * plain "wool" is bought. The other two gray lines are the same in both methods.
		 */
		public static void WhiteWool (CommandSender sender) {
			sender.sendMessage(green + title("White Wool"));
			sender.sendMessage(gray + "Cheap block to block doorways / hallways");
			sender.sendMessage(gray + "Default when 'wool' is purchased");
			sender.sendMessage(gray + "Takes about 1.5 seconds to break without special tools");
		}
		public static void BlackWool (CommandSender sender) {
			sender.sendMessage(green + title("Black Wool"));
			sender.sendMessage(gray + "Cheap block to block doorways / hallways");
			sender.sendMessage(gray + "Takes about 1.5 seconds to break without special tools");
		}
		/**
		 * Two break times appear, without tools and with a diamond pickaxe. The pickaxe is
		 * described in Tool.DiamondPick, which also points to obsidian.
		 */
		public static void Obsidian (CommandSender sender) {
			sender.sendMessage(green + title("Obsidian"));
			sender.sendMessage(gray + "Expensive, effective block to block doorways / hallways");
			sender.sendMessage(gray + "Takes 4 minutes and 10 seconds to break without special tools");
			sender.sendMessage(gray + "Takes about 9.5 seconds to break with a diamond pickaxe");
		}
		/**
		 * NetherFence and IronBars use the same first gray line and differ only in their break
		 * times, about 9.5 seconds and about 25 seconds.
		 */
		public static void NetherFence (CommandSender sender) {
			sender.sendMessage(green + title("Nether Fence"));
			sender.sendMessage(gray + "Medium block to block doorways / hallways semi-transparently");
			sender.sendMessage(gray + "Takes about 9.5 seconds to break without special tools");
		}
		public static void IronBars (CommandSender sender) {
			sender.sendMessage(green + title("Iron Bars"));
			sender.sendMessage(gray + "Medium block to block doorways / hallways semi-transparently");
			sender.sendMessage(gray + "Takes about 25 seconds to break without special tools");
		}
	}
	/**
	 * Help for potion-style items. Each heading has the form "Name / Effect", pairing the item
	 * name with the effect named after the slash, such as Speed or Poison.
	 */
	public static class Drug{
		public static void Adrenaline (CommandSender sender) {
			sender.sendMessage(green + title("Adrenaline / Speed"));
			sender.sendMessage(gray + "Effects: Increased speed and FOV");
			sender.sendMessage(gray + "Also known as epinephrine");
		}
		public static void Codeine (CommandSender sender) {
			sender.sendMessage(green + title("Codeine / Slowness"));
			sender.sendMessage(gray + "Effects: Decreased speed and FOV");
			sender.sendMessage(gray + "WARNING: May cause dizziness or light-headedness");
		}
		public static void Steroids (CommandSender sender) {
			sender.sendMessage(green + title("Steroids / Strength"));
			sender.sendMessage(gray + "Effects: Increased damage");
			sender.sendMessage(gray + "Reduces activity of the immune system");
		}
		public static void Tropium (CommandSender sender) {
			sender.sendMessage(green + title("Tropium / Weakness"));
			sender.sendMessage(gray + "Effects: Relaxed skeletal muscles");
			sender.sendMessage(gray + "More commonly known as chlordiazepoxide");
		}
		/**
		 * Same heading and effect format as the other drugs, but its second line also mixes
		 * colors.
		 */
		public static void GCSF (CommandSender sender) {
			sender.sendMessage(green + title("GCSF / Regeneration"));
			sender.sendMessage(gray + "Effects: Increased immune system activity");
			// The line switches between red and gray so that only the initials g, c, s and f show
			// in red. Each red letter is followed right away by gray, because otherwise the rest
			// of the word would stay red. For example, red + "g" + gray + "ranulocyte " shows a
			// red "g" and then gray text.
			sender.sendMessage(gray + "GCSF stands for " + red + "g" + gray + "ranulocyte " + red + "c" + gray + "olony-" + red + "s" + gray + "timulating " + red + "f" + gray + "actor");
		}
		public static void Rhodopsin (CommandSender sender) {
			sender.sendMessage(green + title("Rhodopsin / Night Vision"));
			sender.sendMessage(gray + "Effects: Increased visual perception in the dark");
			sender.sendMessage(gray + "WARNING: Sometimes causes retinitis pigmentosa");
		}
		public static void Cyanide (CommandSender sender) {
			sender.sendMessage(green + title("Cyanide / Poison"));
			sender.sendMessage(gray + "Effects: Rapid death");
			sender.sendMessage(gray + "Comes with trace amounts of happiness");
		}
	}
	/**
	 * Ten printer methods, from Coal as tier 1 up to Beacon as tier 10, in the order they appear.
	 * The ordinal suffixes are written by hand in each string: 1st, 2nd and 3rd, then "th" from
	 * 4th to 10th.
	 */
	public static class Printer{
		public static void Coal (CommandSender sender) {
			sender.sendMessage(green + title("Coal Money Printer"));
			sender.sendMessage(gray + "1st Tier Money Printer");
		}
		public static void Quartz (CommandSender sender) {
			sender.sendMessage(green + title("Quartz Money Printer"));
			sender.sendMessage(gray + "2nd Tier Money Printer");
		}
		public static void Redstone (CommandSender sender) {
			sender.sendMessage(green + title("Redstone Money Printer"));
			sender.sendMessage(gray + "3rd Tier Money Printer");
		}
		public static void Hopper (CommandSender sender) {
			sender.sendMessage(green + title("Hopper Money Printer"));
			sender.sendMessage(gray + "4th Tier Money Printer");
		}
		public static void Iron (CommandSender sender) {
			sender.sendMessage(green + title("Iron Money Printer"));
			sender.sendMessage(gray + "5th Tier Money Printer");
		}
		public static void Lapis (CommandSender sender) {
			sender.sendMessage(green + title("Lapis Money Printer"));
			sender.sendMessage(gray + "6th Tier Money Printer");
		}
		public static void Gold (CommandSender sender) {
			sender.sendMessage(green + title("Gold Money Printer"));
			sender.sendMessage(gray + "7th Tier Money Printer");
		}
		public static void Diamond (CommandSender sender) {
			sender.sendMessage(green + title("Diamond Money Printer"));
			sender.sendMessage(gray + "8th Tier Money Printer");
		}
		public static void Emerald (CommandSender sender) {
			sender.sendMessage(green + title("Emerald Money Printer"));
			sender.sendMessage(gray + "9th Tier Money Printer");
		}
		/**
		 * The highest tier in the group. Adding a higher tier means a new method with its own
		 * hand-written "11th" string.
		 */
		public static void Beacon (CommandSender sender) {
			sender.sendMessage(green + title("Beacon Money Printer"));
			sender.sendMessage(gray + "10th Tier Money Printer");
		}
	}
	/**
	 * Help for bows. The five bows up to Infinite are named after enchantments. Super means all of
	 * them, Explosive through Information describe where the arrow lands, and Ammo covers arrows.
	 */
	public static class Bow{
		public static void Power (CommandSender sender) {
			sender.sendMessage(green + title("Power Bow"));
			sender.sendMessage(gray + "Bow that will deal much more damage than most bows.");
		}
		public static void Unbreaking (CommandSender sender) {
			sender.sendMessage(green + title("Unbreaking Bow"));
			sender.sendMessage(gray + "Bow that will outlast most other bows");
		}
		public static void Punch (CommandSender sender) {
			sender.sendMessage(green + title("Punch Bow"));
			sender.sendMessage(gray + "Bow with extra knockback arrows");
		}
		public static void Flame (CommandSender sender) {
			sender.sendMessage(green + title("Flame Bow"));
			sender.sendMessage(gray + "Bow with flaming arrows");
			sender.sendMessage(gray + "Arrows can ignite players and TNT");
		}
		public static void Infinite (CommandSender sender) {
			sender.sendMessage(green + title("Infinite Bow"));
			sender.sendMessage(gray + "Bow with infinite arrows");
		}
		public static void Super (CommandSender sender) {
			sender.sendMessage(green + title("Super Bow"));
			sender.sendMessage(gray + "Bow with all available enchantments");
		}
		public static void Explosive(CommandSender sender) {
			sender.sendMessage(green + title("Explosive Bow"));
			sender.sendMessage(gray + "Bow that causes explosions where the arrows land");
		}
		public static void Arsonists(CommandSender sender) {
			sender.sendMessage(green + title("Arsonist's Bow"));
			sender.sendMessage(gray + "Bow that creates fire around where the arrows land");
		}
		public static void Schizo(CommandSender sender) {
			sender.sendMessage(green + title("Schizo Bow"));
			sender.sendMessage(gray + "Bow that creates strange noises where the arrows land");
		}
		/**
		 * The description is split over two sendMessage calls, so it shows as two chat lines. Both
		 * lines begin with gray, so the second one is also gray.
		 */
		public static void Information(CommandSender sender) {
			sender.sendMessage(green + title("Information Bow"));
			sender.sendMessage(gray + "Bow that gives shooter a list of players");
			sender.sendMessage(gray + "within 12 blocks of where the arrow lands.");
		}
		public static void Ammo(CommandSender sender) {
			sender.sendMessage(green + title("Bow Ammo"));
			sender.sendMessage(gray + "Comes in the form of arrows");
		}
	}
	/**
	 * Help for swords. Each sword method is followed by a matching Ammo method that names the
	 * material used as its ammo, for example iron ingots for the Iron Sword.
	 */
	public static class Sword{
		public static void Wood (CommandSender sender) {
			sender.sendMessage(green + title("Wooden Sword"));
			sender.sendMessage(gray + "Weak low level sword");
		}
		public static void WoodAmmo (CommandSender sender) {
			sender.sendMessage(green + title("Wooden Sword Ammo"));
			sender.sendMessage(gray + "Comes in the form of planks");
		}
		public static void Stone (CommandSender sender) {
			sender.sendMessage(green + title("Stone Sword"));
			sender.sendMessage(gray + "Decent low level sword");
		}
		public static void StoneAmmo (CommandSender sender) {
			sender.sendMessage(green + title("Stone Sword Ammo"));
			sender.sendMessage(gray + "Comes in the form of cobblestone");
		}
		public static void Iron (CommandSender sender) {
			sender.sendMessage(green + title("Iron Sword"));
			sender.sendMessage(gray + "Good medium level sword");
		}
		public static void IronAmmo (CommandSender sender) {
			sender.sendMessage(green + title("Iron Sword Ammo"));
			sender.sendMessage(gray + "Comes in the form of iron ingots");
		}
		public static void Diamond (CommandSender sender) {
			sender.sendMessage(green + title("Diamond Sword"));
			sender.sendMessage(gray + "Strong high level sword");
		}
		public static void DiamondAmmo (CommandSender sender) {
			sender.sendMessage(green + title("Diamond Sword Ammo"));
			sender.sendMessage(gray + "Comes in the form of diamonds");
		}
	}
	/**
	 * Help for tools. The first three describe clicks on printers and blocks, and the four
	 * pickaxes are ranked by how often they mine gems.
	 */
	public static class Tool{
		public static void Information (CommandSender sender) {
			sender.sendMessage(green + title("Information Tool"));
			sender.sendMessage(gray + "Gives ownership information for blocks");
			sender.sendMessage(gray + "Gives statistic information on printers");
		}
		/**
		 * Left click and right click are described on separate lines, upgrading the printer and
		 * raising its rate. Both act on the printer the player is looking at.
		 */
		public static void Printer (CommandSender sender) {
			sender.sendMessage(green + title("Printer Tool"));
			sender.sendMessage(gray + "Left click upgrades the printer at which you're looking");
			sender.sendMessage(gray + "Right click rate increases the printer at which you're looking");
		}
		/**
		 * Unlike the Printer tool, the text says this tool works at any distance and on all
		 * printers.
		 */
		public static void Resupply (CommandSender sender) {
			sender.sendMessage(green + title("Resupply Tool"));
			sender.sendMessage(gray + "Right click to resupply all printers no matter where you are.");
		}
		public static void WoodPick (CommandSender sender) {
			sender.sendMessage(green + title("Wooden Pickaxe"));
			sender.sendMessage(gray + "A cheap pickaxe with a low gem mining frequency");
		}
		public static void StonePick (CommandSender sender) {
			sender.sendMessage(green + title("Stone Pickaxe"));
			sender.sendMessage(gray + "A decent pickaxe with a medium gem mining frequency");
		}
		public static void IronPick (CommandSender sender) {
			sender.sendMessage(green + title("Iron Pickaxe"));
			sender.sendMessage(gray + "A good pickaxe with a good gem mining frequency");
		}
		/**
		 * The only pickaxe with a second line, which links it to the obsidian break time given in
		 * Block.Obsidian.
		 */
		public static void DiamondPick (CommandSender sender) {
			sender.sendMessage(green + title("Diamond Pickaxe"));
			sender.sendMessage(gray + "A great pickaxe with a very good gem mining frequency");
			sender.sendMessage(gray + "Also the best tool for raiding obsidian bases");
		}
	}
}
