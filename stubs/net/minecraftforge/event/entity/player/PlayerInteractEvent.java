// Stand-in for Forge's PlayerInteractEvent.
package net.minecraftforge.event.entity.player;

import net.minecraft.core.*;
import net.minecraft.world.entity.player.*;
import net.minecraft.world.item.*;
import net.minecraft.world.level.*;
import net.minecraftforge.eventbus.api.*;

public class PlayerInteractEvent extends Event {
	private final Player player;
	private final BlockPos pos;
	private final Direction face;

	private PlayerInteractEvent(Player player, BlockPos pos, Direction face) {
		this.player = player;
		this.pos = pos;
		this.face = face;
	}

	public Level getWorld() { return player.level; }
	public Player getPlayer() { return player; }
	public BlockPos getPos() { return pos; }
	/**
	 * No hand is tracked here; Forge's event fires once per hand and returns that hand's stack.
	 */
	public ItemStack getItemStack() { return player.m_21205_(); }
	public Direction getFace() { return face; }

	public static class RightClickBlock extends PlayerInteractEvent {
		public RightClickBlock(Player player, BlockPos pos, Direction face) { super(player, pos, face); }
	}
}
