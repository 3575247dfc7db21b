// Stand-in for Minecraft's BlockModelGenerators: hands the block states and item models a provider makes to its outputs.
package net.minecraft.client.data.models;

import java.util.function.BiConsumer;
import java.util.function.Consumer;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import net.minecraft.client.color.item.Dye;
import net.minecraft.client.data.models.blockstates.MultiPartGenerator;
import net.minecraft.resources.Identifier;
import net.minecraft.world.item.Item;
import net.minecraft.world.level.block.Block;

public class BlockModelGenerators {
	public final Consumer<MultiPartGenerator> blockStateOutput;
	private final BiConsumer<Item, JsonObject> itemModelOutput;

	public BlockModelGenerators(Consumer<MultiPartGenerator> blockStateOutput, BiConsumer<Item, JsonObject> itemModelOutput) {
		this.blockStateOutput = blockStateOutput;
		this.itemModelOutput = itemModelOutput;
	}

	public static JsonObject plainVariant(Identifier model) {
		JsonObject variant = new JsonObject();
		variant.addProperty("model", model.toString());
		return variant;
	}

	/** The block's item shows the model tinted with its dye colour, or the default without one. */
	public void registerSimpleTintedItemModel(Block block, Identifier model, Dye tint) {
		JsonObject dye = new JsonObject();
		dye.addProperty("type", "minecraft:dye");
		dye.addProperty("default", tint.defaultColor());
		JsonArray tints = new JsonArray();
		tints.add(dye);
		JsonObject itemModel = plainVariant(model);
		itemModel.addProperty("type", "minecraft:model");
		itemModel.add("tints", tints);
		JsonObject file = new JsonObject();
		file.add("model", itemModel);
		itemModelOutput.accept(block.asItem(), file);
	}
}
