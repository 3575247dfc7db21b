// Stand-in for Minecraft's ItemStackTemplate.
package net.minecraft.world.item;

import net.minecraft.core.component.DataComponentPatch;

public record ItemStackTemplate(Item item, DataComponentPatch components) {
}
