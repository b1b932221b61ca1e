// Stand-in for Minecraft's client: records a frame's entity draws.
package net.minecraft.client;

import java.util.*;

import com.mojang.blaze3d.vertex.*;

import net.minecraft.client.renderer.blockentity.*;
import net.minecraft.client.renderer.entity.*;
import net.minecraft.world.level.*;
import net.minecraft.world.level.block.entity.*;

public class Minecraft {
	private static final Minecraft INSTANCE = new Minecraft();
	private final EntityRenderDispatcher entityRenderDispatcher = new EntityRenderDispatcher();
	private final Map<BlockEntityType<?>, BlockEntityRenderer<BlockEntity>> renderers = new HashMap<>();

	public static Minecraft m_91087_() { return INSTANCE; }
	public EntityRenderDispatcher m_91290_() { return entityRenderDispatcher; }

	// Draws each block entity of the level by its type's renderer, made once.
	@SuppressWarnings("unchecked")
	public void renderFrame(Level level, float partialTick) {
		for (BlockEntity blockEntity : level.blockEntities.values()) {
			BlockEntityRendererProvider<BlockEntity> provider = (BlockEntityRendererProvider<BlockEntity>) BlockEntityRenderers.PROVIDERS.get(blockEntity.getType());
			PoseStack poseStack = new PoseStack();
			// Translates by absolute block coordinates, while Minecraft translates relative to the
			// camera.
			poseStack.m_85837_(blockEntity.m_58899_().x(), blockEntity.m_58899_().y(), blockEntity.m_58899_().z());
			// The buffer source is null here, unlike the real one Minecraft passes.
			if (provider != null)
				renderers.computeIfAbsent(blockEntity.getType(), type -> provider.create(new BlockEntityRendererProvider.Context()))
						.m_6922_(blockEntity, partialTick, poseStack, null, 0, 0);
		}
	}
}
