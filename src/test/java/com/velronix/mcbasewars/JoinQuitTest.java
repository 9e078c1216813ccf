/*
 * Checks first-join setup, teleporting to the stored spawn, loading player data on join, and the
 * delayed removal of a quitting player's blocks.
 */
package com.velronix.mcbasewars;

import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.nio.file.Files;

import org.junit.jupiter.api.Test;

class JoinQuitTest extends ServerTest {
	@Test
	void joinStoresTheFirstSpawnAndLoadsPlayerData() throws Exception {
		// The preset entry gives alice $1,234 instead of the default. bob has no entry, so he is
		// written with money 5000 and playing true.
		Files.writeString(dataFile("players.yml").toPath(), "alice:\n  money: 1234\n");
		// Nine ticks are enough for the teleport to the world's first spawn, but the welcome and
		// balance lines only appear on the next tick.
		String out = run("join alice", "tick 9");
		assertTrue(out.endsWith("alice teleported to world 0.5 64.0 0.5"), out);
		assertTrue(Files.readString(dataFile("worlds.yml").toPath()).contains("spawn:\n    x: 0.5\n    y: 64.0\n    z: 0.5"));
		out = run("tick 1", "join bob", "tick 10");
		assertTrue(out.startsWith("[alice] Welcome to MC Basewars, alice!\n[alice] You are playing on world.  Enjoy your stay!\n[alice] You have $1,234."), out);
		assertTrue(out.contains("[bob] You have $5,000."), out);
		assertTrue(Files.readString(dataFile("players.yml").toPath()).contains("bob:\n  money: 5000\n  playing: true"));
	}

	@Test
	void everyJoinTeleportsToTheStoredSpawn() throws Exception {
		// The stored spawn is used exactly as written: y 70 shows as 70.0 and yaw 90 is kept.
		Files.writeString(dataFile("worlds.yml").toPath(), "world:\n  spawn: {x: 7.5, y: 70, z: -3.5, yaw: 90, pitch: 0}\n");
		assertTrue(run("join alice").contains("alice teleported to world 7.5 70.0 -3.5"));
		assertTrue(run("show alice").startsWith("alice at world 7.5 70.0 -3.5 (yaw 90.0"));
	}

	@Test
	void quitSavesAndRemovesOwnedBlocksLaterUnlessRejoined() throws Exception {
		// The printer is still there 1799 ticks after the quit and gone one tick later, so removal
		// comes 1800 ticks after quitting. The quit also saves the broadcast setting.
		String out = run("join alice", "tick 10", "give alice COAL_BLOCK", "place alice 3 64 0",
				"alice: /set printer broadcastprints on", "quit alice", "tick 1799", "show 3 64 0");
		assertTrue(out.contains("[console] Owned items of alice have been marked for removal."), out);
		assertTrue(out.endsWith("block at world 3 64 0: COAL_BLOCK, power 0"), out);
		assertTrue(Files.readString(dataFile("players.yml").toPath()).contains("broadcastprints: true"));
		assertTrue(run("tick 1", "show 3 64 0").endsWith("[console] Owned items of alice have been removed.\nblock at world 3 64 0: AIR, power 0"));

		// Rejoining 100 ticks after quitting cancels the removal, so the block survives a full
		// 1800 ticks.
		out = run("join alice", "tick 10", "give alice COAL_BLOCK", "place alice 3 64 0", "quit alice", "tick 100",
				"join alice", "tick 1800", "show 3 64 0");
		assertTrue(out.contains("[console] Owned items of alice have been unmarked for removal."), out);
		assertFalse(out.contains("have been removed"), out);
		assertTrue(out.endsWith("block at world 3 64 0: COAL_BLOCK, power 0"), out);

		// A different player joining does not cancel bob's pending removal.
		out = run("join bob", "tick 10", "give bob OBSIDIAN", "place bob 6 64 0", "quit bob", "tick 100", "join carol", "tick 1800");
		assertFalse(out.contains("unmarked"), out);
		assertTrue(out.contains("[console] Owned items of bob have been removed."), out);
		assertTrue(run("show 6 64 0").endsWith("block at world 6 64 0: AIR, power 0"));
	}
}
