// Stand-in for Minecraft's Util.
package net.minecraft;

import com.mojang.datafixers.types.*;

public class Util {
	public static Type<?> m_137456_(String typeReference, String choice) { return new Type<>(typeReference, choice); }
}
