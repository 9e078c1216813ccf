/*
 * Checks /set and /goto for home, spawn and named warps, their refusals and argument counts, a
 * world time held in place, and printer broadcasts. Each test hands run script lines such as "join
 * alice", "tp alice x y z" or "alice: /command" and checks the text it returns. endsWith and
 * startsWith pin a check to the last or first lines, and contains allows it anywhere.
 */
package com.velronix.mcbasewars;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.nio.file.Files;

import org.junit.jupiter.api.Test;

class SetGotoTest extends ServerTest {
	@Test
	void setHomeThenGotoHomeTeleportsBack() throws Exception {
		// Home is set at 10 70 -5 and alice is then moved to 100 64 100, so the final teleport
		// back can only come from /goto home.
		String out = run("join alice", "tp alice 10 70 -5", "alice: /set home", "tp alice 100 64 100", "alice: /goto home");
		assertTrue(out.contains("[alice] Your home has been set. (X: 10, Y: 70, Z: -5)"), out);
		assertTrue(out.endsWith("alice teleported to world 10.0 70.0 -5.0"), out);
		// The home is nested under its world's name, world, and the two-space indentation is part
		// of the match.
		assertTrue(Files.readString(dataFile("players.yml").toPath()).contains("  home:\n    world:\n      x: 10.0\n      y: 70.0\n      z: -5.0\n"));
	}

	@Test
	void setSpawnThenGotoSpawnTeleportsThere() {
		String out = run("join alice", "op alice", "tp alice 7 65 8", "alice: /set spawn", "tp alice 1 2 3", "alice: /goto spawn");
		assertTrue(out.contains("[alice] Spawn has been set.  Use '/goto spawn' to return here."), out);
		assertTrue(out.endsWith("alice teleported to world 7.0 65.0 8.0"), out);
	}

	@Test
	void setWarpThenGotoWarpTeleportsToEachByName() {
		// /goto hil must fail, so a warp is found only by its whole name and not by its beginning.
		String out = run("join alice", "op alice", "tp alice 7 65 8", "alice: /set warp mine", "tp alice -3 70 4", "alice: /set warp hill",
				"alice: /goto mine", "alice: /goto hill", "alice: /goto hil");
		assertTrue(out.contains("[alice] Warp has been set.  Use '/goto hill' to go there."), out);
		assertTrue(out.endsWith("alice teleported to world 7.0 65.0 8.0\nalice teleported to world -3.0 70.0 4.0\n"
				+ "[alice] [MCBasewars] Teleport location not found."), out);
	}

	@Test
	void spawnAndWarpAreRefusedWithoutTheirPermissions() {
		String out = run("join bob", "bob: /set spawn", "bob: /set warp mine");
		assertTrue(out.endsWith("[bob] [MCBasewars] You do not have permission to do that.\n[bob] [MCBasewars] You do not have permission to do that."), out);
	}

	@Test
	void gotoWantsExactlyOneArgument() {
		String out = run("join alice", "alice: /goto", "alice: /goto home now");
		assertTrue(out.endsWith("[alice] [MCBasewars] Too few arguments!\n[alice] /goto spawn|home|<warp>\n"
				+ "[alice] [MCBasewars] Too many arguments!\n[alice] /goto spawn|home|<warp>"), out);
	}

	@Test
	void setTimeIsHeldEachSecond() {
		// After "set time midnight" the clock reads 18000, and two further 20-tick (one-second)
		// steps still show 18000, so the time is put back rather than left to run.
		run("tick 20", "set time midnight");
		assertEquals("world: time 18000, weather clear", run("tick 20", "show"));
		assertEquals("world: time 18000, weather clear", run("tick 20", "show"));
	}

	@Test
	void printerAnnouncesPrintsOnlyWithBroadcastsOn() {
		run("join alice", "tick 20", "alice: /store buy printer coal", "alice: /store buy base vault", "place alice 2 64 2", "hold alice 1",
				"place alice 3 64 2");
		// 1200 ticks is one minute, longer than the 30 - 60 second print time ToolsTest shows for
		// a coal printer, so the window holds a print.
		String on = run("alice: /set printer broadcastprints on", "tick 1200");
		assertTrue(on.startsWith("[alice] You will now receive print broadcasts.\n[alice] Your coal money printer has produced $"), on);
		String off = run("alice: /set printer broadcastprints off", "tick 1200");
		assertTrue(off.startsWith("[alice] You will no longer receive print broadcasts."), off);
		assertFalse(off.contains("has produced"), off);
	}
}
