// Stand-in for Minecraft's LootItem, its own builder: an entry giving an item, under conditions and through functions.
package net.minecraft.world.level.storage.loot.entries;

import java.util.*;

import net.minecraft.world.item.*;
import net.minecraft.world.level.block.*;
import net.minecraft.world.level.storage.loot.*;
import net.minecraft.world.level.storage.loot.functions.*;
import net.minecraft.world.level.storage.loot.predicates.*;

/**
 * There is no weight or quality here, so every entry whose conditions pass is equally likely,
 * unlike Minecraft's weighted entries.
 */
public record LootItem(Item item, List<LootItemCondition> conditions, List<CopyNbtFunction> functions) {
	public LootItem(Item item) { this(item, new ArrayList<>(), new ArrayList<>()); }

	public static LootItem m_79579_(Block block) { return new LootItem(block.asItem()); }
	public boolean test(LootContext context) { return conditions.stream().allMatch(condition -> condition.test(context)); }

	public LootItem m_6509_(LootItemCondition.Builder condition) {
		conditions.add(condition.m_6409_());
		return this;
	}

	public LootItem m_5577_(CopyNbtFunction function) {
		functions.add(function);
		return this;
	}

	public ItemStack create(LootContext context) {
		ItemStack stack = new ItemStack(item, 1);
		functions.forEach(function -> function.apply(stack, context));
		return stack;
	}
}
