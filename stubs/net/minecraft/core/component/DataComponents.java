// Stand-in for Minecraft's DataComponents: the game's own components that the mod reads.
package net.minecraft.core.component;

import net.minecraft.core.Registry;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.resources.Identifier;
import net.minecraft.world.item.component.DyedItemColor;

public class DataComponents {
	public static final DataComponentType<DyedItemColor> DYED_COLOR = Registry.register(BuiltInRegistries.DATA_COMPONENT_TYPE,
			Identifier.withDefaultNamespace("dyed_color"), DataComponentType.<DyedItemColor>builder().build());
}
