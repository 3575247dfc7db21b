/*
 * Checks the blossom on the server side: placing from a stack, ticking, breaking, losing support,
 * pick-block, saving, and the item's colour methods. Each test builds its own levels through
 * server(). server() uses place() to set stone and place the blossom from a stack made by stack()
 * directly below it. Results are read back through blossom() and assertDrop(). The only state the
 * tests share is the registration made once by load().
 */
package net.synenor.partyspore;

import static org.junit.jupiter.api.Assertions.*;

import java.util.List;
import java.util.Optional;

import net.fabricmc.loader.Loader;
import net.minecraft.core.BlockPos;
import net.minecraft.core.component.DataComponents;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.network.protocol.game.ClientboundBlockEntityDataPacket;
import net.minecraft.server.MinecraftServer;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.entity.EquipmentSlot;
import net.minecraft.world.entity.item.ItemEntity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.component.DyedItemColor;
import net.minecraft.world.item.context.BlockPlaceContext;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.gamerules.GameRules;
import net.synenor.partyspore.mod.ModRegistry;
import net.synenor.partyspore.mod.block.entity.DyeableSporeBlockEntity;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

import static net.synenor.partyspore.mod.block.DyeableSporeBlock.*;

class BlossomWorldTest {
	static final BlockPos Stone = new BlockPos(0, 65, 0), Blossom = new BlockPos(0, 64, 0);

	@BeforeAll
	static void load() throws Exception {
		// Loader remembers which kinds it ran, so the main entrypoints run once even if another
		// test class ran them first.
		Loader.runEntrypoints("main");
	}

	/**
	 * A null colour leaves DYED_COLOR unset, and a false flag leaves its component unset rather
	 * than stored as false, so tests can check a bare stack's defaults.
	 */
	static ItemStack stack(Integer colour, boolean rainbow, boolean glowing) {
		ItemStack stack = new ItemStack(ModRegistry.DyeableSporeBlossomItem);
		if (colour != null) stack.set(DataComponents.DYED_COLOR, new DyedItemColor(colour));
		if (rainbow) stack.set(ModRegistry.DyeableSporeRainbowComponent, true);
		if (glowing) stack.set(ModRegistry.DyeableSporeGlowingComponent, true);
		return stack;
	}

	/** Hangs a blossom placed from the stack under stone. */
	static <L extends Level> L place(L level, ItemStack stack) {
		level.setBlock(Stone, Blocks.STONE.defaultBlockState(), Block.UPDATE_ALL);
		// Fails the test at once when the item refuses to place, instead of letting a later cast
		// or lookup fail.
		assertTrue(ModRegistry.DyeableSporeBlossomItem.place(new BlockPlaceContext(level, new Player(level, false), stack, Blossom)));
		return level;
	}

	static ServerLevel server(ItemStack stack) {
		// A new MinecraftServer for every call, so placed blocks and dropped entities never carry
		// over between checks.
		return place(new MinecraftServer().overworld(), stack);
	}

	static DyeableSporeBlockEntity blossom(Level level) {
		return (DyeableSporeBlockEntity) level.getBlockEntity(Blossom);
	}

	/**
	 * A flag missing from the stack fails these checks, so drops and picked stacks must carry both
	 * flags, false ones included.
	 */
	static void assertDrop(ItemStack stack, int colour, boolean rainbow, boolean glowing) {
		assertSame(ModRegistry.DyeableSporeBlossomItem, stack.getItem());
		assertEquals(colour, stack.get(DataComponents.DYED_COLOR).rgb());
		assertEquals(rainbow, stack.get(ModRegistry.DyeableSporeRainbowComponent));
		assertEquals(glowing, stack.get(ModRegistry.DyeableSporeGlowingComponent));
	}

	@Test
	void placingTakesColourAndFlagsFromTheStack() {
		ServerLevel level = server(stack(0x3366CC, false, false));
		BlockState state = level.getBlockState(Blossom);
		assertEquals(0x3366CC, blossom(level).getColour());
		assertFalse(state.getValue(RAINBOW));
		assertFalse(state.getValue(GLOWING));
		assertEquals(0, state.getLightEmission());

		state = server(stack(0x3366CC, false, true)).getBlockState(Blossom);
		assertTrue(state.getValue(GLOWING));
		// Glowing gives light level 8, where the plain blossom above gives 0; an undyed stack
		// below places a white blossom.
		assertEquals(8, state.getLightEmission());
		assertTrue(server(stack(0x3366CC, true, false)).getBlockState(Blossom).getValue(RAINBOW));
		assertEquals(0xFFFFFF, blossom(server(stack(null, false, false))).getColour());
	}

	@Test
	void rainbowBlossomFlipsRainbowTickEveryFourthTick() {
		ServerLevel rainbow = server(stack(0x3366CC, true, false));
		ServerLevel plain = server(stack(0x3366CC, false, false));
		DyeableSporeBlockEntity entity = blossom(rainbow);
		BlockState plainState = plain.getBlockState(Blossom);
		// Traced: RAINBOW_TICK is false after ticks 1 to 3, true after 4 to 7, and false again
		// after 8, while the plain blossom's state stays equal to the placed one.
		for (int tick = 1; tick <= 8; tick++) {
			rainbow.tick();
			plain.tick();
			assertEquals(tick >= 4 && tick < 8, rainbow.getBlockState(Blossom).getValue(RAINBOW_TICK), "tick " + tick);
			assertEquals(plainState, plain.getBlockState(Blossom));
		}
		// The flip keeps the same block entity and its colour.
		assertSame(entity, blossom(rainbow));
		assertEquals(0x3366CC, entity.getColour());
	}

