/*
 * Checks what each entrypoint kind registers. The main kind puts the block, its item, the block
 * entity type, both particle types and both components under party-spore ids. The client kind adds
 * the tint and particle providers.
 */
package net.synenor.partyspore;

import static org.junit.jupiter.api.Assertions.*;

import net.fabricmc.fabric.api.client.particle.v1.ParticleProviderRegistry;
import net.fabricmc.fabric.api.client.rendering.v1.BlockColorRegistry;
import net.fabricmc.loader.Loader;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.block.Block;
import net.synenor.partyspore.mod.ModRegistry;
import net.synenor.partyspore.mod.block.DyeableSporeBlock;
import org.junit.jupiter.api.Test;

class LoadingTest {
	@Test
	void mainEntrypointRegistersTheBlossom() throws Exception {
		// Loader runs each kind once per JVM, so after another test class this call does nothing
		// and the checks read the earlier registration.
		Loader.runEntrypoints("main");
		Block block = BuiltInRegistries.BLOCK.getValue(PartySporeMod.Id("dyeable_spore_blossom"));
		assertInstanceOf(DyeableSporeBlock.class, block);
		// The block's item is the one registered under the same id.
		assertSame(BuiltInRegistries.ITEM.getValue(PartySporeMod.Id("dyeable_spore_blossom")), new ItemStack(block).getItem());
		assertSame(ModRegistry.DyeableSporeBlockEntityType, BuiltInRegistries.BLOCK_ENTITY_TYPE.getValue(PartySporeMod.Id("dyeable_spore_blossom_block_entity")));
		assertSame(ModRegistry.DyeableSporeBlossomAirParticles, BuiltInRegistries.PARTICLE_TYPE.getValue(PartySporeMod.Id("dyeable_spore_blossom_air")));
		assertSame(ModRegistry.DyeableSporeBlossomFallingParticles, BuiltInRegistries.PARTICLE_TYPE.getValue(PartySporeMod.Id("dyeable_spore_blossom_falling")));
		assertSame(ModRegistry.DyeableSporeRainbowComponent, BuiltInRegistries.DATA_COMPONENT_TYPE.getValue(PartySporeMod.Id("dyeable_spore_blossom_rainbow")));
		assertSame(ModRegistry.DyeableSporeGlowingComponent, BuiltInRegistries.DATA_COMPONENT_TYPE.getValue(PartySporeMod.Id("dyeable_spore_blossom_glowing")));
	}

	@Test
	void clientEntrypointRegistersTintAndParticleProviders() throws Exception {
		// Running client also runs main first, so this test passes on its own.
		Loader.runEntrypoints("client");
		assertEquals(1, BlockColorRegistry.get(ModRegistry.DyeableSporeBlossomBlock).size());
		assertNotNull(ParticleProviderRegistry.getInstance().get(ModRegistry.DyeableSporeBlossomAirParticles));
		assertNotNull(ParticleProviderRegistry.getInstance().get(ModRegistry.DyeableSporeBlossomFallingParticles));
	}
}
