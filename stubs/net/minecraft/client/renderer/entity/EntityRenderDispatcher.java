// Stand-in for Minecraft's EntityRenderDispatcher: records each draw.
package net.minecraft.client.renderer.entity;

import java.util.*;

import org.joml.Matrix4f;

import com.mojang.blaze3d.vertex.*;

import net.minecraft.client.renderer.*;
import net.minecraft.world.entity.*;

public class EntityRenderDispatcher {
	public record Draw(Entity entity, Matrix4f pose) {}

	public final List<Draw> draws = new ArrayList<>();

	public <E extends Entity> void m_114384_(E entity, double x, double y, double z, float yaw, float partialTick, PoseStack poseStack,
			MultiBufferSource bufferSource, int packedLight) {
		// Records a draw instead of rendering, and yaw, buffer and light go unused.
		draws.add(new Draw(entity, new Matrix4f(poseStack.last()).translate((float) x, (float) y, (float) z)));
	}
}
