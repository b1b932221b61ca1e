// Stand-in for Minecraft's SpawnerBlockEntity.
package net.minecraft.world.level.block.entity;

import net.minecraft.core.*;
import net.minecraft.nbt.*;
import net.minecraft.network.protocol.*;
import net.minecraft.network.protocol.game.*;
import net.minecraft.server.level.*;
import net.minecraft.world.level.*;
import net.minecraft.world.level.block.*;
import net.minecraft.world.level.block.state.*;

public class SpawnerBlockEntity extends BlockEntity {
	private final BaseSpawner spawner = new BaseSpawner() {
		public void m_142523_(Level level, BlockPos pos, int id) { level.m_7696_(pos, Blocks.f_50085_, id, 0); }

		public void m_142667_(Level level, BlockPos pos, SpawnData spawnData) {
			super.m_142667_(level, pos, spawnData);
			if (level != null)
				level.m_7260_(pos, level.m_8055_(pos), level.m_8055_(pos), 4);
		}
	};

	public SpawnerBlockEntity(BlockPos pos, BlockState state) { super(BlockEntityType.MOB_SPAWNER, pos, state); }

	public static void clientTick(Level level, BlockPos pos, BlockState state, SpawnerBlockEntity blockEntity) { blockEntity.spawner.m_151319_(level, pos); }
	public static void serverTick(Level level, BlockPos pos, BlockState state, SpawnerBlockEntity blockEntity) {
		blockEntity.spawner.m_151311_((ServerLevel) level, pos);
	}
	public BaseSpawner getSpawner() { return spawner; }
	public Packet m_183216_() { return ClientboundBlockEntityDataPacket.m_195640_(this); }
	public boolean m_7531_(int id, int type) { return spawner.m_151316_(f_58857_, id) || super.m_7531_(id, type); }

	public void m_142466_(CompoundTag tag) {
		super.m_142466_(tag);
		spawner.m_151328_(f_58857_, f_58858_, tag);
	}

	protected void m_183515_(CompoundTag tag) {
		super.m_183515_(tag);
		spawner.m_186381_(tag);
	}

	public CompoundTag m_5995_() {
		CompoundTag tag = m_187482_();
		tag.m_128473_("SpawnPotentials");
		return tag;
	}
}
