package de.valterel.spawner;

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

class HarvestTest {
	@TempDir
	Path folder;

	ServerLevel zombieSpawner(String config) throws Exception {
		ServerLevel level = Game.start(folder, config).overworld;
		Game.spawner(level, Game.POS, EntityType.ZOMBIE, 3);
		return level;
	}

	Player miner(ServerLevel level, boolean silkTouch) {
		Player player = Game.player(level, "Steve", UUID.randomUUID(), Items.DIAMOND_PICKAXE);
		if (silkTouch)
			player.mainHand.enchantments.put(Enchantments.f_44985_, 1);
		return player;
	}

	@Test
	void silkTouchDropsTheSpawnerWithItsDataWhichPlacingRestores() throws Exception {
		ServerLevel level = zombieSpawner("");
		Player player = miner(level, true);
		player.mine(Game.POS);
		assertEquals(1, level.drops.size());
		ItemStack drop = level.drops.get(0);
		assertSame(Items.f_42007_, drop.m_41720_());
		assertEquals("minecraft:zombie", drop.tag.m_128469_("SpawnData").m_128469_("entity").m_128461_("id"));
		assertEquals(3, drop.tag.getInt("SpawnCount"));
		assertEquals(0, level.experience);
		player.mainHand = drop;
		player.rightClick(Game.POS.m_7495_(), Direction.UP);
		assertEquals("minecraft:zombie", Game.mob(level.m_7702_(Game.POS)));
		assertEquals(3, level.m_7702_(Game.POS).serializeNBT().getInt("SpawnCount"));
	}

	@Test
	void aPlainPickaxeGetsNothing() throws Exception {
		ServerLevel level = zombieSpawner("");
		miner(level, false).mine(Game.POS);
		assertEquals(List.of(), level.drops);
	}

	@Test
	void withSilkTouchSpawnerOffNoSpawnerDropsAndExperienceIsGiven() throws Exception {
		ServerLevel level = zombieSpawner("[All-Spawner]\n\"Drop spawner when silk-touch mined\" = false\n");
		miner(level, true).mine(Game.POS);
		assertEquals(List.of(), level.drops);
		assertTrue(level.experience >= 15);
	}

	@Test
	void theActiveSpawnerMinedWithSilkTouchDropsItselfAndTheKatalyst() throws Exception {
		ServerLevel level = zombieSpawner("");
		Game.activate(level);
		miner(level, true).mine(Game.POS);
		List<Item> drops = level.drops.stream().map(ItemStack::m_41720_).toList();
		assertEquals(Set.of(Items.f_42007_, Spawner.BLOCK_SPAWNER_KATALYST_ITEM.get()), Set.copyOf(drops));
		assertEquals(2, drops.size());
	}

	@Test
	void theDataRunWritesTheShippedFiles() throws Exception {
		Game.start(folder, "");
		ModLoader.runData(folder.resolve("out"));
		Path shipped = Path.of("src/generated/resources");
		List<Path> files = Files.walk(shipped).filter(Files::isRegularFile).toList();
		assertEquals(3, files.size());
		for (Path file : files)
			assertEquals(Files.readString(file), Files.readString(folder.resolve("out").resolve(shipped.relativize(file))));
	}
}
