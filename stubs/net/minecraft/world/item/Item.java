// Stand-in for Minecraft's Item: an item type, and the item of each block that has one.
package net.minecraft.world.item;

import java.util.HashMap;
import java.util.Map;

import net.minecraft.resources.ResourceKey;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EquipmentSlot;
import net.minecraft.world.level.ItemLike;
import net.minecraft.world.level.block.Block;

public class Item implements ItemLike {
	public static final Map<Block, Item> BY_BLOCK = new HashMap<>();

	/**
	 * Properties are ignored in this stub, while Minecraft reads them and throws when no id was
	 * set.
	 */
	public Item(Properties properties) {
	}

	public void inventoryTick(ItemStack stack, ServerLevel level, Entity entity, EquipmentSlot slot) {
	}

	@Override
	public Item asItem() {
		return this;
	}

	public static class Properties {
		public Properties useBlockDescriptionPrefix() {
			return this;
		}

		public Properties setId(ResourceKey<Item> id) {
			return this;
		}
	}
}
