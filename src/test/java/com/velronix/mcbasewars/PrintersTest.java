/*
 * Checks printing into a nearby vault, the messages shown when there is no vault, when the vault
 * is too far or when the printer goes inactive, and collecting money from the vault.
 */
package com.velronix.mcbasewars;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.nio.file.Files;

import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;

class PrintersTest extends ServerTest {
	/** Coal printers print $80 each second (20 ticks) and go inactive after 20*6+640 = 760 ticks. */
	@BeforeEach
	void printEverySecond() throws Exception {
		Files.writeString(dataFile("printers.yml").toPath(), "coal: {min-time: 1, max-time: 1, min-print: 80, max-print: 80, price: 1000}\n");
		run("join alice", "tick 10", "give alice COAL_BLOCK 2", "give alice DROPPER");
	}

	@Test
	void printersPayTheVaultNearbyAnnounceAndGoInactive() {
		// The first printer prints with no vault at all. Once a vault stands at x 1, the printer
		// at x 10 is too far from it and is then broken.
		String out = run("place alice 10 64 0", "tick 20");
		assertTrue(out.endsWith("[alice] Your printer has printed, but you have no money vault!\n[alice] Get a money vault before you lose more money!"), out);
		out = run("hold alice 1", "place alice 1 64 0", "tick 20", "break alice 10 64 0");
		assertTrue(out.contains("[alice] Your coal money printer is too far from your money vault!"), out);
		out = run("hold alice 0", "place alice 3 64 0", "tick 20", "alice: /set printer broadcastprints on", "tick 20");
		assertTrue(out.endsWith("[alice] You will now receive print broadcasts.\n[alice] Your coal money printer has produced $80."), out);
		// The printer at x 3 prints every 20 ticks until it goes inactive 760 ticks after
		// placement, 38 prints in all, so the vault holds 38 × 80 = $3,040.
		out = run("tick 740");
		assertTrue(out.endsWith("[alice] Your coal money printer has produced $80.\n[alice] Your coal money printer has gone inactive!\n"
				+ "[alice] Type '/resupply' while looking at it to resupply it.\n[alice] Your coal money printer couldn't print because it's inactive!"), out);
		assertEquals("[alice] You have collected $3,040 from your money vault.", run("click alice right 1 64 0"));
	}

	@Test
	void rightClickingOnesOwnVaultCollectsItsMoney() {
		// Only the owner can collect: bob's click prints nothing, and alice's second click finds
		// the vault empty and is silent, leaving her $5,000 + $80.
		run("join bob", "place alice 3 64 0", "hold alice 1", "place alice 1 64 0", "tick 20");
		assertEquals("", run("click bob right 1 64 0"));
		assertEquals("[alice] You have collected $80 from your money vault.\n[alice] You have $5,080.",
				run("click alice right 1 64 0", "click alice right 1 64 0", "alice: /money"));
	}
}
