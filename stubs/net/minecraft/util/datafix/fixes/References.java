// Stand-in for Minecraft's References.
package net.minecraft.util.datafix.fixes;

public class References {
	public static final String f_16781_ = "block_entity";
}
