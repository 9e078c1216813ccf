/*
 * Checks /money check, give, add, remove and set, and /pm, both for online players and for a
 * player who has quit, whose balance comes from players.yml.
 */
package com.velronix.mcbasewars;

import static org.junit.jupiter.api.Assertions.assertTrue;

import java.nio.file.Files;

import org.junit.jupiter.api.Test;

class MoneyTest extends ServerTest {
	@Test
	void checksOwnAndOtherBalances() {
		// bob's $5 gift leaves alice at $5,005 and bob at $4,995.
		String out = run("join alice", "join bob", "bob: /money give alice 5", "alice: /money", "alice: /money check bob", "alice: /money check zed", "alice: /money help");
		has(out, "[alice] You have $5,005.", "[alice] bob has $4,995.", "[alice] [MCBasewars] Target not found.",
				"[alice] /money <add/remove/set/give/check> <name> <amount>\n[alice] /money give <name> to give a player money.");
	}

	@Test
	void givesMoneyAndRefusesBadPayments() {
		// Of alice's $5,000, $1,200 goes to bob, leaving her $3,800, so $3,801 is one dollar too
		// much. The negative and unknown-target payments move nothing, so bob ends at $6,200.
		String out = run("join alice", "join bob", "alice: /money give bob 1200", "alice: /money give bob -5", "alice: /money give bob 3801",
				"alice: /money give zed 5", "alice: /money check", "bob: /money check");
		has(out, "[bob] You have been given $1,200 from alice.", "[alice] You have given bob $1,200.", "[alice] [MCBasewars] Number can't be negative.",
				"[alice] [MCBasewars] You don't have enough money.", "[alice] [MCBasewars] Target not found.", "[alice] You have $3,800.", "[bob] You have $6,200.");
	}

	@Test
	void altersBalancesWithPermission() {
		// bob's own add is refused because he lacks op. alice's add and remove leave bob at 5,000
		// + 100 - 50 = $5,050 before set replaces that with $42.
		String out = run("join alice", "join bob", "bob: /money add bob 100", "op alice", "alice: /money add bob 100", "alice: /money remove bob 50",
				"bob: /money", "alice: /money set bob 42", "bob: /money");
		has(out, "[bob] [MCBasewars] You do not have permission to do that.", "[bob] You have been given $100 by alice.", "[alice] You have sent $100 to bob",
				"[bob] You have had $50 removed from your balance by alice.", "[alice] You have removed $50 from bob", "[bob] You have $5,050.",
				"[bob] Your balance has been set to $42 by alice.", "[alice] You have set the balance of bob to $42", "[bob] You have $42.");
	}

	@Test
	void sendsPrivateMessages() {
		String out = run("join alice", "join bob", "alice: /pm bob hi there", "alice: /pm zed hello", "alice: /pm bob");
		has(out, "[bob] PM from alice: hi there", "[alice] PM to bob: hi there", "[alice] [MCBasewars] zed isn't online.", "[alice] [MCBasewars] Too few arguments!");
	}

	@Test
	void usesPlayersYmlForOfflinePlayers() throws Exception {
		// Bob with a capital letter is not found, but bob works while offline: 5,000 + 1,000 - 10
		// + 300 = $6,290. He is then set to 7, which players.yml keeps, and alice is left with
		// 5,000 - 300 = $4,700.
		String out = run("join alice", "join bob", "quit bob", "tick", "op alice", "alice: /money check Bob", "alice: /money add bob 1000",
				"alice: /money remove bob 10", "alice: /money give bob 300", "alice: /money check bob", "alice: /money set bob 7", "alice: /money check");
		has(out, "[alice] [MCBasewars] Target not found.", "[alice] You have sent $1,000 to bob", "[alice] You have removed $10 from bob",
				"[alice] You have given bob $300.", "[alice] bob has $6,290.", "[alice] You have set the balance of bob to $7", "[alice] You have $4,700.");
		assertTrue(Files.readString(dataFile("players.yml").toPath()).contains("bob:\n  money: 7\n"));
	}
}
