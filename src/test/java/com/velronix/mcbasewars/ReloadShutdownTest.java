/*
 * Checks that a reload keeps each online player's owned blocks, printers and spawn point through
 * relsavdat.yml, and that stopping the server removes owned blocks, saves players and deletes that
 * file.
 */
package com.velronix.mcbasewars;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.nio.file.Files;

import org.bukkit.Material;
import org.junit.jupiter.api.Test;

class ReloadShutdownTest extends ServerTest {
	@Test
	void reloadRestoresEachOnlinePlayersVaultSpawnPointBlocksAndPrintersUntilACleanShutdown() throws Exception {
		run("join alice", "join bob", "tick 20", "op bob", "bob: /money set bob 50000", "bob: /store buy printer coal",
				"bob: /store buy base vault", "bob: /store buy base spawn-point", "bob: /store buy block obsidian", "place bob 3 64 3",
				"hold bob 1", "place bob 3 64 5", "hold bob 2", "place bob 8 64 8", "hold bob 3", "place bob 4 64 4",
				"look bob 3 64 3", "bob: /upgrade", "tick 2000", "bob: /store buy tool information", "hold bob 0");
		// The information tool's report on the vault is captured before the reload and must match
		// the report after it.
		String before = run("click bob left 3 64 5");
		assertTrue(run("reload").endsWith("[INFO] Reload complete."));
		// The saved printer entry keeps the one upgrade bought before the reload.
		assertTrue(Files.readString(dataFile("relsavdat.yml").toPath()).contains("    printer0:\n      world: world\n      upgrade-levels: 1\n"));
		assertEquals(before, run("click bob left 3 64 5"));
		// After the reload, bob's printer and obsidian still name him as owner, and alice's break
		// pays her 32.5 % of $2,000 (the printer's $1,000 price plus its $1,000 upgrade). bob then
		// respawns at the spawn point placed at 8 64 8.
		String out = run("click bob left 3 64 3", "click bob left 4 64 4", "break alice 3 64 3", "bob: /store buy bomb jihad", "hold bob 1",
				"click bob left");
		assertTrue(out.startsWith("[bob] Coal money printer is owned by bob\n[bob] Upgrade level:   1\n"), out);
		assertTrue(out.contains("[bob] Obsidian is owned by bob\n[bob] One of your coal_block money printers has been destroyed.\n"
				+ "[alice] You have received $650 for destroying a coal money printer."), out);
		assertTrue(out.contains("bob respawned at world 8.5 64.0 8.5"), out);
		// One of bob's four placed blocks was broken, so stopping removes 3.
		assertTrue(run("stop").endsWith("[console] Items removed: 3"));
		assertFalse(dataFile("relsavdat.yml").exists());
	}

	@Test
	void aPlayersReloadAlsoKeepsTheirBlocks() {
		// bob's own /reload also writes relsavdat.yml, and his one obsidian block is still counted
		// as owned when the server stops.
		run("join bob", "tick 20", "op bob", "bob: /store buy block obsidian", "place bob 4 64 4", "bob: /reload");
		assertTrue(dataFile("relsavdat.yml").exists());
		assertTrue(run("stop").endsWith("[console] Items removed: 1"));
	}

	@Test
	void stopRemovesEveryOwnedBlockAndSavesEachPlayer() throws Exception {
		// Stopping removes the two owned blocks but leaves the stone that was set without an
		// owner, and it saves alice's set balance of 1234.
		String out = run("join alice", "tick 20", "alice: /store buy printer coal", "alice: /store buy block obsidian",
				"place alice 3 64 3", "hold alice 1", "place alice 4 64 4", "setblock 5 64 5 STONE", "op alice",
				"alice: /money set alice 1234", "stop");
		assertTrue(out.endsWith("[INFO] Stopping the server\n[INFO] Disabling MCBasewars v1.0\n[console] Items removed: 2"), out);
		assertEquals(Material.AIR, server.getWorld("world").getBlockAt(3, 64, 3).getType());
		assertEquals(Material.AIR, server.getWorld("world").getBlockAt(4, 64, 4).getType());
		assertEquals(Material.STONE, server.getWorld("world").getBlockAt(5, 64, 5).getType());
		assertTrue(Files.readString(dataFile("players.yml").toPath()).contains("alice:\n  money: 1234"));
	}
}
