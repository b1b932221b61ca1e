// Stand-in for Minecraft's MatchTool.
package net.minecraft.world.level.storage.loot.predicates;

import net.minecraft.advancements.critereon.*;
import net.minecraft.world.level.storage.loot.*;

public record MatchTool(ItemPredicate predicate) implements LootItemCondition {
	public static LootItemCondition.Builder m_81997_(ItemPredicate.Builder predicate) { return () -> new MatchTool(predicate.build()); }
	public boolean test(LootContext context) { return predicate.matches(context.tool()); }
}
