// Stand-in for Fabric API's BlockColorRegistry: keeps the tint sources of each block.
package net.fabricmc.fabric.api.client.rendering.v1;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import net.minecraft.client.color.block.BlockTintSource;
import net.minecraft.world.level.block.Block;

public class BlockColorRegistry {
	private static final Map<Block, List<BlockTintSource>> SOURCES = new HashMap<>();

	public static void register(List<BlockTintSource> sources, Block... blocks) {
		for (Block block : blocks) {
			SOURCES.put(block, sources);
		}
	}

	public static List<BlockTintSource> get(Block block) {
		return SOURCES.getOrDefault(block, List.of());
	}
}
