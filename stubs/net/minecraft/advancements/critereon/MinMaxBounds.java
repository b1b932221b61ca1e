// Stand-in for Minecraft's MinMaxBounds.
package net.minecraft.advancements.critereon;

public class MinMaxBounds {
	public record Ints(int min) {
		public static Ints m_55386_(int min) { return new Ints(min); }
		public boolean matches(int value) { return value >= min; }
	}
}
