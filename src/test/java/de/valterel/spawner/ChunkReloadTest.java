package de.valterel.spawner;

import static org.junit.jupiter.api.Assertions.*;

import java.nio.file.Path;
import java.util.List;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

import de.valterel.spawner.events.forgebus.ChunkTrackerHandler;

import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.entity.EntityType;
import net.minecraftforge.common.world.ForgeChunkManager;

class ChunkReloadTest {
	@TempDir
	Path folder;

	List<?> tracked(ServerLevel level) {
		return ChunkTrackerHandler.prepareDimension(level.m_6042_().hashCode()).get(level.m_6042_().hashCode());
	}

	@Test
	void savedTicketsAreTakenBackOrRemovedWhenTheLevelLoads() throws Exception {
		ServerLevel level = Game.start(folder, "").overworld;
		Game.spawner(level, Game.POS, EntityType.ZOMBIE, 2);
		Game.activate(level);
		level = Game.start(folder, "").overworld;
		assertEquals(List.of(Game.POS), tracked(level));
		assertTrue(ForgeChunkManager.hasForcedChunks(level));
		level = Game.start(folder, "[Active-Spawner]\n\"Active-Spawners keep chunks loaded\" = false\n").overworld;
		assertFalse(ForgeChunkManager.hasForcedChunks(level));
		assertEquals(List.of(), tracked(level));
	}
}
