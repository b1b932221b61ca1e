/*
 * Draws the mob held by a spawner tile entity twice: once spinning just above the block centre,
 * and once as a smaller copy higher up. Both copies share one scale from the entity's larger side
 * and one spin angle blended between two spawner values by p_225616_2_.
 */
package de.valterel.spawner.client.renderer;

import com.mojang.blaze3d.matrix.MatrixStack;

import de.valterel.spawner.server.entities.tile.MobSpawnerTileEntity;

import net.minecraft.client.Minecraft;
import net.minecraft.client.renderer.IRenderTypeBuffer;
import net.minecraft.client.renderer.tileentity.TileEntityRenderer;
import net.minecraft.client.renderer.tileentity.TileEntityRendererDispatcher;
import net.minecraft.entity.Entity;
import net.minecraft.util.math.MathHelper;
import net.minecraft.util.math.vector.Vector3f;
import net.minecraft.world.spawner.AbstractSpawner;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.api.distmarker.OnlyIn;

@OnlyIn(Dist.CLIENT)
public class MobSpawnerTileEntityRenderer extends TileEntityRenderer<MobSpawnerTileEntity> {

	public MobSpawnerTileEntityRenderer(TileEntityRendererDispatcher p_i226016_1_) {
		super(p_i226016_1_);
	}

	@Override
	public void func_225616_a_(MobSpawnerTileEntity p_225616_1_, float p_225616_2_, MatrixStack p_225616_3_,
			IRenderTypeBuffer p_225616_4_, int p_225616_5_, int p_225616_6_) {
		// This frame is closed before the second copy when an entity exists, and otherwise by the
		// final close, so the stack stays balanced either way.
		p_225616_3_.func_227860_a_();
		p_225616_3_.func_227861_a_(0.5D, 0.0D, 0.5D);
		AbstractSpawner abstractspawner = p_225616_1_.getSpawner();
		Entity entity = abstractspawner.func_184994_d();
		// With no entity nothing is drawn, and only the outer frame is opened and closed.
		if (entity != null) {
			float scale = 0.53125F;
			// A 0.6 by 1.8 entity gives longerSide 1.8 and scale about 0.295, while entities no
			// larger than 1 keep 0.53125.
			float longerSide = Math.max(entity.func_213311_cf(), entity.func_213302_cg());
			if (longerSide > 1.0D) {
				scale /= longerSide;
			}

			p_225616_3_.func_227861_a_(0.0D, 0.4F, 0.0D);
			// The spawner value is blended at p_225616_2_, then multiplied by 10 to give the spin
			// angle.
			p_225616_3_.func_227863_a_(Vector3f.field_229181_d_.func_229187_a_(
					(float) MathHelper.func_219803_d(p_225616_2_, abstractspawner.func_177223_e(),
							abstractspawner.func_177222_d()) * 10.0F));
			p_225616_3_.func_227861_a_(0.0D, -0.2F, 0.0D);
			p_225616_3_.func_227863_a_(Vector3f.field_229179_b_.func_229187_a_(-30.0F));
			p_225616_3_.func_227862_a_(scale, scale, scale);
			Minecraft.func_71410_x().func_175598_ae().func_229084_a_(entity, 0.0D, 0.0D, 0.0D, 0.0F, p_225616_2_,
					p_225616_3_, p_225616_4_, p_225616_5_);
			p_225616_3_.func_227865_b_();

			p_225616_3_.func_227860_a_();
			// The earlier centring was discarded with the closed frame, so it is repeated before
			// this copy is lifted higher.
			p_225616_3_.func_227861_a_(0.5D, 0.0D, 0.5D);
			p_225616_3_.func_227861_a_(0.0D, 1.35f, 0.0D);
			p_225616_3_.func_227863_a_(Vector3f.field_229181_d_.func_229187_a_(
					(float) MathHelper.func_219803_d(p_225616_2_, abstractspawner.func_177223_e(),
							abstractspawner.func_177222_d()) * 10.0F));
			p_225616_3_.func_227861_a_(0.0D, -0.2F, 0.0D);
			p_225616_3_.func_227863_a_(Vector3f.field_229179_b_.func_229187_a_(-30.0F));
			p_225616_3_.func_227862_a_(scale, scale, scale);
			// This factor applies on top of scale, so the 1.8-high example ends near 0.140.
			p_225616_3_.func_227862_a_(0.475f, 0.475f, 0.475f);
			Minecraft.func_71410_x().func_175598_ae().func_229084_a_(entity, 0.0D, 0.0D, 0.0D, 0.0F, p_225616_2_,
					p_225616_3_, p_225616_4_, p_225616_5_);
		}

		p_225616_3_.func_227865_b_();
	}
}
