/*
 * Intercepts right-clicks on blocks made with a non-empty held item. BLOCK_SPAWNER_KATALYST_ITEM
 * used on anything but the UP face of an exact SpawnerBlockEntity cancels the click and shows a
 * message client-side. On the server, for the configured UUID or a player named "Dev", it also
 * prints the forced-chunk list ChunkTrackerHandler holds for that dimension. Any SpawnEggItem used
 * on a MobSpawnerBlockEntity is cancelled with a different message.
 */
package de.valterel.spawner.events.forgebus;

import de.valterel.spawner.mod.ConfigHandler;
import de.valterel.spawner.mod.Spawner;
import de.valterel.spawner.server.entities.block.MobSpawnerBlockEntity;

import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.network.chat.TranslatableComponent;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.SpawnEggItem;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.minecraft.world.level.block.entity.SpawnerBlockEntity;
import net.minecraftforge.common.world.ForgeChunkManager;
import net.minecraftforge.event.entity.player.PlayerInteractEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;

@Mod.EventBusSubscriber(bus = Mod.EventBusSubscriber.Bus.FORGE, modid = "spawner")
public class PlayerInteractHandler {
    @SubscribeEvent
    public static void onPlayerInteract(PlayerInteractEvent.RightClickBlock event) {
        Level world = event.getWorld();
        Player player = event.getPlayer();
        BlockPos pos = event.getPos();
        ItemStack itemStack = event.getItemStack();
        Direction face = event.getFace();
        if (!itemStack.m_41619_()) {
            if (itemStack.m_41720_() == Spawner.BLOCK_SPAWNER_KATALYST_ITEM.get()) {
                BlockEntity blockEntityInteractedWith = world.m_7702_(pos);
                // The class test uses ==, so a subclass of SpawnerBlockEntity fails it and the
                // click is cancelled. A valid target skips this block and leaves the event alone.
                if (!(blockEntityInteractedWith != null && blockEntityInteractedWith.getClass() == SpawnerBlockEntity.class && face.equals(Direction.UP))) {
                    // f_46443_ splits the work: the message is sent only where it is true, and the
                    // debug dump runs only where it is false.
                    if (world.f_46443_) {
                        player.m_6352_(new TranslatableComponent("player.message.no_valid_placement_katalyst"), player.m_142081_());
                    }
                    if (!world.f_46443_ && (ConfigHandler.SERVER.debugChunkLoaderUUID.get().equalsIgnoreCase(player.m_142081_().toString()) || player.m_7755_().getString().equals("Dev"))) {
                        ServerLevel serverWorld = (ServerLevel) world;
                        int dimensionHashCode = serverWorld.m_6042_().hashCode();
                        // prepareDimension creates an empty list for an unseen dimension, so the
                        // dump prints a count of 0 and [] instead of failing.
                        int count = ChunkTrackerHandler.prepareDimension(dimensionHashCode).get(dimensionHashCode).size();
                        String content = ChunkTrackerHandler.prepareDimension(dimensionHashCode).get(dimensionHashCode).toString();
                        System.out.println("User (Determines Dimension for this Debug-Output): " + player.m_142081_());
                        System.out.println("Forced Chunk Active: " + ForgeChunkManager.hasForcedChunks(serverWorld));
                        System.out.println("Forced Chunk DimensionHash: " + dimensionHashCode);
                        System.out.println("Forced Chunk-Blocks Count: " + count);
                        System.out.println("Forced Chunk-Blocks: " + content);
                    }
                    event.setCanceled(true);
                }
            } else if (itemStack.m_41720_() instanceof SpawnEggItem) {
                BlockEntity tileEntityInteractedWith = world.m_7702_(pos);
                // Unlike the katalyst branch, instanceof here also accepts subclasses of
                // MobSpawnerBlockEntity. Cancelling stops the egg from acting on the block.
                if (tileEntityInteractedWith != null && tileEntityInteractedWith instanceof MobSpawnerBlockEntity) {
                    if (world.f_46443_) {
                        player.m_6352_(new TranslatableComponent("player.message.katalysis_in_progress"), player.m_142081_());

                    }
                    event.setCanceled(true);
                }
            }
        }
    }
}
