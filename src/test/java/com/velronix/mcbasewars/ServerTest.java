/*
 * Gives each test a fresh server in a temporary folder, a way to run scripted lines and read their
 * output, and helpers for checking that output and reaching the plugin's data files.
 */
package com.velronix.mcbasewars;

import static org.junit.jupiter.api.Assertions.assertTrue;

import java.io.File;
import java.io.OutputStream;
import java.io.PrintStream;
import java.net.URISyntaxException;
import java.nio.file.Path;

import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.io.TempDir;

import standin.StandInServer;

/**
 * Starts the stand-in server with the plug-in's classes in a fresh folder before each test.
 */
abstract class ServerTest {
	@TempDir
	Path folder;
	StandInServer server;

	@BeforeEach
	void start() throws URISyntaxException {
		// The code source location is the class directory or jar holding MCBasewars, and it is
		// handed to the server as the plugin's classes.
		File classes = new File(MCBasewars.class.getProtectionDomain().getCodeSource().getLocation().toURI());
		// The server's own log stream is discarded, so tests see only what run returns.
		server = new StandInServer(folder.toFile(), classes, new PrintStream(OutputStream.nullOutputStream()));
	}

	String run(String... lines) {
		return server.run(lines);
	}

	/**
	 * On failure, the message puts the missing line first and then the full output.
	 */
	static void has(String out, String... lines) {
		for (String line : lines)
			assertTrue(out.contains(line), line + "\n" + out);
	}

	File dataFile(String name) {
		return folder.resolve("plugins/MCBasewars/" + name).toFile();
	}
}
