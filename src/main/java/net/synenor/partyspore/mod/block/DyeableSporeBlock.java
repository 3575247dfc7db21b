/*
 * A spore blossom variant that keeps a dye colour in its block entity and rainbow and glowing
 * flags in its block state, and draws tinted falling and floating particles on the client. The
 * colour and flags pass from the held item into the placed block through getStateForPlacement and
 * setPlacedBy. They are written back into item stacks for pick-block, for a survival player
 * breaking the block, and for the block losing what is above it. Rainbow blocks take their colour
 * from game time alone, so all of them show the same hue on a given tick. A server-side ticker
 * flips RAINBOW_TICK so the state change reaches clients.
 */
package net.synenor.partyspore.mod.block;

import java.util.Objects;

import net.synenor.partyspore.mod.ModRegistry;
import net.synenor.partyspore.mod.block.entity.DyeableSporeBlockEntity;
import net.synenor.partyspore.mod.particle.DyeableParticles;
import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.util.Mth;
import net.minecraft.util.RandomSource;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.item.ItemEntity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.context.BlockPlaceContext;
import net.minecraft.world.level.Explosion;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.LevelReader;
import net.minecraft.world.level.ScheduledTickAccess;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.EntityBlock;
import net.minecraft.world.level.block.SporeBlossomBlock;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.minecraft.world.level.block.entity.BlockEntityTicker;
import net.minecraft.world.level.block.entity.BlockEntityType;
import net.minecraft.world.level.block.state.BlockBehaviour;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.block.state.StateDefinition;
import net.minecraft.world.level.block.state.properties.BooleanProperty;
import net.minecraft.world.level.gamerules.GameRules;
import net.minecraft.world.level.redstone.Orientation;

import org.jetbrains.annotations.Nullable;
import org.joml.Vector3f;
import org.jspecify.annotations.NonNull;

public class DyeableSporeBlock extends SporeBlossomBlock implements EntityBlock {

    /**
     * The number of ambient particles spawned around the block per animation tick
     */
    public static final int MaxParticles = 14;
    /**
     * Default x-z radius in blocks that the particles may render in
     */
    public static final int RangeXZ = 10;
    /**
     * Default depth in blocks below the block that the particles may render in
     */
    public static final int RangeY = 10;
    /**
     * Default light level
     */
    public static final int GlowLightLevel = 8;
    /**
     * Number of ticks before rainbow colour resets
     */
    public static final int RainbowCycleTicks = 200;
    /**
     * Number of ticks between refreshes of the rainbow blocks
     */
    public static final int RainbowRefreshTicks = 4;

    /**
     * Should the block cycle through rainbow colours, rather than displaying a user defined colour
     */
    public static final BooleanProperty RAINBOW = BooleanProperty.create("rainbow");
    /**
     * Should the block glow
     */
    public static final BooleanProperty GLOWING = BooleanProperty.create("glowing");
    /**
     * Toggled every RainbowRefreshTicks ticks so rainbow blocks get updated on clients
     */
    public static final BooleanProperty RAINBOW_TICK = BooleanProperty.create("rainbow_tick");

    public DyeableSporeBlock(BlockBehaviour.Properties settings) {
        super(settings);
        // All three flags start false, so a state built from defaultBlockState, such as the null
        // fallback in getStateForPlacement, has no rainbow or glow until they are set.
        registerDefaultState(stateDefinition.any()
                .setValue(RAINBOW, false)
                .setValue(GLOWING, false)
                .setValue(RAINBOW_TICK, false)
        );
    }

    @Override
    protected void createBlockStateDefinition(StateDefinition.@NonNull Builder<Block, BlockState> builder) {
        super.createBlockStateDefinition(builder);
        // The parent's properties are registered first and these three are added to them; the
        // constructor's setValue calls need all three to be in the definition.
        builder.add(RAINBOW, GLOWING, RAINBOW_TICK);
    }

