// Stand-in for Minecraft's ItemStack.
package net.minecraft.world.item;

import java.util.*;

import net.minecraft.nbt.*;
import net.minecraft.world.item.enchantment.*;
import net.minecraftforge.registries.*;

public class ItemStack {
	public static final ItemStack EMPTY = new ItemStack(Items.AIR, 0);
	private final Item item;
	public int count;
	public CompoundTag tag;
	/**
	 * These are kept apart from the tag and not written by serializeNBT; the game keeps
	 * enchantments in the tag.
	 */
	public final Map<Enchantment, Integer> enchantments = new HashMap<>();

	public ItemStack(Item item, int count) {
		this.item = item;
		this.count = count;
	}

	public boolean m_41619_() { return item == Items.AIR || count <= 0; }
	public Item m_41720_() { return m_41619_() ? Items.AIR : item; }
	public boolean m_150930_(Item other) { return m_41720_() == other; }

	public CompoundTag serializeNBT() {
		CompoundTag nbt = new CompoundTag();
		nbt.m_128359_("id", ForgeRegistries.ITEMS.getKey(item).toString());
		nbt.put("Count", count);
		if (tag != null)
			nbt.put("tag", tag.m_6426_());
		return nbt;
	}
}
