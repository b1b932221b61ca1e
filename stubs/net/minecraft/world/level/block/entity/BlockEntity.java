// Stand-in for Minecraft's BlockEntity.
package net.minecraft.world.level.block.entity;

import net.minecraft.core.*;
import net.minecraft.nbt.*;
import net.minecraft.network.*;
import net.minecraft.network.protocol.*;
import net.minecraft.network.protocol.game.*;
import net.minecraft.world.level.*;
import net.minecraft.world.level.block.state.*;
import net.minecraftforge.registries.*;

public class BlockEntity {
	private final BlockEntityType<?> type;
	private final BlockState blockState;
	protected final BlockPos f_58858_;
	protected Level f_58857_;
	private boolean removed;
	private final CompoundTag persistentData = new CompoundTag();

	public BlockEntity(BlockEntityType<?> type, BlockPos pos, BlockState state) {
		this.type = type;
		this.f_58858_ = pos;
		this.blockState = state;
	}

	public BlockEntityType<?> getType() { return type; }
	public void setLevel(Level level) { f_58857_ = level; }
	public void setRemoved() { removed = true; }
	public Level m_58904_() { return f_58857_; }
	public boolean m_58898_() { return f_58857_ != null; }
	public BlockPos m_58899_() { return f_58858_; }
	public BlockState m_58900_() { return blockState; }
	public boolean m_58901_() { return removed; }
	// Marks the chunk for saving in the game; nothing is saved here.
	public void m_6596_() {}
	public void onLoad() {}
	public CompoundTag getTileData() { return persistentData; }
	public void m_142466_(CompoundTag tag) {}
	protected void m_183515_(CompoundTag tag) {}
	public void deserializeNBT(CompoundTag tag) { m_142466_(tag); }
	public CompoundTag m_5995_() { return new CompoundTag(); }
	public void handleUpdateTag(CompoundTag tag) { m_142466_(tag); }
	public Packet m_183216_() { return null; }
	/**
	 * A packet without a tag still goes to the load method; Forge's default loads only when the
	 * tag is not null.
	 */
	public void onDataPacket(Connection net, ClientboundBlockEntityDataPacket packet) { m_142466_(packet.m_131708_()); }
	public boolean m_7531_(int id, int type) { return false; }

	public CompoundTag m_187482_() {
		CompoundTag tag = new CompoundTag();
		m_183515_(tag);
		return tag;
	}

	public CompoundTag serializeNBT() {
		CompoundTag tag = m_187482_();
		tag.m_128359_("id", ForgeRegistries.BLOCK_ENTITIES.getKey(type).toString());
		tag.put("x", f_58858_.x());
		tag.put("y", f_58858_.y());
		tag.put("z", f_58858_.z());
		return tag;
	}
}
