// Stand-in for Fabric API's ParticleProviderRegistry: keeps the provider factory of each particle type.
package net.fabricmc.fabric.api.client.particle.v1;

import java.util.HashMap;
import java.util.Map;

import net.minecraft.client.particle.ParticleProvider;
import net.minecraft.client.particle.SpriteSet;
import net.minecraft.core.particles.ParticleOptions;
import net.minecraft.core.particles.ParticleType;

public class ParticleProviderRegistry {
	private static final ParticleProviderRegistry INSTANCE = new ParticleProviderRegistry();

	private final Map<ParticleType<?>, PendingParticleFactory<?>> factories = new HashMap<>();

	public static ParticleProviderRegistry getInstance() {
		return INSTANCE;
	}

	public <T extends ParticleOptions> void register(ParticleType<T> type, PendingParticleFactory<T> factory) {
		factories.put(type, factory);
	}

	/**
	 * Fabric API's registry offers no such lookup; this stub adds one, giving null for an
	 * unregistered type.
	 */
	public PendingParticleFactory<?> get(ParticleType<?> type) {
		return factories.get(type);
	}

	public interface PendingParticleFactory<T extends ParticleOptions> {
		ParticleProvider<T> create(SpriteSet sprites);
	}
}
