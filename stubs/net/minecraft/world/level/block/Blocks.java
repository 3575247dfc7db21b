// Stand-in for Minecraft's Blocks: the game's own blocks that the mod and its host use.
package net.minecraft.world.level.block;

import net.minecraft.core.Registry;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.resources.Identifier;
import net.minecraft.world.level.block.state.BlockBehaviour.Properties;

public class Blocks {
	/**
	 * Plain Block here, while the game's air is an AirBlock.
	 */
	public static final Block AIR = register("air", new Block(Properties.of().noCollision()));
	public static final Block STONE = register("stone", new Block(Properties.of()));
	public static final Block SPORE_BLOSSOM = register("spore_blossom", new SporeBlossomBlock(Properties.of().instabreak().noCollision()));

	private static Block register(String name, Block block) {
		return Registry.register(BuiltInRegistries.BLOCK, Identifier.withDefaultNamespace(name), block);
	}
}
