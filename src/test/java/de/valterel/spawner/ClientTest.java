package de.valterel.spawner;

import static org.junit.jupiter.api.Assertions.*;

import java.nio.file.Path;
import java.util.List;

import org.joml.Vector3f;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

import net.minecraft.client.Minecraft;
import net.minecraft.client.renderer.entity.EntityRenderDispatcher.Draw;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.entity.EntityType;

class ClientTest {
	@TempDir
	Path folder;

	void assertDrawn(Draw draw, EntityType mob, float y, float scale) {
		assertSame(mob, draw.entity().type);
		Vector3f at = draw.pose().getTranslation(new Vector3f()).sub(Game.POS.x(), Game.POS.y(), Game.POS.z());
		assertTrue(at.equals(new Vector3f(0.5F, y, 0.5F), 1e-5F), at::toString);
		assertEquals(scale, draw.pose().getScale(new Vector3f()).x, 1e-5);
	}

	@Test
	void aFrameDrawsTheMobInTheCageAndSmallerAboveItShrunkToFit() throws Exception {
		for (EntityType mob : List.of(EntityType.ZOMBIE, EntityType.PIG)) {
			ServerLevel level = Game.start(folder.resolve(mob.height() + ""), "").overworld;
			Game.spawner(level, Game.POS, mob, 2);
			Game.activate(level);
			level.tick();
			List<Draw> draws = Minecraft.m_91087_().m_91290_().draws;
			draws.clear();
			Minecraft.m_91087_().renderFrame(level.client, 0.5F);
			float scale = Math.min(0.53125F, 0.53125F / mob.height());
			assertEquals(2, draws.size());
			assertDrawn(draws.get(0), mob, 0.2F, scale);
			assertDrawn(draws.get(1), mob, 1.15F, scale * 0.475F);
		}
	}
}
