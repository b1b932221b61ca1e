// Stand-in for Minecraft's SpawnData.
package net.minecraft.world.level;

import net.minecraft.nbt.*;

public record SpawnData(CompoundTag entityToSpawn) {}
