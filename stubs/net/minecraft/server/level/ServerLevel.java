// Stand-in for Minecraft's ServerLevel, linked to the client's copy of it.
package net.minecraft.server.level;

import java.util.*;

import net.minecraft.core.*;
import net.minecraft.network.protocol.game.*;
import net.minecraft.server.*;
import net.minecraft.world.item.*;
import net.minecraft.world.level.*;
import net.minecraft.world.level.block.*;
import net.minecraft.world.level.block.entity.*;
import net.minecraft.world.level.block.state.*;
import net.minecraft.world.level.storage.loot.*;
import net.minecraftforge.common.loot.*;

public class ServerLevel extends Level {
	public final MinecraftServer server;
	public final Level client = new Level(true);
	private final Set<BlockPos> changed = new LinkedHashSet<>();

	public ServerLevel(MinecraftServer server) {
		super(false);
		this.server = server;
	}

	public void m_7260_(BlockPos pos, BlockState oldState, BlockState newState, int flags) { changed.add(pos); }

	public boolean setBlock(BlockPos pos, BlockState state) {
		changed.add(pos);
		return super.setBlock(pos, state);
	}

	/**
	 * Runs the event at once on both sides; the game's server level queues it for its next tick
	 * and then sends it to nearby clients.
	 */
	public void m_7696_(BlockPos pos, Block block, int id, int param) {
		super.m_7696_(pos, block, id, param);
		client.m_7696_(pos, block, id, param);
	}

	// The block's loot as mined with the tool, the global loot modifiers applied.
	public void dropLoot(BlockState state, BlockPos pos, BlockEntity blockEntity, ItemStack tool) {
		LootContext context = new LootContext(this, state, blockEntity, tool);
		List<ItemStack> loot = server.lootTable(state.m_60734_().lootTable()).getRandomItems(context);
		for (LootModifier modifier : server.lootModifiers)
			loot = modifier.apply(loot, context);
		drops.addAll(loot);
	}

	// Sends the changed blocks to the client level, with their block entities' update packets.
	public void sendChanges() {
		for (BlockPos pos : changed) {
			client.setBlock(pos, m_8055_(pos));
			if (blockEntities.containsKey(pos) && blockEntities.get(pos).m_183216_() instanceof ClientboundBlockEntityDataPacket packet)
				client.m_7702_(pos).onDataPacket(null, packet);
		}
		changed.clear();
	}

	public void tick() {
		super.tick();
		sendChanges();
		client.tick();
	}
}
