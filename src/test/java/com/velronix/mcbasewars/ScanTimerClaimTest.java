/*
 * Checks /scan with its radar, cooldown, scan count and scan blocker, the ten-minute /timer, and
 * /claim on unowned blocks.
 */
package com.velronix.mcbasewars;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.jupiter.api.Test;

class ScanTimerClaimTest extends ServerTest {
	/** alice has a radar and two scans, bob two coal printers beside him, then the lines run. */
	String runWithRadar(String... lines) {
		List<String> all = new ArrayList<>(Arrays.asList("join alice", "join bob", "op alice", "alice: /store buy base radar", "hold alice 0",
				"place alice 0 64 3", "alice: /alterplayerdata alice numOfScans 2", "bob: /store buy printer coal 2", "hold bob 0",
				"place bob 2 64 0", "place bob 4 64 0"));
		all.addAll(Arrays.asList(lines));
		return run(all.toArray(new String[0]));
	}

	@Test
	void scanReportsARaidableTarget() {
		// Bob with a capital letter still finds bob, and both of his printers lie within the 12
		// blocks the help text names.
		String out = runWithRadar("alice: /scan Bob", "alice: /scan help");
		has(out, "[bob] alice has scanned you!\n[alice] bob IS raidable. (2 Coal)\n[bob] You ARE raidable. (2 Coal)\n[alice] X: 0\n[alice] Y: 64\n[alice] Z: 0",
				"[alice] /scan <target>\n[alice] NOTE: Only printers within 12 blocks of the target are found.");
	}

	@Test
	void scanWaitsForItsCooldownAndIsStoppedByABlocker() {
		// alice's two scans are used by the blocked attempt and by the scan 300 ticks (15 seconds)
		// later, which the used blocker no longer stops, so the last attempt finds none. The
		// attempt refused by the cooldown therefore uses no scan.
		String out = runWithRadar("bob: /scan alice", "bob: /store buy base sb", "alice: /scan bob", "alice: /scan bob", "tick 300",
				"alice: /scan bob", "show bob", "tick 300", "alice: /scan bob", "scan bob");
		has(out, "[bob] [MCBasewars] You don't have a radar!", "[console] [MCBasewars] You don't have a radar!", "[alice] [MCBasewars] You must wait 15 seconds in between scans.",
				"[alice] Target has a scan blocker!\n[bob] Someone has attempted to scan you!", "[alice] bob IS raidable. (2 Coal)",
				"inventory 0: 1 REDSTONE_LAMP_OFF \"Used Scan Blocker\"", "[alice] [MCBasewars] You don't have any scans!");
	}

	@Test
	void timerCountsDownTenMinutes() {
		// After 1200 ticks, 9 of the 10 minutes remain. The further 10,800 ticks bring the total
		// to 12,000, so the timer reports 1 minute left and then expires, which lets the next
		// /timer start a new one.
		String out = run("join alice", "alice: /timer", "alice: /timer", "tick 1200", "tick 10800", "alice: /timer");
		has(out, "[alice] You have started a 10 minute timer.\n[alice] [MCBasewars] You already have a timer running.",
				"[alice] You have 9 minutes left on your timer.", "[alice] You have 1 minutes left on your timer.",
				"[alice] Your timer has expired.\n[alice] You have started a 10 minute timer.");
	}

	@Test
	void claimGivesAnUnownedTrackedBlockToThePlayer() {
		// Stone set by the server can't be claimed, but a coal block can. Once alice claims it,
		// bob can neither claim nor resupply it, and for alice it is already active.
		String out = run("join alice", "join bob", "setblock 2 64 0 COAL_BLOCK", "setblock 0 64 3 STONE", "look alice 0 64 3", "alice: /claim",
				"look alice 2 64 0", "alice: /claim", "look bob 2 64 0", "bob: /claim", "bob: /resupply", "alice: /resupply");
		has(out, "[alice] [MCBasewars] That's not a claimable block.", "[alice] You have claimed a coal block.", "[bob] [MCBasewars] Block already owned by someone.",
				"[bob] [MCBasewars] That's not yours.", "[alice] [MCBasewars] Target is already active.");
	}
}
