/*
 * Checks that FileHandler.createPluginFiles builds the MCBasewars folders and YAML files under a
 * relative plugins directory and returns the four configurations it was given.
 */
package com.velronix.mcbasewars;

import static org.junit.jupiter.api.Assertions.assertArrayEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.io.File;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.Comparator;
import java.util.stream.Stream;

import org.bukkit.configuration.file.YamlConfiguration;
import org.junit.jupiter.api.Test;

class FileHandlerTest extends ServerTest {
	@Test
	void createPluginFilesMakesTheFoldersAndReturnsTheFourInOrder() throws Exception {
		// The path is relative, so it resolves against the process working directory, not the
		// temporary folder. Leftovers there are deleted first, children before parents thanks to
		// the reverse sort, because File.delete fails on a non-empty directory.
		Path plugins = Path.of("plugins");
		if (Files.exists(plugins)) {
			try (Stream<Path> paths = Files.walk(plugins)) {
				paths.sorted(Comparator.reverseOrder()).map(Path::toFile).forEach(File::delete);
			}
		}
		// The server's own plugins folder is there, as on a server; MCBasewars's folders are not.
		Files.createDirectories(plugins);
		YamlConfiguration[] given = {new YamlConfiguration(), new YamlConfiguration(), new YamlConfiguration(), new YamlConfiguration()};
		YamlConfiguration[] back = FileHandler.createPluginFiles(given[0], given[1], given[2], given[3]);
		assertTrue(new File("plugins/MCBasewars/player-data").isDirectory());
		for (String name : new String[] {"warps", "printers", "players", "worlds"})
			assertTrue(new File("plugins/MCBasewars/" + name + ".yml").isFile(), name);
		// Array equality compares the returned configurations with the given ones element by
		// element, in the order they were passed.
		assertArrayEquals(given, back);
	}
}
