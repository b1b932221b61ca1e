// Stand-in for Minecraft's EntityType.
package net.minecraft.world.entity;

import java.util.*;

import net.minecraft.nbt.*;

public record EntityType(String id, float width, float height) {
	private static final Map<String, EntityType> BY_ID = new HashMap<>();
	public static final EntityType PIG = register("minecraft:pig", 0.9F, 0.9F), ZOMBIE = register("minecraft:zombie", 0.6F, 1.95F);

	private static EntityType register(String id, float width, float height) {
		BY_ID.put(id, new EntityType(id, width, height));
		return BY_ID.get(id);
	}

	// The type named by an entity tag's id, or null.
	public static EntityType by(CompoundTag tag) { return BY_ID.get(tag.m_128461_("id")); }
}
