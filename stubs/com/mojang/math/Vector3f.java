// Stand-in for Minecraft's Vector3f.
package com.mojang.math;

import org.joml.Quaternionf;

public record Vector3f(float x, float y, float z) {
	public static final Vector3f f_122223_ = new Vector3f(1, 0, 0), f_122225_ = new Vector3f(0, 1, 0);

	public Quaternionf m_122240_(float degrees) { return new Quaternionf().rotationAxis((float) Math.toRadians(degrees), x, y, z); }
}
