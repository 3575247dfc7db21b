// Stand-in for Minecraft's ClientLevel: a level on the client side, with its live particles.
package net.minecraft.client.multiplayer;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import net.fabricmc.fabric.api.client.particle.v1.ParticleProviderRegistry;
import net.minecraft.client.Minecraft;
import net.minecraft.client.particle.Particle;
import net.minecraft.client.particle.ParticleProvider;
import net.minecraft.client.renderer.block.BlockAndTintGetter;
import net.minecraft.client.renderer.texture.TextureAtlasSprite;
import net.minecraft.core.particles.ParticleOptions;
import net.minecraft.core.particles.ParticleType;
import net.minecraft.world.level.Level;

public class ClientLevel extends Level implements BlockAndTintGetter {
	public final List<Particle> particles = new ArrayList<>();
	private final Map<ParticleType<?>, ParticleProvider<?>> providers = new HashMap<>();
	private final List<TextureAtlasSprite> sprites = List.of(new TextureAtlasSprite(), new TextureAtlasSprite());

	/** The new level becomes the one the client is in. */
	public ClientLevel() {
		super(true);
		Minecraft.getInstance().level = this;
	}

	@Override
	@SuppressWarnings({"unchecked", "rawtypes"})
	public void addParticle(ParticleOptions options, double x, double y, double z, double xd, double yd, double zd) {
		// Unlike Minecraft, which hands particles to its particle engine, this stub builds each
		// one from the Fabric-registered provider factory, given a sprite set that picks one of
		// two blank sprites at random, and keeps it in particles.
		ParticleProvider provider = providers.computeIfAbsent(options.getType(), type -> ParticleProviderRegistry.getInstance().get(type)
				.create(random -> sprites.get(random.nextInt(sprites.size()))));
		Particle particle = provider.createParticle(options, this, x, y, z, xd, yd, zd, getRandom());
		if (particle != null) {
			particles.add(particle);
		}
	}

	@Override
	public void tick() {
		super.tick();
		List.copyOf(particles).forEach(Particle::tick);
		particles.removeIf(Particle::isRemoved);
	}
}
