/*
 * Handles two Forge block events. Breaking a block whose m_60734_ is Blocks.f_50085_ or the mod's
 * BLOCK_SPAWNER zeroes the experience drop when silkTouchSpawner is on. Placing f_50085_ as a
 * player copies the held item's "tag" compound into the new block entity. The two handlers share
 * no state.
 */
package de.valterel.spawner.events.forgebus;

import de.valterel.spawner.mod.ConfigHandler;
import de.valterel.spawner.mod.Spawner;

import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraft.world.level.LevelAccessor;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraftforge.event.world.BlockEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;

@Mod.EventBusSubscriber(bus = Mod.EventBusSubscriber.Bus.FORGE, modid = "spawner")
public class BlockEventHandler {

    @SubscribeEvent
    public static void onBlockBreak(BlockEvent.BreakEvent event) {
        BlockState brokenBlockState = event.getState();
        if(brokenBlockState.m_60734_().equals(Blocks.f_50085_) || brokenBlockState.m_60734_().equals(Spawner.BLOCK_SPAWNER.get())) {
            // Only the experience is changed; the event is not cancelled, so the break itself goes
            // ahead.
            if(ConfigHandler.SERVER.silkTouchSpawner.get()) {
                event.setExpToDrop(0);
            }
        }
    }

    @SubscribeEvent
    public static void onBlockPlaceEvent(BlockEvent.EntityPlaceEvent event) {
        BlockState placedBlockState = event.getPlacedBlock();
        if (placedBlockState.m_60734_().equals(Blocks.f_50085_)) {
            final LevelAccessor worldAccessor = event.getWorld();
            if (!worldAccessor.m_5776_()) {
                final Entity entityWhoPlacedBlock = event.getEntity();
                if (entityWhoPlacedBlock instanceof Player playerWhoPlacedBlock) {
                    ItemStack holdItem = playerWhoPlacedBlock.m_21205_();
                    if (holdItem.m_150930_(Items.f_42007_)) {
                        // The item is serialized twice, once to test for a "tag" key and once to
                        // read it. An item without that key leaves the placed block entity as it
                        // is.
                        if (holdItem.serializeNBT().m_128441_("tag")) {
                            if (placedBlockState.m_155947_()) {
                                BlockEntity spawnerEntity = worldAccessor.m_7702_(event.getPos());
                                spawnerEntity.handleUpdateTag(holdItem.serializeNBT().m_128469_("tag"));
                            }
                        }
                    }
                }
            }
        }
    }
}
