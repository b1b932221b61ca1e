/*
 * Checks that loading the mod registers its blocks, block entity, katalyst item and two
 * loot-modifier serializers under the spawner namespace. It also checks that client setup
 * registers a block-entity renderer and cutout render layers, and that the server config file is
 * written with defaults and read again when a server starts. Game.start does the loading and
 * writes an empty config file before the server starts.
 */
package de.valterel.spawner;

import static org.junit.jupiter.api.Assertions.*;

import java.nio.file.*;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

import de.valterel.spawner.mod.*;

import net.minecraft.client.renderer.*;
import net.minecraft.client.renderer.blockentity.BlockEntityRenderers;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.MinecraftServer;
import net.minecraftforge.registries.*;

/** Loading the mod, its client setup, and its server config. */
class LoadingTest {
	@TempDir
	Path folder;

	@Test
	void loadingRegistersTheEntriesAndSetsUpTheClient() throws Exception {
		Game.start(folder, "");
		// assertSame checks that the registry returns the very object the mod's holder resolves
		// to, not just an equal one.
		assertSame(Spawner.BLOCK_SPAWNER.get(), ForgeRegistries.BLOCKS.getValue(new ResourceLocation("spawner:mob_spawner_block")));
		assertSame(Spawner.BLOCK_SPAWNER_KATALYST.get(), ForgeRegistries.BLOCKS.getValue(new ResourceLocation("spawner:mob_spawner_block_katalyst")));
		assertSame(Spawner.BLOCK_ENTITY_SPAWNER.get(), ForgeRegistries.BLOCK_ENTITIES.getValue(new ResourceLocation("spawner:mob_spawner")));
		assertSame(Spawner.BLOCK_SPAWNER_KATALYST_ITEM.get(), ForgeRegistries.ITEMS.getValue(new ResourceLocation("spawner:mob_spawner_block_katalyst_item")));
		// The serializers are only checked to exist, not checked by type.
		assertNotNull(ForgeRegistries.LOOT_MODIFIER_SERIALIZERS.getValue(new ResourceLocation("spawner:spawner_harvest")));
		assertNotNull(ForgeRegistries.LOOT_MODIFIER_SERIALIZERS.getValue(new ResourceLocation("spawner:active_spawner_harvest")));
		assertNotNull(BlockEntityRenderers.PROVIDERS.get(Spawner.BLOCK_ENTITY_SPAWNER.get()));
		assertEquals(RenderType.m_110463_(), ItemBlockRenderTypes.LAYERS.get(Spawner.BLOCK_SPAWNER.get()));
		assertEquals(RenderType.m_110463_(), ItemBlockRenderTypes.LAYERS.get(Spawner.BLOCK_SPAWNER_KATALYST.get()));
	}

	@Test
	void theConfigIsWrittenWithDefaultsAndReadAtServerStart() throws Exception {
		Game.start(folder, "");
		// Game.start wrote an empty string to this file, so the test expects the server start to
		// fill it with the defaults.
		Path file = folder.resolve("serverconfig/spawner-server.toml");
		String config = Files.readString(file);
		assertTrue(config.contains("[Active-Spawner]") && config.contains("\"Active-Spawners keep chunks loaded\" = true"));
		assertTrue(config.contains("[All-Spawner]") && config.contains("\"Drop spawner when silk-touch mined\" = true"));
		assertTrue(config.contains("[Debug]") && config.contains("\"Player UUID\" = \"11111111-2222-3333-4444-555555555555\""));
		assertTrue(config.contains("#Changing this value requires a server-restart."));
		// Only the silk-touch line is flipped, and the other written defaults stay as they are.
		Files.writeString(file, config.replace("silk-touch mined\" = true", "silk-touch mined\" = false"));
		// A second server on the same folder rereads the edited file. ModLoader.load is not called
		// in between, so the edit has to be picked up at server start.
		new MinecraftServer(folder);
		assertFalse(ConfigHandler.SERVER.silkTouchSpawner.get());
	}
}
