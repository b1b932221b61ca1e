// Stand-in for Minecraft's LootContext.
package net.minecraft.world.level.storage.loot;

import net.minecraft.world.item.*;
import net.minecraft.world.level.*;
import net.minecraft.world.level.block.entity.*;
import net.minecraft.world.level.block.state.*;

/**
 * Holds only these four fields, unlike Minecraft's context, which looks up typed parameters.
 */
public record LootContext(Level level, BlockState blockState, BlockEntity blockEntity, ItemStack tool) {}
