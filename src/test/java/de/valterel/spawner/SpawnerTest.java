/*
 * Checks the spawner lifecycle end to end. A katalyst on a vanilla spawner swaps in the mod's
 * block and block entity, keeps the mob and spawn count, and forces the chunk. The active spawner
 * spawns with no player near. Breaking the katalyst or the spawner undoes the change and releases
 * the chunk. Saved tickets come back after a restart, or are dropped when the config turns chunk
 * loading off. The client draws the mob twice at fixed offsets and scales. Forced positions are
 * read both from ForgeChunkManager and from the mod's tracked list, and the two are expected to
 * agree.
 */
package de.valterel.spawner;

import static de.valterel.spawner.Game.*;
import static org.junit.jupiter.api.Assertions.*;

import java.nio.file.Path;
import java.util.List;

import org.joml.Vector3f;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

import de.valterel.spawner.mod.Spawner;
import de.valterel.spawner.server.entities.block.MobSpawnerBlockEntity;

import net.minecraft.client.Minecraft;
import net.minecraft.client.renderer.entity.EntityRenderDispatcher.Draw;
import net.minecraft.core.BlockPos;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.*;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.block.entity.*;
import net.minecraftforge.common.world.ForgeChunkManager;

/** Activating, running and deactivating spawners, their forced chunks, and how the client draws them. */
class SpawnerTest {
	@TempDir
	Path folder;

	@Test
	void theKatalystOnAVanillaSpawnerActivatesItAndForcesItsChunk() throws Exception {
		ServerLevel level = spawner(folder, "", EntityType.ZOMBIE, 2);
		activate(level);
		assertSame(Spawner.BLOCK_SPAWNER.get(), level.m_8055_(POS).m_60734_());
		// The block entity is replaced, but the mob and count must carry over from the vanilla
		// one.
		assertInstanceOf(MobSpawnerBlockEntity.class, level.m_7702_(POS));
		assertEquals("minecraft:zombie", mob(level.m_7702_(POS)));
		assertEquals(2, spawnCount(level.m_7702_(POS)));
		// Both the Forge ticket and the mod's own list must show the chunk, with exactly one entry
		// for POS.
		assertTrue(ForgeChunkManager.hasForcedChunks(level));
		assertEquals(List.of(POS), tracked(level));
	}

	@Test
	void theKatalystSetOnStoneBreaksAndDropsItself() throws Exception {
		// A plain started level with no spawner, so the katalyst sits on stone.
		ServerLevel level = start(folder, "").overworld;
		level.setBlock(POS, Blocks.STONE.m_49966_());
		// setBlock places the katalyst without a player's right-click, so it is expected to break
		// by itself and drop its item.
		level.setBlock(POS.m_7494_(), Spawner.BLOCK_SPAWNER_KATALYST.get().m_49966_());
		assertSame(Blocks.AIR, level.m_8055_(POS.m_7494_()).m_60734_());
		assertEquals(List.of(Spawner.BLOCK_SPAWNER_KATALYST_ITEM.get()), drops(level));
	}

	@Test
	void theActiveSpawnerSpawnsWithNoPlayerNearAndTheClientSeesItSpin() throws Exception {
		ServerLevel level = spawner(folder, "", EntityType.ZOMBIE, 2);
		// Game.spawner set Delay to 0, yet this tick must spawn no zombie while the spawner is
		// still vanilla.
		level.tick();
		assertEquals(0, level.entities.stream().filter(e -> e.type == EntityType.ZOMBIE).count());
		activate(level);
		level.tick();
		// After activation, one tick yields exactly SpawnCount, which is 2, zombies.
		assertEquals(2, level.entities.stream().filter(e -> e.type == EntityType.ZOMBIE).count());
		// level.client holds the client-side copy of the block entity, cast to the mod's class.
		MobSpawnerBlockEntity client = (MobSpawnerBlockEntity) level.client.m_7702_(POS);
		assertEquals("minecraft:zombie", mob(client));
		// The test takes a positive m_45473_() on the client spawner as the sign that it spins.
		assertTrue(client.getSpawner().m_45473_() > 0);
		assertTrue(level.m_7702_(POS).serializeNBT().m_128441_("SpawnPotentials"));
		// m_5995_ is the tag that the block-entity data packet carries, so SpawnPotentials must be
		// left out of what clients receive while the saved NBT keeps it.
		assertFalse(level.m_7702_(POS).m_5995_().m_128441_("SpawnPotentials"));
	}

