// Stand-in for Minecraft's LootItemBlockStatePropertyCondition.
package net.minecraft.world.level.storage.loot.predicates;

import com.google.gson.*;

import net.minecraft.resources.*;
import net.minecraft.world.level.block.*;
import net.minecraft.world.level.storage.loot.*;
import net.minecraftforge.registries.*;

public record LootItemBlockStatePropertyCondition(Block block) implements LootItemCondition {
	private static final String TYPE = "minecraft:block_state_property";

	public static LootItemCondition.Builder m_81769_(Block block) { return () -> new LootItemBlockStatePropertyCondition(block); }
	/**
	 * Only the block is compared here; Minecraft's condition can also match state properties.
	 */
	public boolean test(LootContext context) { return context.blockState().m_60713_(block); }

	public JsonObject toJson() {
		JsonObject json = new JsonObject();
		json.addProperty("condition", TYPE);
		json.addProperty("block", ForgeRegistries.BLOCKS.getKey(block).toString());
		return json;
	}

	// Reads a condition: this is the one type read here.
	public static LootItemCondition fromJson(JsonElement json) {
		if (!json.getAsJsonObject().get("condition").getAsString().equals(TYPE))
			throw new JsonParseException("Unknown condition " + json);
		return new LootItemBlockStatePropertyCondition(ForgeRegistries.BLOCKS.getValue(new ResourceLocation(json.getAsJsonObject().get("block").getAsString())));
	}
}
