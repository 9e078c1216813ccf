/*
 * Drives the plugin's operator and data commands through scripted server lines and checks either
 * the text each run returns or the files left in the data folder. Each test starts from fresh
 * data, so balances and limits begin at their bundled defaults.
 */
package com.velronix.mcbasewars;

import static org.junit.jupiter.api.Assertions.assertArrayEquals;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.nio.file.Files;

import org.junit.jupiter.api.Test;

class AdminCommandsTest extends ServerTest {
	@Test
	void modeSwitchesBetweenPlayingAndModerating() {
		// Only the mode checks come after op. The expected tail shows that the word builder also
		// switches back to Playing mode, and that the /mcb and /mcbasewars labels reach the same
		// command.
		String out = run("join alice", "op alice", "alice: /mcb mode check", "alice: /mcbasewars mode mod", "alice: /mcb mode check",
				"alice: /mcb mode builder");
		assertTrue(out.endsWith("[alice] You are in Playing mode.\n[alice] You are now in Moderating mode.\n"
				+ "[alice] You are in Moderating mode.\n[alice] You are now in Playing mode."), out);
	}

	@Test
	void modeIsRefusedWithoutItsPermission() {
		String out = run("join bob", "bob: /mcb mode moderating");
		assertTrue(out.endsWith("\n[bob] [MCBasewars] You do not have permission to do that."), out);
	}

	@Test
	void reloadRereadsDataFilesAndConfig() throws Exception {
		run("join alice", "tick 20");
		// These edits change files that were written at startup, so they must come after the first
		// run. The reload then has to show the cheaper $7 coal printer, and carol, who joins after
		// it, must get the new $123 starting balance.
		Files.writeString(dataFile("store.yml").toPath(), Files.readString(dataFile("store.yml").toPath()).replace("coal: 1000", "coal: 7"));
		Files.writeString(dataFile("config.yml").toPath(), Files.readString(dataFile("config.yml").toPath()).replace("money: 5000", "money: 123"));
		String out = run("mcb reload", "alice: /store price printer coal", "join carol", "tick 20");
		assertTrue(out.startsWith("[console] [MCBasewars reloaded]\n[alice] Coal printers cost $7\n"), out);
		assertTrue(out.contains("[carol] You have $123."), out);
	}

	@Test
	void cleanDirectoryPutsBackTheBundledFiles() throws Exception {
		// One file is overwritten and another is deleted, so the command is seen both replacing
		// changed content and recreating a missing file byte for byte from the jar's resources.
		Files.writeString(dataFile("config.yml").toPath(), "save-interval: 9\n");
		Files.delete(dataFile("warps.yml").toPath());
		assertEquals("[console] [MCBasewars Data Cleaned]", run("mcb cleandirectory"));
		for (String name : new String[] {"config.yml", "warps.yml"}) {
			assertArrayEquals(MCBasewars.class.getResourceAsStream("/" + name).readAllBytes(), Files.readAllBytes(dataFile(name).toPath()), name);
		}
	}

	@Test
	void alterPlayerDataKeepsScansBetweenZeroAndTen() throws Exception {
		// The value -4 is raised to 0 and 12 is lowered to 10. bob was never given op but still
		// changes his own count, and it is the reload that writes both entries to relsavdat.yml.
		String out = run("join alice", "join bob", "alterplayerdata alice numOfScans -4", "bob: /alterplayerdata bob numOfScans 12", "reload");
		assertTrue(out.contains("[console] You have set alice's number of scans to 0\n[bob] You have set bob's number of scans to 10"), out);
		String saved = Files.readString(dataFile("relsavdat.yml").toPath());
		assertTrue(saved.contains("alice:\n  hidden: false\n  playing: true\n  has-scan-blocker: false\n  num-of-scans: 0\n"), saved);
		assertTrue(saved.contains("bob:\n  hidden: false\n  playing: true\n  has-scan-blocker: false\n  num-of-scans: 10\n"), saved);
	}

	@Test
	void alwaysDispenseGivesTheChestSlotsItem() {
		// After /fill with diamonds, the chest's slot 4 holds a full stack. Pairing the dispenser
		// with that slot therefore makes a single dispense give 64 DIAMOND.
		String out = run("join alice", "setblock 3 64 0 DISPENSER", "setblock 3 64 2 CHEST", "give alice DIAMOND 5", "look alice 3 64 2",
				"alice: /fill", "hold alice 1", "give alice ARROW", "look alice 3 64 0", "alice: /fill", "alice: /alwaysdispense pair dispenser",
				"look alice 3 64 2", "alice: /alwaysdispense pair chest 4", "alice: /alwaysdispense help", "dispense 3 64 0");
		assertTrue(out.contains("[alice] /alwaysdispense <pair-name> <dispenser/chest> <slot-number>"), out);
		assertTrue(out.endsWith("dispenser at world 3 64 0 dispenses 64 DIAMOND"), out);
	}
}
