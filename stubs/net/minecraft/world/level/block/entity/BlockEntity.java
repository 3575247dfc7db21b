// Stand-in for Minecraft's BlockEntity: a block's extra data, saved to and loaded from a CompoundTag.
package net.minecraft.world.level.block.entity;

import net.minecraft.core.BlockPos;
import net.minecraft.core.HolderLookup;
import net.minecraft.core.component.DataComponentGetter;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.network.protocol.Packet;
import net.minecraft.network.protocol.game.ClientGamePacketListener;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.storage.ValueInput;
import net.minecraft.world.level.storage.ValueOutput;

public abstract class BlockEntity {
	private final BlockEntityType<?> type;
	private final BlockPos pos;
	private BlockState state;

	protected BlockEntity(BlockEntityType<?> type, BlockPos pos, BlockState state) {
		this.type = type;
		this.pos = pos.immutable();
		this.state = state;
	}

	public BlockEntityType<?> getType() { return type; }

	public BlockPos getBlockPos() { return pos; }

	public BlockState getBlockState() { return state; }

	public void setBlockState(BlockState state) {
		this.state = state;
	}

	/**
	 * Does nothing here; the game marks the chunk as needing a save and updates neighbouring
	 * comparators.
	 */
	public void setChanged() {
	}

	protected void loadAdditional(ValueInput input) {
	}

	protected void saveAdditional(ValueOutput output) {
	}

	protected void applyImplicitComponents(DataComponentGetter components) {
	}

	public final void applyComponentsFromItemStack(ItemStack stack) {
		applyImplicitComponents(stack);
	}

	/** The host's load step: reads a saved tag into loadAdditional. */
	public final void loadWithComponents(CompoundTag tag) {
		loadAdditional(tag);
	}

	public final CompoundTag saveWithoutMetadata(HolderLookup.Provider registries) {
		CompoundTag tag = new CompoundTag();
		saveAdditional(tag);
		return tag;
	}

	public CompoundTag getUpdateTag(HolderLookup.Provider registries) {
		return new CompoundTag();
	}

	public Packet<ClientGamePacketListener> getUpdatePacket() {
		return null;
	}
}
