// Stand-in for Minecraft's LootPool, its own builder: each roll gives one of the entries whose conditions hold.
package net.minecraft.world.level.storage.loot;

import java.util.*;

import com.google.gson.*;

import net.minecraft.resources.*;
import net.minecraft.world.item.*;
import net.minecraft.world.level.storage.loot.entries.*;
import net.minecraft.world.level.storage.loot.providers.number.*;
import net.minecraftforge.registries.*;

public class LootPool {
	private int rolls;
	private final List<LootItem> entries = new ArrayList<>();

	public static LootPool m_79043_() { return new LootPool(); }
	public LootPool m_79082_() { return this; }

	public LootPool m_165133_(ConstantValue rolls) {
		this.rolls = (int) rolls.value();
		return this;
	}

	public LootPool m_79076_(LootItem entry) {
		entries.add(entry);
		return this;
	}

	public void addRandomItems(List<ItemStack> loot, LootContext context) {
		for (int i = 0; i < rolls; i++) {
			List<LootItem> passing = entries.stream().filter(entry -> entry.test(context)).toList();
			if (!passing.isEmpty())
				loot.add(passing.get(context.level().random.nextInt(passing.size())).create(context));
		}
	}

	// A pool of a loot table file: its rolls and item entries.
	public static LootPool fromJson(JsonObject json) {
		LootPool pool = m_79043_().m_165133_(ConstantValue.m_165692_(json.get("rolls").getAsFloat()));
		for (JsonElement entry : json.getAsJsonArray("entries"))
			pool.m_79076_(new LootItem(ForgeRegistries.ITEMS.getValue(new ResourceLocation(entry.getAsJsonObject().get("name").getAsString()))));
		return pool;
	}
}
