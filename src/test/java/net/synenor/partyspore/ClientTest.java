/*
 * Checks the client side: the blossom's tint and the spores its animateTick spawns. Levels come
 * from BlossomWorldTest's place() and stack(). spores() walls in a placed blossom and spawns from
 * a fixed seed, so the spore list repeats between runs.
 */
package net.synenor.partyspore;

import static org.junit.jupiter.api.Assertions.*;
import static net.synenor.partyspore.BlossomWorldTest.*;

import java.util.List;
import java.util.Optional;

import net.fabricmc.fabric.api.client.rendering.v1.BlockColorRegistry;
import net.fabricmc.loader.Loader;
import net.minecraft.client.color.block.BlockTintSource;
import net.minecraft.client.multiplayer.ClientLevel;
import net.minecraft.client.particle.Particle;
import net.minecraft.client.particle.SingleQuadParticle;
import net.minecraft.core.BlockPos;
import net.minecraft.core.particles.ParticleLimit;
import net.minecraft.util.RandomSource;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.Blocks;
import net.synenor.partyspore.mod.ModRegistry;
import net.synenor.partyspore.mod.client.particle.DyeableSporeAirParticle;
import net.synenor.partyspore.mod.client.particle.DyeableSporeFallingParticle;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

class ClientTest {
	@BeforeAll
	static void load() throws Exception {
		// Also runs the main entrypoints first, so the blossom is registered before its tint and
		// particle providers.
		Loader.runEntrypoints("client");
	}

	@Test
	void tintIsTheStoredColourOrTheRainbowOfTheGameTime() {
		BlockTintSource tint = BlockColorRegistry.get(ModRegistry.DyeableSporeBlossomBlock).get(0);
		ClientLevel level = place(new ClientLevel(), stack(0x3366CC, false, false));
		// The stored colour comes back with an opaque alpha byte; at Stone, where no blossom
		// entity exists, the tint is -1, plain white.
		assertEquals(0xFF3366CC, tint.colorInWorld(level.getBlockState(Blossom), level, Blossom));
		assertEquals(-1, tint.colorInWorld(ModRegistry.DyeableSporeBlossomBlock.defaultBlockState(), level, Stone));

		ClientLevel rainbow = place(new ClientLevel(), stack(0x3366CC, true, false));
		for (int tick = 0; tick < 250; tick++) {
			rainbow.tick();
		}
		// The rainbow tint follows the game time, so 250 ticks must land on 0xFF7FFF00.
		assertEquals(0xFF7FFF00, tint.colorInWorld(rainbow.getBlockState(Blossom), rainbow, Blossom));
	}

	/** Spores of the blossom with stone on its west side, where no air spore may appear, and a floor two blocks below it. */
	static List<Particle> spores(ClientLevel level) {
		// The wall spans x -10 to -1, y 54 to 64 and z -10 to 10.
		for (int x = -10; x < 0; x++)
			for (int y = 54; y <= 64; y++)
				for (int z = -10; z <= 10; z++)
					level.setBlock(new BlockPos(x, y, z), Blocks.STONE.defaultBlockState(), Block.UPDATE_CLIENTS);
		level.setBlock(new BlockPos(0, 62, 0), Blocks.STONE.defaultBlockState(), Block.UPDATE_CLIENTS);
		RandomSource random = RandomSource.create();
		random.setSeed(7);
		ModRegistry.DyeableSporeBlossomBlock.animateTick(level.getBlockState(Blossom), level, Blossom, random);
		// A copy, so later ticks that remove particles from the level leave the returned list
		// unchanged.
		return List.copyOf(level.particles);
	}

	@Test
	void sporesTakeTheBlossomColourAndFallUntilTheyLand() {
		ClientLevel level = place(new ClientLevel(), stack(0x3366CC, false, false));
		List<Particle> spores = spores(level);
		Particle falling = spores.get(0);
		assertInstanceOf(DyeableSporeFallingParticle.class, falling);
		// The falling spore is spawned first, 0.7 above the blossom's base at y 64.
		assertEquals(64.7, falling.getY(), 1e-9);
		List<Particle> air = spores.subList(1, spores.size());
		assertTrue(!air.isEmpty() && air.size() <= 14, "air spores: " + air.size());
		for (Particle spore : spores) {
			// 0x3366CC split into channels over 255: 0x33 is 0.2, 0x66 is 0.4, 0xCC is 0.8.
			assertArrayEquals(new float[] {0.2F, 0.4F, 0.8F}, ((SingleQuadParticle) spore).getColour(), 1e-6F);
		}
		for (Particle spore : air) {
			assertInstanceOf(DyeableSporeAirParticle.class, spore);
			assertTrue(spore.getX() >= 0, "air spore inside stone at x " + spore.getX());
			assertTrue(spore.getLifetime() >= 500 && spore.getLifetime() <= 1000);
			assertEquals(Optional.of(ParticleLimit.SPORE_BLOSSOM), spore.getParticleLimit());
		}

		for (int tick = 0; tick < 10; tick++) {
			level.tick();
		}
		assertTrue(level.particles.contains(falling) && falling.getY() < 64.7);
		for (int tick = 0; tick < 60; tick++) {
			// After 70 ticks in all, the falling spore has reached the floor at y 62 and is gone,
			// while every air spore remains in its order.
			level.tick();
		}
		assertFalse(level.particles.contains(falling), "the falling spore landed on the floor");
		assertEquals(air, level.particles);

		ClientLevel rainbow = place(new ClientLevel(), stack(0x3366CC, true, false));
		for (int tick = 0; tick < 50; tick++) {
			rainbow.tick();
		}
		for (Particle spore : spores(rainbow)) {
			// After 50 ticks a rainbow blossom's spores take 0.5, 1.0 and 0.0 from the game time
			// instead of the stored colour.
			assertArrayEquals(new float[] {0.5F, 1.0F, 0.0F}, ((SingleQuadParticle) spore).getColour(), 1e-6F);
		}
	}
}
