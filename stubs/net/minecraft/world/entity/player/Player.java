// Stand-in for Minecraft's Player: a player in creative or not, and the host's step of breaking a block.
package net.minecraft.world.entity.player;

import net.minecraft.core.BlockPos;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.block.state.BlockState;

public class Player extends LivingEntity {
	private final boolean creative;

	public Player(Level level, boolean creative) {
		super(level);
		this.creative = creative;
	}

	public boolean isCreative() {
		return creative;
	}

	public void breakBlock(BlockPos pos) {
		BlockState state = level.getBlockState(pos);
		state.block().playerWillDestroy(level, pos, state, this);
		level.setBlock(pos, Blocks.AIR.defaultBlockState(), Block.UPDATE_ALL);
	}
}
