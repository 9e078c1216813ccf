/*
 * Drives /store through player commands: category and price lists, help text, plural category
 * names and item aliases, and purchases with their messages, funds and resulting inventory. Each
 * test passes its output and the fragments it expects to has.
 */
package com.velronix.mcbasewars;

import org.junit.jupiter.api.Test;

class StoreTest extends ServerTest {
	@Test
	void listsPricesAndHelp() {
		String out = run("join alice", "alice: /store catagories", "alice: /store printer", "alice: /store price printer coal",
				"alice: /store help printer coal", "alice: /store help", "alice: /store nothing");
		has(out, "[alice] Catagories:\n[alice]     Printer\n[alice]     Bow\n", "[alice]     Splash-drug\n",
				"[alice] Printer items:\n[alice]     Coal ($1,000)\n[alice]     Quartz ($2,000)\n", "[alice] Coal printers cost $1,000",
				"[alice] Coal Money Printer\n[alice] 1st Tier Money Printer", "[alice] /store catagories for a list of catagories.",
				"[alice] [MCBasewars] Invalid argument: nothing");
	}

	@Test
	void acceptsPluralCategoriesAndItemAliases() {
		// Plurals (splash-drugs, bows, bases, blocks, tools) and short names (arson, sp, black,
		// regen, ip) each reach a single item, as the full names in the replies show.
		String out = run("join alice", "alice: /store splash-drugs", "alice: /store price bows arson", "alice: /store price bases sp",
				"alice: /store price blocks black", "alice: /store help drugs regen", "alice: /store price tools ip");
		has(out, "[alice] Splash-drug items:\n[alice]     Adrenaline ($450) (Speed)", "[alice] Arsonist's bows cost $2,000",
				"[alice] Spawn-point bases cost $300", "[alice] Black-wool blocks cost $5", "[alice] GCSF / Regeneration",
				"[alice] Iron-pickaxe tools cost $250");
	}

	@Test
	void buysItemsForMoney() {
		// From $5,000, two coal printers ($2,000), a scan blocker ($1,500) and a power bow ($800)
		// leave $700, which is too little for the C4. The second scan blocker is refused.
		String out = run("join alice", "alice: /store buy printer coal 2", "alice: /store buy base sb", "alice: /store buy base sb",
				"alice: /store buy bow power", "alice: /money", "alice: /store buy bomb c4", "show alice");
		has(out, "[alice] You have purchased 2 coal printers for $2,000.", "[alice] You have purchased 1 scan blocker for $1,500.",
				"[alice] [MCBasewars] You already have a scan blocker.\n[alice] You have purchased 1 power bow for $800.",
				"[alice] You have $700.", "[alice] [MCBasewars] You have insufficient funds.",
				"inventory 0: 2 COAL_BLOCK \"Coal Money Printer\", 1: 1 REDSTONE_LAMP_ON \"Scan Blocker\", 2: 1 BOW \"Power Bow\" {ARROW_DAMAGE=5}, 3: 32 ARROW");
	}

	@Test
	void sellsAmmoInUnits() {
		// From $5,000, one coal printer ($1,000) plus eight ammo units (3 bow, 1 diamond, 2 wood,
		// 2 stone) leave $3,600, so the units cost $400 together. "two" is not read as a count.
		String out = run("join alice", "alice: /store buy bow ammo", "alice: /store buy bows ammo 2", "alice: /store buy sword diamond ammo",
				"alice: /store buy swords wood ammo 2", "alice: /store buy sword stone 2 ammo", "alice: /store buy printer coal ammo",
				"alice: /store buy printer coal two", "alice: /money", "show alice");
		// A bow unit is 32 arrows (96 for three, stacked as 64 and 32) and a sword unit is four
		// items, so two wood units give 8 WOOD. A count written before "ammo" still counts.
		has(out, "[alice] You have purchased 2 ammo bows for $100.", "[alice] You have purchased 2 wood swords for $100.",
				"[alice] You have purchased 1 coal printer for $1,000.", "[alice] [MCBasewars] Invalid argument: two", "[alice] You have $3,600.",
				"inventory 0: 64 ARROW, 1: 32 ARROW, 2: 4 DIAMOND \"Diamond Sword Ammo\", 3: 8 WOOD \"Wood Sword Ammo\", 4: 8 COBBLESTONE \"Stone Sword Ammo\", 5: 1 COAL_BLOCK");
	}
}
