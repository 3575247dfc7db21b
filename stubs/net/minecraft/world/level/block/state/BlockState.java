// Stand-in for Minecraft's BlockState: a block with its property values, and the host's calls into the block.
package net.minecraft.world.level.block.state;

import java.util.LinkedHashMap;
import java.util.Map;

import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.util.RandomSource;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.LevelReader;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.block.state.properties.BooleanProperty;

public record BlockState(Block block, Map<BooleanProperty, Boolean> values) {
	public boolean getValue(BooleanProperty property) {
		Boolean value = values.get(property);
		if (value == null) {
			throw new IllegalArgumentException("Cannot get property " + property.name() + " of " + block);
		}
		return value;
	}

	/**
	 * Builds a new record on each call, so equal states must be compared with equals here; the
	 * game hands back one shared instance per set of values.
	 */
	public BlockState setValue(BooleanProperty property, boolean value) {
		getValue(property);
		Map<BooleanProperty, Boolean> changed = new LinkedHashMap<>(values);
		changed.put(property, value);
		return new BlockState(block, changed);
	}

	/**
	 * Only Blocks.AIR counts here; the game also counts cave and void air.
	 */
	public boolean isAir() {
		return block == Blocks.AIR;
	}

	/**
	 * Any block with collision counts as a full block here, whatever its shape.
	 */
	public boolean isCollisionShapeFullBlock(LevelReader level, BlockPos pos) {
		return block.properties.hasCollision;
	}

	public int getLightEmission() {
		return block.properties.lightEmission.applyAsInt(this);
	}

	public ItemStack getCloneItemStack(LevelReader level, BlockPos pos, boolean includeData) {
		return block.getCloneItemStack(level, pos, this, includeData);
	}

	public void handleNeighborChanged(Level level, BlockPos pos, Block source) {
		block.neighborChanged(this, level, pos, source, null, false);
	}

	public BlockState updateShape(Level level, BlockPos pos, Direction direction, BlockPos neighborPos, BlockState neighbor, RandomSource random) {
		return block.updateShape(this, level, level, pos, direction, neighborPos, neighbor, random);
	}
}
