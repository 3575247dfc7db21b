// Stand-in for Minecraft's ModelLocationUtils.
package net.minecraft.client.data.models.model;

import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.resources.Identifier;
import net.minecraft.world.level.block.Block;

public class ModelLocationUtils {
	public static Identifier getModelLocation(Block block) {
		Identifier id = BuiltInRegistries.BLOCK.getKey(block);
		return Identifier.fromNamespaceAndPath(id.namespace(), "block/" + id.path());
	}
}
