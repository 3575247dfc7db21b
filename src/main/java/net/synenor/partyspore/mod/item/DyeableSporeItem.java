/*
 * A block item for the dyeable spore block. After a successful placement it passes the stack in
 * hand to the placed block entity. While in an inventory, it gives stacks a white dyed-colour
 * component if they have none, so readers of that component find a value.
 */
package net.synenor.partyspore.mod.item;

import net.synenor.partyspore.mod.block.entity.DyeableSporeBlockEntity;
import net.synenor.partyspore.mod.data.LegacyDyeableItem;
import net.minecraft.core.component.DataComponents;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EquipmentSlot;
import net.minecraft.world.item.BlockItem;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.component.DyedItemColor;
import net.minecraft.world.item.context.BlockPlaceContext;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.state.BlockState;

import org.jetbrains.annotations.Nullable;
import org.jspecify.annotations.NonNull;

public class DyeableSporeItem extends BlockItem implements LegacyDyeableItem
{
    public DyeableSporeItem(Block block, Item.Properties settings)
    {
        super(block, settings);
    }

    @Override
    protected boolean placeBlock(@NonNull BlockPlaceContext context, @NonNull BlockState placementState)
    {
        // Base placement runs first, so the block entity exists before it is looked up.
        var placed = super.placeBlock(context, placementState);
        if (placed)
        {
            // Only a block entity of the spore type receives the stack; any other entity, or none,
            // is skipped.
            if (
                context.getLevel().getBlockEntity(context.getClickedPos())
                    instanceof DyeableSporeBlockEntity sporeBlock
            )
            {
                // The block entity gets the whole placing stack, not just its colour.
                sporeBlock.readStackNbt(context.getItemInHand());
            }
        }

        // The base placement result is returned unchanged, whether or not a block entity received
        // the stack.
        return placed;
    }

    /**
     * This method takes a ServerLevel, so the stamping happens where a server level is ticking the
     * stack; after stamping, hasColour still returns false because the value equals the default.
     */
    @Override
    public void inventoryTick(
        @NonNull ItemStack stack,
        @NonNull ServerLevel world,
        @NonNull Entity entity,
        @Nullable EquipmentSlot slot
    )
    {
        // give stacks without a dye colour the default white
        if (stack.get(DataComponents.DYED_COLOR) == null)
            stack.set(DataComponents.DYED_COLOR, new DyedItemColor(DefaultColour));

        // The base inventory tick still runs, after the component has been ensured.
        super.inventoryTick(stack, world, entity, slot);
    }
}
