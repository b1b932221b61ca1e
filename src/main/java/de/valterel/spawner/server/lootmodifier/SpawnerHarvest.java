/*
 * Registers two loot modifier serializers and generates their data entries, one conditioned on the
 * vanilla block Blocks.f_50085_ and one on this mod's spawner block. When either condition
 * matches, the modifier removes every Items.f_42007_ stack from the generated loot unless the
 * server config's silkTouchSpawner option is on. The constructor attaches the deferred register to
 * the mod event bus. The data provider then looks up the registered serializers under the same
 * names it writes.
 */
package de.valterel.spawner.server.lootmodifier;

import com.google.gson.JsonObject;

import de.valterel.spawner.mod.ConfigHandler;
import de.valterel.spawner.mod.Spawner;

import java.util.List;

import javax.annotation.Nonnull;

import net.minecraft.data.DataGenerator;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.storage.loot.LootContext;
import net.minecraft.world.level.storage.loot.predicates.LootItemBlockStatePropertyCondition;
import net.minecraft.world.level.storage.loot.predicates.LootItemCondition;
import net.minecraftforge.common.data.GlobalLootModifierProvider;
import net.minecraftforge.common.loot.GlobalLootModifierSerializer;
import net.minecraftforge.common.loot.LootModifier;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.fml.javafmlmod.FMLJavaModLoadingContext;
import net.minecraftforge.forge.event.lifecycle.GatherDataEvent;
import net.minecraftforge.registries.DeferredRegister;
import net.minecraftforge.registries.ForgeRegistries;
import net.minecraftforge.registries.RegistryObject;

public class SpawnerHarvest
{
    public static final String MODID = "spawner";
    public static final boolean ENABLE = true;

    public SpawnerHarvest()
    {
        // Attaching the deferred register to the mod event bus is what creates the SPAWNERHARVEST
        // and ACTIVESPAWNERHARVEST entries; calling get() on them in start() depends on this.
        GLM.register(FMLJavaModLoadingContext.get().getModEventBus());
    }

    /**
     * Mod event bus members below
     */

    @Mod.EventBusSubscriber(modid = MODID, bus = Mod.EventBusSubscriber.Bus.MOD)
    public static class EventHandlers
    {
        @SubscribeEvent
        public static void runData(GatherDataEvent event) {
            // Adds the provider to the generator when data is gathered, so the modifier entries
            // are written in that run.
            event.getGenerator().m_123914_(new DataProvider(event.getGenerator(), MODID));
        }
    }

    private static class DataProvider extends GlobalLootModifierProvider
    {

        public DataProvider(DataGenerator gen, String modid) {
            super(gen, modid);
        }

        @Override
        protected void start()
        {
            // Each entry name matches a serializer registered below; both use the same modifier
            // class and differ only in the block their block-state condition tests.
            add("spawner_harvest", SPAWNERHARVEST.get(), new SpawnerDropsItselfModifier(new LootItemCondition[]
                                            {LootItemBlockStatePropertyCondition.m_81769_(Blocks.f_50085_).m_6409_()}));
            add("active_spawner_harvest", ACTIVESPAWNERHARVEST.get(), new SpawnerDropsItselfModifier(new LootItemCondition[]
                    {LootItemBlockStatePropertyCondition.m_81769_(Spawner.BLOCK_SPAWNER.get()).m_6409_()}));
        }
    }

    /**
     * Spawner Drop Modifying
     */

    private static class SpawnerDropsItselfModifier extends LootModifier
    {
        public SpawnerDropsItselfModifier(LootItemCondition[] conditionsIn) {
            super(conditionsIn);
        }

        @Nonnull
        @Override
        public List<ItemStack> doApply(List<ItemStack> generatedLoot, LootContext context)
        {
            // With silkTouchSpawner enabled the loot passes through unchanged; otherwise every
            // matching stack is removed, whatever its count. The list is changed in place and
            // returned.
            if(!ConfigHandler.SERVER.silkTouchSpawner.get())
            {
                generatedLoot.removeIf(generatedItemStack -> generatedItemStack.m_41720_() == Items.f_42007_);
            }
            return generatedLoot;
        }

        private static class Serializer extends GlobalLootModifierSerializer<SpawnerDropsItselfModifier>
        {

            @Override
            public SpawnerDropsItselfModifier read(ResourceLocation name, JsonObject object, LootItemCondition[] conditionsIn) {
                // Nothing besides the conditions is read from the JSON, so read and write
                // round-trip only the conditions.
                return new SpawnerDropsItselfModifier(conditionsIn);
            }

            @Override
            public JsonObject write(SpawnerDropsItselfModifier instance) {
                return makeConditions(instance.conditions);
            }
        }
    }

    /**
     * Serializers below
     */

    private static final DeferredRegister<GlobalLootModifierSerializer<?>> GLM = DeferredRegister.create(ForgeRegistries.LOOT_MODIFIER_SERIALIZERS, MODID);

    /**
     * Static fields initialise in textual order, so GLM, declared above, already exists when this
     * registers; placing GLM below these fields would leave it null here.
     */
    private static final RegistryObject<SpawnerDropsItselfModifier.Serializer> SPAWNERHARVEST = GLM.register("spawner_harvest", SpawnerDropsItselfModifier.Serializer::new);
    /**
     * Same serializer class as SPAWNERHARVEST under a second name, so each generated entry has its
     * own registry id.
     */
    private static final RegistryObject<SpawnerDropsItselfModifier.Serializer> ACTIVESPAWNERHARVEST = GLM.register("active_spawner_harvest", SpawnerDropsItselfModifier.Serializer::new);

}
