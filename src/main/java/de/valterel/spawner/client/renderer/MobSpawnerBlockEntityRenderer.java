/*
 * Draws the entity obtained from a MobSpawnerBlockEntity's spawner twice through the same
 * m_114384_ call, each after its own sequence of poseStack steps. The first copy uses middle
 * offsets of 0.4 and -0.2. The second uses 1.35 and -0.2 and is multiplied by a further 0.475.
 * Both copies share one interpolated angle and one size-dependent scale.
 */
package de.valterel.spawner.client.renderer;

import com.mojang.blaze3d.vertex.PoseStack;
import com.mojang.math.Vector3f;

import de.valterel.spawner.server.entities.block.MobSpawnerBlockEntity;

import net.minecraft.client.Minecraft;
import net.minecraft.client.renderer.MultiBufferSource;
import net.minecraft.client.renderer.blockentity.BlockEntityRenderer;
import net.minecraft.client.renderer.blockentity.BlockEntityRendererProvider;
import net.minecraft.util.Mth;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.level.BaseSpawner;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.api.distmarker.OnlyIn;

@OnlyIn(Dist.CLIENT)
public class MobSpawnerBlockEntityRenderer implements BlockEntityRenderer<MobSpawnerBlockEntity> {

    public MobSpawnerBlockEntityRenderer(BlockEntityRendererProvider.Context context) {
    }

    @Override
    public void m_6922_(MobSpawnerBlockEntity blockEntity, float partialTick, PoseStack poseStack, MultiBufferSource bufferSource, int packedLight, int packedOverlay) {
        poseStack.m_85836_();
        poseStack.m_85837_(0.5D, 0.0D, 0.5D);
        BaseSpawner spawner = blockEntity.getSpawner();
        // When m_151314_ yields null nothing is drawn, but the closing m_85849_ still runs and
        // matches the m_85836_ above.
        Entity entity = spawner.m_151314_(blockEntity.m_58904_());
        if (entity != null) {
            float scale = 0.53125F;
            float longerSide = Math.max(entity.m_20205_(), entity.m_20206_());
            // Entities whose larger value exceeds 1 shrink in proportion: a larger value of 2.0
            // gives 0.53125 / 2 = 0.265625, while anything at or below 1 keeps 0.53125.
            if (longerSide > 1.0D) {
                scale /= longerSide;
            }

            poseStack.m_85837_(0.0D, 0.4F, 0.0D);
            // The angle is the value interpolated by partialTick between m_45474_ and m_45473_,
            // times 10. The second copy recomputes the same angle, so both copies receive it.
            poseStack.m_85845_(Vector3f.f_122225_.m_122240_((float)Mth.m_14139_(partialTick, spawner.m_45474_(), spawner.m_45473_()) * 10.0F));
            poseStack.m_85837_(0.0D, -0.2F, 0.0D);
            poseStack.m_85845_(Vector3f.f_122223_.m_122240_(-30.0F));
            poseStack.m_85841_(scale, scale, scale);
            Minecraft.m_91087_().m_91290_().m_114384_(entity, 0.0D, 0.0D, 0.0D, 0.0F, partialTick, poseStack, bufferSource, packedLight);

            // Second, smaller copy of the entity rendered above the block
            poseStack.m_85849_();
            // Because a new m_85836_ sequence starts here, the 0.5, 0, 0.5 offset and each later
            // step are applied again rather than building on the first copy's steps.
            poseStack.m_85836_();
            poseStack.m_85837_(0.5D, 0.0D, 0.5D);
            poseStack.m_85837_(0.0D, 1.35F, 0.0D);
            poseStack.m_85845_(Vector3f.f_122225_.m_122240_((float)Mth.m_14139_(partialTick, spawner.m_45474_(), spawner.m_45473_()) * 10.0F));
            poseStack.m_85837_(0.0D, -0.2F, 0.0D);
            poseStack.m_85845_(Vector3f.f_122223_.m_122240_(-30.0F));
            poseStack.m_85841_(scale, scale, scale);
            poseStack.m_85841_(0.475F, 0.475F, 0.475F);
            Minecraft.m_91087_().m_91290_().m_114384_(entity, 0.0D, 0.0D, 0.0D, 0.0F, partialTick, poseStack, bufferSource, packedLight);

        }
        poseStack.m_85849_();
    }
}
