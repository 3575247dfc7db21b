// Stand-in for Minecraft's Particle: position, motion and lifetime of one particle, without drawing.
package net.minecraft.client.particle;

import java.util.Optional;

import net.minecraft.client.multiplayer.ClientLevel;
import net.minecraft.core.BlockPos;
import net.minecraft.core.particles.ParticleLimit;
import net.minecraft.util.RandomSource;

public abstract class Particle {
	protected final ClientLevel level;
	protected final RandomSource random = RandomSource.create();
	protected double x, y, z, xo, yo, zo, xd, yd, zd;
	protected int age, lifetime;
	protected float gravity, bbWidth = 0.6F, bbHeight = 1.8F;
	protected boolean hasPhysics = true, onGround, removed;

	protected Particle(ClientLevel level, double x, double y, double z) {
		this.level = level;
		this.x = xo = x;
		this.y = yo = y;
		this.z = zo = z;
	}

	public void tick() {
		xo = x;
		yo = y;
		zo = z;
		if (age++ >= lifetime) {
			remove();
			return;
		}
		yd -= 0.04 * gravity;
		move(xd, yd, zd);
		xd *= 0.98;
		yd *= 0.98;
		zd *= 0.98;
	}

	/** With physics, a move into a block with collision stops short, and landing on it sets onGround. */
	public void move(double dx, double dy, double dz) {
		// Unlike Minecraft, which clips the particle's bounding box against block collision
		// shapes, this stub tests only the one target block for a full collision shape and then
		// drops the whole move.
		BlockPos target = BlockPos.containing(x + dx, y + dy, z + dz);
		if (hasPhysics && level.getBlockState(target).isCollisionShapeFullBlock(level, target)) {
			onGround = dy < 0;
			return;
		}
		x += dx;
		y += dy;
		z += dz;
		onGround = false;
	}

	protected void setSize(float width, float height) {
		bbWidth = width;
		bbHeight = height;
	}

	public void remove() {
		removed = true;
	}

	public boolean isRemoved() {
		return removed;
	}

	public double getX() { return x; }

	public double getY() { return y; }

	public int getLifetime() { return lifetime; }

	public Optional<ParticleLimit> getParticleLimit() {
		return Optional.empty();
	}
}
