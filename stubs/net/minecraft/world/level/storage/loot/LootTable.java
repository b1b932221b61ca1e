// Stand-in for Minecraft's LootTable.
package net.minecraft.world.level.storage.loot;

import java.util.*;

import net.minecraft.world.item.*;

public class LootTable {
	private final List<LootPool> pools = new ArrayList<>();

	public void addPool(LootPool pool) { pools.add(pool); }

	/**
	 * No table-level item functions run here, unlike Minecraft's loot table.
	 */
	public List<ItemStack> getRandomItems(LootContext context) {
		List<ItemStack> loot = new ArrayList<>();
		pools.forEach(pool -> pool.addRandomItems(loot, context));
		return loot;
	}
}
