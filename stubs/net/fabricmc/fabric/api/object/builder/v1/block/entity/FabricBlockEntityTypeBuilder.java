// Stand-in for Fabric API's FabricBlockEntityTypeBuilder: builds a BlockEntityType from a factory and its blocks.
package net.fabricmc.fabric.api.object.builder.v1.block.entity;

import java.util.Set;
import java.util.function.BiFunction;

import net.minecraft.core.BlockPos;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.minecraft.world.level.block.entity.BlockEntityType;
import net.minecraft.world.level.block.state.BlockState;

public class FabricBlockEntityTypeBuilder<T extends BlockEntity> {
	private final BiFunction<BlockPos, BlockState, T> factory;
	private final Block[] blocks;

	private FabricBlockEntityTypeBuilder(BiFunction<BlockPos, BlockState, T> factory, Block[] blocks) {
		this.factory = factory;
		this.blocks = blocks;
	}

	public static <T extends BlockEntity> FabricBlockEntityTypeBuilder<T> create(BiFunction<BlockPos, BlockState, T> factory, Block... blocks) {
		return new FabricBlockEntityTypeBuilder<>(factory, blocks);
	}

	public BlockEntityType<T> build() {
		return new BlockEntityType<>(factory, Set.of(blocks));
	}
}
