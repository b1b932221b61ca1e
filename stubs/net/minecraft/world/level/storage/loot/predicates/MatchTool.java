// Stand-in for Minecraft's MatchTool: the tool matches an item predicate.
package net.minecraft.world.level.storage.loot.predicates;

import net.minecraft.advancements.critereon.*;
import net.minecraft.world.level.storage.loot.*;

public record MatchTool(ItemPredicate.Builder predicate) implements LootItemCondition {
	public static LootItemCondition.Builder m_81997_(ItemPredicate.Builder predicate) { return () -> new MatchTool(predicate); }
	public boolean test(LootContext context) { return predicate.matches(context.tool()); }
}
