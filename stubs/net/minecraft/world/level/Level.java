// Stand-in for Minecraft's Level: blocks, block entities and entities of one side.
package net.minecraft.world.level;

import java.util.*;

import org.joml.Vector3d;

import net.minecraft.core.*;
import net.minecraft.resources.*;
import net.minecraft.server.level.*;
import net.minecraft.world.entity.*;
import net.minecraft.world.entity.player.*;
import net.minecraft.world.item.*;
import net.minecraft.world.level.block.*;
import net.minecraft.world.level.block.entity.*;
import net.minecraft.world.level.block.state.*;

public class Level implements LevelAccessor {
	public final boolean f_46443_;
	public final Random random = new Random();
	public final Map<BlockPos, BlockState> blocks = new HashMap<>();
	public final Map<BlockPos, BlockEntity> blockEntities = new LinkedHashMap<>();
	public final List<Entity> entities = new ArrayList<>();
	public final List<ItemStack> drops = new ArrayList<>();
	public int experience;

	public Level(boolean clientSide) { f_46443_ = clientSide; }

	public boolean m_5776_() { return f_46443_; }
	// The dimension type's id: every level here is an overworld.
	public ResourceLocation m_6042_() { return new ResourceLocation("overworld"); }
	public BlockState m_8055_(BlockPos pos) { return blocks.getOrDefault(pos, Blocks.AIR.m_49966_()); }
	public boolean m_46597_(BlockPos pos, BlockState state) { return setBlock(pos, state); }
	public void m_7260_(BlockPos pos, BlockState oldState, BlockState newState, int flags) {}

	// As 1.18's chunk: the old block's removal (server side), then, if the state still stands, the new block's placing
	// (server side) and its block entity.
	public boolean setBlock(BlockPos pos, BlockState state) {
		BlockState old = m_8055_(pos);
		if (old == state)
			return false;
		blocks.put(pos, state);
		if (!f_46443_)
			old.m_60734_().m_6810_(old, this, pos, state, false);
		else if (!old.m_60713_(state.m_60734_()))
			m_46747_(pos);
		if (!m_8055_(pos).m_60713_(state.m_60734_()))
			return false;
		if (!f_46443_)
			state.m_60734_().m_6807_(state, this, pos, old, false);
		if (state.m_155947_() && !blockEntities.containsKey(pos))
			makeBlockEntity(pos, state);
		return true;
	}

	private BlockEntity makeBlockEntity(BlockPos pos, BlockState state) {
		BlockEntity blockEntity = ((SpawnerBlock) state.m_60734_()).m_142194_(pos, state);
		blockEntity.setLevel(this);
		blockEntities.put(pos, blockEntity);
		blockEntity.onLoad();
		return blockEntity;
	}

	public BlockEntity m_7702_(BlockPos pos) {
		BlockEntity blockEntity = blockEntities.get(pos);
		return blockEntity == null && m_8055_(pos).m_155947_() ? makeBlockEntity(pos, m_8055_(pos)) : blockEntity;
	}

	public void m_46747_(BlockPos pos) {
		BlockEntity blockEntity = blockEntities.remove(pos);
		if (blockEntity != null)
			blockEntity.setRemoved();
	}

	/**
	 * Unlike the game, no break effect is sent, and the block always becomes air where the game
	 * puts the block of the fluid state left behind.
	 */
	public boolean m_46961_(BlockPos pos, boolean drop) {
		BlockState state = m_8055_(pos);
		if (state.m_60713_(Blocks.AIR))
			return false;
		if (drop && this instanceof ServerLevel level)
			level.dropLoot(state, pos, blockEntities.get(pos), ItemStack.EMPTY);
		return setBlock(pos, Blocks.AIR.m_49966_());
	}

	public void m_7696_(BlockPos pos, Block block, int id, int param) {
		if (m_8055_(pos).m_60713_(block))
			m_7702_(pos).m_7531_(id, param);
	}

	// Runs the tickers that the blocks hand out for this side.
	@SuppressWarnings("unchecked")
	public void tick() {
		// Only spawner blocks are asked for tickers here; the game keeps a ticker for any ticking
		// block entity when that entity is made.
		for (BlockEntity blockEntity : List.copyOf(blockEntities.values())) {
			BlockState state = blockEntity.m_58900_();
			BlockEntityTicker<BlockEntity> ticker = ((SpawnerBlock) state.m_60734_()).m_142354_(this, state,
					(BlockEntityType<BlockEntity>) blockEntity.getType());
			if (ticker != null)
				ticker.tick(this, blockEntity.m_58899_(), state, blockEntity);
		}
	}

	public void spawn(EntityType type, Vector3d pos) { entities.add(new Entity(type, this, pos)); }

	// The entities of the type in the block's box grown by range.
	public long countNear(EntityType type, BlockPos pos, int range) {
		Vector3d center = new Vector3d(pos.x() + 0.5, pos.y() + 0.5, pos.z() + 0.5);
		return entities.stream().filter(e -> e.type == type && e.pos.sub(center, new Vector3d()).absolute().maxComponent() <= range + 0.5).count();
	}

	/**
	 * Every player counts here, where the game skips spectators and dead players.
	 */
	public boolean hasNearbyAlivePlayer(Vector3d pos, double range) {
		return entities.stream().anyMatch(e -> e instanceof Player && e.pos.distance(pos) < range);
	}
}
