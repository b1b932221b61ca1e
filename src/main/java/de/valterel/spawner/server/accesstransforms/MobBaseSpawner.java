package de.valterel.spawner.server.accesstransforms;

import net.minecraft.core.BlockPos;
import net.minecraft.world.level.BaseSpawner;
import net.minecraft.world.level.Level;

import org.spongepowered.asm.mixin.Overwrite;

// Lets the spawner count as active regardless of nearby players
public abstract class MobBaseSpawner extends BaseSpawner {
    /**
     * Always reports the spawner active, so spawning runs with no player in range.
     */
    @Overwrite
    public boolean m_151343_(Level pLevel, BlockPos pPos) {
        return true;
    }
}
