// Stand-in for the game server's API (org.bukkit), not the game: only what MCBasewars calls.
package org.bukkit.plugin.java;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.net.URL;
import java.net.URLClassLoader;
import java.net.URLConnection;
import java.util.Map;

import org.yaml.snakeyaml.Yaml;

// Looks in the plug-in first (all but java. and org.bukkit.), so each load has fresh static fields.
public class PluginClassLoader extends URLClassLoader {
	private final Map<?, ?> description;

	public PluginClassLoader(File file, ClassLoader parent) throws IOException {
		super(new URL[] {file.toURI().toURL()}, parent);
		URL pluginYml = findResource("plugin.yml");
		if (pluginYml == null) {
			close();
			throw new IOException("no plugin.yml in " + file);
		}
		try (InputStream in = open(pluginYml)) {
			Object loaded = new Yaml().load(in);
			if (!(loaded instanceof Map<?, ?> map) || map.get("name") == null || map.get("main") == null) {
				close();
				throw new IOException("plugin.yml in " + file + " needs a name and a main class");
			}
			description = map;
		}
	}

	public Map<?, ?> getDescription() {
		return description;
	}

	public JavaPlugin createPlugin(File pluginsFolder) throws ReflectiveOperationException {
		JavaPlugin plugin = (JavaPlugin) loadClass(String.valueOf(description.get("main"))).getDeclaredConstructor().newInstance();
		plugin.init(description, pluginsFolder, this);
		return plugin;
	}

	@Override
	protected Class<?> loadClass(String name, boolean resolve) throws ClassNotFoundException {
		synchronized (getClassLoadingLock(name)) {
			Class<?> loaded = findLoadedClass(name);
			if (loaded == null && !name.startsWith("java.") && !name.startsWith("org.bukkit.")) {
				try {
					loaded = findClass(name);
				} catch (ClassNotFoundException e) {
					// not in the plug-in: the server has it
				}
			}
			if (loaded == null) {
				loaded = getParent().loadClass(name);
			}
			if (resolve) {
				resolveClass(loaded);
			}
			return loaded;
		}
	}

	// Reads without the JVM's jar cache, so a closed plug-in leaves no open file behind.
	static InputStream open(URL url) throws IOException {
		URLConnection connection = url.openConnection();
		connection.setUseCaches(false);
		return connection.getInputStream();
	}
}
