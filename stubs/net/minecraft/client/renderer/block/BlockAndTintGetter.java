// Stand-in for Minecraft's BlockAndTintGetter.
package net.minecraft.client.renderer.block;

import net.minecraft.core.BlockPos;
import net.minecraft.world.level.block.entity.BlockEntity;

public interface BlockAndTintGetter {
	BlockEntity getBlockEntity(BlockPos pos);
}
