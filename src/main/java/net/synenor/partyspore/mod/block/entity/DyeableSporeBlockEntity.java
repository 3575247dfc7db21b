/*
 * Holds one packed RGB colour for a dyeable spore block, white by default. The colour is saved
 * under "color", taken from an item's dyed-colour component by applyImplicitComponents or
 * readStackNbt, and written to stacks by setStackNbt. The update tag carries the saved data, so
 * clients receive the colour that DyeableSporeBlock.getColour reads for particles.
 */
package net.synenor.partyspore.mod.block.entity;

import net.synenor.partyspore.mod.ModRegistry;
import net.minecraft.core.BlockPos;
import net.minecraft.core.HolderLookup;
import net.minecraft.core.component.DataComponentGetter;
import net.minecraft.core.component.DataComponents;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.network.protocol.Packet;
import net.minecraft.network.protocol.game.ClientGamePacketListener;
import net.minecraft.network.protocol.game.ClientboundBlockEntityDataPacket;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.component.DyedItemColor;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.storage.ValueInput;
import net.minecraft.world.level.storage.ValueOutput;

import org.jetbrains.annotations.Nullable;
import org.jspecify.annotations.NonNull;

public class DyeableSporeBlockEntity extends BlockEntity {
    /**
     * The default colour for a spore block (white)
     */
    public static final int DefaultColour = 0xFFFFFF;
    /**
     * The nbt key for the colour
     */
    public static final String ColourKey = "color";

    /**
     * Packed as 0xRRGGBB, matching the shifts in DyeableSporeBlock.getColour.
     */
    private int sporeColour = DefaultColour;

    public DyeableSporeBlockEntity(BlockPos pos, BlockState state) {
        super(ModRegistry.DyeableSporeBlockEntityType, pos, state);
    }

    @Override
    protected void loadAdditional(@NonNull ValueInput view) {
        super.loadAdditional(view);
        // A missing key gives white, not the value held before loading.
        sporeColour = view.getIntOr(ColourKey, DefaultColour);
    }

    @Override
    protected void applyImplicitComponents(@NonNull DataComponentGetter components) {
        super.applyImplicitComponents(components);
        // A missing dyed-colour component resets the colour to white.
        this.sporeColour = components.getOrDefault(DataComponents.DYED_COLOR, new DyedItemColor(DefaultColour)).rgb();
    }

    @Override
    protected void saveAdditional(@NonNull ValueOutput view) {
        super.saveAdditional(view);
        view.putInt(ColourKey, this.sporeColour);
    }

    public void setStackNbt(@NonNull ItemStack stack) {
        // Any dye colour already on the stack is overwritten.
        stack.set(DataComponents.DYED_COLOR, new DyedItemColor(this.sporeColour));
    }

    @Nullable
    @Override
    public Packet<ClientGamePacketListener> getUpdatePacket() {
        return ClientboundBlockEntityDataPacket.create(this);
    }

    @Override
    public @NonNull CompoundTag getUpdateTag(HolderLookup.@NonNull Provider registryLookup) {
        // saveWithoutMetadata includes the colour written by saveAdditional, so the packet from
        // getUpdatePacket carries it to clients.
        return super.saveWithoutMetadata(registryLookup);
    }

    public void readStackNbt(@NonNull ItemStack stack) {
        DyedItemColor nbt = stack.get(DataComponents.DYED_COLOR);
        // A stack with no dye keeps the current colour, and setChanged is not called here.
        if (nbt != null) {
            this.sporeColour = nbt.rgb();
        }
    }

    public int getColour() {
        return sporeColour;
    }

    public void setColour(int colour) {
        // setChanged marks the entity as changed so the new colour is saved with it.
        this.sporeColour = colour;
        this.setChanged();
    }
}
