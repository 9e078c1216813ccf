/*
 * Checks the placement limits on tracked blocks, props and printers, and that Moderating mode can
 * place past them.
 */
package com.velronix.mcbasewars;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.util.ArrayList;
import java.util.List;

import org.junit.jupiter.api.Test;

class BuildingTest extends ServerTest {
	@Test
	void trackedBlocksAreCreatedUpToTheirLimit() {
		// Two droppers are given but only one vault may exist, so the second placement is refused
		// and nothing is left at that spot.
		String out = run("join alice", "tick 10", "give alice DROPPER 2", "place alice 1 64 0", "place alice 2 64 0", "show 2 64 0");
		assertTrue(out.endsWith("[alice] You have created a money vault.\n[alice] [MCBasewars] Your item limit for money vaults has been reached.\nblock at world 2 64 0: AIR, power 0"), out);
	}

	@Test
	void propAndPrinterLimitsHoldWhileModeratingBuildsFreely() {
		// Twenty-nine stones are placed in a row. The expected output shows the one at x 28
		// refused, so the prop limit admits 28.
		List<String> lines = new ArrayList<>(List.of("join alice", "tick 10", "give alice STONE 29"));
		for (int x = 0; x < 29; x++) {
			lines.add("place alice " + x + " 64 0");
		}
		lines.add("show 28 64 0");
		String out = run(lines.toArray(new String[0]));
		assertTrue(out.endsWith("$5,000.\n[alice] [MCBasewars] Your prop limit has been reached.\nblock at world 28 64 0: AIR, power 0"), out);

		out = run("give alice COAL_BLOCK 5", "hold alice 1", "place alice 0 64 1", "place alice 1 64 1", "place alice 2 64 1", "place alice 3 64 1", "place alice 4 64 1");
		// Splitting with a limit of -1 keeps trailing empty parts, so the part count minus one
		// equals the number of messages: four printers created from five coal blocks.
		assertEquals(4, out.split("You have created a coal money printer\\.", -1).length - 1, out);
		assertTrue(out.endsWith("[alice] [MCBasewars] Your item limit for coal money printers has been reached."), out);
		// One quartz printer succeeds and the next is refused by the overall printer limit rather
		// than a per-type one, as the message shows.
		out = run("give alice QUARTZ_BLOCK 3", "hold alice 2", "place alice 0 64 2", "place alice 1 64 2", "place alice 2 64 2", "show 2 64 2");
		assertTrue(out.endsWith("[alice] You have created a quartz money printer.\n[alice] [MCBasewars] Your printer limit has been reached.\nblock at world 2 64 2: AIR, power 0"), out);

		out = run("op alice", "alice: /mcbasewars mode moderating", "place alice 2 64 2", "hold alice 1", "place alice 4 64 1", "show 4 64 1");
		assertEquals("[alice] You are now in Moderating mode.\nblock at world 4 64 1: COAL_BLOCK, power 0", out);
	}
}
