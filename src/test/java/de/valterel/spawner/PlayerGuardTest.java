package de.valterel.spawner;

import static org.junit.jupiter.api.Assertions.*;

import java.io.*;
import java.nio.file.Path;
import java.util.*;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

import de.valterel.spawner.mod.Spawner;

import net.minecraft.core.*;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.*;
import net.minecraft.world.level.block.Blocks;

class PlayerGuardTest {
	@TempDir
	Path folder;
	static final BlockPos STONE = new BlockPos(5, 64, 0);

	@Test
	void theKatalystOffTheTopOfAVanillaSpawnerIsCancelled() throws Exception {
		ServerLevel level = Game.start(folder, "").overworld;
		Game.spawner(level, Game.POS, EntityType.ZOMBIE, 2);
		level.setBlock(STONE, Blocks.STONE.m_49966_());
		Player player = Game.player(level, "Steve", UUID.randomUUID(), Spawner.BLOCK_SPAWNER_KATALYST_ITEM.get());
		player.rightClick(Game.POS, Direction.NORTH);
		player.rightClick(STONE, Direction.UP);
		assertSame(Blocks.AIR, level.m_8055_(Game.POS.relative(Direction.NORTH)).m_60734_());
		assertSame(Blocks.AIR, level.m_8055_(STONE.m_7494_()).m_60734_());
		assertEquals(List.of(), level.drops);
		assertEquals(Collections.nCopies(2, "The catalyst can only be placed on top of a spawner."), player.client.messages);
	}

	@Test
	void theDebugListGoesToDevAndTheConfiguredPlayerOnly() throws Exception {
		UUID configured = UUID.randomUUID();
		ServerLevel level = Game.start(folder, "[Debug]\n\"Player UUID\" = \"" + configured + "\"\n").overworld;
		Game.spawner(level, Game.POS, EntityType.ZOMBIE, 2);
		Game.activate(level);
		level.setBlock(STONE, Blocks.STONE.m_49966_());
		PrintStream console = System.out;
		ByteArrayOutputStream out = new ByteArrayOutputStream();
		System.setOut(new PrintStream(out, true));
		try {
			for (Player player : List.of(Game.player(level, "Dev", UUID.randomUUID(), Spawner.BLOCK_SPAWNER_KATALYST_ITEM.get()),
					Game.player(level, "Alex", configured, Spawner.BLOCK_SPAWNER_KATALYST_ITEM.get()),
					Game.player(level, "Steve", UUID.randomUUID(), Spawner.BLOCK_SPAWNER_KATALYST_ITEM.get())))
				player.rightClick(STONE, Direction.UP);
		} finally {
			System.setOut(console);
		}
		String printed = out.toString();
		assertEquals(2, printed.split("Forced Chunk-Blocks Count: 1", -1).length - 1);
		assertTrue(printed.contains("User (Determines Dimension for this Debug-Output): " + configured));
		assertTrue(printed.contains("Forced Chunk-Blocks: [" + Game.POS + "]"));
	}

	@Test
	void aSpawnEggOnTheActiveSpawnerIsCancelled() throws Exception {
		ServerLevel level = Game.start(folder, "").overworld;
		Game.spawner(level, Game.POS, EntityType.ZOMBIE, 2);
		Player player = Game.activate(level);
		player.mainHand = new ItemStack(Items.PIG_SPAWN_EGG, 1);
		player.rightClick(Game.POS, Direction.UP);
		assertTrue(level.entities.stream().noneMatch(e -> e.type == EntityType.PIG));
		assertEquals("minecraft:zombie", Game.mob(level.m_7702_(Game.POS)));
		assertEquals(List.of("This spawner is active: remove its catalyst before changing its mob."), player.client.messages);
	}
}
