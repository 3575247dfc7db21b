// Stand-in for Minecraft's FluidState.
package net.minecraft.world.level.material;

import net.minecraft.core.BlockPos;
import net.minecraft.world.level.Level;

public record FluidState(Fluid getType) {
	/**
	 * Always 0, unlike Minecraft's fluid height.
	 */
	public float getHeight(Level level, BlockPos pos) {
		return 0.0F;
	}
}
