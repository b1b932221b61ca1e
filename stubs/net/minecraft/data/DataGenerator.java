// Stand-in for Minecraft's DataGenerator.
package net.minecraft.data;

import java.io.*;
import java.nio.file.*;
import java.util.*;

import com.google.gson.*;

import net.minecraftforge.common.data.*;

public class DataGenerator {
	private final Path output;
	private final List<GlobalLootModifierProvider> providers = new ArrayList<>();

	public DataGenerator(Path output) { this.output = output; }

	/**
	 * Takes only loot-modifier providers, while Minecraft's accepts any DataProvider.
	 */
	public void m_123914_(GlobalLootModifierProvider provider) { providers.add(provider); }
	public void run() { providers.forEach(GlobalLootModifierProvider::run); }

	public void write(String path, JsonObject json) {
		try {
			Files.createDirectories(output.resolve(path).getParent());
			Files.writeString(output.resolve(path), new GsonBuilder().setPrettyPrinting().create().toJson(json) + "\n");
		} catch (IOException e) {
			throw new UncheckedIOException(e);
		}
	}
}
