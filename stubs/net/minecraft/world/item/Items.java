// Stand-in for Minecraft's Items.
package net.minecraft.world.item;

import net.minecraft.resources.*;
import net.minecraft.world.entity.*;
import net.minecraft.world.level.block.*;
import net.minecraftforge.registries.*;

public class Items {
	public static final Item AIR = register("air", new Item(new Item.Properties()));
	public static final Item f_42007_ = register("spawner", new BlockItem(Blocks.f_50085_, new Item.Properties()));
	public static final Item DIAMOND_PICKAXE = register("diamond_pickaxe", new PickaxeItem(new Item.Properties()));
	public static final Item PIG_SPAWN_EGG = register("pig_spawn_egg", new SpawnEggItem(EntityType.PIG, new Item.Properties()));

	private static Item register(String name, Item item) { return ForgeRegistries.ITEMS.register(new ResourceLocation(name), item); }
}
