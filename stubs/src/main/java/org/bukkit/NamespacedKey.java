/* Stand-in of the Spigot server's API, for running MobSpawners here: a namespaced key such as minecraft:spawner. */
package org.bukkit;

public final class NamespacedKey {

	private final String namespace;
	private final String key;

	public NamespacedKey(String namespace, String key) {
		this.namespace = namespace;
		this.key = key;
	}

	public static NamespacedKey minecraft(String key) {
		return new NamespacedKey("minecraft", key);
	}

	public String getKey() {
		return key;
	}

	@Override
	public String toString() {
		return namespace + ":" + key;
	}

}
