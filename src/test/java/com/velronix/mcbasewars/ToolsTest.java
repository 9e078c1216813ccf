/*
 * Checks the information, printer and resupply tools: the stats a left click reads off printers,
 * vaults and blocks, upgrades and rate increases on one's own printer, and resupplying printers
 * that have gone inactive.
 */
package com.velronix.mcbasewars;

import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import org.junit.jupiter.api.Test;

class ToolsTest extends ServerTest {
	@Test
	void informationToolTellsOwnerPrinterAndVaultStatsAndOnlyTheOwnerSeesTheAmount() {
		// bob owns a coal printer at 3 64 3, a vault at 3 64 5 and obsidian at 4 64 4, and 2000
		// ticks pass before anyone clicks.
		String out = run("join alice", "join bob", "tick 20", "bob: /store buy printer coal", "bob: /store buy base vault",
				"bob: /store buy block obsidian", "place bob 3 64 3", "hold bob 1", "place bob 3 64 5", "hold bob 2", "place bob 4 64 4",
				"tick 2000", "alice: /store buy tool information", "bob: /store buy tool information", "hold bob 0",
				"click alice left 3 64 3", "click alice left 3 64 5", "click bob left 3 64 5",
				"click bob left 4 64 4", "setblock 6 64 6 STONE", "click bob left 6 64 6");
		// Print time and made-back depend on timing, so the pattern accepts any two digits and any
		// value starting 1-9. The pattern ends at the obsidian line, so bob's click on the stone
		// adds nothing.
		assertTrue(out.matches("(?s).*\\[alice\\] Coal money printer is owned by bob\n\\[alice\\] Upgrade level:   0\n"
				+ "\\[alice\\] Rate increase:  0%\n\\[alice\\] Active:  True\n\\[alice\\] Print time: \\d\\d seconds\n"
				+ "\\[alice\\] Time range: 30 - 60 seconds\n\\[alice\\] Print range: \\$50 - \\$100\n\\[alice\\] Made back: [1-9][\\d.]*%\n"
				+ "\\[alice\\] Money vault is owned by bob\n\\[alice\\] Upgrade: 0\n"
				+ "\\[bob\\] Money vault is owned by bob\n\\[bob\\] Amount: \\$[1-9][\\d,]*\n\\[bob\\] Upgrade: 0\n"
				+ "\\[bob\\] Obsidian is owned by bob"), out);
		assertFalse(out.contains("[alice] Amount"), out);
	}

	@Test
	void printerToolUpgradesOnALeftClickAndRateIncreasesOnARightClick() {
		// The upgrade costs $1,000 and the rate increase $500, and the final bare right click adds
		// no line.
		String out = run("join bob", "tick 20", "bob: /store buy printer coal", "place bob 3 64 3", "bob: /store buy tool printer",
				"look bob 3 64 3", "click bob left 3 64 3", "click bob right 3 64 3", "click bob right");
		assertTrue(out.endsWith("[bob] You have upgraded your coal money printer for $1,000.\n"
				+ "[bob] You have rate increased your coal money printer for $500."), out);
	}

	@Test
	void resupplyToolRightClickResuppliesEveryInactivePrinter() {
		// 12000 ticks (ten minutes) lets both printers go inactive. The final bare right click
		// resupplies both at $10 each, and /resupply on a printer that is active again is refused.
		String out = run("join bob", "tick 20", "bob: /store buy printer coal 2", "place bob 3 64 3", "place bob 3 64 4",
				"bob: /store buy tool resupply", "click bob right", "tick 12000", "click bob left", "click bob right 9 9 9",
				"click bob right", "look bob 3 64 3", "bob: /resupply");
		assertTrue(out.contains("[bob] Your coal money printer has gone inactive!"), out);
		assertTrue(out.endsWith("[bob] You resupplied your coal money printer for $10.\n[bob] You resupplied your coal money printer for $10.\n"
				+ "[bob] [MCBasewars] Target is already active."), out);
	}
}
