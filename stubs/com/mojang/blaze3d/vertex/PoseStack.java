// Stand-in for Minecraft's PoseStack.
package com.mojang.blaze3d.vertex;

import java.util.*;

import org.joml.*;

public class PoseStack {
	private final Deque<Matrix4f> stack = new ArrayDeque<>(List.of(new Matrix4f()));

	public void m_85836_() { stack.push(new Matrix4f(last())); }
	public void m_85849_() { stack.pop(); }
	public void m_85837_(double x, double y, double z) { last().translate((float) x, (float) y, (float) z); }
	public void m_85845_(Quaternionf rotation) { last().rotate(rotation); }
	public void m_85841_(float x, float y, float z) { last().scale(x, y, z); }
	/**
	 * Here last() returns the bare matrix, while Minecraft's returns a Pose.
	 */
	public Matrix4f last() { return stack.peek(); }
}
