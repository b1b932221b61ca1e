/*
 * Mod entry point: declares deferred registers for blocks, block entity types and items, plus
 * registry objects for the spawner block, the katalyst slab, the spawner block entity type and the
 * katalyst's block item. The constructor registers the server config and attaches each deferred
 * register to the mod event bus, so the suppliers run during registration and the RegistryObjects
 * resolve only afterwards. The block entity type's supplier calls BLOCK_SPAWNER.get(), so it
 * relies on blocks being registered before block entity types.
 */
package de.valterel.spawner.mod;

import com.mojang.datafixers.types.Type;

import de.valterel.spawner.server.blocks.MobSpawnerBlock;
import de.valterel.spawner.server.blocks.MobSpawnerBlockKatalyst;
import de.valterel.spawner.server.entities.block.MobSpawnerBlockEntity;
import de.valterel.spawner.server.lootmodifier.SpawnerHarvest;

import net.minecraft.Util;
import net.minecraft.util.datafix.fixes.References;
import net.minecraft.world.item.BlockItem;
import net.minecraft.world.item.CreativeModeTab;
import net.minecraft.world.item.Item;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.block.SoundType;
import net.minecraft.world.level.block.entity.BlockEntityType;
import net.minecraft.world.level.block.state.BlockBehaviour;
import net.minecraft.world.level.material.Material;
import net.minecraftforge.fml.ModLoadingContext;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.fml.config.ModConfig;
import net.minecraftforge.fml.javafmlmod.FMLJavaModLoadingContext;
import net.minecraftforge.registries.DeferredRegister;
import net.minecraftforge.registries.ForgeRegistries;
import net.minecraftforge.registries.RegistryObject;

import org.apache.logging.log4j.LogManager;
import org.apache.logging.log4j.Logger;

@Mod(Spawner.MODID)

public class Spawner {
  public static final String MODID = "spawner";
  public static final String NAME = "Spawner";
  public static final String VERSION = "$version";
  public static Logger log = LogManager.getLogger(MODID);

  // blocks
  private static final DeferredRegister<Block> BLOCKS = DeferredRegister.create(ForgeRegistries.BLOCKS, MODID);
  /**
   * lootFrom gives this block the loot of Blocks.f_50085_ rather than a table of its own; that is
   * the same block the katalyst code restores when it downgrades the spawner.
   */
  public static final RegistryObject<MobSpawnerBlock> BLOCK_SPAWNER = BLOCKS
      .register("mob_spawner_block",
          () -> new MobSpawnerBlock(BlockBehaviour.Properties.m_60939_(Material.f_76278_).m_60978_(5.0F).m_60918_(SoundType.f_56743_)
              .m_60999_().m_60955_().lootFrom(() -> Blocks.f_50085_)));

  public static final RegistryObject<MobSpawnerBlockKatalyst> BLOCK_SPAWNER_KATALYST = BLOCKS
      .register("mob_spawner_block_katalyst",
          () -> new MobSpawnerBlockKatalyst(
              BlockBehaviour.Properties.m_60939_(Material.f_76278_).m_60978_(5.0F).m_60999_().m_60918_(SoundType.f_56743_)
                  .m_60955_()));

  // Block Entities
  private static final DeferredRegister<BlockEntityType<?>> BLOCK_ENTITY = DeferredRegister
      .create(ForgeRegistries.BLOCK_ENTITIES, MODID);
  /**
   * The data-fixer type is looked up once under the key "mob_spawner" and attached when the block
   * entity type's builder runs.
   */
  public static final Type<?> type = Util.m_137456_(References.f_16781_, "mob_spawner");
  /**
   * Only BLOCK_SPAWNER is listed as a valid block for this type, and MobSpawnerBlock creates this
   * entity for every placement.
   */
  public static final RegistryObject<BlockEntityType<MobSpawnerBlockEntity>> BLOCK_ENTITY_SPAWNER = BLOCK_ENTITY.register(
      "mob_spawner",
      () -> BlockEntityType.Builder.m_155273_(MobSpawnerBlockEntity::new, BLOCK_SPAWNER.get()).m_58966_(type));

  // Items

  private static final DeferredRegister<Item> BLOCK_ITEMS = DeferredRegister.create(ForgeRegistries.ITEMS, MODID);
  public static final RegistryObject<Item> BLOCK_SPAWNER_KATALYST_ITEM = BLOCK_ITEMS
      .register("mob_spawner_block_katalyst_item", () -> new BlockItem(BLOCK_SPAWNER_KATALYST.get(),
          new Item.Properties().m_41491_(CreativeModeTab.f_40753_)));

  public Spawner() {
    // As a SERVER config, its values are loaded when a server starts, and ConfigHandler.SERVER
    // reads them from then on.
    ModLoadingContext.get().registerConfig(ModConfig.Type.SERVER, ConfigHandler.SERVER_SPEC);
    BLOCK_ITEMS.register(FMLJavaModLoadingContext.get().getModEventBus());
    BLOCKS.register(FMLJavaModLoadingContext.get().getModEventBus());
    BLOCK_ENTITY.register(FMLJavaModLoadingContext.get().getModEventBus());
    // Constructed only for its side effects; the instance is not kept.
    new SpawnerHarvest(); // Silktouch harvest loot modifier 

  }
}
