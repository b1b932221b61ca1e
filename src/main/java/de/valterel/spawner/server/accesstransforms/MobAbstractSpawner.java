package de.valterel.spawner.server.accesstransforms;

import net.minecraft.world.spawner.AbstractSpawner;

import org.spongepowered.asm.mixin.Overwrite;

/**
 * 
 * Abstract mob spawner which is always enabled
 *
 */
public abstract class MobAbstractSpawner extends AbstractSpawner {

	/**
	 * Activation check always passes, so the spawner ticks regardless of nearby players.
	 */
	public @Overwrite boolean func_98279_f() {
		return true;
	}

}
