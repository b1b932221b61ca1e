// Stand-in for Forge's ForgeConfigSpec.
package net.minecraftforge.common;

import java.nio.file.*;
import java.util.*;
import java.util.function.*;

import com.electronwill.nightconfig.core.file.*;
import com.electronwill.nightconfig.toml.*;

import org.apache.commons.lang3.tuple.Pair;

public class ForgeConfigSpec {
	private final List<ConfigValue<?>> values = new ArrayList<>();

	// Reads the file, writes missing options with default and comment, and takes the file's values.
	public void load(Path file) {
		file.getParent().toFile().mkdirs();
		try (CommentedFileConfig config = CommentedFileConfig.builder(file, TomlFormat.instance()).preserveInsertionOrder().build()) {
			config.load();
			for (ConfigValue<?> value : values) {
				if (!config.contains(value.path)) {
					config.set(value.path, value.defaultValue);
					config.setComment(value.path, value.comment);
				}
				// The file's value is taken as it is, with no type or range check, whereas Forge
				// corrects invalid entries back to the default.
				value.value = config.get(value.path);
			}
			config.save();
		}
	}

	public static class Builder {
		private final ForgeConfigSpec spec = new ForgeConfigSpec();
		private final List<String> section = new ArrayList<>();
		private String comment;

		public <T> Pair<T, ForgeConfigSpec> configure(Function<Builder, T> consumer) { return Pair.of(consumer.apply(this), spec); }
		public void push(String name) { section.add(name); }
		public void pop() { section.remove(section.size() - 1); }

		public Builder comment(String comment) {
			this.comment = comment;
			return this;
		}

		public <T> ConfigValue<T> define(String name, T defaultValue) {
			List<String> path = new ArrayList<>(section);
			path.add(name);
			// The comment stays set for every later define here, whereas Forge's builder clears it
			// after each value.
			spec.values.add(new ConfigValue<>(path, defaultValue, comment));
			return (ConfigValue<T>) spec.values.get(spec.values.size() - 1);
		}
	}

	public static class ConfigValue<T> {
		private final List<String> path;
		private final T defaultValue;
		private final String comment;
		private Object value;

		private ConfigValue(List<String> path, T defaultValue, String comment) {
			this.path = path;
			this.defaultValue = defaultValue;
			this.comment = comment;
		}

		@SuppressWarnings("unchecked")
		public T get() { return (T) value; }
	}
}
