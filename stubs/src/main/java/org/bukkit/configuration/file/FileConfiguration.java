/* Stand-in of the Spigot server's API, for running MobSpawners here: a configuration file's values by dotted path, over defaults. */
package org.bukkit.configuration.file;

import java.io.File;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.LinkedHashMap;
import java.util.Map;

public abstract class FileConfiguration {

	/* Nested maps: silk.levels is root.get("silk").get("levels") */
	protected Map<String, Object> root = new LinkedHashMap<>();
	private FileConfiguration defaults;
	private final FileConfigurationOptions options = new FileConfigurationOptions();

	/* Whether the file or the defaults have a value there */
	public boolean contains(String path) {
		return get(path) != null;
	}

	/* The file's value, else the defaults', else null */
	public Object get(String path) {
		Object value = find(root, path);
		if (value == null && defaults != null) {
			value = defaults.get(path);
		}
		return value;
	}

	/* A Boolean's value, else false */
	public boolean getBoolean(String path) {
		Object value = get(path);
		return value instanceof Boolean && (Boolean) value;
	}

	/* A Number's intValue; absent: 0; anything else: its text read as an int (which may throw NumberFormatException) */
	public int getInt(String path) {
		Object value = get(path);
		if (value == null) {
			return 0;
		}
		if (value instanceof Number) {
			return ((Number) value).intValue();
		}
		return Integer.parseInt(value.toString());
	}

	/* Sets the file's value; null removes it */
	@SuppressWarnings("unchecked")
	public void set(String path, Object value) {
		String[] keys = path.split("\\.");
		Map<String, Object> map = root;
		for (int i = 0; i < keys.length - 1; i++) {
			Object child = map.get(keys[i]);
			if (!(child instanceof Map)) {
				if (value == null) {
					return;
				}
				child = new LinkedHashMap<String, Object>();
				map.put(keys[i], child);
			}
			map = (Map<String, Object>) child;
		}
		if (value == null) {
			map.remove(keys[keys.length - 1]);
		} else {
			map.put(keys[keys.length - 1], value);
		}
	}

	public void setDefaults(FileConfiguration defaults) {
		this.defaults = defaults;
	}

	public FileConfigurationOptions options() {
		return options;
	}

	public void load(File file) throws IOException {
		loadFromString(new String(Files.readAllBytes(file.toPath()), StandardCharsets.UTF_8));
	}

	/* Writes the values (with the defaults' missing ones when options().copyDefaults()) */
	public void save(File file) throws IOException {
		if (options.copyDefaults() && defaults != null) {
			copyMissing(defaults.root, root);
		}
		if (file.getParentFile() != null) {
			file.getParentFile().mkdirs();
		}
		Files.write(file.toPath(), saveToString().getBytes(StandardCharsets.UTF_8));
	}

	public abstract void loadFromString(String contents);

	public abstract String saveToString();

	@SuppressWarnings("unchecked")
	private static Object find(Map<String, Object> map, String path) {
		Object value = map;
		for (String key : path.split("\\.")) {
			if (!(value instanceof Map)) {
				return null;
			}
			value = ((Map<String, Object>) value).get(key);
		}
		return value;
	}

	@SuppressWarnings("unchecked")
	private static void copyMissing(Map<String, Object> from, Map<String, Object> to) {
		for (Map.Entry<String, Object> entry : from.entrySet()) {
			Object mine = to.get(entry.getKey());
			if (mine == null && entry.getValue() instanceof Map) {
				Map<String, Object> copy = new LinkedHashMap<>();
				copyMissing((Map<String, Object>) entry.getValue(), copy);
				to.put(entry.getKey(), copy);
			} else if (mine == null) {
				to.put(entry.getKey(), entry.getValue());
			} else if (mine instanceof Map && entry.getValue() instanceof Map) {
				copyMissing((Map<String, Object>) entry.getValue(), (Map<String, Object>) mine);
			}
		}
	}

}
