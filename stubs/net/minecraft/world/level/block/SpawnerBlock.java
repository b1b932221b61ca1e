// Stand-in for Minecraft's SpawnerBlock.
package net.minecraft.world.level.block;

import java.util.*;

import net.minecraft.core.*;
import net.minecraft.world.level.*;
import net.minecraft.world.level.block.entity.*;
import net.minecraft.world.level.block.state.*;

public class SpawnerBlock extends Block {
	public SpawnerBlock(BlockBehaviour.Properties properties) { super(properties); }

	public BlockEntity m_142194_(BlockPos pos, BlockState state) { return new SpawnerBlockEntity(pos, state); }
	public int experience(Random random) { return 15 + random.nextInt(15) + random.nextInt(15); }

	public <T extends BlockEntity> BlockEntityTicker<T> m_142354_(Level level, BlockState state, BlockEntityType<T> type) {
		return m_152132_(type, BlockEntityType.MOB_SPAWNER, level.f_46443_ ? SpawnerBlockEntity::clientTick : SpawnerBlockEntity::serverTick);
	}

	@SuppressWarnings("unchecked")
	protected static <E extends BlockEntity, A extends BlockEntity> BlockEntityTicker<A> m_152132_(BlockEntityType<A> type,
			BlockEntityType<E> expected, BlockEntityTicker<? super E> ticker) {
		return expected == type ? (BlockEntityTicker<A>) ticker : null;
	}
}