	@Test
	void breakingDropsTheColouredBlossomOnlyForSurvivalWithBlockDrops() {
		ServerLevel level = server(stack(0x3366CC, true, true));
		new Player(level, false).breakBlock(Blossom);
		assertEquals(1, level.entities.size());
		ItemEntity drop = (ItemEntity) level.entities.get(0);
		// The drop sits at the block's corner coordinates 0, 64, 0, not at its centre.
		assertEquals(List.of(0.0, 64.0, 0.0), List.of(drop.getX(), drop.getY(), drop.getZ()));
		assertDrop(drop.getItem(), 0x3366CC, true, true);
		assertTrue(level.getBlockState(Blossom).isAir());

		level = server(stack(0x3366CC, true, true));
		// A player made with true gets no drop, and neither does anyone when the BLOCK_DROPS game
		// rule is off.
		new Player(level, true).breakBlock(Blossom);
		assertEquals(0, level.entities.size());

		level = server(stack(0x3366CC, true, true));
		level.getGameRules().set(GameRules.BLOCK_DROPS, false);
		new Player(level, false).breakBlock(Blossom);
		assertEquals(0, level.entities.size());
	}

	@Test
	void losingSupportDropsTheColouredBlossomAndLeavesAir() {
		ServerLevel level = server(stack(0x3366CC, false, true));
		// UPDATE_ALL notifies the blossom that its stone is gone; it then drops and leaves no
		// block or block entity behind.
		level.setBlock(Stone, Blocks.AIR.defaultBlockState(), Block.UPDATE_ALL);
		assertEquals(1, level.entities.size());
		assertDrop(((ItemEntity) level.entities.get(0)).getItem(), 0x3366CC, false, true);
		assertTrue(level.getBlockState(Blossom).isAir());
		assertNull(level.getBlockEntity(Blossom));
	}

	@Test
	void pickBlockKeepsColourAndFlags() {
		ServerLevel level = server(stack(0x3366CC, true, false));
		assertDrop(level.getBlockState(Blossom).getCloneItemStack(level, Blossom, false), 0x3366CC, true, false);
	}

	@Test
	void savingAndLoadingKeepTheColour() {
		DyeableSporeBlockEntity saved = blossom(server(stack(0x3366CC, false, false)));
		// The colour is saved under the key color; null is passed as the registry lookup.
		CompoundTag tag = saved.saveWithoutMetadata(null);
		assertEquals(Optional.of(0x3366CC), tag.getInt("color"));
		DyeableSporeBlockEntity loaded = new DyeableSporeBlockEntity(Blossom, saved.getBlockState());
		loaded.setColour(0x123456);
		// Loading overwrites the 0x123456 set before. A tag without color resets the colour to
		// 0xFFFFFF rather than keeping the last one.
		loaded.loadWithComponents(tag);
		assertEquals(0x3366CC, loaded.getColour());
		loaded.loadWithComponents(new CompoundTag());
		assertEquals(0xFFFFFF, loaded.getColour());

		// The client update packet carries the same color tag, and a later save reflects
		// setColour.
		assertEquals(Optional.of(0x3366CC), ((ClientboundBlockEntityDataPacket) saved.getUpdatePacket()).getTag().getInt("color"));
		saved.setColour(0xABCDEF);
		assertEquals(Optional.of(0xABCDEF), saved.saveWithoutMetadata(null).getInt("color"));
	}

	@Test
	void inventoryTickDyesUndyedStacksWhite() {
		ServerLevel level = new MinecraftServer().overworld();
		Player player = new Player(level, false);
		ItemStack undyed = stack(null, false, false), dyed = stack(0x3366CC, false, false);
		// Only the undyed stack changes, to white; the dyed one keeps 0x3366CC.
		undyed.inventoryTick(level, player, EquipmentSlot.MAINHAND);
		dyed.inventoryTick(level, player, EquipmentSlot.MAINHAND);
		assertEquals(0xFFFFFF, undyed.get(DataComponents.DYED_COLOR).rgb());
		assertEquals(0x3366CC, dyed.get(DataComponents.DYED_COLOR).rgb());
	}

	@Test
	void legacyDyeableItemReadsAndWritesTheDyeColour() {
		var item = ModRegistry.DyeableSporeBlossomItem;
		ItemStack undyed = stack(null, false, false), white = stack(0xFFFFFF, false, false), stack = stack(null, false, false);
		// hasColour is false both with no colour and with an explicit 0xFFFFFF, so white counts as
		// undyed; getDyeColour still returns white.
		assertFalse(item.hasColour(undyed) || item.hasColour(white));
		assertEquals(0xFFFFFF, item.getDyeColour(undyed));
		item.setColour(stack, 0x3366CC);
		assertTrue(item.hasColour(stack));
		assertEquals(0x3366CC, item.getDyeColour(stack));
		item.removeColour(stack);
		// removeColour deletes the component rather than storing white.
		assertNull(stack.get(DataComponents.DYED_COLOR));

		CompoundTag tag = new CompoundTag();
		tag.putInt("color", 0x3366CC);
		assertEquals(Optional.of(0x3366CC), item.getNbtColour(tag));
	}
}
