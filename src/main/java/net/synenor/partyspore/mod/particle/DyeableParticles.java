/*
 * A particle option that carries a colour vector, a size scale and the particle type it belongs
 * to; the spore particles read the colour and scale when built. All four codecs are unit codecs:
 * encoding writes nothing, and decoding always returns the matching shared default. An instance's
 * colour and scale therefore arrive as white with scale 1 after any encode and decode.
 */
package net.synenor.partyspore.mod.particle;

import com.mojang.serialization.MapCodec;

import net.synenor.partyspore.mod.ModRegistry;
import net.minecraft.core.particles.ParticleOptions;
import net.minecraft.core.particles.ParticleType;
import net.minecraft.network.RegistryFriendlyByteBuf;
import net.minecraft.network.codec.StreamCodec;

import org.joml.Vector3f;
import org.jspecify.annotations.NonNull;

public class DyeableParticles implements ParticleOptions
{
    /**
     * This value is white in ARGB with full alpha, and as a Java int it equals -1.
     */
    public static final int TrueWhite = 0xffffffff;

    /**
     * This field must be declared before the defaults below, because static fields initialise in
     * order and a later position would hand them null.
     */
    public static final Vector3f DefaultWhite = DyeableParticles.createWhite();
    /**
     * The registry's particle type fields are read when this class initialises, and their values
     * at that moment are kept.
     */
    public static final DyeableParticles DefaultAir =
        new DyeableParticles(DefaultWhite, ModRegistry.DyeableSporeBlossomAirParticles, 1.0F);
    public static final DyeableParticles DefaultFalling =
        new DyeableParticles(DefaultWhite, ModRegistry.DyeableSporeBlossomFallingParticles);

    public static final MapCodec<DyeableParticles> AirCodec = MapCodec.unit(DefaultAir);
    public static final StreamCodec<RegistryFriendlyByteBuf, DyeableParticles>
        AirPacketCodec = StreamCodec.unit(DefaultAir);

    public static final MapCodec<DyeableParticles> FallingCodec = MapCodec.unit(DefaultFalling);
    public static final StreamCodec<RegistryFriendlyByteBuf, DyeableParticles>
        FallingPacketCodec = StreamCodec.unit(DefaultFalling);

    private final Vector3f colour;
    private final float scale;
    private final ParticleType<?> type;

    /**
     * This constructor fixes the scale at 1.
     */
    public DyeableParticles(Vector3f colour, ParticleType<?> type)
    {
        this.colour = colour;
        this.type = type;
        this.scale = 1.0F;
    }

    public DyeableParticles(Vector3f colour, ParticleType<?> type, float scale)
    {
        this.colour = colour;
        this.scale = scale;
        this.type = type;
    }

    @Override
    public @NonNull ParticleType<?> getType()
    {
        return this.type;
    }

    /**
     * The stored vector itself is returned, not a copy; both defaults share the one DefaultWhite
     * instance, so changing it recolours both.
     */
    public Vector3f getColour()
    {
        return this.colour;
    }

    public float getScale()
    {
        return this.scale;
    }

    private static @NonNull Vector3f createWhite()
    {
        return new Vector3f(1.0F, 1.0F, 1.0F);
    }
}
