// Stand-in for Minecraft's ItemStack: an item with its components.
package net.minecraft.world.item;

import java.util.HashMap;
import java.util.Map;

import net.minecraft.core.component.DataComponentGetter;
import net.minecraft.core.component.DataComponentType;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EquipmentSlot;
import net.minecraft.world.level.ItemLike;
import net.minecraft.world.level.Level;

public class ItemStack implements DataComponentGetter {
	private final Item item;
	private final Map<DataComponentType<?>, Object> components = new HashMap<>();

	public ItemStack(ItemLike item) {
		this.item = item.asItem();
	}

	public Item getItem() {
		return item;
	}

	@Override
	@SuppressWarnings("unchecked")
	public <T> T get(DataComponentType<? extends T> type) {
		// Only components set on this stack are seen here, while Minecraft's stack also yields its
		// item's default components.
		return (T) components.get(type);
	}

	@SuppressWarnings("unchecked")
	public <T> T set(DataComponentType<T> type, T value) {
		return (T) components.put(type, value);
	}

	@SuppressWarnings("unchecked")
	public <T> T remove(DataComponentType<? extends T> type) {
		return (T) components.remove(type);
	}

	/** The host's tick of a stack that an entity holds: its item's inventoryTick, on the server only. */
	public void inventoryTick(Level level, Entity entity, EquipmentSlot slot) {
		if (level instanceof ServerLevel serverLevel) {
			item.inventoryTick(this, serverLevel, entity, slot);
		}
	}
}
