// Stand-in for Minecraft's Level: block states, block entities, entities and game time of one world.
package net.minecraft.world.level;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Optional;

import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.core.particles.ParticleOptions;
import net.minecraft.server.MinecraftServer;
import net.minecraft.util.RandomSource;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.block.EntityBlock;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.minecraft.world.level.block.entity.BlockEntityTicker;
import net.minecraft.world.level.block.entity.BlockEntityType;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.material.FluidState;
import net.minecraft.world.level.material.Fluids;

public abstract class Level implements LevelReader, ScheduledTickAccess {
	public final List<Entity> entities = new ArrayList<>();
	private final Map<BlockPos, BlockState> states = new HashMap<>();
	private final Map<BlockPos, BlockEntity> blockEntities = new HashMap<>();
	private final boolean clientSide;
	private final RandomSource random = RandomSource.create();
	private long gameTime;

	protected Level(boolean clientSide) {
		this.clientSide = clientSide;
	}

	public boolean isClientSide() {
		return clientSide;
	}

	public MinecraftServer getServer() {
		return null;
	}

	public RandomSource getRandom() {
		return random;
	}

	public long getGameTime() {
		return gameTime;
	}

	@Override
	public BlockState getBlockState(BlockPos pos) {
		return states.getOrDefault(pos, Blocks.AIR.defaultBlockState());
	}

	/**
	 * Every position reports no fluid here, unlike the game, which takes the fluid from the block
	 * state at that position.
	 */
	public FluidState getFluidState(BlockPos pos) {
		return new FluidState(Fluids.EMPTY);
	}

	/**
	 * Always returns true, and of the flags only UPDATE_NEIGHBORS has any effect; a neighbour that
	 * updateShape changes is set again recursively with the same flags.
	 */
	public boolean setBlock(BlockPos pos, BlockState state, int flags) {
		pos = pos.immutable();
		BlockState old = getBlockState(pos);
		states.put(pos, state);
		BlockEntity blockEntity = blockEntities.get(pos);
		if (blockEntity != null && old.block() == state.block()) {
			blockEntity.setBlockState(state);
		} else {
			blockEntities.remove(pos);
			if (state.block() instanceof EntityBlock entityBlock) {
				blockEntities.put(pos, entityBlock.newBlockEntity(pos, state));
			}
		}
		if ((flags & Block.UPDATE_NEIGHBORS) != 0) {
			for (Direction direction : Direction.values()) {
				BlockPos neighbor = pos.relative(direction);
				getBlockState(neighbor).handleNeighborChanged(this, neighbor, state.block());
			}
			for (Direction direction : Direction.values()) {
				BlockPos neighbor = pos.relative(direction);
				BlockState neighborState = getBlockState(neighbor);
				BlockState updated = neighborState.updateShape(this, neighbor, direction.getOpposite(), pos, state, random);
				if (!updated.equals(neighborState)) {
					setBlock(neighbor, updated, flags);
				}
			}
		}
		return true;
	}

	@Override
	public BlockEntity getBlockEntity(BlockPos pos) {
		return blockEntities.get(pos);
	}

	@SuppressWarnings("unchecked")
	public <T extends BlockEntity> Optional<T> getBlockEntity(BlockPos pos, BlockEntityType<T> type) {
		BlockEntity blockEntity = getBlockEntity(pos);
		return blockEntity != null && blockEntity.getType() == type ? Optional.of((T) blockEntity) : Optional.empty();
	}

	/**
	 * Always accepts, appending to entities with no spawn checks, where the game can refuse an
	 * entity.
	 */
	public boolean addFreshEntity(Entity entity) {
		return entities.add(entity);
	}

	public void addParticle(ParticleOptions options, double x, double y, double z, double xd, double yd, double zd) {
	}

	/** Advances the game time, then runs each block entity's ticker. */
	@SuppressWarnings({"unchecked", "rawtypes"})
	public void tick() {
		gameTime++;
		for (BlockEntity blockEntity : List.copyOf(blockEntities.values())) {
			BlockState state = blockEntity.getBlockState();
			BlockEntityTicker ticker = ((EntityBlock) state.block()).getTicker(this, state, (BlockEntityType) blockEntity.getType());
			if (ticker != null) {
				ticker.tick(this, blockEntity.getBlockPos(), state, blockEntity);
			}
		}
	}
}
