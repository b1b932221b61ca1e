// Stand-in for Forge's DeferredRegister.
package net.minecraftforge.registries;

import java.util.*;
import java.util.function.*;

import net.minecraft.resources.*;
import net.minecraftforge.event.*;
import net.minecraftforge.eventbus.*;

public record DeferredRegister<T>(ForgeRegistry<T> registry, String modid, Map<String, Map.Entry<RegistryObject<?>, Supplier<? extends T>>> entries) {
	public static <B> DeferredRegister<B> create(ForgeRegistry<B> registry, String modid) { return new DeferredRegister<>(registry, modid, new LinkedHashMap<>()); }

	public <I extends T> RegistryObject<I> register(String name, Supplier<? extends I> supplier) {
		RegistryObject<I> object = new RegistryObject<>();
		// A repeated name replaces the earlier entry here and leaves its object unset; Forge
		// throws on duplicate names.
		entries.put(name, Map.entry(object, supplier));
		return object;
	}

	public void register(EventBus bus) {
		bus.addListener(RegistryEvent.Register.class, event -> {
			if (event.registry == registry)
				entries.forEach((name, entry) -> entry.getKey().value = registry.register(new ResourceLocation(modid, name), entry.getValue().get()));
		});
	}
}