    @Nullable
    @Override
    public BlockEntity newBlockEntity(@NonNull BlockPos pos, @NonNull BlockState state) {
        return new DyeableSporeBlockEntity(pos, state);
    }

    @Nullable
    @Override
    public <T extends BlockEntity> BlockEntityTicker<T> getTicker(@NonNull Level level, @NonNull BlockState state, @NonNull BlockEntityType<T> type) {
        // Only the server gets a ticker, and only for this mod's block entity type. Clients get
        // null, so the toggle is decided in one place and reaches them as a block change.
        if (!level.isClientSide() && type == ModRegistry.DyeableSporeBlockEntityType) {
            return (lvl, pos, blockState, entity) -> tickRainbow(lvl, pos, blockState);
        }
        return null;
    }

    /**
     * Non-rainbow blocks return at once. For a rainbow block, game time 200 gives 200 % 4 == 0 and
     * flips RAINBOW_TICK, while times 201 to 203 do nothing. The UPDATE_CLIENTS flag sends the new
     * state to clients without notifying neighbours.
     */
    public static void tickRainbow(Level level, BlockPos pos, @NonNull BlockState state) {
        if (!state.getValue(RAINBOW)) {
            return;
        }

        long time = level.getGameTime();
        if ((time % RainbowRefreshTicks) != 0) {
            return;
        }

        level.setBlock(pos, state.setValue(RAINBOW_TICK, !state.getValue(RAINBOW_TICK)), Block.UPDATE_CLIENTS);
    }

    @Override
    public void animateTick(@NonNull BlockState state, @NonNull Level world, @NonNull BlockPos pos, @NonNull RandomSource random) {
        int x = pos.getX();
        int y = pos.getY();
        int z = pos.getZ();

        // One falling particle per call, at a random x-z point inside the block and 0.7 above its
        // base.
        double fx = x + random.nextDouble();
        double fy = y + 0.7;
        double fz = z + random.nextDouble();
        world.addParticle(new DyeableParticles(getColour(state, world, pos), ModRegistry.DyeableSporeBlossomFallingParticles),
                fx, fy, fz,
                0.0, 0.0, 0.0
        );

        BlockPos.MutableBlockPos mutable = new BlockPos.MutableBlockPos();
        // Each pass picks a point within plus or minus 10 blocks on x and z (Mth.nextInt includes
        // both ends, giving 21 columns) and 0 to 9 blocks below (nextInt excludes RangeY). Points
        // whose collision shape is a full block are skipped, so fewer than MaxParticles may
        // appear.
        for (int i = 0; i < MaxParticles; i++) {
            mutable.set(
                    x + Mth.nextInt(random, -RangeXZ, RangeXZ),
                    y - random.nextInt(RangeY),
                    z + Mth.nextInt(random, -RangeXZ, RangeXZ)
            );

            BlockState blockState = world.getBlockState(mutable);
            if (!blockState.isCollisionShapeFullBlock(world, mutable)) {
                // getColour is called on every pass; for non-rainbow blocks that means a block
                // entity lookup each time.
                world.addParticle(new DyeableParticles(getColour(state, world, pos), ModRegistry.DyeableSporeBlossomAirParticles, 1.0F),
                        mutable.getX() + random.nextDouble(), mutable.getY() + random.nextDouble(), mutable.getZ() + random.nextDouble(),
                        0.0, 0.0, 0.0
                );
            }
        }
    }

    @Override
    public void setPlacedBy(@NonNull Level world, @NonNull BlockPos pos, @NonNull BlockState state, @Nullable LivingEntity placer, @NonNull ItemStack itemStack) {
        // Load the NBT data from the `itemStack`'s nbt onto the entity
        if (world.isClientSide()) {
            // Only the client runs this copy; on the server this method leaves the block entity as
            // it is. A stack with no dye component leaves the colour unchanged.
            world.getBlockEntity(pos, ModRegistry.DyeableSporeBlockEntityType).ifPresent(sporeBlock -> {
                sporeBlock.readStackNbt(itemStack);
            });
        }
    }

