// Stand-in for Forge's WorldEvent.
package net.minecraftforge.event.world;

import net.minecraftforge.eventbus.api.*;

public class WorldEvent extends Event {
	public static class Load extends WorldEvent {}
}
