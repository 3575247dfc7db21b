/*
 * Spawns a slowly falling client particle tinted by the colour in a DyeableParticles option. Its
 * tick replaces the base tick with its own sequence: record the previous position, age, apply
 * gravity, move, remove on ground contact, damp velocity, then test the fluid at its position. The
 * nested Provider ignores the velocity arguments and builds the particle with a sprite drawn at
 * random from its SpriteSet.
 */
package net.synenor.partyspore.mod.client.particle;

import net.synenor.partyspore.mod.particle.DyeableParticles;
import net.fabricmc.api.EnvType;
import net.fabricmc.api.Environment;
import net.minecraft.client.multiplayer.ClientLevel;
import net.minecraft.client.particle.Particle;
import net.minecraft.client.particle.ParticleProvider;
import net.minecraft.client.particle.SingleQuadParticle;
import net.minecraft.client.particle.SpriteSet;
import net.minecraft.client.renderer.texture.TextureAtlasSprite;
import net.minecraft.core.BlockPos;
import net.minecraft.util.Mth;
import net.minecraft.util.RandomSource;
import net.minecraft.world.level.material.FluidState;
import net.minecraft.world.level.material.Fluids;

import org.jetbrains.annotations.Nullable;
import org.jspecify.annotations.NonNull;

public class DyeableSporeFallingParticle extends SingleQuadParticle
{
    protected DyeableSporeFallingParticle(
        ClientLevel clientWorld, double x, double y, double z,
        @NonNull DyeableParticles settings,
        TextureAtlasSprite sprite
    )
    {
        super(clientWorld, x, y, z, sprite);

        this.rCol = settings.getColour().x;
        this.gCol = settings.getColour().y;
        this.bCol = settings.getColour().z;

        this.setSize(0.01F, 0.01F);
        // The lifetime is 64 divided by a random value in [0.1, 0.9), truncated; for example, 0.5
        // gives 128 ticks, and the full range is about 71 to 640 ticks.
        this.lifetime = (int) (64.0F / Mth.randomBetween(clientWorld.getRandom(), 0.1F, 0.9F));

        this.setSprite(sprite);

        // Each tick this gravity is subtracted from the vertical speed before moving, so the fall
        // speeds up slowly.
        this.gravity = 0.005F;
    }

    @Override
    public void tick()
    {
        // Storing the previous position lets rendering interpolate between the last tick and this
        // one.
        this.xo = this.x;
        this.yo = this.y;
        this.zo = this.z;
        this.increaseAge();
        // Returning here keeps a particle whose lifetime has just run out from being moved.
        if (this.removed)
            return;

        this.yd -= this.gravity;
        this.move(this.xd, this.yd, this.zd);
        // Any contact with the ground ends the particle, and the check that follows skips the
        // damping and fluid test.
        if (this.onGround)
            this.remove();

        if (this.removed)
            return;

        // Damping runs after the move, so the speed used this tick is undamped and the next tick
        // starts 2 percent slower on every axis.
        this.xd *= 0.98;
        this.yd *= 0.98;
        this.zd *= 0.98;

        BlockPos pos = BlockPos.containing(this.x, this.y, this.z);
        FluidState state = this.level.getFluidState(pos);

        if (state.getType() == Fluids.EMPTY && this.y < pos.getY() + state.getHeight(this.level, pos))
            this.remove();
    }

    private void increaseAge()
    {
        // Because of the post-decrement, the old value is compared and lifetime then acts as a
        // countdown; with lifetime 2, the first two calls leave 1 and then 0, and the third call
        // removes the particle.
        if (this.lifetime-- <= 0)
            this.remove();
    }

    protected @NonNull Layer getLayer()
    {
        // The particle is drawn in the opaque layer.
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
            return new DyeableSporeFallingParticle(
                world, x, y, z, parameters, this.provider.get(random));
        }
    }
}
