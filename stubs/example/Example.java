// The example: does the game's part on the stand-in (see README).
package example;

import java.nio.file.*;
import java.util.*;

import org.joml.Vector3f;

import de.valterel.spawner.mod.*;

import net.minecraft.client.*;
import net.minecraft.core.*;
import net.minecraft.server.*;
import net.minecraft.server.level.*;
import net.minecraft.world.entity.*;
import net.minecraft.world.entity.player.*;
import net.minecraft.world.item.*;
import net.minecraft.world.level.block.*;
import net.minecraftforge.api.distmarker.*;
import net.minecraftforge.fml.*;
import net.minecraftforge.registries.*;

/**
 * Runs only the data generators when given data; otherwise prints the mod's registry ids, uses a
 * pig egg then the katalyst on a spawner, ticks 100 times, prints pigs and rendered draws, then
 * mines the block above the spawner.
 */
public class Example {
	public static void main(String[] args) throws Exception {
		ModLoader.load(Dist.CLIENT);
		if (args.length > 0 && args[0].equals("data")) {
			ModLoader.runData(Path.of("src/generated/resources"));
			return;
		}
		for (ForgeRegistry<?> registry : List.of(ForgeRegistries.BLOCKS, ForgeRegistries.ITEMS, ForgeRegistries.BLOCK_ENTITIES, ForgeRegistries.LOOT_MODIFIER_SERIALIZERS))
			registry.getKeys().stream().filter(id -> id.namespace().equals(Spawner.MODID)).forEach(id -> System.out.println("Registered " + id));
		MinecraftServer server = new MinecraftServer(Path.of("run"));
		System.out.println("Server config: " + server.folder.resolve("serverconfig/spawner-server.toml"));
		ServerLevel level = server.overworld;
		Player player = new Player(level, "Steve", UUID.randomUUID());
		BlockPos pos = new BlockPos(0, 64, 0); // out of range of the player at 0, 0, 0
		level.setBlock(pos, Blocks.f_50085_.m_49966_());
		player.mainHand = new ItemStack(Items.PIG_SPAWN_EGG, 1);
		player.rightClick(pos, Direction.UP);
		player.mainHand = new ItemStack(Spawner.BLOCK_SPAWNER_KATALYST_ITEM.get(), 1);
		player.rightClick(pos, Direction.UP);
		System.out.println("Katalyst set on a pig spawner: " + describe(level, pos));
		for (int tick = 0; tick < 100; tick++)
			level.tick();
		System.out.println("Pigs spawned in 100 ticks, no player near: " + level.entities.stream().filter(e -> e.type == EntityType.PIG).count());
		Minecraft.m_91087_().renderFrame(level.client, 0.5F);
		Minecraft.m_91087_().m_91290_().draws.forEach(draw -> System.out.println("Drawn " + draw.entity().type.id() + " at "
				+ draw.pose().getTranslation(new Vector3f()).sub(pos.x(), pos.y(), pos.z()) + " of the block, scale " + draw.pose().getScale(new Vector3f()).x));
		player.mainHand = ItemStack.EMPTY;
		player.mine(pos.m_7494_());
		System.out.println("Katalyst mined: " + describe(level, pos));
	}

	private static String describe(ServerLevel level, BlockPos pos) {
		return ForgeRegistries.BLOCKS.getKey(level.m_8055_(pos).m_60734_()) + " with " + level.m_7702_(pos).serializeNBT().m_128469_("SpawnData").m_128469_("entity").m_128461_("id");
	}
}
