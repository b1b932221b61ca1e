// Stand-in for Minecraft's LootItemCondition.
package net.minecraft.world.level.storage.loot.predicates;

import java.util.function.*;

import com.google.gson.*;

import net.minecraft.world.level.storage.loot.*;

public interface LootItemCondition extends Predicate<LootContext> {
	/**
	 * Minecraft's interface has no such method; conditions are written through their serializer.
	 */
	default JsonObject toJson() { throw new UnsupportedOperationException("no JSON form for " + this); }

	interface Builder {
		LootItemCondition m_6409_();
	}
}
