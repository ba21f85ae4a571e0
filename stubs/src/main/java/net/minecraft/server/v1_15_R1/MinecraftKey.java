/* Stand-in of the Minecraft 1.15 server, for running MobSpawners here: a namespaced id such as minecraft:zombie. */
package net.minecraft.server.v1_15_R1;

public class MinecraftKey {

	private final String namespace;
	private final String path;

	MinecraftKey(String namespace, String path) {
		this.namespace = namespace;
		this.path = path;
	}

	/* "zombie" or "minecraft:zombie"; null when it is no valid id */
	static MinecraftKey parse(String id) {
		int colon = id.indexOf(':');
		String namespace = colon < 0 ? "minecraft" : id.substring(0, colon);
		String path = id.substring(colon + 1);
		if (!namespace.matches("[a-z0-9_.-]+") || !path.matches("[a-z0-9/._-]+")) {
			return null;
		}
		return new MinecraftKey(namespace, path);
	}

	@Override
	public String toString() {
		return namespace + ":" + path;
	}

}
