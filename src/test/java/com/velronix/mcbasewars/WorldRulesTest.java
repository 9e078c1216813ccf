/*
 * Checks rules the plugin enforces on the world: the supply table sells instead of opening, other
 * work blocks stay shut outside moderating mode, food never changes, weather changes only by
 * command, respawn points apply, the radar's scan timer runs, and player data is saved
 * periodically.
 */
package com.velronix.mcbasewars;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.nio.file.Files;

import org.junit.jupiter.api.Test;

class WorldRulesTest extends ServerTest {
	@Test
	void supplyTableSellsArmourAndHealthInsteadOfOpening() {
		// From $5,000, the $2,500 left after the $500 refill means the supply table cost $2,000.
		String out = run("join alice", "join bob", "tick 20", "alice: /store buy base supply-table", "place alice 2 64 2",
				"give bob BOW", "tp alice 5 64 5", "shoot bob 5 64 5", "click alice right 2 64 2", "show alice", "alice: /money");
		assertTrue(out.contains("alice takes 4.0 damage\n[alice] You have bought full armor and health for $500.\n"
				+ "WORKBENCH stays shut for alice\nalice at world 5.0 64.0 5.0 (yaw 0.0, pitch 0.0), health 20.0/20.0"), out);
		assertTrue(out.contains("alice wears helmet 1 IRON_HELMET, chestplate 1 IRON_CHESTPLATE, leggings 1 IRON_LEGGINGS, boots 1 IRON_BOOTS"), out);
		assertTrue(out.endsWith("[alice] You have $2,500."), out);
	}

	@Test
	void supplyTableRefusesWithoutMoneyOrNeedAndOtherTablesOpenOnlyForModerators() {
		// At $400 the sale is refused, and at $1,400 it goes through, leaving $900. A second click
		// with full armour and health sells nothing. /craft opens a workbench, and in moderating
		// mode the supply and enchanting tables open.
		String out = run("join alice", "tick 20", "alice: /store buy base supply-table", "place alice 2 64 2", "op alice",
				"alice: /money set alice 400", "click alice right 2 64 2", "alice: /money set alice 1400", "click alice right 2 64 2",
				"click alice right 2 64 2", "alice: /money", "setblock 4 64 4 ENCHANTMENT_TABLE", "setblock 5 64 5 BEACON",
				"setblock 6 64 6 HOPPER", "click alice right 4 64 4", "click alice right 5 64 5", "click alice right 6 64 6",
				"alice: /craft", "alice: /mcb mode moderating", "click alice right 2 64 2", "click alice right 4 64 4");
		assertTrue(out.contains("[alice] [MCBasewars] You have insufficient funds.\nWORKBENCH stays shut for alice"), out);
		assertTrue(out.contains("WORKBENCH stays shut for alice\nWORKBENCH stays shut for alice\n[alice] You have $900.\n"
				+ "ENCHANTING stays shut for alice\nBEACON stays shut for alice\nHOPPER stays shut for alice\nalice opened WORKBENCH\n"), out);
		assertTrue(out.endsWith("alice opened WORKBENCH\nalice opened ENCHANTING"), out);
	}

	@Test
	void foodLevelNeverChanges() {
		// A drop to 5 and a rise to 20 are both held at 20.
		String out = run("join alice", "tick 20", "hunger alice 5", "hunger alice 20");
		assertTrue(out.endsWith("alice's food level stays 20\nalice's food level stays 20"), out);
	}

	@Test
	void weatherChangesOnlyThroughTheWeatherCommand() {
		// The storm lines change nothing, and only the weather command, from the console or an op,
		// changes the weather.
		String out = run("join alice", "tick 20", "op alice", "storm", "weather rain", "storm", "show", "alice: /weather clear", "show");
		assertTrue(out.endsWith("the weather stays clear\nthe weather changes to rain\nthe weather stays rain\nworld: time 6000, weather rain\n"
				+ "the weather changes to clear\nworld: time 6000, weather clear"), out);
	}

	@Test
	void respawnIsAtOnesOwnSpawnPointElseAtTheWorldSpawn() {
		// alice first respawns at her spawn-point base's block centre, 20.5 64 20.5. Once it is
		// broken, she respawns at 7 64 7, saved with /set spawn, not at the default 0.5 64 0.5.
		String out = run("join alice", "tick 20", "op alice", "alice: /money set alice 10000", "alice: /store buy base spawn-point",
				"tp alice 7 64 7", "alice: /set spawn", "place alice 20 64 20", "alice: /store buy bomb jihad", "tp alice 50 64 50",
				"click alice left", "break alice 20 64 20", "alice: /store buy bomb jihad", "click alice left");
		assertTrue(out.contains("alice died\nalice respawned at world 20.5 64.0 20.5"), out);
		assertTrue(out.contains("alice died\nalice respawned at world 7.0 64.0 7.0"), out);
	}

	@Test
	void radarAddsAScanEveryNinetySecondsUpToTen() throws Exception {
		// 1799 ticks after placement give no scan, and one more tick makes 1800 (90 seconds) and
		// the first scan. The next 18000 ticks hold ten more intervals, but only ten messages
		// appear in all, so scans stop at ten.
		String out = run("join alice", "tick 20", "alice: /store buy base radar", "place alice 2 64 2", "tick 1799");
		assertFalse(out.contains("scans ready"), out);
		out = run("tick 1", "tick 18000");
		assertTrue(out.startsWith("[alice] You have 1 scans ready."), out);
		assertTrue(out.contains("[alice] You have 10 scans ready."), out);
		assertEquals(10, out.split("scans ready", -1).length - 1, out);
		out = run("break alice 2 64 2", "tick 1800");
		assertFalse(out.contains("scans ready"), out);
		// Where two radars are allowed, the second shares the first one's task.
		Files.writeString(dataFile("config.yml").toPath(), Files.readString(dataFile("config.yml").toPath()).replace("max-radars: 1", "max-radars: 2"));
		// The edited limit is read at the reload line, before bob buys two radars.
		out = run("mcbasewars reload", "join bob", "tick 20", "bob: /store buy base radar 2", "place bob 2 64 6", "place bob 2 64 8", "tick 1800");
		assertEquals(1, out.split("scans ready", -1).length - 1, out);
		out = run("break bob 2 64 6", "break bob 2 64 8", "tick 1800");
		assertFalse(out.contains("scans ready"), out);
	}

	@Test
	void playerDataIsSavedEverySaveIntervalWhileAnyoneIsOnline() throws Exception {
		// 20 + 2379 = 2399 ticks leave the file at 5000, and the 2400th tick saves 1234.
		run("join alice", "tick 20", "op alice", "alice: /money set alice 1234", "tick 2379");
		assertTrue(Files.readString(dataFile("players.yml").toPath()).contains("alice:\n  money: 5000"));
		assertEquals("[INFO] Saving player data...", run("tick"));
		assertTrue(Files.readString(dataFile("players.yml").toPath()).contains("alice:\n  money: 1234"));
		// After alice quits, another 2400 ticks print only her leaving, so nothing is saved while
		// no one is online.
		assertEquals("alice left the game", run("quit alice", "tick 2400"));
	}
}
