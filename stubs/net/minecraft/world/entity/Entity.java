// Stand-in for Minecraft's Entity.
package net.minecraft.world.entity;

import org.joml.Vector3d;

import net.minecraft.world.level.*;

public class Entity {
	public final EntityType type;
	public final Level level;
	public final Vector3d pos;

	public Entity(EntityType type, Level level, Vector3d pos) {
		this.type = type;
		this.level = level;
		this.pos = pos;
	}

	public float m_20205_() { return type.width(); }
	public float m_20206_() { return type.height(); }
}
