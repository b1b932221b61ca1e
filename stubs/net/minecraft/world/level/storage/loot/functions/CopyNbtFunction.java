// Stand-in for Minecraft's CopyNbtFunction, its own builder: copies entries of the context's data into the item's tag.
package net.minecraft.world.level.storage.loot.functions;

import java.util.*;

import net.minecraft.nbt.*;
import net.minecraft.world.item.*;
import net.minecraft.world.level.storage.loot.*;
import net.minecraft.world.level.storage.loot.providers.nbt.*;

public record CopyNbtFunction(ContextNbtProvider source, Map<String, String> operations) {
	public static CopyNbtFunction m_165180_(ContextNbtProvider source) { return new CopyNbtFunction(source, new LinkedHashMap<>()); }

	public CopyNbtFunction m_80279_(String from, String to) {
		operations.put(from, to);
		return this;
	}

	public void apply(ItemStack stack, LootContext context) {
		CompoundTag data = source.get(context);
		operations.forEach((from, to) -> {
			// Each source and target is a single top-level key here, unlike Minecraft's NBT paths.
			if (data != null && data.m_128441_(from)) {
				stack.tag = stack.tag == null ? new CompoundTag() : stack.tag;
				stack.tag.put(to, CompoundTag.copy(data.get(from)));
			}
		});
	}
}
