/*
 * Keeps a static map from a dimension hash code to the block positions holding forced-chunk
 * tickets under the "spawner" id, filled by a callback registered on each world load. When
 * generateChunkLoader is on, the callback records each ticket position once per dimension.
 * Otherwise it removes the tickets and drops that dimension's list. prepareDimension is the shared
 * way in, also used by PlayerInteractHandler for debug output.
 */
package de.valterel.spawner.events.forgebus;

import de.valterel.spawner.mod.ConfigHandler;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import net.minecraft.core.BlockPos;
import net.minecraftforge.common.world.ForgeChunkManager;
import net.minecraftforge.event.world.WorldEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;

@Mod.EventBusSubscriber(bus = Mod.EventBusSubscriber.Bus.FORGE, modid = "spawner")
public class ChunkTrackerHandler {

    public static Map<Integer, ArrayList<BlockPos>> currentForceLoadChunkBlockPositions = new HashMap<>();

    @SubscribeEvent
    public static void onWorldLoad(WorldEvent.Load event) {
        ForgeChunkManager.setForcedChunkLoadingCallback("spawner", (level, ticketHelper) -> {
            // Dimensions are keyed by the hash code of m_6042_, so two values with equal hash
            // codes share one list.
            int dimensionHashCode = level.m_6042_().hashCode();
            ticketHelper.getBlockTickets().forEach((pos, pair) -> {
                if (ConfigHandler.SERVER.generateChunkLoader.get()) {
                    if (!prepareDimension(dimensionHashCode).get(dimensionHashCode).contains(pos)) {
                        prepareDimension(dimensionHashCode).get(dimensionHashCode).add(pos);
                    }
                } else {
                    ticketHelper.removeAllTickets(pos);
                    prepareDimension(dimensionHashCode).remove(dimensionHashCode);
                }
            });
        });
    }

    // Ensures the dimension has an entry and returns the whole map
    public static Map<Integer, ArrayList<BlockPos>> prepareDimension(int dimensionHashCode) {
        if (!currentForceLoadChunkBlockPositions.containsKey(dimensionHashCode)) {
            currentForceLoadChunkBlockPositions.put(dimensionHashCode, new ArrayList<>());
        }
        return currentForceLoadChunkBlockPositions;
    }
}
