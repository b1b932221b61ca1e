// Stand-in for Minecraft's ItemPredicate.
package net.minecraft.advancements.critereon;

import java.util.*;

import net.minecraft.world.item.*;

public record ItemPredicate(List<EnchantmentPredicate> enchantments) {
	public boolean matches(ItemStack stack) { return enchantments.stream().allMatch(predicate -> predicate.matches(stack.enchantments)); }

	public static class Builder {
		private final List<EnchantmentPredicate> enchantments = new ArrayList<>();

		public static Builder m_45068_() { return new Builder(); }
		public ItemPredicate build() { return new ItemPredicate(enchantments); }

		public Builder m_45071_(EnchantmentPredicate enchantment) {
			enchantments.add(enchantment);
			return this;
		}
	}
}
