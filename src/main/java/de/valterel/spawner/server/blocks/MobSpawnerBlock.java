/*
 * Spawner block meant to exist only while a katalyst slab sits directly above it. It creates
 * MobSpawnerBlockEntity instances and ticks them through side-specific static methods. If it is
 * placed with no katalyst above, it swaps itself for Blocks.f_50085_ with a SpawnerBlockEntity via
 * MobSpawnerBlockKatalyst.replaceSpawnerBlock. When placed under a katalyst or removed, it adds or
 * drops a forced chunk and keeps a per-dimension position set in ChunkTrackerHandler in step.
 * onTileEntityLoad re-applies the forced load for positions not yet in that set.
 */
package de.valterel.spawner.server.blocks;

import de.valterel.spawner.events.forgebus.ChunkTrackerHandler;
import de.valterel.spawner.mod.ConfigHandler;
import de.valterel.spawner.mod.Spawner;
import de.valterel.spawner.server.entities.block.MobSpawnerBlockEntity;

import javax.annotation.Nullable;

import net.minecraft.core.BlockPos;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.level.ChunkPos;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.block.SpawnerBlock;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.minecraft.world.level.block.entity.BlockEntityTicker;
import net.minecraft.world.level.block.entity.BlockEntityType;
import net.minecraft.world.level.block.entity.SpawnerBlockEntity;
import net.minecraft.world.level.block.state.BlockBehaviour;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraftforge.common.extensions.IForgeBlockState;
import net.minecraftforge.common.world.ForgeChunkManager;

public class MobSpawnerBlock extends SpawnerBlock implements IForgeBlockState {

    public MobSpawnerBlock(BlockBehaviour.Properties props) {
        super(props);
    }

    /**
     * The ticker below and the katalyst swap both expect this exact class here.
     */
    @Override
    public BlockEntity m_142194_(BlockPos pos, BlockState state) {
        return new MobSpawnerBlockEntity(pos, state);
    }

    @Nullable
    @Override
    public <T extends BlockEntity> BlockEntityTicker<T> m_142354_(Level world, BlockState state,
            BlockEntityType<T> type) {

        // Picks the ticker once by side; m_152132_ only returns it when the types match.
        return MobSpawnerBlock.m_152132_(type, Spawner.BLOCK_ENTITY_SPAWNER.get(),
                world.f_46443_ ? (level, pos, blockState, blockEntity) -> MobSpawnerBlockEntity.clientTick(level, pos,
                        blockState, blockEntity)
                        : (level, pos, blockState, blockEntity) -> MobSpawnerBlockEntity.serverTick(level, pos,
                                blockState, blockEntity));
    }

    @Override
    public void m_6807_(BlockState state, Level world, BlockPos pos, BlockState oldState, boolean isMoving) {
        final Block blockAbove = world.m_8055_(pos.m_7494_()).m_60734_(); // if katalyst is above
        // Placement without a katalyst above is undone at once by moving the spawner's data into a
        // Blocks.f_50085_ block; only with the katalyst in place is the chunk force-loaded.
        if (blockAbove != Spawner.BLOCK_SPAWNER_KATALYST.get())
            MobSpawnerBlockKatalyst.replaceSpawnerBlock(world, pos, MobSpawnerBlockEntity.class, Blocks.f_50085_,
                    SpawnerBlockEntity.class);
        else 
        chunkForceLoad(true, world, pos);
    }

    @Override
    public void m_6810_(BlockState state, Level world, BlockPos pos, BlockState newState, boolean isMoving) {
        // Pre-check if katalyst is at the top location
        final Block blockAbove = world.m_8055_(pos.m_7494_()).m_60734_();
        // The flag must be written before the katalyst breaks, because breaking it runs its
        // m_6810_, which calls replaceSpawnerBlock on this position and checks the flag there.
        if (blockAbove == Spawner.BLOCK_SPAWNER_KATALYST.get()) {
            BlockEntity thisBlockEntity = world.m_7702_(pos);
            if (thisBlockEntity != null) {
                CompoundTag tag = thisBlockEntity.getTileData();
                tag.m_128379_("isBeingRemoved", true);
                // break the katalyst above and drop it; the flag stops it from replacing this spawner
                world.m_46961_(pos.m_7494_(), true);
            }

        }
        // Standard behavior for removing a spawner, remove its block entity
        if (state.m_155947_() && (!state.m_60713_(newState.m_60734_()) || !newState.m_155947_())) {
            world.m_46747_(pos);
        }
        // remove chunk force-load
        chunkForceLoad(false, world, pos);
    }

    /**
     * Adds pos to the dimension's tracked set (set true) or removes it (set false), skipping the
     * change if it is already in the wanted state. Once past the side and config checks, it then
     * calls ForgeChunkManager to force or unforce the block's chunk under the mod id, with pos as
     * ticket owner. Example: pos (35, 64, -3) lies in chunk x 2, z -1, since ChunkPos divides
     * block coordinates by 16, rounding down.
     */
    private void chunkForceLoad(boolean set, Level world, BlockPos pos) {
        // Cancel, do only on server side
        if (world.f_46443_)
            return;

        // cancel, if desabled in configs
        if (!ConfigHandler.SERVER.generateChunkLoader.get())
            return;

        // onTileEntityLoad computes the same key, so both methods look at the same set.
        int dimensionHashCode = world.m_6042_().hashCode();
        Boolean result = ChunkTrackerHandler.prepareDimension(dimensionHashCode).get(dimensionHashCode)
                .contains(pos);
        if (set) {
            if (!result)
                ChunkTrackerHandler.prepareDimension(dimensionHashCode).get(dimensionHashCode)
                        .add(pos);
        } else {
            if (result)
                ChunkTrackerHandler.prepareDimension(dimensionHashCode).get(dimensionHashCode)
                        .remove(pos);
        }
        ServerLevel serverWorld = (ServerLevel) world;
        ChunkPos chunkPosForBlock = new ChunkPos(pos);
        ForgeChunkManager.forceChunk(serverWorld, Spawner.MODID, pos, chunkPosForBlock.f_45578_, chunkPosForBlock.f_45579_,
                set, true);
    }

    /**
     * Passes pos to chunkForceLoad only when it is not yet tracked, so a position loaded twice in
     * a session adds one entry; the client-side check happens inside chunkForceLoad.
     */
    public void onTileEntityLoad(Level world, BlockPos pos) {
        // cancel, if desabled in configs
        if (!ConfigHandler.SERVER.generateChunkLoader.get())
            return;

        int dimensionHashCode = world.m_6042_().hashCode();
        Boolean result = ChunkTrackerHandler.prepareDimension(dimensionHashCode).get(dimensionHashCode)
                .contains(pos);
        if (!result)
            chunkForceLoad(true, world, pos);
    }
}
