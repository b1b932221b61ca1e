// Stand-in for Minecraft's Block.
package net.minecraft.world.level.block;

import java.util.*;

import net.minecraft.core.*;
import net.minecraft.resources.*;
import net.minecraft.world.entity.player.*;
import net.minecraft.world.item.*;
import net.minecraft.world.level.*;
import net.minecraft.world.level.block.state.*;
import net.minecraftforge.registries.*;

public class Block extends BlockBehaviour {
	private final BlockState defaultState = new BlockState(this);

	public Block(BlockBehaviour.Properties properties) { super(properties); }

	public BlockState m_49966_() { return defaultState; }
	public void m_6807_(BlockState state, Level level, BlockPos pos, BlockState oldState, boolean isMoving) {}
	public int experience(Random random) { return 0; }
	public Item asItem() { return BlockItem.BY_BLOCK.getOrDefault(this, Items.AIR); }

	public void m_6810_(BlockState state, Level level, BlockPos pos, BlockState newState, boolean isMoving) {
		if (state.m_155947_() && !state.m_60713_(newState.m_60734_()))
			level.m_46747_(pos);
	}

	public boolean canHarvestBlock(BlockState state, BlockGetter level, BlockPos pos, Player player) {
		return !properties.requiresCorrectToolForDrops || player.m_21205_().m_41720_().isCorrectToolForDrops(state);
	}

	public ResourceLocation lootTable() {
		ResourceLocation id = ForgeRegistries.BLOCKS.getKey(this);
		return properties.lootFrom != null ? properties.lootFrom.get().lootTable() : new ResourceLocation(id.namespace(), "blocks/" + id.path());
	}
}
