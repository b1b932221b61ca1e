// Stand-in for Minecraft's BlockEntityType, known by its registry key (blocks make their block entities).
package net.minecraft.world.level.block.entity;

import com.mojang.datafixers.types.*;

import net.minecraft.*;
import net.minecraft.core.*;
import net.minecraft.resources.*;
import net.minecraft.util.datafix.fixes.*;
import net.minecraft.world.level.block.*;
import net.minecraft.world.level.block.state.*;
import net.minecraftforge.registries.*;

public class BlockEntityType<T extends BlockEntity> {
	public static final BlockEntityType<SpawnerBlockEntity> MOB_SPAWNER = ForgeRegistries.BLOCK_ENTITIES.register(new ResourceLocation("mob_spawner"),
			Builder.m_155273_(SpawnerBlockEntity::new, Blocks.f_50085_).m_58966_(Util.m_137456_(References.f_16781_, "mob_spawner")));

	public interface BlockEntitySupplier<T extends BlockEntity> {
		T create(BlockPos pos, BlockState state);
	}

	public static class Builder<T extends BlockEntity> {
		/**
		 * The factory and the valid blocks are dropped, where the game's builder keeps them for
		 * making and checking block entities.
		 */
		public static <T extends BlockEntity> Builder<T> m_155273_(BlockEntitySupplier<? extends T> factory, Block... validBlocks) { return new Builder<>(); }
		public BlockEntityType<T> m_58966_(Type<?> dataType) { return new BlockEntityType<>(); }
	}
}
