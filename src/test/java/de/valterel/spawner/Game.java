package de.valterel.spawner;

import java.nio.file.*;
import java.util.*;

import de.valterel.spawner.events.forgebus.ChunkTrackerHandler;
import de.valterel.spawner.mod.Spawner;

import net.minecraft.core.*;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.MinecraftServer;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.*;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.fml.ModLoader;

/** Test helper: the mod loaded as the client does, servers started in a test's folder, spawners and players. */
class Game {
	static final BlockPos POS = new BlockPos(0, 64, 0);

	/** Starts a server, as a new run does, with the config file given. */
	static MinecraftServer start(Path folder, String config) throws Exception {
		ModLoader.load(Dist.CLIENT);
		ChunkTrackerHandler.currentForceLoadChunkBlockPositions.clear();
		Files.createDirectories(folder.resolve("serverconfig"));
		Files.writeString(folder.resolve("serverconfig/spawner-server.toml"), config);
		return new MinecraftServer(folder);
	}

	/** A server's level with a vanilla spawner of the mob at POS, its countdown run out. */
	static ServerLevel spawner(Path folder, String config, EntityType mob, int spawnCount) throws Exception {
		ServerLevel level = start(folder, config).overworld;
		level.setBlock(POS, Blocks.f_50085_.m_49966_());
		CompoundTag entity = new CompoundTag(), data = new CompoundTag(), tag = new CompoundTag();
		entity.m_128359_("id", mob.id());
		data.put("entity", entity);
		tag.put("SpawnData", data);
		tag.put("SpawnCount", spawnCount);
		tag.put("Delay", 0);
		level.m_7702_(POS).deserializeNBT(tag);
		return level;
	}

	static Player player(ServerLevel level, String name, UUID uuid, Item held) {
		Player player = new Player(level, name, uuid);
		player.mainHand = new ItemStack(held, 1);
		return player;
	}

	/** A player sets the katalyst on the spawner at POS. */
	static Player activate(ServerLevel level) {
		Player player = player(level, "Steve", UUID.randomUUID(), Spawner.BLOCK_SPAWNER_KATALYST_ITEM.get());
		player.rightClick(POS, Direction.UP);
		return player;
	}

	static String mob(BlockEntity spawner) {
		return spawner.serializeNBT().m_128469_("SpawnData").m_128469_("entity").m_128461_("id");
	}

	static int spawnCount(BlockEntity spawner) {
		return spawner.serializeNBT().getInt("SpawnCount");
	}

	static List<Item> drops(ServerLevel level) {
		return level.drops.stream().map(ItemStack::m_41720_).toList();
	}

	/** The mod's list of forced positions for the level's dimension. */
	static List<BlockPos> tracked(ServerLevel level) {
		return ChunkTrackerHandler.prepareDimension(level.m_6042_().hashCode()).get(level.m_6042_().hashCode());
	}
}
