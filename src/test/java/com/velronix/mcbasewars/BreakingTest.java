/*
 * Checks what breaking blocks does: rewards for destroying another player's owned blocks, and
 * refusals for blocks that no player placed.
 */
package com.velronix.mcbasewars;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.nio.file.Files;

import org.junit.jupiter.api.Test;

class BreakingTest extends ServerTest {
	@Test
	void breakingOwnedBlocksPaysTheBreakerAndFreesTheOwnersLimit() throws Exception {
		Files.writeString(dataFile("printers.yml").toPath(), "coal: {min-time: 1, max-time: 1, min-print: 80, max-print: 80, price: 1000}\n");
		run("join alice", "join bob", "tick 10", "give alice COAL_BLOCK", "give alice DROPPER 2", "place alice 3 64 0", "hold alice 1",
				"place alice 1 64 0", "tick 20");
		// bob starts at $5,000, so the $325 and $178 rewards give the $5,503 shown. alice can then
		// place a new vault because the broken one no longer counts toward her limit.
		String out = run("break bob 3 64 0", "break bob 1 64 0", "bob: /money", "place alice 2 64 0");
		// 32.5 % of the $1,000 printer; a fifth of the vault's $80 plus 32.5 % of its $500 price
		assertTrue(out.endsWith("\n[bob] You have received $325 for destroying a coal money printer.\n[bob] You have received $178 for destroying a money vault.\n"
				+ "[bob] You have $5,503.\n[alice] You have created a money vault."), out);
	}

	@Test
	void unplacedBlocksAndTheDiamondHoeDigNothing() {
		String out = run("join alice", "tick 10", "setblock 5 64 5 STONE", "break alice 5 64 5", "give alice DIAMOND_HOE",
				"give alice STONE", "hold alice 1", "place alice 6 64 5", "hold alice 0", "break alice 6 64 5", "show 6 64 5");
		assertTrue(out.endsWith("[alice] [MCBasewars] You may only break player placed blocks.\nblock at world 6 64 5: STONE, power 0"), out);
		// In Moderating mode the unplaced stone at 5 64 5 can be broken without the refusal
		// message; the output shows only the mode change before the block reads as air.
		out = run("op alice", "alice: /mcbasewars mode moderating", "break alice 5 64 5", "hold alice 1", "break alice 5 64 5", "show 5 64 5");
		assertEquals("[alice] You are now in Moderating mode.\nblock at world 5 64 5: AIR, power 0", out);
	}
}
