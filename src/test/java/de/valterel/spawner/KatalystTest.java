package de.valterel.spawner;

import static org.junit.jupiter.api.Assertions.*;

import java.nio.file.Path;
import java.util.List;

import org.junit.jupiter.api.*;
import org.junit.jupiter.api.io.TempDir;

import de.valterel.spawner.events.forgebus.ChunkTrackerHandler;
import de.valterel.spawner.mod.Spawner;
import de.valterel.spawner.server.entities.block.MobSpawnerBlockEntity;

import net.minecraft.core.BlockPos;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.*;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.block.entity.*;

class KatalystTest {
	@TempDir
	Path folder;
	ServerLevel level;

	@BeforeEach
	void zombieSpawner() throws Exception {
		level = Game.start(folder, "").overworld;
		Game.spawner(level, Game.POS, EntityType.ZOMBIE, 2);
	}

	List<BlockPos> tracked() {
		return ChunkTrackerHandler.prepareDimension(level.m_6042_().hashCode()).get(level.m_6042_().hashCode());
	}

	@Test
	void katalystOnAVanillaSpawnerActivatesItAndForcesItsChunk() {
		Game.activate(level);
		BlockEntity active = level.m_7702_(Game.POS);
		assertSame(Spawner.BLOCK_SPAWNER.get(), level.m_8055_(Game.POS).m_60734_());
		assertInstanceOf(MobSpawnerBlockEntity.class, active);
		assertEquals("minecraft:zombie", Game.mob(active));
		assertEquals(2, active.serializeNBT().getInt("SpawnCount"));
		assertTrue(level.server.forcedChunks.get(Spawner.MODID).containsKey(Game.POS));
		assertEquals(List.of(Game.POS), tracked());
	}

	@Test
	void katalystSetAnywhereElseBreaksAndDropsItself() {
		BlockPos stone = new BlockPos(5, 64, 0);
		level.setBlock(stone, Blocks.STONE.m_49966_());
		level.setBlock(stone.m_7494_(), Spawner.BLOCK_SPAWNER_KATALYST.get().m_49966_());
		assertSame(Blocks.AIR, level.m_8055_(stone.m_7494_()).m_60734_());
		assertEquals(List.of(Spawner.BLOCK_SPAWNER_KATALYST_ITEM.get()), level.drops.stream().map(ItemStack::m_41720_).toList());
	}

	@Test
	void activeSpawnerSpawnsWithNoPlayerNearAndItsClientSpins() {
		Game.spawner(level, new BlockPos(100, 64, 0), EntityType.ZOMBIE, 2);
		Game.activate(level);
		level.tick();
		assertEquals(2, level.entities.stream().filter(e -> e.type == EntityType.ZOMBIE).count());
		assertTrue(level.entities.stream().filter(e -> e.type == EntityType.ZOMBIE).allMatch(e -> e.pos.x < 10));
		MobSpawnerBlockEntity client = (MobSpawnerBlockEntity) level.client.m_7702_(Game.POS);
		assertEquals("minecraft:zombie", Game.mob(client));
		assertTrue(client.getSpawner().m_45473_() > 0);
		assertTrue(level.m_7702_(Game.POS).serializeNBT().m_128441_("SpawnPotentials"));
		assertFalse(level.m_7702_(Game.POS).m_5995_().m_128441_("SpawnPotentials"));
	}

	@Test
	void breakingTheKatalystByHandGivesBackTheVanillaSpawner() {
		Player player = Game.activate(level);
		player.mine(Game.POS.m_7494_());
		BlockEntity spawner = level.m_7702_(Game.POS);
		assertSame(SpawnerBlockEntity.class, spawner.getClass());
		assertEquals("minecraft:zombie", Game.mob(spawner));
		assertEquals(2, spawner.serializeNBT().getInt("SpawnCount"));
		assertEquals(List.of(Spawner.BLOCK_SPAWNER_KATALYST_ITEM.get()), level.drops.stream().map(ItemStack::m_41720_).toList());
		assertTrue(level.server.forcedChunks.get(Spawner.MODID).isEmpty());
		assertEquals(List.of(), tracked());
	}

	@Test
	void breakingTheActiveSpawnerDropsTheKatalystAndReleasesTheChunk() {
		Player player = Game.activate(level);
		player.mainHand = new ItemStack(Items.DIAMOND_PICKAXE, 1);
		player.mine(Game.POS);
		assertSame(Blocks.AIR, level.m_8055_(Game.POS).m_60734_());
		assertSame(Blocks.AIR, level.m_8055_(Game.POS.m_7494_()).m_60734_());
		assertEquals(List.of(Spawner.BLOCK_SPAWNER_KATALYST_ITEM.get()), level.drops.stream().map(ItemStack::m_41720_).toList());
		assertTrue(level.server.forcedChunks.get(Spawner.MODID).isEmpty());
		assertEquals(List.of(), tracked());
	}
}