    @Override
    public @NonNull BlockState getStateForPlacement(@NonNull BlockPlaceContext context) {
        BlockState state = super.getStateForPlacement(context);
        // A null from the parent is replaced with the default state, so this method never returns
        // null.
        if (state == null) {
            state = defaultBlockState();
        }

        ItemStack stack = context.getItemInHand();
        // Missing components read as false, so a plain item places a block that is neither rainbow
        // nor glowing.
        boolean rainbow = stack.getOrDefault(ModRegistry.DyeableSporeRainbowComponent, false);
        boolean glowing = stack.getOrDefault(ModRegistry.DyeableSporeGlowingComponent, false);
        return state
                .setValue(RAINBOW, rainbow)
                .setValue(GLOWING, glowing)
        ;
    }

    @Override
    protected @NonNull ItemStack getCloneItemStack(@NonNull LevelReader world, @NonNull BlockPos pos, @NonNull BlockState state, boolean includeData) {
        // A new stack is built here rather than taken from the parent. The dye colour is copied
        // only if a block entity exists, but the two flags always come from the state. includeData
        // is not used.
        ItemStack stack = new ItemStack(this);

        if (world.getBlockEntity(pos) instanceof DyeableSporeBlockEntity sporeBlock) {
            sporeBlock.setStackNbt(stack);
        }
        stack.set(ModRegistry.DyeableSporeRainbowComponent, state.getValue(RAINBOW));
        stack.set(ModRegistry.DyeableSporeGlowingComponent, state.getValue(GLOWING));

        return stack;
    }

    @Override
    public @NonNull BlockState playerWillDestroy(@NonNull Level world, @NonNull BlockPos pos, @NonNull BlockState state, @NonNull Player player) {
        // Drop an item carrying the block's colour and flags
        if (!player.isCreative() && !world.isClientSide() && Objects.requireNonNull(world.getServer()).overworld().getGameRules().get(GameRules.BLOCK_DROPS)) {
            // The drop needs a survival player, the server side, and the block-drops rule, which
            // is read from the overworld whatever dimension the block is in. With no block entity
            // present, nothing extra is dropped. Both branches then defer to the parent.
            if (world.getBlockEntity(pos) instanceof DyeableSporeBlockEntity sporeBlock) {
                ItemStack stack = new ItemStack(this);
                sporeBlock.setStackNbt(stack);
                stack.set(ModRegistry.DyeableSporeRainbowComponent, state.getValue(RAINBOW));
                stack.set(ModRegistry.DyeableSporeGlowingComponent, state.getValue(GLOWING));

                // The item spawns at the block's integer corner coordinates, not at its centre.
                ItemEntity item = new ItemEntity(world, pos.getX(), pos.getY(), pos.getZ(), stack);
                item.setDefaultPickUpDelay();
                world.addFreshEntity(item);
            }

            return super.playerWillDestroy(world, pos, state, player);
        } else {
            return super.playerWillDestroy(world, pos, state, player);
        }
    }

    @Override
    protected @NonNull BlockState updateShape(
            @NonNull BlockState state,
            @NonNull LevelReader world,
            @NonNull ScheduledTickAccess tickView,
            @NonNull BlockPos pos, @NonNull Direction direction,
            @NonNull BlockPos neighborPos,
            @NonNull BlockState neighborState,
            @NonNull RandomSource random
    ) {
        // The state is returned from the parent unchanged; this class adds nothing on shape
        // updates.
        return super.updateShape(state, world, tickView, pos, direction, neighborPos, neighborState, random);
    }

