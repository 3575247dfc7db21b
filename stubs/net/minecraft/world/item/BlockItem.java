// Stand-in for Minecraft's BlockItem: an item that places its block.
package net.minecraft.world.item;

import net.minecraft.world.item.context.BlockPlaceContext;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.minecraft.world.level.block.state.BlockState;

public class BlockItem extends Item {
	private final Block block;

	public BlockItem(Block block, Properties properties) {
		super(properties);
		this.block = block;
		BY_BLOCK.put(block, this);
	}

	/** Sets the block's placement state, hands the stack's components to its new block entity, then calls setPlacedBy. */
	public boolean place(BlockPlaceContext context) {
		BlockState state = block.getStateForPlacement(context);
		if (state == null || !placeBlock(context, state)) {
			return false;
		}
		BlockEntity blockEntity = context.getLevel().getBlockEntity(context.getClickedPos());
		if (blockEntity != null) {
			blockEntity.applyComponentsFromItemStack(context.getItemInHand());
		}
		block.setPlacedBy(context.getLevel(), context.getClickedPos(), state, context.getPlayer(), context.getItemInHand());
		return true;
	}

	protected boolean placeBlock(BlockPlaceContext context, BlockState state) {
		return context.getLevel().setBlock(context.getClickedPos(), state, Block.UPDATE_ALL);
	}
}
