// Stand-in for Minecraft's ItemPredicate, as its builder: the enchantments an item must carry.
package net.minecraft.advancements.critereon;

import java.util.*;

import net.minecraft.world.item.*;

public class ItemPredicate {
	public record Builder(List<EnchantmentPredicate> enchantments) {
		public static Builder m_45068_() { return new Builder(new ArrayList<>()); }
		public boolean matches(ItemStack stack) { return enchantments.stream().allMatch(predicate -> predicate.matches(stack.enchantments)); }

		public Builder m_45071_(EnchantmentPredicate enchantment) {
			enchantments.add(enchantment);
			return this;
		}
	}
}
