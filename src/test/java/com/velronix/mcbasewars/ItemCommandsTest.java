/*
 * Checks the inventory, entity, crafting, duplication, chest-fill and /dev commands, both by their
 * chat output and by the inventories and blocks shown afterward.
 */
package com.velronix.mcbasewars;

import static org.junit.jupiter.api.Assertions.assertTrue;

import java.nio.file.Files;

import org.junit.jupiter.api.Test;

class ItemCommandsTest extends ServerTest {
	@Test
	void clearInventoryThenEveryOtherInventory() {
		// /clear inventories reports 1 even though two players are online, and alice's fresh five
		// stone survive it, so the sender's own inventory is neither cleared nor counted.
		String out = run("join alice", "join bob", "op alice", "give alice STONE 5", "give bob DIAMOND 3", "alice: /clear inventory",
				"show alice", "give alice STONE 5", "alice: /clear inventories", "show alice", "show bob");
		assertTrue(out.contains("[alice] Your inventory has been cleared.\n"), out);
		assertTrue(out.contains("alice holds slot 0; inventory empty\n"), out);
		assertTrue(out.contains("[bob] Your inventory has been cleared by alice.\n[alice] 1 inventories cleared.\n"), out);
		assertTrue(out.contains("alice holds slot 0; inventory 0: 5 STONE\n"), out);
		assertTrue(out.endsWith("bob holds slot 0; inventory empty"), out);
	}

	@Test
	void clearRemovesOneTypeThenEveryLivingEntity() {
		// Two zombies and a cow are spawned. /clear zombies removes 2, /clear entities then finds
		// only the cow, and the later count is 0, so the online player is not counted as an
		// entity.
		String out = run("join alice", "op alice", "spawn zombie 5 64 5", "spawn zombie 6 64 5", "spawn cow 7 64 5", "alice: /clear zombies",
				"alice: /clear entities", "alice: /count entities");
		assertTrue(out.endsWith("[alice] 2 zombies have been removed.\n[alice] 1 entities removed.\n[alice] There are 0 entities."), out);
	}

	@Test
	void countsEntitiesAndOneType() {
		String out = run("join alice", "op alice", "spawn zombie 5 64 5", "spawn zombie 6 64 5", "spawn cow 7 64 5", "alice: /count entities",
				"alice: /count zombies");
		assertTrue(out.endsWith("[alice] There are 3 entities.\n[alice] Number of zombies: 2"), out);
	}

	@Test
	void craftOpensAWorkbenchFreeOfCharge() {
		String out = run("join alice", "tick 20", "alice: /craft", "alice: /money");
		assertTrue(out.endsWith("alice opened WORKBENCH\n[alice] You have $5,000."), out);
	}

	@Test
	void duplicateCopiesTheHeldItem() {
		// Starting from 3 diamonds in slot 0, /duplicate adds one more, and /duplicate 70 adds 70
		// split into a stack of 64 and a stack of 6 in the next free slots.
		run("join alice", "give alice DIAMOND 3", "alice: /duplicate", "alice: /duplicate 70");
		assertTrue(run("show alice").endsWith("inventory 0: 3 DIAMOND, 1: 1 DIAMOND, 2: 64 DIAMOND, 3: 6 DIAMOND"));
		// /duplicate fill then tops up every empty slot from 4 through 35 with full stacks.
		String out = run("alice: /duplicate fill", "show alice");
		assertTrue(out.startsWith("[alice] Item(s) duplicated."), out);
		assertTrue(out.contains("inventory 0: 3 DIAMOND, 1: 1 DIAMOND, 2: 64 DIAMOND, 3: 6 DIAMOND, 4: 64 DIAMOND,") && out.endsWith(", 35: 64 DIAMOND"), out);
	}

	@Test
	void fillFillsTheChestWithFullStacksThenClearsIt() {
		// With cobblestone held, /fill puts 64 into each of the chest's 27 slots, 0 to 26. With
		// the empty slot 1 held, the same command clears the chest instead.
		String out = run("join alice", "setblock 3 64 0 CHEST", "look alice 3 64 0", "give alice COBBLESTONE", "alice: /fill", "show 3 64 0",
				"hold alice 1", "alice: /fill", "show 3 64 0");
		assertTrue(out.contains("[alice] Chest has been filled with cobblestones\nblock at world 3 64 0: CHEST, power 0; inventory 0: 64 COBBLESTONE,"), out);
		assertTrue(out.contains(", 26: 64 COBBLESTONE\n"), out);
		assertTrue(out.endsWith("[alice] Target inventory has been cleared.\nblock at world 3 64 0: CHEST, power 0; inventory empty"), out);
	}

	@Test
	void devSavesThenDropsOnesOwnData() throws Exception {
		// Buying the coal printer costs $1,000, so players.yml shows 4000 after /dev. The printer
		// placed before /dev is gone, and /money then fails with the generic error.
		String out = run("join alice", "tick 20", "alice: /store buy printer coal", "place alice 0 65 3", "alice: /dev", "show 0 65 3",
				"alice: /money");
		assertTrue(out.endsWith("block at world 0 65 3: AIR, power 0\n[alice] [MCBasewars] An unexpected error has occurred."), out);
		assertTrue(Files.readString(dataFile("players.yml").toPath()).contains("alice:\n  money: 4000\n"));
	}
}
