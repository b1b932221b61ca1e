// Stand-in for Minecraft's Player; a server player has the client's copy, and right-clicks and mines.
package net.minecraft.world.entity.player;

import java.util.*;

import org.joml.Vector3d;

import net.minecraft.core.*;
import net.minecraft.network.chat.*;
import net.minecraft.server.level.*;
import net.minecraft.world.entity.*;
import net.minecraft.world.item.*;
import net.minecraft.world.level.*;
import net.minecraft.world.level.block.*;
import net.minecraft.world.level.block.entity.*;
import net.minecraft.world.level.block.state.*;
import net.minecraftforge.common.*;
import net.minecraftforge.event.entity.player.PlayerInteractEvent.RightClickBlock;
import net.minecraftforge.event.world.*;

public class Player extends Entity {
	private final String name;
	private final UUID uuid;
	public ItemStack mainHand = ItemStack.EMPTY;
	public final List<String> messages = new ArrayList<>();
	public final Player client;

	public Player(Level level, String name, UUID uuid) {
		super(null, level, new Vector3d());
		this.name = name;
		this.uuid = uuid;
		level.entities.add(this);
		client = level instanceof ServerLevel server ? new Player(server.client, name, uuid) : null;
	}

	public UUID m_142081_() { return uuid; }
	public Component m_7755_() { return () -> name; }
	public ItemStack m_21205_() { return mainHand; }
	public void m_6352_(Component message, UUID sender) { messages.add(message.getString()); }

	// Right-clicks the face with the main-hand item, on the client and on the server.
	public void rightClick(BlockPos pos, Direction face) {
		ServerLevel level = (ServerLevel) this.level;
		BlockPos at = pos.relative(face);
		level.sendChanges();
		client.mainHand = mainHand;
		MinecraftForge.EVENT_BUS.post(new RightClickBlock(client, pos, face));
		if (MinecraftForge.EVENT_BUS.post(new RightClickBlock(this, pos, face)).isCanceled())
			return;
		if (mainHand.m_41720_() instanceof BlockItem item) {
			// The block goes at the face whatever stands there; the game first checks that the
			// spot can be replaced.
			level.setBlock(at, item.block.m_49966_());
			MinecraftForge.EVENT_BUS.post(new BlockEvent.EntityPlaceEvent(level, at, item.block.m_49966_(), this));
			mainHand.count--;
		} else if (mainHand.m_41720_() instanceof SpawnEggItem egg) {
			if (level.m_8055_(pos).m_60713_(Blocks.f_50085_) && level.m_7702_(pos) instanceof SpawnerBlockEntity spawner) {
				spawner.getSpawner().setEntityId(egg.type);
				level.m_7260_(pos, level.m_8055_(pos), level.m_8055_(pos), 3);
			} else {
				level.spawn(egg.type, new Vector3d(at.x() + 0.5, at.y(), at.z() + 0.5));
			}
		}
		level.sendChanges();
	}

	// Mines the block with the main-hand item: drops if it may harvest it, and the experience.
	public void mine(BlockPos pos) {
		ServerLevel level = (ServerLevel) this.level;
		BlockState state = level.m_8055_(pos);
		BlockEvent.BreakEvent event = MinecraftForge.EVENT_BUS.post(new BlockEvent.BreakEvent(level, pos, state));
		if (event.isCanceled())
			return;
		BlockEntity blockEntity = level.blockEntities.get(pos);
		boolean harvest = state.m_60734_().canHarvestBlock(state, level, pos, this);
		level.setBlock(pos, Blocks.AIR.m_49966_());
		if (harvest)
			level.dropLoot(state, pos, blockEntity, mainHand);
		level.experience += event.getExpToDrop();
		level.sendChanges();
	}
}
