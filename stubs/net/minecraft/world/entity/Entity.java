// Stand-in for Minecraft's Entity.
package net.minecraft.world.entity;

import net.minecraft.world.level.Level;

public abstract class Entity {
	protected final Level level;
	protected double x, y, z;

	protected Entity(Level level) {
		this.level = level;
	}

	public double getX() { return x; }

	public double getY() { return y; }

	public double getZ() { return z; }
}
