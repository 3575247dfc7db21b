/*
 * Gives implementing item classes default helpers to read, test, set and remove a stack's
 * dyed-colour data component. A stack without that component is read as white, and an extra helper
 * reads an int stored under "color" in a compound tag.
 */
package net.synenor.partyspore.mod.data;

import java.util.Optional;

import net.minecraft.core.component.DataComponents;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.component.DyedItemColor;

import org.jspecify.annotations.NonNull;

public interface LegacyDyeableItem {

    /**
     * This value holds red, green and blue bytes only, with no alpha byte.
     */
    int DefaultColour = 0xffffff; // 0xRRGGBB

    default boolean hasColour(@NonNull ItemStack stack) {
        var component = stack.getOrDefault(DataComponents.DYED_COLOR, new DyedItemColor(DefaultColour));
        // A stack dyed exactly white reports no colour, the same as a stack without the component.
        return component.rgb() != DefaultColour;
    }

    default int getDyeColour(@NonNull ItemStack stack) {
        var component = stack.getOrDefault(DataComponents.DYED_COLOR, new DyedItemColor(DefaultColour));
        return component.rgb();
    }

    default Optional<Integer> getNbtColour(@NonNull CompoundTag nbtComponent) {
        // The result is an Optional instead of a fallback number, so callers must handle an absent
        // entry themselves.
        return nbtComponent.getInt("color");
    }

    default void removeColour(@NonNull ItemStack stack) {
        stack.remove(DataComponents.DYED_COLOR);
    }

    default void setColour(@NonNull ItemStack stack, int colour) {
        stack.set(DataComponents.DYED_COLOR, new DyedItemColor(colour));
    }
}
