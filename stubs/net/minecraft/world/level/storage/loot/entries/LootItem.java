// Stand-in for Minecraft's LootItem.
package net.minecraft.world.level.storage.loot.entries;

import java.util.*;

import net.minecraft.world.item.*;
import net.minecraft.world.level.block.*;
import net.minecraft.world.level.storage.loot.*;
import net.minecraft.world.level.storage.loot.functions.*;
import net.minecraft.world.level.storage.loot.predicates.*;

public record LootItem(Item item, List<LootItemCondition> conditions, List<CopyNbtFunction> functions) {
	public static Builder m_79579_(Block block) { return new Builder(block.asItem()); }
	public boolean test(LootContext context) { return conditions.stream().allMatch(condition -> condition.test(context)); }

	public ItemStack create(LootContext context) {
		ItemStack stack = new ItemStack(item, 1);
		functions.forEach(function -> function.apply(stack, context));
		return stack;
	}

	public static class Builder {
		private final LootItem entry;

		public Builder(Item item) { entry = new LootItem(item, new ArrayList<>(), new ArrayList<>()); }
		public LootItem build() { return entry; }

		public Builder m_6509_(LootItemCondition.Builder condition) {
			entry.conditions.add(condition.m_6409_());
			return this;
		}

		public Builder m_5577_(CopyNbtFunction.Builder function) {
			entry.functions.add(function.build());
			return this;
		}
	}
}
