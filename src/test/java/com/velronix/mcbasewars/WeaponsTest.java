/*
 * Checks the bombs and bows: the C4 fuse, which blocks it removes and what it pays, its limit and
 * defusal, the jihad bomb, and what each bow's arrows do where they land. show lines print a
 * block's type and power, so removal is read straight from the output.
 */
package com.velronix.mcbasewars;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.util.ArrayList;
import java.util.List;

import org.junit.jupiter.api.Test;

class WeaponsTest extends ServerTest {
	@Test
	void c4BeepsThenRemovesTheOwnedBlocksAroundItAndPaysThePlacer() {
		// bob places the printer and vault, while the stone at 4 64 4 is set by the script and not
		// placed by a player.
		String out = run("join alice", "join bob", "tick 20", "bob: /store buy printer coal", "bob: /store buy base vault",
				"place bob 3 64 3", "hold bob 1", "place bob 3 64 5", "setblock 4 64 4 STONE", "alice: /store buy bomb c4",
				"place alice 5 64 5", "tick 599", "show 3 64 3");
		assertTrue(out.contains("[alice] You have placed a C4 detonation charge!"), out);
		assertTrue(out.contains("sound NOTE_PLING at world 5.0 64.0 5.0 (volume 1.0, pitch 1.0333333)"), out);
		assertTrue(out.contains("sound NOTE_PLING at world 5.0 64.0 5.0 (volume 1.0, pitch 2.0)"), out);
		// 599 ticks after placement the printer still stands. The next tick fires the charge, so
		// the fuse is 600 ticks.
		assertTrue(out.endsWith("block at world 3 64 3: COAL_BLOCK, power 0"), out);
		out = run("tick", "show 3 64 3", "show 3 64 5", "show 4 64 4", "show 5 64 5", "alice: /money");
		// The $325 and $162 payouts add up to the $487 below, so the C4 cost all of alice's
		// starting $5,000.
		assertTrue(out.contains("explosion at world 5.0 64.0 5.0 (power 10.0, fire false, breaking blocks true)\n"
				+ "[bob] One of your coal_block money printers has been destroyed.\n"
				+ "[alice] You have received $325 for destroying a coal money printer.\n"
				+ "[alice] You have received $162 for destroying a money vault."), out);
		// The stone lies well within the power-10 blast yet stays, so the plugin, not reach alone,
		// decides which blocks go.
		assertTrue(out.contains("[alice] Your C4 charge has detonated.\nblock at world 3 64 3: AIR, power 0\n"
				+ "block at world 3 64 5: AIR, power 0\nblock at world 4 64 4: STONE, power 0\nblock at world 5 64 5: AIR, power 0\n"
				+ "[alice] You have $487."), out);
	}

	@Test
	void c4RemovesAtMostTwelveOwnedBlocksNearestFirst() {
		List<String> lines = new ArrayList<>(List.of("join alice", "join bob", "tick 20", "bob: /store buy block obsidian 14",
				"alice: /store buy bomb c4", "place alice 5 64 6"));
		// Seven pairs of obsidian are placed at x = 5 ± i, each pair i blocks from the C4 at 5 64
		// 6.
		for (int i = 1; i <= 7; i++) {
			lines.add("place bob " + (5 + i) + " 64 6");
			lines.add("place bob " + (5 - i) + " 64 6");
		}
		lines.add("tick 600");
		lines.add("show -2 64 6");
		lines.add("show -1 64 6");
		lines.add("show 11 64 6");
		lines.add("show 12 64 6");
		String out = run(lines.toArray(new String[0]));
		// Twelve removals take the six nearest blocks on each side (x = -1..4 and 6..11) and leave
		// the pair at distance 7.
		assertTrue(out.endsWith("block at world -2 64 6: OBSIDIAN, power 0\nblock at world -1 64 6: AIR, power 0\n"
				+ "block at world 11 64 6: AIR, power 0\nblock at world 12 64 6: OBSIDIAN, power 0"), out);
	}

