// Stand-in for Minecraft's Blocks.
package net.minecraft.world.level.block;

import net.minecraft.resources.*;
import net.minecraft.world.level.block.state.BlockBehaviour.Properties;
import net.minecraftforge.registries.*;

public class Blocks {
	public static final Block AIR = register("air", new Block(new Properties()));
	public static final Block STONE = register("stone", new Block(new Properties().m_60999_()));
	public static final Block f_50085_ = register("spawner", new SpawnerBlock(new Properties().m_60999_()));

	private static Block register(String name, Block block) { return ForgeRegistries.BLOCKS.register(new ResourceLocation(name), block); }
}
