// Stand-in for Forge's ForgeChunkManager.
package net.minecraftforge.common.world;

import java.util.*;

import net.minecraft.core.*;
import net.minecraft.server.level.*;

public class ForgeChunkManager {
	private static final Map<String, LoadingValidationCallback> CALLBACKS = new HashMap<>();

	public static void setForcedChunkLoadingCallback(String modId, LoadingValidationCallback callback) { CALLBACKS.put(modId, callback); }
	public static boolean hasForcedChunks(ServerLevel level) { return level.server.forcedChunks.values().stream().anyMatch(t -> !t.isEmpty()); }

	// Adds or removes the owner's ticket for the chunk.
	public static boolean forceChunk(ServerLevel level, String modId, BlockPos owner, int chunkX, int chunkZ, boolean add, boolean ticking) {
		Map<BlockPos, Set<Long>> tickets = level.server.forcedChunks.computeIfAbsent(modId, id -> new HashMap<>());
		Set<Long> chunks = tickets.computeIfAbsent(owner, pos -> new HashSet<>());
		long chunk = chunkX & 0xFFFFFFFFL | (chunkZ & 0xFFFFFFFFL) << 32;
		boolean changed = add ? chunks.add(chunk) : chunks.remove(chunk);
		tickets.values().removeIf(Set::isEmpty);
		return changed;
	}

	// On a level's load, hands each mod's callback the block tickets saved for the level.
	public static void reinstatePersistentChunks(ServerLevel level) {
		level.server.forcedChunks.forEach((modId, tickets) -> {
			if (CALLBACKS.containsKey(modId))
				CALLBACKS.get(modId).validateTickets(level, new TicketHelper(tickets));
		});
	}

	public interface LoadingValidationCallback {
		void validateTickets(ServerLevel level, TicketHelper ticketHelper);
	}

	public record TicketHelper(Map<BlockPos, Set<Long>> tickets) {
		// A copy, so that the callback may remove tickets while it reads them.
		public Map<BlockPos, Set<Long>> getBlockTickets() { return Map.copyOf(tickets); }
		public void removeAllTickets(BlockPos owner) { tickets.remove(owner); }
	}
}
