/*
 * Runs the data generator into a temporary folder and compares the block state, item model and
 * recipe files it writes with the expected JSON.
 */
package net.synenor.partyspore;

import static org.junit.jupiter.api.Assertions.*;

import java.nio.file.Files;
import java.nio.file.Path;
import java.util.stream.Stream;

import com.google.gson.JsonParser;

import net.fabricmc.loader.Loader;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

class DataGenTest {
	/**
	 * Parses the file and prints it back compactly, so pretty-printing whitespace drops out while
	 * key order stays as written; all comparisons below are on this compact text.
	 */
	static String read(Path folder, String file) throws Exception {
		return JsonParser.parseString(Files.readString(folder.resolve(file + ".json"))).toString();
	}

	@Test
	void dataGeneratorWritesBlockStateItemModelAndRecipes(@TempDir Path folder) throws Exception {
		Loader.runDataGenerator(folder);
		String model = "\"model\":\"party-spore:block/dyeable_spore_blossom\"";
		// One multipart entry with no condition, so the single model applies to every state of the
		// block.
		assertEquals("{\"multipart\":[{\"apply\":{" + model + "}}]}", read(folder, "assets/party-spore/blockstates/dyeable_spore_blossom"));
		assertEquals("{\"model\":{" + model + ",\"type\":\"minecraft:model\",\"tints\":[{\"type\":\"minecraft:dye\",\"default\":-1}]}}",
				read(folder, "assets/party-spore/items/dyeable_spore_blossom"));

		Path recipes = folder.resolve("data/party-spore/recipe");
		try (Stream<Path> files = Files.list(recipes)) {
			// Exactly the six recipes read below, so an extra or missing recipe fails here.
			assertEquals(6, files.count());
		}
		assertTrue(read(recipes, "dyeable_spore_blossom_dyed").endsWith("\"group\":\"dyed_plants\"}"));
		assertEquals("{\"type\":\"minecraft:crafting_shapeless\",\"category\":\"misc\",\"ingredients\":[\"minecraft:spore_blossom\"],"
				+ "\"result\":{\"id\":\"party-spore:dyeable_spore_blossom\"},\"group\":\"spore_blossom_dyeables\"}",
				read(recipes, "dyeable_spore_blossom_from_spore_blossom"));
		assertTrue(read(recipes, "spore_blossom_from_dyeable_spore_blossom").contains("\"result\":{\"id\":\"minecraft:spore_blossom\"}"));
		assertTrue(read(recipes, "dyeable_spore_blossom_rainbow").contains("\"minecraft:echo_shard\"],"));
		assertTrue(read(recipes, "dyeable_spore_blossom_glowing").contains("{\"party-spore:dyeable_spore_blossom_glowing\":true}"));
		// Both flag components appear on the result, rainbow first, and the ingredients list the
		// blossom, echo shard and glow ink sac in that order.
		assertEquals("{\"type\":\"minecraft:crafting_shapeless\",\"category\":\"decorations\",\"ingredients\":[\"party-spore:dyeable_spore_blossom\","
				+ "\"minecraft:echo_shard\",\"minecraft:glow_ink_sac\"],\"result\":{\"id\":\"party-spore:dyeable_spore_blossom\",\"components\":"
				+ "{\"party-spore:dyeable_spore_blossom_rainbow\":true,\"party-spore:dyeable_spore_blossom_glowing\":true}},\"group\":\"spore_blossom_dyeables\"}",
				read(recipes, "dyeable_spore_blossom_rainbow_glowing"));
	}
}
