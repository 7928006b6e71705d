/* Stand-in for the Bukkit API's FileConfiguration (stubs/, not the real library): dotted-path reads with defaults. */
package org.bukkit.configuration.file;

import java.util.Map;

public class FileConfiguration {

	private final Map<String, Object> values;
	private FileConfiguration defaults;

	protected FileConfiguration(Map<String, Object> values) {
		this.values = values;
	}

	/** The value at a dotted path such as "error.player_offline", else the defaults' value, else null. */
	public String getString(String path) {
		Object value = values;
		for (String key : path.split("\\."))
			value = value instanceof Map ? ((Map<?, ?>) value).get(key) : null;
		if (value == null)
			return defaults == null ? null : defaults.getString(path);
		return value.toString();
	}

	public void setDefaults(FileConfiguration defaults) {
		this.defaults = defaults;
	}
}
