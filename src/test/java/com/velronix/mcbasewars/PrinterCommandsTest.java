/*
 * Checks /upgrade, /rateincrease and /resupply on a coal printer and a money vault, plus the
 * information tool's left-click report, tracing every cost through alice's balance.
 */
package com.velronix.mcbasewars;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.jupiter.api.Test;

class PrinterCommandsTest extends ServerTest {
	/** alice owns a coal printer at 2 64 0, a money vault at 0 64 3 and an information tool, then runs the lines. */
	String runWithPrinter(String... lines) {
		// The three purchases take alice from $5,000 to $3,400: $1,000 for the printer, $500 for
		// the vault and $100 for the tool, as the resupply test's final balance shows.
		List<String> all = new ArrayList<>(Arrays.asList("join alice", "join bob", "alice: /store buy printer coal", "alice: /store buy base vault",
				"alice: /store buy tool info", "hold alice 0", "place alice 2 64 0", "hold alice 1", "place alice 0 64 3", "hold alice 2"));
		all.addAll(Arrays.asList(lines));
		return run(all.toArray(new String[0]));
	}

	@Test
	void upgradesCostDoubleUntilFullyUpgraded() {
		// Printer upgrades cost $1,000, $2,000, $4,000, $8,000 and $16,000, and after the first
		// two the $400 left is short of $4,000. Vault upgrades double from $500 over four levels,
		// so 100,000 - 28,000 - 7,500 = $64,500.
		String out = runWithPrinter("look alice 2 64 0", "alice: /upgrade", "alice: /upgrade", "alice: /upgrade", "op alice",
				"alice: /money set alice 100000", "alice: /upgrade", "alice: /upgrade", "alice: /upgrade", "alice: /upgrade",
				"click alice left 2 64 0", "look alice 0 64 3", "alice: /upgrade", "alice: /upgrade", "alice: /upgrade", "alice: /upgrade",
				"alice: /upgrade", "alice: /money");
		has(out, "[alice] You have upgraded your coal money printer for $1,000.\n[alice] You have upgraded your coal money printer for $2,000.\n"
				+ "[alice] [MCBasewars] You have insufficient funds.",
				"[alice] You have upgraded your coal money printer for $4,000.\n[alice] You have upgraded your coal money printer for $8,000.\n"
				+ "[alice] You have upgraded your coal money printer for $16,000.\n[alice] [MCBasewars] This has already been fully upgraded.",
				"[alice] Upgrade level:   5", "[alice] Print range: $3,937 - $7,875",
				"[alice] You have upgraded your money vault for $500.\n[alice] You have upgraded your money vault for $1,000.\n"
				+ "[alice] You have upgraded your money vault for $2,000.\n[alice] You have upgraded your money vault for $4,000.\n"
				+ "[alice] [MCBasewars] This has already been fully upgraded.", "[alice] You have $64,500.");
	}

	@Test
	void rateIncreasesCostDoubleAndShortenPrintTime() {
		// Five rate increases cost 500 + 1,000 + 2,000 + 4,000 + 8,000 = $15,500, leaving $84,500
		// of the $100,000 that was set. A sixth is refused, and the vault is not a target for rate
		// increases.
		String out = runWithPrinter("op alice", "alice: /money set alice 100000", "look alice 2 64 0", "alice: /rateincrease", "alice: /rateincrease",
				"alice: /rateincrease", "alice: /rateincrease", "alice: /rateincrease", "alice: /rateincrease", "click alice left 2 64 0",
				"alice: /money", "look alice 0 64 3", "alice: /rateincrease");
		has(out, "[alice] You have rate increased your coal money printer for $500.\n[alice] You have rate increased your coal money printer for $1,000.\n"
				+ "[alice] You have rate increased your coal money printer for $2,000.\n[alice] You have rate increased your coal money printer for $4,000.\n"
				+ "[alice] You have rate increased your coal money printer for $8,000.\n[alice] [MCBasewars] This has already been fully rate increased.",
				"[alice] Rate increase:  40.95%", "[alice] Time range: 17 - 35 seconds", "[alice] You have $84,500.\n[alice] [MCBasewars] Target not found.");
	}

	@Test
	void resupplyReactivatesAnInactivePrinter() {
		// An active printer can't be resupplied, and bob can't resupply alice's printer. After
		// 8000 ticks it is inactive and resupplying costs $10, so 3,400 - 10 = $3,390.
		String out = runWithPrinter("look alice 2 64 0", "alice: /resupply", "look bob 2 64 0", "bob: /resupply", "tick 8000", "alice: /resupply",
				"alice: /money");
		has(out, "[alice] [MCBasewars] Target is already active.", "[bob] [MCBasewars] That's not yours.", "[alice] Your coal money printer has gone inactive!",
				"[alice] You resupplied your coal money printer for $10.\n[alice] You have activated a coal money printer.", "[alice] You have $3,390.");
	}
}
