// Stand-in for Minecraft's BlockState: a block's one state; only spawners have block entities here.
package net.minecraft.world.level.block.state;

import net.minecraft.world.level.block.*;

public record BlockState(Block m_60734_) {
	public boolean m_155947_() { return m_60734_ instanceof SpawnerBlock; }
	public boolean m_60713_(Block block) { return m_60734_ == block; }
}