    @Override
    protected void neighborChanged(
            @NonNull BlockState state,
            @NonNull Level world,
            @NonNull BlockPos pos,
            @NonNull Block sourceBlock,
            @Nullable Orientation wireOrientation,
            boolean notify
    ) {
        // On the client, or with block drops turned off, no item is made here.
        if (world.isClientSide() || !Objects.requireNonNull(world.getServer()).overworld().getGameRules().get(GameRules.BLOCK_DROPS)) {
            super.neighborChanged(state, world, pos, sourceBlock, wireOrientation, notify);
        } else {
            BlockPos blockUp = pos.above();
            BlockState blockStateUp = world.getBlockState(blockUp);

            // Only air above counts as lost support; any other block above, whatever it is, skips
            // the drop.
            if (!blockStateUp.isAir()) {
                super.neighborChanged(state, world, pos, sourceBlock, wireOrientation, notify);
            } else {
                // The supporting block is gone, drop an item carrying the block's colour and flags
                if (world.getBlockEntity(pos) instanceof DyeableSporeBlockEntity sporeBlock) {
                    ItemStack stack = new ItemStack(this);
                    sporeBlock.setStackNbt(stack);
                    stack.set(ModRegistry.DyeableSporeRainbowComponent, state.getValue(RAINBOW));
                    stack.set(ModRegistry.DyeableSporeGlowingComponent, state.getValue(GLOWING));

                    ItemEntity item = new ItemEntity(world, pos.getX(), pos.getY(), pos.getZ(), stack);
                    item.setDefaultPickUpDelay();
                    world.addFreshEntity(item);
                }

                // The parent runs after the drop is spawned, on every path through this method.
                super.neighborChanged(state, world, pos, sourceBlock, wireOrientation, notify);
            }
        }
    }

    @Override
    public boolean dropFromExplosion(@NonNull Explosion explosion) {
        // True for every explosion. No colour-carrying stack is built on this path in this class.
        return true;
    }

    public Vector3f getColour(@NonNull BlockState state, @NonNull Level world, BlockPos pos) {
        // Rainbow blocks ignore the block entity. Otherwise 0xRRGGBB is unpacked to 0 to 1 floats:
        // 0xFF8000 gives red 1.0, green 128/255 ≈ 0.502 and blue 0. Bits above the low 24 are
        // masked off, and a missing block entity gives black.
        if (state.getValue(RAINBOW)) {
            return getRainbowColour(world.getGameTime());
        }

        if (world.getBlockEntity(pos) instanceof DyeableSporeBlockEntity sporeBlock) {
            int colour = sporeBlock.getColour();
            float red = (colour >> 16 & 255) / 255.0F;
            float green = (colour >> 8 & 255) / 255.0F;
            float blue = (colour & 255) / 255.0F;
            return new Vector3f(red, green, blue);
        }

        return new Vector3f(0, 0, 0);
    }

    public static @NonNull Vector3f getRainbowColour(long gameTime) {
        // Hue runs from 0 up to but not including 1 over each 200-tick cycle; game time 250 gives
        // 50 / 200 = 0.25.
        float hue = (float)(gameTime % RainbowCycleTicks) / RainbowCycleTicks;
        return hueToRgb(hue);
    }

    /**
     * A six-sector hue wheel at full saturation and brightness. For hue 0.25, h = 1.5, sector 1, f
     * = 0.5 and q = 0.5, giving (0.5, 1, 0), a yellow-green. The % 6 folds h = 6 back into sector
     * 0, and default covers sector 5.
     */
    private static @NonNull Vector3f hueToRgb(float hue) {
        float h = hue * 6.0f;
        int sector = (int)h;
        float f = h - sector;

        float q = 1.0f - f;

        return switch (sector % 6) {
            case 0 -> new Vector3f(1.0f, f, 0.0f);
            case 1 -> new Vector3f(q, 1.0f, 0.0f);
            case 2 -> new Vector3f(0.0f, 1.0f, f);
            case 3 -> new Vector3f(0.0f, q, 1.0f);
            case 4 -> new Vector3f(f, 0.0f, 1.0f);
            default -> new Vector3f(1.0f, 0.0f, q);
        };
    }
}
