// Stand-in for Forge's BlockEvent.
package net.minecraftforge.event.world;

import net.minecraft.core.*;
import net.minecraft.world.entity.*;
import net.minecraft.world.level.*;
import net.minecraft.world.level.block.state.*;
import net.minecraftforge.eventbus.api.*;

public class BlockEvent extends Event {
	private final LevelAccessor world;
	private final BlockPos pos;
	private final BlockState state;

	public BlockEvent(LevelAccessor world, BlockPos pos, BlockState state) {
		this.world = world;
		this.pos = pos;
		this.state = state;
	}

	public LevelAccessor getWorld() { return world; }
	public BlockPos getPos() { return pos; }
	public BlockState getState() { return state; }

	public static class BreakEvent extends BlockEvent {
		private int exp;

		public BreakEvent(Level world, BlockPos pos, BlockState state) {
			super(world, pos, state);
			// The experience depends only on the block and the random here; Forge's BreakEvent
			// takes the player and weighs fortune and silk touch.
			exp = state.m_60734_().experience(world.random);
		}

		public int getExpToDrop() { return exp; }
		public void setExpToDrop(int exp) { this.exp = exp; }
	}

	public static class EntityPlaceEvent extends BlockEvent {
		private final Entity entity;

		public EntityPlaceEvent(LevelAccessor world, BlockPos pos, BlockState placedBlock, Entity entity) {
			super(world, pos, placedBlock);
			this.entity = entity;
		}

		public BlockState getPlacedBlock() { return getState(); }
		public Entity getEntity() { return entity; }
	}
}
