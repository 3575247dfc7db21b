/*
 * Client entry point that decides how the dyeable spore blossom is tinted in the world and
 * connects the two custom particle types to their client particle classes. The tint source is
 * checked in order: a rainbow block state is coloured from the game clock, otherwise from the
 * colour stored in the block entity, otherwise plain white. The fields it reads from ModRegistry
 * must already have been set by the common initializer.
 */
package net.synenor.partyspore;

import java.util.List;

import net.synenor.partyspore.mod.ModRegistry;
import net.synenor.partyspore.mod.block.DyeableSporeBlock;
import net.synenor.partyspore.mod.block.entity.DyeableSporeBlockEntity;
import net.synenor.partyspore.mod.client.particle.DyeableSporeAirParticle;
import net.synenor.partyspore.mod.client.particle.DyeableSporeFallingParticle;
import net.synenor.partyspore.mod.particle.DyeableParticles;
import net.fabricmc.api.ClientModInitializer;
import net.fabricmc.fabric.api.client.particle.v1.ParticleProviderRegistry;
import net.fabricmc.fabric.api.client.rendering.v1.BlockColorRegistry;
import net.minecraft.client.Minecraft;
import net.minecraft.client.color.block.BlockTintSource;
import net.minecraft.client.renderer.block.BlockAndTintGetter;
import net.minecraft.core.BlockPos;
import net.minecraft.world.level.block.state.BlockState;

import org.joml.Vector3f;
import org.jspecify.annotations.NonNull;

public class PartySporeModClient implements ClientModInitializer
{
	@Override
	public void onInitializeClient()
	{
		BlockColorRegistry.register(List.of(new BlockTintSource()
				{
					@Override
					public int colorInWorld(@NonNull BlockState blockState, @NonNull BlockAndTintGetter blockAndTintGetter, @NonNull BlockPos blockPos)
					{
						// The rainbow case never reads the block entity, so a rainbow blossom
						// ignores any stored dye colour.
						if (blockState.getValue(DyeableSporeBlock.RAINBOW))
						{
							// The tint depends only on game time, so all rainbow blossoms show the
							// same colour on a given tick; e.g. (1, 0.5, 0) packs to 0xFFFF7F00,
							// since 0.5*255 truncates to 127.
							Vector3f Tint = DyeableSporeBlock.getRainbowColour(Minecraft.getInstance().level.getGameTime());

							// pack the 0..1 RGB components into an opaque ARGB colour
							return 0xFF000000 | ((int)(Tint.x*255) << 16 | (int)(Tint.y*255) << 8 | (int)(Tint.z*255));
						}

						// The stored colour is treated as RGB, and OR-ing in 0xFF000000 forces it
						// to full opacity.
						if (blockAndTintGetter.getBlockEntity(blockPos) instanceof DyeableSporeBlockEntity sporeBlock)
						{
							return 0xFF000000 | sporeBlock.getColour();
						}

						// Opaque white leaves the texture untinted when no block entity is found.
						return DyeableParticles.TrueWhite;
					}

					@Override
					public int color(@NonNull BlockState blockState) { return DyeableParticles.TrueWhite; }
				}),
				ModRegistry.DyeableSporeBlossomBlock);

		// Each provider builds the client particle whenever a particle of that registered type is
		// spawned.
		ParticleProviderRegistry.getInstance().register(ModRegistry.DyeableSporeBlossomAirParticles, DyeableSporeAirParticle.Provider::new);
		ParticleProviderRegistry.getInstance().register(ModRegistry.DyeableSporeBlossomFallingParticles, DyeableSporeFallingParticle.Provider::new);
	}

}
