/*
 * Checks, through the Game helper, that mining a spawner with a silk-touch pickaxe drops the
 * spawner with its mob and spawn count, that placing it again restores them, and that no spawner
 * drops without silk touch or with the option off. It also checks that an active spawner gives
 * back its katalyst, and that the data run reproduces the files under src/generated/resources.
 * Each test starts its servers in its own temporary folder.
 */
package de.valterel.spawner;

import static de.valterel.spawner.Game.*;
import static org.junit.jupiter.api.Assertions.*;

import java.nio.file.*;
import java.util.*;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

import de.valterel.spawner.mod.Spawner;

import net.minecraft.core.Direction;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.*;
import net.minecraft.world.item.enchantment.Enchantments;
import net.minecraftforge.fml.ModLoader;

/** Silk-touch harvest of spawners, and the data run of its loot modifiers. */
class HarvestTest {
	/**
	 * Config text for spawner(): the [All-Spawner] table with the silk-touch drop switched off.
	 */
	static final String SILK_TOUCH_OFF = "[All-Spawner]\n\"Drop spawner when silk-touch mined\" = false\n";

	@TempDir
	Path folder;

	/**
	 * Level 0 still puts an entry in the enchantment map, so whether the pickaxe counts as
	 * enchanted depends on the predicate's level bound, not on the key being absent.
	 */
	Player miner(ServerLevel level, int silkTouch) {
		Player player = player(level, "Steve", UUID.randomUUID(), Items.DIAMOND_PICKAXE);
		player.mainHand.enchantments.put(Enchantments.f_44985_, silkTouch);
		return player;
	}

	@Test
	void silkTouchDropsTheSpawnerWithItsDataAndPlacingItRestoresThem() throws Exception {
		ServerLevel level = spawner(folder, "", EntityType.ZOMBIE, 3);
		Player player = miner(level, 1);
		player.mine(POS);
		assertEquals(List.of(Items.f_42007_), drops(level));
		// Silk-touch mining is expected to give no experience, in contrast with the lower bound of
		// 15 when the option is off.
		assertEquals(0, level.experience);
		// The dropped stack goes into the hand and is used on the top face of the block below POS,
		// so the new spawner lands back at POS.
		player.mainHand = level.drops.get(0);
		player.rightClick(POS.m_7495_(), Direction.UP);
		assertEquals("minecraft:zombie", mob(level.m_7702_(POS)));
		assertEquals(3, spawnCount(level.m_7702_(POS)));
	}

	@Test
	void withoutSilkTouchOrWithTheOptionOffNoSpawnerDrops() throws Exception {
		// Separate subfolders give the two cases separate servers and separate config files.
		ServerLevel level = spawner(folder.resolve("plain"), "", EntityType.ZOMBIE, 3);
		miner(level, 0).mine(POS);
		assertEquals(List.of(), drops(level));
		level = spawner(folder.resolve("off"), SILK_TOUCH_OFF, EntityType.ZOMBIE, 3);
		miner(level, 1).mine(POS);
		assertEquals(List.of(), drops(level));
		// With no drop, mining is expected to give experience instead, and only a lower bound is
		// checked.
		assertTrue(level.experience >= 15);
	}

	@Test
	void theActiveSpawnerMinedWithSilkTouchDropsItselfAndTheKatalyst() throws Exception {
		ServerLevel level = spawner(folder, "", EntityType.ZOMBIE, 3);
		activate(level);
		miner(level, 1).mine(POS);
		assertEquals(Set.of(Items.f_42007_, Spawner.BLOCK_SPAWNER_KATALYST_ITEM.get()), Set.copyOf(drops(level)));
		// A set ignores order and duplicates, so this size check is what rules out an extra or
		// doubled drop.
		assertEquals(2, level.drops.size());
	}

	@Test
	void theDataRunWritesTheShippedFiles() throws Exception {
		// Loads the mod and starts a server first, so runData writes into the same temporary
		// folder.
		start(folder, "");
		ModLoader.runData(folder);
		// The path is relative to the working directory, so the test must run from the project
		// root.
		Path shipped = Path.of("src/generated/resources");
		List<Path> files;
		try (var walk = Files.walk(shipped)) {
			files = walk.filter(Files::isRegularFile).toList();
		}
		// Pins the number of shipped files at 3, so adding or removing a generated file means
		// changing this count.
		assertEquals(3, files.size());
		// Each shipped file's relative path is resolved under the temporary folder, and the two
		// texts must be equal. Files the run writes beyond these are not checked.
		for (Path file : files)
			assertEquals(Files.readString(file), Files.readString(folder.resolve(shipped.relativize(file))));
	}
}
