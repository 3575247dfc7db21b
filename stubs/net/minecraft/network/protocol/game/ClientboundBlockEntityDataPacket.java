// Stand-in for Minecraft's ClientboundBlockEntityDataPacket: carries a block entity's update tag.
package net.minecraft.network.protocol.game;

import net.minecraft.core.HolderLookup;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.network.protocol.Packet;
import net.minecraft.world.level.block.entity.BlockEntity;

public record ClientboundBlockEntityDataPacket(CompoundTag getTag) implements Packet<ClientGamePacketListener> {
	public static ClientboundBlockEntityDataPacket create(BlockEntity blockEntity) {
		// Passes an empty lookup provider, where Minecraft uses the level's registry access.
		return new ClientboundBlockEntityDataPacket(blockEntity.getUpdateTag(new HolderLookup.Provider() {}));
	}
}
