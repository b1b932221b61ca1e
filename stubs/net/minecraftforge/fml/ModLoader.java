// Stand-in for Forge's mod loader: loads the mod as Forge does, and the data run.
package net.minecraftforge.fml;

import java.net.*;
import java.nio.file.*;
import java.util.*;

import com.electronwill.nightconfig.core.*;
import com.electronwill.nightconfig.toml.*;

import net.minecraft.data.*;
import net.minecraft.network.chat.*;
import net.minecraft.server.*;
import net.minecraft.world.item.*;
import net.minecraft.world.level.block.entity.*;
import net.minecraftforge.api.distmarker.*;
import net.minecraftforge.common.*;
import net.minecraftforge.event.*;
import net.minecraftforge.fml.common.*;
import net.minecraftforge.fml.event.lifecycle.*;
import net.minecraftforge.forge.event.lifecycle.*;
import net.minecraftforge.registries.*;

public class ModLoader {
	private static boolean loaded;

	// Loads the mod as the given side does, once a JVM.
	public static synchronized void load(Dist side) throws Exception {
		if (loaded)
			return;
		loaded = true;
		URL modsToml = ModLoader.class.getClassLoader().getResource("META-INF/mods.toml");
		String modId = new TomlParser().parse(modsToml).<List<Config>>get("mods").get(0).get("modId");
		Path root = Path.of(modsToml.toURI()).resolve("../..").normalize();
		List<Class<?>> classes = new ArrayList<>();
		try (var files = Files.walk(root)) {
			for (Path file : files.filter(f -> f.toString().endsWith(".class")).toList())
				classes.add(Class.forName(root.relativize(file).toString().replace(".class", "").replace(file.getFileSystem().getSeparator(), "."), false,
						ModLoader.class.getClassLoader()));
		}
		// The game's own entries register first, as its bootstrap does.
		List.of(Items.AIR, BlockEntityType.MOB_SPAWNER);
		ModLoadingContext context = ModLoadingContext.get();
		context.modId = modId;
		for (Class<?> mod : classes)
			if (mod.isAnnotationPresent(Mod.class) && mod.getAnnotation(Mod.class).value().equals(modId))
				mod.getConstructor().newInstance();
		for (Class<?> subscriber : classes) {
			Mod.EventBusSubscriber annotation = subscriber.getAnnotation(Mod.EventBusSubscriber.class);
			if (annotation != null && annotation.modid().equals(modId) && List.of(annotation.value()).contains(side))
				(annotation.bus() == Mod.EventBusSubscriber.Bus.MOD ? context.modEventBus : MinecraftForge.EVENT_BUS).register(subscriber);
		}
		for (ForgeRegistry<?> registry : List.of(ForgeRegistries.BLOCKS, ForgeRegistries.ITEMS, ForgeRegistries.BLOCK_ENTITIES, ForgeRegistries.LOOT_MODIFIER_SERIALIZERS))
			context.modEventBus.post(new RegistryEvent.Register<>(registry));
		// Only the client setup event is posted; Forge also posts common setup and, on a dedicated
		// server, its own setup event.
		if (side == Dist.CLIENT)
			context.modEventBus.post(new FMLClientSetupEvent());
		// Only the English file is loaded into the translations, whatever language the game would
		// otherwise pick.
		MinecraftServer.readJson("assets/" + modId + "/lang/en_us.json").entrySet()
				.forEach(entry -> TranslatableComponent.LANGUAGE.put(entry.getKey(), entry.getValue().getAsString()));
	}

	// The data run: GatherDataEvent on the mod bus, then the providers write into the output folder.
	public static void runData(Path output) {
		DataGenerator generator = new DataGenerator(output);
		ModLoadingContext.get().modEventBus.post(new GatherDataEvent(generator));
		generator.run();
	}
}
