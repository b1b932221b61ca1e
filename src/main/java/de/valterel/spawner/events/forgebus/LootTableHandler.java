/*
 * When the table named minecraft:blocks/spawner loads, adds one pool to it. The pool has a single
 * roll of Blocks.f_50085_, guarded by a MatchTool condition requiring Enchantments.f_44985_ at
 * level 1 or more. Listed NBT keys are copied from the ContextNbtProvider.f_165562_ source into
 * the dropped item. Other tables are left untouched.
 */
package de.valterel.spawner.events.forgebus;

import net.minecraft.advancements.critereon.EnchantmentPredicate;
import net.minecraft.advancements.critereon.ItemPredicate;
import net.minecraft.advancements.critereon.MinMaxBounds;
import net.minecraft.world.item.enchantment.Enchantments;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.storage.loot.LootPool;
import net.minecraft.world.level.storage.loot.entries.LootItem;
import net.minecraft.world.level.storage.loot.functions.CopyNbtFunction;
import net.minecraft.world.level.storage.loot.predicates.LootItemCondition;
import net.minecraft.world.level.storage.loot.predicates.MatchTool;
import net.minecraft.world.level.storage.loot.providers.nbt.ContextNbtProvider;
import net.minecraft.world.level.storage.loot.providers.number.ConstantValue;
import net.minecraftforge.event.LootTableLoadEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;

@Mod.EventBusSubscriber(bus = Mod.EventBusSubscriber.Bus.FORGE, modid = "spawner")
public class LootTableHandler {
    @SubscribeEvent
    public static void onLootTableLoad(LootTableLoadEvent event) {
        // The name comparison ignores case. The pool is added beside the table's existing pools,
        // so whatever they drop still applies.
        if (event.getName().toString().equalsIgnoreCase("minecraft:blocks/spawner")) {
            LootItemCondition.Builder HAS_SILK_TOUCH = MatchTool.m_81997_(ItemPredicate.Builder.m_45068_().m_45071_(new EnchantmentPredicate(Enchantments.f_44985_, MinMaxBounds.Ints.m_55386_(1))));
            // Each m_80279_ call takes a pair of keys, and every pair repeats one name except
            // "id", whose second key is "minecraft:mob_spawner". The copied data lands on the
            // item, whose "tag" compound BlockEventHandler reads back on placement.
            LootPool pool = LootPool.m_79043_().m_165133_(ConstantValue.m_165692_(1))
                    .m_79076_(LootItem.m_79579_(Blocks.f_50085_).m_6509_(HAS_SILK_TOUCH)
                            .m_5577_(CopyNbtFunction.m_165180_(ContextNbtProvider.f_165562_)
                                    .m_80279_("MaxNearbyEntities", "MaxNearbyEntities")
                                    .m_80279_("RequiredPlayerRange", "RequiredPlayerRange")
                                    .m_80279_("SpawnCount", "SpawnCount")
                                    .m_80279_("SpawnData", "SpawnData")
                                    .m_80279_("MaxSpawnDelay", "MaxSpawnDelay")
                                    .m_80279_("Delay", "Delay")
                                    .m_80279_("id", "minecraft:mob_spawner")
                                    .m_80279_("SpawnRange", "SpawnRange")
                                    .m_80279_("MinSpawnDelay", "MinSpawnDelay")
                                    .m_80279_("SpawnPotentials", "SpawnPotentials")
                                    .m_80279_("weight", "weight"))).m_79082_();
            event.getTable().addPool(pool);
        }
    }
}
