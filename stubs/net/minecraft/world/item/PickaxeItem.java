// Stand-in for Minecraft's PickaxeItem: the tool for the blocks of the tag minecraft:mineable/pickaxe.
package net.minecraft.world.item;

import java.util.*;

import net.minecraft.server.*;
import net.minecraft.world.level.block.state.*;
import net.minecraftforge.registries.*;

public class PickaxeItem extends Item {
	private static final Set<String> MINEABLE = new HashSet<>(Set.of("minecraft:spawner"));

	static {
		MinecraftServer.readJson("data/minecraft/tags/blocks/mineable/pickaxe.json").getAsJsonArray("values").forEach(id -> MINEABLE.add(id.getAsString()));
	}

	public PickaxeItem(Item.Properties properties) { super(properties); }

	/**
	 * The tool's tier is not checked here, unlike the game's digger items.
	 */
	public boolean isCorrectToolForDrops(BlockState state) { return MINEABLE.contains(ForgeRegistries.BLOCKS.getKey(state.m_60734_()).toString()); }
}
