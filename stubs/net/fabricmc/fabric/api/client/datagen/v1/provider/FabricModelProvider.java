// Stand-in for Fabric API's FabricModelProvider: writes the block states and item models a mod generates.
package net.fabricmc.fabric.api.client.datagen.v1.provider;

import java.io.IOException;
import java.util.LinkedHashMap;
import java.util.Map;

import com.google.gson.JsonElement;

import net.fabricmc.fabric.api.datagen.v1.FabricPackOutput;
import net.minecraft.client.data.models.BlockModelGenerators;
import net.minecraft.client.data.models.ItemModelGenerators;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.data.DataProvider;

public abstract class FabricModelProvider implements DataProvider {
	private final FabricPackOutput output;

	public FabricModelProvider(FabricPackOutput output) {
		this.output = output;
	}

	public abstract void generateBlockStateModels(BlockModelGenerators blockModelGenerators);

	public abstract void generateItemModels(ItemModelGenerators itemModelGenerators);

	/**
	 * Writes at once and returns nothing, unlike Fabric API's, whose run takes a CachedOutput and
	 * returns a CompletableFuture.
	 */
	@Override
	public void run() throws IOException {
		Map<String, JsonElement> files = new LinkedHashMap<>();
		generateBlockStateModels(new BlockModelGenerators(
				blockState -> files.put("blockstates/" + BuiltInRegistries.BLOCK.getKey(blockState.block()).path(), blockState.toJson()),
				(item, model) -> files.put("items/" + BuiltInRegistries.ITEM.getKey(item).path(), model)));
		generateItemModels(new ItemModelGenerators());
		output.write("assets", files);
	}

	@Override
	public String getName() {
		return "Models";
	}
}
