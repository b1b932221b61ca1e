// Stand-in for Minecraft's TranslatableComponent, in the loaded en_us.json.
package net.minecraft.network.chat;

import java.util.*;

public record TranslatableComponent(String key) implements Component {
	public static final Map<String, String> LANGUAGE = new HashMap<>();

	public String getString() { return LANGUAGE.getOrDefault(key, key); }
}
