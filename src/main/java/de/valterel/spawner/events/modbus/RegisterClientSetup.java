/*
 * Registers client-only rendering for the mod's spawner blocks when Forge fires the client setup
 * event on the mod bus. The spawner block entity type gets MobSpawnerBlockEntityRenderer, and the
 * spawner and katalyst blocks both get the same render layer.
 */
package de.valterel.spawner.events.modbus;

import de.valterel.spawner.client.renderer.MobSpawnerBlockEntityRenderer;
import de.valterel.spawner.mod.Spawner;

import net.minecraft.client.renderer.ItemBlockRenderTypes;
import net.minecraft.client.renderer.RenderType;
import net.minecraft.client.renderer.blockentity.BlockEntityRenderers;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.fml.event.lifecycle.FMLClientSetupEvent;

/**
 * Dist.CLIENT limits this subscription to the physical client, where the renderer classes are
 * available.
 */
@Mod.EventBusSubscriber(modid = Spawner.MODID, bus = Mod.EventBusSubscriber.Bus.MOD, value = Dist.CLIENT)

public class RegisterClientSetup {

    @SubscribeEvent
    public static void register(FMLClientSetupEvent e) {
        // Both registry objects are resolved with get() here, so this must run after registration
        // has filled them.
        BlockEntityRenderers.m_173590_(Spawner.BLOCK_ENTITY_SPAWNER.get(), MobSpawnerBlockEntityRenderer::new);

        ItemBlockRenderTypes.setRenderLayer(Spawner.BLOCK_SPAWNER.get(), RenderType.m_110463_());
        ItemBlockRenderTypes.setRenderLayer(Spawner.BLOCK_SPAWNER_KATALYST.get(), RenderType.m_110463_());

    }
}
