// Stand-in for the game server's API (org.bukkit), not the game: only what MCBasewars calls.
package org.bukkit.configuration;

import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.Map;
import java.util.Set;

// Keys in insertion order; a dotted path walks through nested sections.
public class ConfigurationSection {
	protected final Map<String, Object> map = new LinkedHashMap<>();

	public Set<String> getKeys(boolean deep) {
		Set<String> keys = new LinkedHashSet<>();
		for (Map.Entry<String, Object> entry : map.entrySet()) {
			keys.add(entry.getKey());
			if (deep && entry.getValue() instanceof ConfigurationSection section) {
				for (String key : section.getKeys(true)) {
					keys.add(entry.getKey() + "." + key);
				}
			}
		}
		return keys;
	}

	/**
	 * An empty path gives null here, while Bukkit's get returns the section itself; no defaults
	 * are consulted either.
	 */
	public Object get(String path) {
		int dot = path.indexOf('.');
		if (dot < 0) {
			return map.get(path);
		}
		return map.get(path.substring(0, dot)) instanceof ConfigurationSection section ? section.get(path.substring(dot + 1)) : null;
	}

	// A null value removes the path; a map becomes a section.
	public void set(String path, Object value) {
		int dot = path.indexOf('.');
		if (dot < 0) {
			if (value == null) {
				map.remove(path);
			} else {
				map.put(path, value instanceof Map<?, ?> values ? toSection(values) : value);
			}
			return;
		}
		String head = path.substring(0, dot);
		if (!(map.get(head) instanceof ConfigurationSection)) {
			if (value == null) {
				return;
			}
			map.put(head, new ConfigurationSection());
		}
		((ConfigurationSection) map.get(head)).set(path.substring(dot + 1), value);
	}

	public ConfigurationSection createSection(String path) {
		ConfigurationSection section = new ConfigurationSection();
		set(path, section);
		return section;
	}

	public ConfigurationSection getConfigurationSection(String path) {
		return get(path) instanceof ConfigurationSection section ? section : null;
	}

	public boolean isConfigurationSection(String path) {
		return get(path) instanceof ConfigurationSection;
	}

	public boolean isString(String path) {
		return get(path) instanceof String;
	}

	public String getString(String path) {
		Object value = get(path);
		return value == null || value instanceof ConfigurationSection ? null : value.toString();
	}

	/**
	 * A numeric string such as "5" gives 0 in this stub, while Bukkit parses it to 5; getLong and
	 * getDouble do the same.
	 */
	public int getInt(String path) {
		return get(path) instanceof Number number ? number.intValue() : 0;
	}

	public long getLong(String path) {
		return get(path) instanceof Number number ? number.longValue() : 0;
	}

	public double getDouble(String path) {
		return get(path) instanceof Number number ? number.doubleValue() : 0;
	}

	public boolean getBoolean(String path) {
		return get(path) instanceof Boolean bool && bool;
	}

	// Replaces the content with the given values, nested maps as sections.
	protected void setAll(Map<?, ?> values) {
		map.clear();
		for (Map.Entry<?, ?> entry : values.entrySet()) {
			map.put(String.valueOf(entry.getKey()), entry.getValue() instanceof Map<?, ?> inner ? toSection(inner) : entry.getValue());
		}
	}

	private static ConfigurationSection toSection(Map<?, ?> values) {
		ConfigurationSection section = new ConfigurationSection();
		section.setAll(values);
		return section;
	}

	protected Map<String, Object> toMap() {
		Map<String, Object> values = new LinkedHashMap<>();
		for (Map.Entry<String, Object> entry : map.entrySet()) {
			values.put(entry.getKey(), entry.getValue() instanceof ConfigurationSection section ? section.toMap() : entry.getValue());
		}
		return values;
	}
}
