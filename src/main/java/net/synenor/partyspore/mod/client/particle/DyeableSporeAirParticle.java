/*
 * Spawns a drifting client particle tinted and sized from a DyeableParticles option, which
 * supplies the colour and the scale. The nested Provider is the factory the particle engine calls:
 * it draws one sprite from its SpriteSet with the supplied random source and passes it, with the
 * option, to the constructor, which stores it for the particle's whole life. The velocity
 * arguments given to the provider are not used, so every particle starts without an initial push.
 */
package net.synenor.partyspore.mod.client.particle;

import java.util.Optional;

import net.synenor.partyspore.mod.particle.DyeableParticles;
import net.fabricmc.api.EnvType;
import net.fabricmc.api.Environment;
import net.minecraft.client.multiplayer.ClientLevel;
import net.minecraft.client.particle.Particle;
import net.minecraft.client.particle.ParticleProvider;
import net.minecraft.client.particle.SingleQuadParticle;
import net.minecraft.client.particle.SpriteSet;
import net.minecraft.client.renderer.texture.TextureAtlasSprite;
import net.minecraft.core.particles.ParticleLimit;
import net.minecraft.util.Mth;
import net.minecraft.util.RandomSource;

import org.jetbrains.annotations.Nullable;
import org.jspecify.annotations.NonNull;

public class DyeableSporeAirParticle extends SingleQuadParticle
{
    private final TextureAtlasSprite fixedSprite;

    public DyeableSporeAirParticle(
        ClientLevel clientWorld, double x, double y, double z,
        @NonNull DyeableParticles settings,
        TextureAtlasSprite sprite
    )
    {
        // The particle appears an eighth of a block below the requested y.
        super(clientWorld, x, y - 0.125D, z, sprite);

        // The colour vector's x, y and z become red, green and blue multipliers on the sprite, so
        // the default 1, 1, 1 leaves the sprite's own colours.
        this.rCol = settings.getColour().x;
        this.gCol = settings.getColour().y;
        this.bCol = settings.getColour().z;

        // The base quad size is multiplied by the scale and a random factor in [0.6, 1.2); for
        // example, scale 1 with nextFloat 0.5 gives 0.9 times the base size.
        this.quadSize *= settings.getScale() * (this.random.nextFloat() * 0.6F + 0.6F);

        this.setSize(0.01F, 0.01F);

        this.fixedSprite = sprite;
        // The lifetime runs from 500 to 1000 ticks, both inclusive, and is drawn from the level's
        // random source rather than the particle's own.
        this.lifetime = Mth.randomBetweenInclusive(clientWorld.getRandom(), 500, 1000);
        this.setSprite(this.fixedSprite);
        this.gravity = 0.01F;
        // With physics off, the particle passes through blocks instead of colliding.
        this.hasPhysics = false;
    }

    @Override
    public void tick()
    {
        super.tick();
        // After the base tick, the sprite is set again, so the particle keeps the one chosen at
        // spawn.
        this.setSprite(this.fixedSprite);
    }

    public @NonNull Optional<ParticleLimit> getParticleLimit()
    {
        // This particle counts toward the spore blossom limit group, which lets the engine cap it
        // together with other particles in that group.
        return Optional.of(ParticleLimit.SPORE_BLOSSOM);
    }

    protected @NonNull Layer getLayer()
    {
        return Layer.OPAQUE;
    }

    @Environment(EnvType.CLIENT)
    public static class Provider implements ParticleProvider<DyeableParticles>
    {
        private final SpriteSet provider;

        public Provider(SpriteSet spriteProvider)
        {
            this.provider = spriteProvider;
        }

        @Override
        @Nullable
        public Particle createParticle(
            @NonNull DyeableParticles parameters,
            @NonNull ClientLevel world,
            double x, double y, double z,
            double velocityX, double velocityY, double velocityZ,
            @NonNull RandomSource random
        )
        {
            return new DyeableSporeAirParticle(
                world, x, y, z, parameters, this.provider.get(random));
        }
    }
}
