/*
 * Checks the right-click guards and the debug output. A katalyst used anywhere but on the top face
 * of a vanilla spawner places nothing, drops nothing and sends the player a message. A spawn egg
 * on an active spawner leaves its mob unchanged. A katalyst click on an active spawner prints its
 * forced chunks for two of three players. The tests drive all of this through Player.rightClick
 * and read the player's client messages and System.out.
 */
package de.valterel.spawner;

import static de.valterel.spawner.Game.*;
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

/** The katalyst and spawn-egg guards on right-click, and the debug output. */
class PlayerGuardTest {
	/**
	 * Five blocks east of POS, a plain stone target for the second cancelled click.
	 */
	static final BlockPos STONE = new BlockPos(5, 64, 0);

	@TempDir
	Path folder;

	@Test
	void theKatalystAnywhereButOnTopOfAVanillaSpawnerIsCancelled() throws Exception {
		ServerLevel level = spawner(folder, "", EntityType.ZOMBIE, 2);
		level.setBlock(STONE, Blocks.STONE.m_49966_());
		Player player = player(level, "Steve", UUID.randomUUID(), Spawner.BLOCK_SPAWNER_KATALYST_ITEM.get());
		player.rightClick(POS, Direction.NORTH);
		player.rightClick(STONE, Direction.UP);
		// POS.relative(NORTH) is (0, 64, -1), the block the side click would have filled.
		assertSame(Blocks.AIR, level.m_8055_(POS.relative(Direction.NORTH)).m_60734_());
		assertEquals(List.of(), level.drops);
		// Both clicks send the same message, so exactly two copies are expected.
		assertEquals(Collections.nCopies(2, "The catalyst can only be placed on top of a spawner."), player.client.messages);
	}

	@Test
	void theForcedChunksArePrintedForDevAndTheConfiguredPlayerOnly() throws Exception {
		UUID configured = UUID.randomUUID();
		// The debug config gets a fresh random UUID, so only the player built with that UUID
		// matches it.
		ServerLevel level = spawner(folder, "[Debug]\n\"Player UUID\" = \"" + configured + "\"\n", EntityType.ZOMBIE, 2);
		activate(level);
		// System.out is swapped for a buffer, and the finally block puts the console back even if
		// a click throws.
		PrintStream console = System.out;
		ByteArrayOutputStream out = new ByteArrayOutputStream();
		System.setOut(new PrintStream(out, true));
		try {
			// Dev has a random UUID, Alex has the configured one, and Steve matches neither. The
			// asserts below expect output for two players, which the test name reads as Dev and
			// the configured player.
			for (Player player : List.of(player(level, "Dev", UUID.randomUUID(), Spawner.BLOCK_SPAWNER_KATALYST_ITEM.get()),
					player(level, "Alex", configured, Spawner.BLOCK_SPAWNER_KATALYST_ITEM.get()),
					player(level, "Steve", UUID.randomUUID(), Spawner.BLOCK_SPAWNER_KATALYST_ITEM.get())))
				player.rightClick(POS, Direction.NORTH);
		} finally {
			System.setOut(console);
		}
		// split with limit -1 keeps trailing empty strings, so the number of pieces minus one is
		// the number of occurrences. For example, "xAyA" split on "A" gives ["x", "y", ""], which
		// counts 2.
		assertEquals(2, out.toString().split("Forced Chunk-Blocks Count: 1", -1).length - 1);
		assertTrue(out.toString().contains("User (Determines Dimension for this Debug-Output): " + configured));
		// POS prints through the record's toString, as BlockPos[x=0, y=64, z=0].
		assertTrue(out.toString().contains("Forced Chunk-Blocks: [" + POS + "]"));
	}

	@Test
	void aSpawnEggOnTheActiveSpawnerIsCancelled() throws Exception {
		ServerLevel level = spawner(folder, "", EntityType.ZOMBIE, 2);
		Player player = activate(level);
		// The same player who set the katalyst now holds a pig spawn egg.
		player.mainHand = new ItemStack(Items.PIG_SPAWN_EGG, 1);
		player.rightClick(POS, Direction.UP);
		// No pig may appear, so the egg's spawn is expected to be cancelled as well as its change
		// of mob.
		assertTrue(level.entities.stream().noneMatch(e -> e.type == EntityType.PIG));
		assertEquals("minecraft:zombie", mob(level.m_7702_(POS)));
		assertEquals(List.of("This spawner is active: remove its catalyst before changing its mob."), player.client.messages);
	}
}
