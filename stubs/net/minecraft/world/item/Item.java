// Stand-in for Minecraft's Item.
package net.minecraft.world.item;

import net.minecraft.world.level.block.state.*;

public class Item {
	public Item(Properties properties) {}

	// Whether this tool mines the block so that it drops.
	public boolean isCorrectToolForDrops(BlockState state) { return false; }

	public static class Properties {
		public Properties m_41491_(CreativeModeTab tab) { return this; }
	}
}
