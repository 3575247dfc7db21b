/*
 * Runs the mod outside the game from the command line. With "datagen <folder>" it runs the data
 * generator and prints every file written. Otherwise it runs the client entrypoints, which run the
 * main ones first, and lists the party-spore ids. Given a hex colour, it builds one blossom stack
 * and hangs it under stone through place(), first on a fresh server level and then on a fresh
 * client level, printing what each level reports.
 */
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.Arrays;
import java.util.stream.Stream;

import net.fabricmc.fabric.api.client.rendering.v1.BlockColorRegistry;
import net.fabricmc.loader.Loader;
import net.minecraft.client.multiplayer.ClientLevel;
import net.minecraft.client.particle.Particle;
import net.minecraft.client.particle.SingleQuadParticle;
import net.minecraft.core.BlockPos;
import net.minecraft.core.Registry;
import net.minecraft.core.component.DataComponents;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.server.MinecraftServer;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.item.ItemEntity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.component.DyedItemColor;
import net.minecraft.world.item.context.BlockPlaceContext;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.block.state.BlockState;
import net.synenor.partyspore.mod.ModRegistry;
import net.synenor.partyspore.mod.block.entity.DyeableSporeBlockEntity;

/**
 * Does the host's part for Party Spore: loads the mod, then places, ticks, picks and breaks a blossom
 * ("<colour hex> [rainbow] [glowing]"), or runs the data generator ("datagen <folder>").
 */
public class PartySporeExample {
	/**
	 * Blossom is the block directly below Stone; place() sets the stone first so the blossom has a
	 * block above it to hang from.
	 */
	static final BlockPos Stone = new BlockPos(0, 65, 0), Blossom = new BlockPos(0, 64, 0);

	public static void main(String[] args) throws Exception {
		// Maven's -q sets this for its own logger; the mod's log lines print as the game's log would show them.
		System.setProperty("org.slf4j.simpleLogger.defaultLogLevel", "info");
		// Only exactly two arguments with datagen first take this path; any other first argument
		// is read as a hex colour further down.
		if (args.length == 2 && args[0].equals("datagen")) {
			Loader.runDataGenerator(Path.of(args[1]));
			// Files.walk also yields folders, so only regular files are printed, sorted so the
			// list comes out in the same order each run.
			try (Stream<Path> files = Files.walk(Path.of(args[1]))) {
				files.filter(Files::isRegularFile).sorted().forEach(file -> System.out.println("wrote " + file));
			}
			return;
		}
		// Loader runs the main entrypoints before the client ones, and runs each kind only once
		// per JVM.
		Loader.runEntrypoints("client");
		for (Registry<?> registry : Arrays.asList(BuiltInRegistries.BLOCK, BuiltInRegistries.ITEM, BuiltInRegistries.BLOCK_ENTITY_TYPE,
				BuiltInRegistries.PARTICLE_TYPE, BuiltInRegistries.DATA_COMPONENT_TYPE)) {
			// Keeps only ids in the party-spore namespace, so the game's own content is not
			// printed.
			registry.ids().filter(id -> id.namespace().equals("party-spore")).forEach(id -> System.out.println("registered " + id));
		}
		if (args.length == 0) {
			return;
		}
		ItemStack stack = new ItemStack(ModRegistry.DyeableSporeBlossomItem);
		// Parsed as base 16 with no prefix: "3366CC" gives 0x3366CC, while "#3366CC" or a value
		// above 7FFFFFFF, such as "FFFFFFFF", throws NumberFormatException.
		stack.set(DataComponents.DYED_COLOR, new DyedItemColor(Integer.parseInt(args[0], 16)));
		// A flag is on when its word appears anywhere among the arguments, so the order of the
		// words does not matter. Both components are set, false included.
		stack.set(ModRegistry.DyeableSporeRainbowComponent, Arrays.asList(args).contains("rainbow"));
		stack.set(ModRegistry.DyeableSporeGlowingComponent, Arrays.asList(args).contains("glowing"));

		Level level = place(new MinecraftServer().overworld(), stack);
		BlockState state = level.getBlockState(Blossom);
		System.out.printf("placed: colour %06X, %s, light %d%n", ((DyeableSporeBlockEntity) level.getBlockEntity(Blossom)).getColour(),
				state.values(), state.getLightEmission());
		// Over these eight ticks a rainbow blossom's RAINBOW_TICK turns on at the fourth tick and
		// off at the eighth; a plain blossom prints the same values each time.
		for (int tick = 0; tick < 8; tick++) {
			level.tick();
			System.out.println("tick " + level.getGameTime() + ": " + level.getBlockState(Blossom).values());
		}
		System.out.println("picked: " + describe(level.getBlockState(Blossom).getCloneItemStack(level, Blossom, false)));
		// A player made with false is the one whose break drops the item; with true nothing drops.
		new Player(level, false).breakBlock(Blossom);
		// Every entity is cast to ItemEntity, relying on the fresh level holding nothing but the
		// drop.
		for (Entity entity : level.entities) {
			System.out.println("dropped at " + entity.getX() + ", " + entity.getY() + ", " + entity.getZ() + ": " + describe(((ItemEntity) entity).getItem()));
		}

		ClientLevel client = place(new ClientLevel(), stack);
		state = client.getBlockState(Blossom);
		// %08X shows the alpha byte too: a plain 0x3366CC blossom prints FF3366CC.
		System.out.printf("tint: %08X%n", BlockColorRegistry.get(ModRegistry.DyeableSporeBlossomBlock).get(0).colorInWorld(state, client, Blossom));
		// Uses the level's own random, so the number and spread of spores differ between runs.
		ModRegistry.DyeableSporeBlossomBlock.animateTick(state, client, Blossom, client.getRandom());
		System.out.println(client.particles.size() + " spores:");
		for (Particle particle : client.particles) {
			System.out.println(particle.getClass().getSimpleName() + " at y " + particle.getY() + ", colour " + Arrays.toString(((SingleQuadParticle) particle).getColour()));
		}
		for (int tick = 0; tick < 100; tick++) {
			client.tick();
		}
		// Lifetime separates the kinds: air spores live 500 to 1000 ticks, so anything below 500
		// counts as a falling spore.
		System.out.println("falling spores left after 100 ticks: " + client.particles.stream().filter(p -> p.getLifetime() < 500).count());
	}

	/**
	 * The level comes back as its own type L, so callers keep ServerLevel or ClientLevel methods.
	 */
	static <L extends Level> L place(L level, ItemStack stack) {
		level.setBlock(Stone, Blocks.STONE.defaultBlockState(), Block.UPDATE_ALL);
		ModRegistry.DyeableSporeBlossomItem.place(new BlockPlaceContext(level, new Player(level, false), stack, Blossom));
		return level;
	}

	static String describe(ItemStack stack) {
		return BuiltInRegistries.ITEM.getKey(stack.getItem()) + String.format(" colour %06X", stack.get(DataComponents.DYED_COLOR).rgb())
				+ ", rainbow " + stack.get(ModRegistry.DyeableSporeRainbowComponent) + ", glowing " + stack.get(ModRegistry.DyeableSporeGlowingComponent);
	}
}
