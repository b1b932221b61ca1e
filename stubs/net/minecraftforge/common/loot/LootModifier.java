// Stand-in for Forge's LootModifier.
package net.minecraftforge.common.loot;

import java.util.*;

import net.minecraft.world.item.*;
import net.minecraft.world.level.storage.loot.*;
import net.minecraft.world.level.storage.loot.predicates.*;

public abstract class LootModifier {
	protected final LootItemCondition[] conditions;

	protected LootModifier(LootItemCondition[] conditions) { this.conditions = conditions; }

	protected abstract List<ItemStack> doApply(List<ItemStack> generatedLoot, LootContext context);

	public List<ItemStack> apply(List<ItemStack> loot, LootContext context) {
		return Arrays.stream(conditions).allMatch(condition -> condition.test(context)) ? doApply(loot, context) : loot;
	}
}
