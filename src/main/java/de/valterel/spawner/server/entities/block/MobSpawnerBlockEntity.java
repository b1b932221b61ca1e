/*
 * Block entity that owns one spawner object and routes world hooks into it. Saved tags are loaded
 * into and written from the spawner, clientTick and serverTick drive it, and event ids reach it
 * through m_7531_. The spawner's overrides call back into the level with this mod's spawner block
 * and this position. Update tags sent out are the saved data without the "SpawnPotentials" entry.
 */
package de.valterel.spawner.server.entities.block;

import de.valterel.spawner.mod.Spawner;
import de.valterel.spawner.server.accesstransforms.MobBaseSpawner;
import de.valterel.spawner.server.blocks.MobSpawnerBlock;

import javax.annotation.Nullable;

import net.minecraft.core.BlockPos;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.network.Connection;
import net.minecraft.network.protocol.Packet;
import net.minecraft.network.protocol.game.ClientboundBlockEntityDataPacket;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.level.BaseSpawner;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.SpawnData;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.minecraft.world.level.block.entity.BlockEntityType;
import net.minecraft.world.level.block.state.BlockState;

public class MobSpawnerBlockEntity extends BlockEntity {

	private final BaseSpawner spawner = new MobBaseSpawner() {
		public void m_142523_(Level level, BlockPos pos, int id) {
			level.m_7696_(pos, Spawner.BLOCK_SPAWNER.get(), id, 0);
		}

		public void m_142667_(@Nullable Level level, BlockPos pos, SpawnData spawnData) {
			super.m_142667_(level, pos, spawnData);
			// Guards the nullable level; the current block state is then passed as both old and
			// new state with flag 4.
			if (level != null) {
				BlockState blockstate = level.m_8055_(pos);
				level.m_7260_(pos, blockstate, blockstate, 4);
			}

		}

        @Nullable
        public BlockEntity getSpawnerBlockEntity() {
           return MobSpawnerBlockEntity.this;
        }
	};

	public MobSpawnerBlockEntity(BlockPos pos, BlockState state) {
		super(Spawner.BLOCK_ENTITY_SPAWNER.get(), pos, state);
	}


	@Override
	public void onLoad()
	{
		super.onLoad();
		// Runs only when m_58898_() is true and the level's m_5776_() is false; the cast assumes
		// the block here is a MobSpawnerBlock.
		if(m_58898_() && !(m_58904_().m_5776_()))
		{
			MobSpawnerBlock block = (MobSpawnerBlock)this.m_58900_().m_60734_();
			if(block != null) {
				block.onTileEntityLoad(m_58904_(), f_58858_);
			}
		}
	}

	public void onDataPacket(Connection net, ClientboundBlockEntityDataPacket packet) {
		super.onDataPacket(net, packet);
		CompoundTag tag = packet.m_131708_();
		this.handleUpdateTag(tag);
	}

	public void m_142466_(CompoundTag compound) {
		super.m_142466_(compound);
		// Spawner data is read from the same tag after the base fields, using this entity's level
		// and position.
		this.spawner.m_151328_(this.f_58857_, this.f_58858_, compound);
	}

	protected void m_183515_(CompoundTag compound) {
		super.m_183515_(compound);
		this.spawner.m_186381_(compound);
	}

	public static void clientTick(Level level, BlockPos pos, BlockState state, MobSpawnerBlockEntity blockEntity) {
		blockEntity.spawner.m_151319_(level, pos);
	}

	public static void serverTick(Level level, BlockPos pos, BlockState state, MobSpawnerBlockEntity blockEntity) {
		// Casts to ServerLevel, so serverTick may only be wired up for the server side.
		blockEntity.spawner.m_151311_((ServerLevel)level, pos);
	}

	public ClientboundBlockEntityDataPacket getUpdatePacket() {
		return ClientboundBlockEntityDataPacket.m_195640_(this);
	}

	public CompoundTag m_5995_() {
		CompoundTag compoundtag = this.m_187482_();
		// Strips "SpawnPotentials" so that list is left out of the update tag; the saved data
		// written by m_183515_ keeps it.
		compoundtag.m_128473_("SpawnPotentials");
		return compoundtag;
	}

	public boolean m_7531_(int id, int type) {
		// The spawner handles the id first; the base class is asked only when the spawner returns
		// false.
		return this.spawner.m_151316_(this.f_58857_, id) ? true : super.m_7531_(id, type);
	}

	public boolean m_6326_() {
		return true;
	}

	public BaseSpawner getSpawner() {
		return this.spawner;
	}

	public Packet m_183216_() {
        return this.getUpdatePacket();
    }
}
