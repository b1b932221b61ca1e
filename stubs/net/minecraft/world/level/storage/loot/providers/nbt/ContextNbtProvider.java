// Stand-in for Minecraft's ContextNbtProvider.
package net.minecraft.world.level.storage.loot.providers.nbt;

import net.minecraft.nbt.*;
import net.minecraft.world.level.storage.loot.*;

public class ContextNbtProvider {
	/**
	 * The only source here is the block entity; Minecraft's class also offers entity targets.
	 */
	public static final ContextNbtProvider f_165562_ = new ContextNbtProvider();

	public CompoundTag get(LootContext context) { return context.blockEntity() == null ? null : context.blockEntity().serializeNBT(); }
}
