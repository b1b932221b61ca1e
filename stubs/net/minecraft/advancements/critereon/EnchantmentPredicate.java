// Stand-in for Minecraft's EnchantmentPredicate.
package net.minecraft.advancements.critereon;

import java.util.*;

import net.minecraft.world.item.enchantment.*;

public record EnchantmentPredicate(Enchantment enchantment, MinMaxBounds.Ints level) {
	public boolean matches(Map<Enchantment, Integer> enchantments) {
		return enchantments.containsKey(enchantment) && level.matches(enchantments.get(enchantment));
	}
}
