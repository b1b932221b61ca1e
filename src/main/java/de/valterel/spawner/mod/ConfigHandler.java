/*
 * Builds the mod's server config spec once, in a static initializer, and exposes two results. The
 * spec is handed to Forge for registration, and the typed ServerConfig is what other code reads
 * with get(). ServerConfig's constructor lays out three sections, each pushed and popped on the
 * builder, with one entry apiece and the default constants as fallback values.
 */
package de.valterel.spawner.mod;

import net.minecraftforge.common.ForgeConfigSpec;

import org.apache.commons.lang3.tuple.Pair;

public class ConfigHandler {
	public static final ServerConfig SERVER;
	public static final ForgeConfigSpec SERVER_SPEC;
	public static final boolean defaultGenerateChunkLoader = true;
	public static final boolean defaultSilkTouchSpawner = true;
	public static final String defaultDebugChunkLoaderUUID = "11111111-2222-3333-4444-555555555555";

	static {
		// configure runs the ServerConfig constructor against a fresh builder and returns that
		// instance paired with the finished spec, so SERVER and SERVER_SPEC describe the same
		// entries.
		final Pair<ServerConfig, ForgeConfigSpec> specPair = new ForgeConfigSpec.Builder().configure(ServerConfig::new);
		SERVER_SPEC = specPair.getRight();
		SERVER = specPair.getLeft();
	}

	public static class ServerConfig {
		public final ForgeConfigSpec.ConfigValue<Boolean> generateChunkLoader;
		public final ForgeConfigSpec.ConfigValue<Boolean> silkTouchSpawner;
		public final ForgeConfigSpec.ConfigValue<String> debugChunkLoaderUUID;

		ServerConfig(ForgeConfigSpec.Builder builder) {
			builder.push("Active-Spawner");
			generateChunkLoader = builder.comment(
					"Active-Spawners can keep chunks they are placed in loaded, regardless of nearby players.\nThis keeps the spawner active even with no players on the server.\nChanging this value requires a server-restart.")
					.define("Active-Spawners keep chunks loaded", defaultGenerateChunkLoader);
			// Each push needs its matching pop, otherwise the next section would nest inside this
			// one.
			builder.pop();

			builder.push("All-Spawner");
			silkTouchSpawner = builder.comment(
					"Enable that spawners drop themselfs if mined with a silk-touch enchanted tool like a pickaxe.\nChanging this value requires a server-restart.")
					.define("Drop spawner when silk-touch mined", defaultSilkTouchSpawner);
			builder.pop();

			builder.push("Debug");
			debugChunkLoaderUUID = builder.comment(
					"Define a player UUID to whom server-debug data will be outputtet on the server-console.\nThis is mainly usefull to check the chunk-force-loading.\nRight-click with a Spawner-Catalyst in hand on invalid places to produce the debug output.")
					.define("Player UUID", defaultDebugChunkLoaderUUID);
			builder.pop();

		}
	}
}
