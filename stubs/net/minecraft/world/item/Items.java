// Stand-in for Minecraft's Items: the game's own items that the mod's recipes use.
package net.minecraft.world.item;

import net.minecraft.core.Registry;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.resources.Identifier;
import net.minecraft.world.level.block.Blocks;

public class Items {
	public static final Item SPORE_BLOSSOM = register("spore_blossom", new BlockItem(Blocks.SPORE_BLOSSOM, new Item.Properties()));
	public static final Item ECHO_SHARD = register("echo_shard", new Item(new Item.Properties()));
	public static final Item GLOW_INK_SAC = register("glow_ink_sac", new Item(new Item.Properties()));

	private static Item register(String name, Item item) {
		return Registry.register(BuiltInRegistries.ITEM, Identifier.withDefaultNamespace(name), item);
	}
}
