// Stand-in for Forge's GlobalLootModifierProvider.
package net.minecraftforge.common.data;

import com.google.gson.*;

import net.minecraft.data.*;
import net.minecraftforge.common.loot.*;
import net.minecraftforge.registries.*;

public abstract class GlobalLootModifierProvider {
	private final DataGenerator generator;
	private final String modid;
	private final JsonObject list = new JsonObject();
	private final JsonArray entries = new JsonArray();

	public GlobalLootModifierProvider(DataGenerator generator, String modid) {
		this.generator = generator;
		this.modid = modid;
	}

	protected abstract void start();

	/**
	 * Writes at once, in call order; Forge's provider stores modifiers by name and writes them all
	 * in run.
	 */
	protected <T extends LootModifier> void add(String name, GlobalLootModifierSerializer<T> serializer, T instance) {
		JsonObject json = serializer.write(instance);
		json.addProperty("type", ForgeRegistries.LOOT_MODIFIER_SERIALIZERS.getKey(serializer).toString());
		generator.write("data/" + modid + "/loot_modifiers/" + name + ".json", json);
		entries.add(modid + ":" + name);
	}

	public void run() {
		start();
		list.addProperty("replace", false);
		list.add("entries", entries);
		generator.write("data/forge/loot_modifiers/global_loot_modifiers.json", list);
	}
}
