// Stand-in for Forge's FMLJavaModLoadingContext.
package net.minecraftforge.fml.javafmlmod;

import net.minecraftforge.eventbus.*;
import net.minecraftforge.fml.*;

public class FMLJavaModLoadingContext {
	/**
	 * Single instance; Forge's context is per-mod.
	 */
	private static final FMLJavaModLoadingContext INSTANCE = new FMLJavaModLoadingContext();

	public static FMLJavaModLoadingContext get() { return INSTANCE; }
	public EventBus getModEventBus() { return ModLoadingContext.get().modEventBus; }
}
