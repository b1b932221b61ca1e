/*
 * Slab block that upgrades the spawner under it. Placing it swaps a SpawnerBlockEntity below for
 * the mod's spawner block, and it breaks itself with drops when no swap happens. Removing it swaps
 * the mod's spawner back. Both directions go through replaceSpawnerBlock, which copies the old
 * block entity's NBT into the new one while keeping the new entity's id.
 */
package de.valterel.spawner.server.blocks;

import de.valterel.spawner.mod.Spawner;
import de.valterel.spawner.server.entities.block.MobSpawnerBlockEntity;

import net.minecraft.core.BlockPos;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.BlockGetter;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.block.SlabBlock;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.minecraft.world.level.block.entity.SpawnerBlockEntity;
import net.minecraft.world.level.block.state.BlockBehaviour;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraftforge.common.extensions.IForgeBlockState;

public class MobSpawnerBlockKatalyst extends SlabBlock implements IForgeBlockState {
  public MobSpawnerBlockKatalyst(BlockBehaviour.Properties props) {
    super(props);
  }

  @Override
  public void m_6807_(BlockState state, Level world, BlockPos pos, BlockState oldState, boolean isMoving) {
    // A false result means nothing below was swapped, for example plain stone, an already-upgraded
    // spawner, or a failed block change, so the katalyst destroys itself with drops.
    if (!replaceSpawnerBlock(world, pos.m_7495_(), SpawnerBlockEntity.class, Spawner.BLOCK_SPAWNER.get(), MobSpawnerBlockEntity.class))
      world.m_46961_(pos, true);
  }

  @Override
  public void m_6810_(BlockState state, Level world, BlockPos pos, BlockState newState, boolean isMoving) {
    // The result is ignored: if the block below is not the mod's spawner, nothing changes.
    replaceSpawnerBlock(world, pos.m_7495_(), MobSpawnerBlockEntity.class, Blocks.f_50085_, SpawnerBlockEntity.class);
  }

  @Override
  public boolean canHarvestBlock(BlockState state, BlockGetter world, BlockPos pos, Player player) {
    // Any player can harvest the katalyst
    return true;
  }

  /**
   * Returns true when the block change succeeded, and also when a MobSpawnerBlockEntity below is
   * flagged isBeingRemoved, so that case counts as handled. The source class must match exactly; a
   * subclass does not count.
   */
  public static boolean replaceSpawnerBlock(Level world, BlockPos pos, Class<? extends BlockEntity> sourceEntityClass, Block replacementBlock, Class<? extends BlockEntity> replacementEntityClass) {
    boolean spawnerSet = false;
    BlockEntity tileEntityBelowKatalyst = world.m_7702_(pos);
    if (tileEntityBelowKatalyst != null && tileEntityBelowKatalyst.getClass() == sourceEntityClass) {
      // Skip all replacement actions if the spawner is just being removed
      if (sourceEntityClass == MobSpawnerBlockEntity.class) {
        CompoundTag mobSpawnerTileData = tileEntityBelowKatalyst.getTileData();
        if (mobSpawnerTileData.m_128441_("isBeingRemoved")) {
          if (mobSpawnerTileData.m_128471_("isBeingRemoved"))
            return true;
        }
      }
      // Keep what data we need from spawner
      CompoundTag sourceSpawnerSerializedNbtCopy = tileEntityBelowKatalyst.serializeNBT().m_6426_();
      // Both copies are taken before the block is replaced, since the old block entity is
      // discarded with the old block.
      CompoundTag sourceSpawnerUpdatedNbtCopy = tileEntityBelowKatalyst.m_5995_().m_6426_();

      spawnerSet = world.m_46597_(tileEntityBelowKatalyst.m_58899_(), replacementBlock.m_49966_());
      if (spawnerSet) {
        BlockEntity newlyPlacedTileEntity = world.m_7702_(pos);
        // The new entity is filled only if it exists, is of the expected class and m_58901_() is
        // false; otherwise the block stays swapped but keeps its own entity's data.
        if (newlyPlacedTileEntity instanceof BlockEntity && !newlyPlacedTileEntity.m_58901_() && newlyPlacedTileEntity.getClass() == replacementEntityClass) {
          sourceSpawnerSerializedNbtCopy.m_128359_("id", newlyPlacedTileEntity.serializeNBT().m_128461_("id")); // Ensure that our serialized data does not change our ID
          // The saved data is applied before the update tag, so values present in both end up
          // taken from the update tag.
          newlyPlacedTileEntity.deserializeNBT(sourceSpawnerSerializedNbtCopy);
          newlyPlacedTileEntity.handleUpdateTag(sourceSpawnerUpdatedNbtCopy);
          newlyPlacedTileEntity.m_6596_();
        }
      }
    }
    return spawnerSet;
  }
}
