// Stand-in for Minecraft's server: configs, loot tables and modifiers, forced chunks, the level.
package net.minecraft.server;

import java.io.*;
import java.nio.file.*;
import java.util.*;

import com.google.gson.*;

import net.minecraft.core.*;
import net.minecraft.resources.*;
import net.minecraft.server.level.*;
import net.minecraft.world.level.storage.loot.*;
import net.minecraft.world.level.storage.loot.predicates.*;
import net.minecraftforge.common.*;
import net.minecraftforge.common.loot.*;
import net.minecraftforge.common.world.*;
import net.minecraftforge.event.*;
import net.minecraftforge.event.world.*;
import net.minecraftforge.fml.*;
import net.minecraftforge.fml.config.*;
import net.minecraftforge.registries.*;

public class MinecraftServer {
	public final Path folder;
	private final Map<ResourceLocation, LootTable> lootTables = new HashMap<>();
	public final List<LootModifier> lootModifiers = new ArrayList<>();
	// The level's block tickets by mod id (owner and chunks), saved with the folder for the run.
	private static final Map<Path, Map<String, Map<BlockPos, Set<Long>>>> SAVED_TICKETS = new HashMap<>();
	public final Map<String, Map<BlockPos, Set<Long>>> forcedChunks;
	public final ServerLevel overworld;

	public MinecraftServer(Path folder) {
		this.folder = folder;
		forcedChunks = SAVED_TICKETS.computeIfAbsent(folder.toAbsolutePath(), saved -> new HashMap<>());
		for (ModConfig config : ModLoadingContext.get().configs)
			config.spec().load(folder.resolve("serverconfig/" + config.fileName()));
		for (JsonElement entry : readJson("data/forge/loot_modifiers/global_loot_modifiers.json").getAsJsonArray("entries")) {
			ResourceLocation name = new ResourceLocation(entry.getAsString());
			JsonObject json = readJson("data/" + name.namespace() + "/loot_modifiers/" + name.path() + ".json");
			List<LootItemCondition> conditions = new ArrayList<>();
			json.getAsJsonArray("conditions").forEach(condition -> conditions.add(LootItemBlockStatePropertyCondition.fromJson(condition)));
			lootModifiers.add(ForgeRegistries.LOOT_MODIFIER_SERIALIZERS.getValue(new ResourceLocation(json.get("type").getAsString()))
					.read(name, json, conditions.toArray(LootItemCondition[]::new)));
		}
		// The level loads: WorldEvent.Load, then the mods get their saved tickets.
		overworld = new ServerLevel(this);
		MinecraftForge.EVENT_BUS.post(new WorldEvent.Load());
		ForgeChunkManager.reinstatePersistentChunks(overworld);
	}

	// The loot table from the class path (empty if there is none), as LootTableLoadEvent left it.
	public LootTable lootTable(ResourceLocation id) {
		return lootTables.computeIfAbsent(id, key -> {
			LootTable table = new LootTable();
			JsonObject json = readJson("data/" + key.namespace() + "/loot_tables/" + key.path() + ".json");
			if (json != null)
				json.getAsJsonArray("pools").forEach(pool -> table.addPool(LootPool.fromJson(pool.getAsJsonObject())));
			return MinecraftForge.EVENT_BUS.post(new LootTableLoadEvent(key, table)).getTable();
		});
	}

	// A JSON resource of the class path, or null.
	public static JsonObject readJson(String resource) {
		try (InputStream in = MinecraftServer.class.getClassLoader().getResourceAsStream(resource)) {
			return in == null ? null : JsonParser.parseReader(new InputStreamReader(in)).getAsJsonObject();
		} catch (IOException e) {
			throw new UncheckedIOException(e);
		}
	}
}
