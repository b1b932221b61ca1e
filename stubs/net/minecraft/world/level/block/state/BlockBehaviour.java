// Stand-in for Minecraft's BlockBehaviour, with Forge's lootFrom (strength, sound and occlusion go unused).
package net.minecraft.world.level.block.state;

import java.util.function.*;

import net.minecraft.world.level.block.*;
import net.minecraft.world.level.material.*;

public abstract class BlockBehaviour {
	protected final Properties properties;

	protected BlockBehaviour(Properties properties) { this.properties = properties; }

	public static class Properties {
		public boolean requiresCorrectToolForDrops;
		public Supplier<? extends Block> lootFrom;

		/**
		 * The material is dropped; the game's properties keep it and its map colour.
		 */
		public static Properties m_60939_(Material material) { return new Properties(); }
		public Properties m_60978_(float strength) { return this; }
		public Properties m_60918_(SoundType sound) { return this; }
		public Properties m_60955_() { return this; }

		public Properties m_60999_() {
			requiresCorrectToolForDrops = true;
			return this;
		}

		public Properties lootFrom(Supplier<? extends Block> block) {
			lootFrom = block;
			return this;
		}
	}
}
