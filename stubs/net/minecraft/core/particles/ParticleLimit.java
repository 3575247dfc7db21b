// Stand-in for Minecraft's ParticleLimit.
package net.minecraft.core.particles;

public record ParticleLimit(int limit) {
	public static final ParticleLimit SPORE_BLOSSOM = new ParticleLimit(1000);
}
