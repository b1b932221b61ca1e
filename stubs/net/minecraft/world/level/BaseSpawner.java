// Stand-in for Minecraft's BaseSpawner.
package net.minecraft.world.level;

import java.util.*;

import javax.annotation.*;

import org.joml.Vector3d;

import net.minecraft.core.*;
import net.minecraft.nbt.*;
import net.minecraft.server.level.*;
import net.minecraft.world.entity.*;

public abstract class BaseSpawner {
	// The settings by their NBT names, at the game's defaults.
	private final Map<String, Integer> settings = new LinkedHashMap<>(Map.of("Delay", 20, "MinSpawnDelay", 200, "MaxSpawnDelay", 800,
			"SpawnCount", 4, "MaxNearbyEntities", 6, "RequiredPlayerRange", 16, "SpawnRange", 4));
	private SpawnData nextSpawnData = new SpawnData(new CompoundTag());
	private Object spawnPotentials = List.of();
	private double spin, oSpin;
	private Entity displayEntity;
	private final Random random = new Random();

	public boolean m_151343_(Level level, BlockPos pos) {
		return level.hasNearbyAlivePlayer(new Vector3d(pos.x() + 0.5, pos.y() + 0.5, pos.z() + 0.5), settings.get("RequiredPlayerRange"));
	}

	public void m_151319_(Level level, BlockPos pos) {
		oSpin = spin;
		if (m_151343_(level, pos)) {
			int delay = Math.max(settings.get("Delay") - 1, 0);
			settings.put("Delay", delay);
			spin = (spin + 1000.0F / (delay + 200.0F)) % 360.0D;
		}
	}

	public void m_151311_(ServerLevel level, BlockPos pos) {
		if (!m_151343_(level, pos))
			return;
		int delay = settings.get("Delay"), range = settings.get("SpawnRange");
		if (delay > 0) {
			settings.put("Delay", delay - 1);
			return;
		}
		// Unlike the game, a Delay of -1 is not reset first, the entity is not loaded from its
		// tag, and no spawn rules, free space or spawn potentials are checked.
		EntityType type = EntityType.by(nextSpawnData.entityToSpawn());
		for (int i = 0; type != null && i < settings.get("SpawnCount") && level.countNear(type, pos, range) < settings.get("MaxNearbyEntities"); i++)
			level.spawn(type, new Vector3d(pos.x() + (random.nextDouble() - random.nextDouble()) * range + 0.5, pos.y() + random.nextInt(3) - 1,
					pos.z() + (random.nextDouble() - random.nextDouble()) * range + 0.5));
		int min = settings.get("MinSpawnDelay"), max = settings.get("MaxSpawnDelay");
		settings.put("Delay", max <= min ? min : min + random.nextInt(max - min));
		m_142523_(level, pos, 1);
	}

	public void m_151328_(@Nullable Level level, BlockPos pos, CompoundTag tag) {
		// Each setting is read on its own; the game reads MinSpawnDelay, MaxSpawnDelay and
		// SpawnCount only when MinSpawnDelay is present.
		settings.replaceAll((key, value) -> tag.m_128441_(key) ? tag.getInt(key) : value);
		m_142667_(level, pos, new SpawnData(tag.m_128469_("SpawnData").m_128469_("entity").m_6426_()));
		spawnPotentials = tag.m_128441_("SpawnPotentials") ? CompoundTag.copy(tag.get("SpawnPotentials")) : List.of();
		displayEntity = null;
	}

	public CompoundTag m_186381_(CompoundTag tag) {
		settings.forEach(tag::put);
		CompoundTag data = new CompoundTag();
		data.put("entity", nextSpawnData.entityToSpawn().m_6426_());
		tag.put("SpawnData", data);
		tag.put("SpawnPotentials", CompoundTag.copy(spawnPotentials));
		return tag;
	}

	public boolean m_151316_(Level level, int id) {
		if (id == 1 && level.f_46443_)
			settings.put("Delay", settings.get("MinSpawnDelay"));
		return id == 1;
	}

	public void m_142667_(@Nullable Level level, BlockPos pos, SpawnData spawnData) { nextSpawnData = spawnData; }
	public abstract void m_142523_(Level level, BlockPos pos, int id);
	public double m_45473_() { return spin; }
	public double m_45474_() { return oSpin; }

	public Entity m_151314_(Level level) {
		EntityType type = EntityType.by(nextSpawnData.entityToSpawn());
		if (displayEntity == null && type != null)
			displayEntity = new Entity(type, level, new Vector3d());
		return displayEntity;
	}

	// A spawn egg's use on the spawner.
	public void setEntityId(EntityType type) {
		nextSpawnData.entityToSpawn().m_128359_("id", type.id());
		displayEntity = null;
	}
}