	@Test
	void breakingTheKatalystByHandGivesBackTheVanillaSpawner() throws Exception {
		ServerLevel level = spawner(folder, "", EntityType.ZOMBIE, 2);
		// m_7494_ is the block above POS, where the katalyst sits.
		activate(level).mine(POS.m_7494_());
		// This is an exact class check, so a subclass such as the mod's block entity would fail
		// it.
		assertSame(SpawnerBlockEntity.class, level.m_7702_(POS).getClass());
		assertEquals("minecraft:zombie", mob(level.m_7702_(POS)));
		assertEquals(2, spawnCount(level.m_7702_(POS)));
		assertEquals(List.of(Spawner.BLOCK_SPAWNER_KATALYST_ITEM.get()), drops(level));
		assertFalse(ForgeChunkManager.hasForcedChunks(level));
		assertEquals(List.of(), tracked(level));
	}

	@Test
	void breakingTheActiveSpawnerDropsTheKatalystAndReleasesTheChunk() throws Exception {
		ServerLevel level = spawner(folder, "", EntityType.ZOMBIE, 2);
		Player player = activate(level);
		// A pickaxe without silk touch, so only the katalyst is expected to drop, not the spawner.
		player.mainHand = new ItemStack(Items.DIAMOND_PICKAXE, 1);
		player.mine(POS);
		assertSame(Blocks.AIR, level.m_8055_(POS).m_60734_());
		// Both the spawner at POS and the katalyst above it must be gone.
		assertSame(Blocks.AIR, level.m_8055_(POS.m_7494_()).m_60734_());
		assertEquals(List.of(Spawner.BLOCK_SPAWNER_KATALYST_ITEM.get()), drops(level));
		assertFalse(ForgeChunkManager.hasForcedChunks(level));
		assertEquals(List.of(), tracked(level));
	}

	@Test
	void savedTicketsAreTakenBackOrRemovedWhenTheWorldLoadsAgain() throws Exception {
		// The first server activates the spawner and is then left behind. Tickets are kept per
		// absolute folder across servers in the same JVM, so the next start sees them.
		activate(spawner(folder, "", EntityType.ZOMBIE, 2));
		// Same folder with the default config, so the ticket is reinstated and the tracked list
		// rebuilt.
		ServerLevel level = start(folder, "").overworld;
		assertEquals(List.of(POS), tracked(level));
		assertTrue(ForgeChunkManager.hasForcedChunks(level));
		// A third start on the same folder turns chunk loading off, so the saved ticket must be
		// removed rather than restored.
		level = start(folder, "[Active-Spawner]\n\"Active-Spawners keep chunks loaded\" = false\n").overworld;
		assertFalse(ForgeChunkManager.hasForcedChunks(level));
		assertEquals(List.of(), tracked(level));
	}

	@Test
	void aFrameDrawsTheMobInTheCageAndSmallerAboveItShrunkToFit() throws Exception {
		// The expected scale is min(0.53125, 0.53125 / height). A mob 2 blocks tall gets 0.265625,
		// and any mob up to 1 block tall keeps 0.53125.
		for (EntityType mob : List.of(EntityType.ZOMBIE, EntityType.PIG)) {
			// Naming the folder by height keeps each mob's server apart. Two mobs of equal height
			// would share a folder.
			ServerLevel level = spawner(folder.resolve(mob.height() + ""), "", mob, 2);
			activate(level);
			level.tick();
			List<Draw> draws = Minecraft.m_91087_().m_91290_().draws;
			// The dispatcher is a shared singleton whose draws list grows across frames and tests,
			// so it is cleared before this frame.
			draws.clear();
			Minecraft.m_91087_().renderFrame(level.client, 0.5F);
			float scale = Math.min(0.53125F, 0.53125F / mob.height());
			assertEquals(2, draws.size());
			for (int i = 0; i < 2; i++) {
				assertSame(mob, draws.get(i).entity().type);
				// Minecraft.renderFrame first translates the PoseStack to the block's coordinates,
				// so subtracting POS leaves the offset within the block.
				Vector3f at = draws.get(i).pose().getTranslation(new Vector3f()).sub(POS.x(), POS.y(), POS.z());
				// The first draw sits in the cage at (0.5, 0.2, 0.5) and the second above the
				// block at y 1.15, each component within 1e-5.
				assertTrue(at.equals(new Vector3f(0.5F, i == 0 ? 0.2F : 1.15F, 0.5F), 1e-5F), at::toString);
				// The second draw uses the scale times 0.475. For a short mob that is 0.53125 *
				// 0.475 = 0.25234375. Only the x scale is checked.
				assertEquals(i == 0 ? scale : scale * 0.475F, draws.get(i).pose().getScale(new Vector3f()).x, 1e-5);
			}
		}
	}
}
