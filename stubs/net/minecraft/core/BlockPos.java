// Stand-in for Minecraft's BlockPos.
package net.minecraft.core;

public record BlockPos(int x, int y, int z) {
	public BlockPos m_7494_() { return relative(Direction.UP); }
	public BlockPos m_7495_() { return relative(Direction.DOWN); }
	public BlockPos relative(Direction face) { return new BlockPos(x + face.x, y + face.y, z + face.z); }
}
