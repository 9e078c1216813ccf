/*
 * Starts a fresh server with one player and checks the greeting, the $5,000 default balance, the
 * usage line for a bare /mcb, the stop report and the data files written to disk.
 */
package com.velronix.mcbasewars;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.nio.file.Files;

import org.junit.jupiter.api.Test;

class StartTest extends ServerTest {
	@Test
	void enablesGreetsAndShowsTheDefaultBalance() throws Exception {
		String out = run("join alice", "tick 20", "alice: /money check", "alice: /mcb", "stop");
		assertTrue(out.contains("[alice] Welcome to MC Basewars, alice!"), out);
		assertTrue(out.contains("[alice] You are playing on world."), out);
		// The -1 limit keeps a trailing empty piece, so the count (pieces minus one) also includes
		// a balance line at the very end.
		assertEquals(2, out.split("\\[alice\\] You have \\$5,000\\.", -1).length - 1, out);
		assertTrue(out.contains("[alice] [MCBasewars] Too few arguments!\n[alice] /mcbasewars reload|mode|cleandirectory"), out);
		assertTrue(out.contains("[console] Items removed: 0"), out);
		for (String name : new String[] {"config.yml", "alwaysdispense.yml", "players.yml", "printers.yml", "store.yml", "warps.yml", "worlds.yml"}) {
			assertTrue(dataFile(name).exists(), name);
		}
		assertTrue(Files.readString(dataFile("players.yml").toPath()).contains("alice:\n  money: 5000"));
	}
}