	@Test
	void breakingC4DefusesItAndTntIsRefusedOnAPoweredSpot() {
		// The C4 at 6 64 5 hits the limit, and bob breaks the first charge. A spot beside a
		// redstone block is refused, and the charge at 7 64 7 fires after 600 ticks. A new one
		// there, broken after 100 ticks, never fires, so only one detonation is counted.
		String out = run("join alice", "join bob", "tick 20", "bob: /store buy block obsidian", "place bob 3 64 3", "op alice",
				"alice: /money set alice 10000", "alice: /store buy bomb c4 2", "place alice 5 64 5", "place alice 6 64 5",
				"break bob 5 64 5", "tick 700", "show 3 64 3", "setblock 9 64 9 REDSTONE_BLOCK", "place alice 9 64 10",
				"show 9 64 10", "place alice 7 64 7", "tick 600", "alice: /money set alice 5000", "alice: /store buy bomb c4",
				"place alice 7 64 7", "tick 100", "break bob 7 64 7", "tick 700");
		assertTrue(out.contains("[alice] [MCBasewars] Your Composition C4 limit has been reached."), out);
		assertTrue(out.contains("block at world 3 64 3: OBSIDIAN, power 0\n[alice] [MCBasewars] You can't put that there.\n"
				+ "block at world 9 64 10: AIR, power 15\n[alice] You have placed a C4 detonation charge!"), out);
		assertEquals(1, out.split("Your C4 charge has detonated").length - 1, out);
	}

	@Test
	void jihadBombKillsAndExplodesOnALeftClickAndOnlySoundsOnARightClick() {
		// A left click kills alice, who respawns at the world spawn 0.5 64 0.5, and then sets off
		// a power-4 explosion that breaks no blocks. The empty inventory shows the bomb is used
		// up.
		String out = run("join alice", "tick 20", "alice: /store buy bomb jihad", "tp alice 10 64 10", "click alice right",
				"click alice left 10 63 10", "show alice");
		assertTrue(out.contains("sound EXPLODE at world 10.0 64.0 10.0 (volume 1.0, pitch 1.0)\nalice died\n"
				+ "alice respawned at world 0.5 64.0 0.5\nexplosion at world 10.0 64.0 10.0 (power 4.0, fire false, breaking blocks false)"), out);
		assertTrue(out.endsWith("alice holds slot 0; inventory empty"), out);
	}

	@Test
	void bowArrowsExplodeBurnSoundOrListPlayersAndOnlyTheFirstTwoHurt() {
		// Each bow brings 32 arrows that stack to 64, so the slots are: explosive 0, arrows 1,
		// arsonist 2, schizo 3, arrows 4, information 5.
		String out = run("join alice", "join bob", "tick 20", "op bob", "bob: /money set bob 10000", "bob: /store buy bow explosive",
				"bob: /store buy bow arsonist's", "bob: /store buy bow schizo", "bob: /store buy bow information", "spawn zombie 40 64 40",
				"tp alice 3 64 3", "tp bob 30 64 30", "shoot bob 40 64 40", "hold bob 2", "shoot bob 40 64 40", "hold bob 3", "shoot bob 40 64 40",
				"hold bob 5", "shoot bob 40 64 40", "shoot bob 1 64 1", "tp bob 2 64 2", "shoot bob 1 64 1");
		assertTrue(out.contains("zombie takes 4.0 damage\nexplosion at world 40.5 64.5 40.5 (power 2.0, fire false, breaking blocks false)"), out);
		assertTrue(out.contains("zombie takes 4.0 damage\nexplosion at world 40.5 64.5 40.5 (power 2.0, fire true, breaking blocks false)"), out);
		// "takes" appears exactly twice, from the explosive and arsonist arrows, so the schizo and
		// information shots hurt no one.
		assertEquals(2, out.split("takes", -1).length - 1, out);
		// Any of four sounds may play, so the pattern accepts each of them.
		assertTrue(out.matches("(?s).*lands at world 40 64 40\nsound (GHAST_SCREAM|WOLF_GROWL|ENDERDRAGON_GROWL|WOLF_WHINE) at world 40\\.5.*"), out);
		assertTrue(out.contains("lands at world 40 64 40\n[bob] No players found in targeted area."), out);
		assertTrue(out.contains("lands at world 1 64 1\n[bob] Player in targeted area:\n[bob] alice\n"), out);
		// Once moved to 2 64 2, bob is in the area as well, and the reply switches to the plural
		// form.
		assertTrue(out.endsWith("[bob] Players in targeted area:\n[bob] alice, bob"), out);
	}
}
