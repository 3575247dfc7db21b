// Stand-in for Minecraft's MultiPartGenerator: a block state file made of parts.
package net.minecraft.client.data.models.blockstates;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import net.minecraft.world.level.block.Block;

public class MultiPartGenerator {
	private final Block block;
	private final JsonArray parts = new JsonArray();

	private MultiPartGenerator(Block block) {
		this.block = block;
	}

	public static MultiPartGenerator multiPart(Block block) {
		return new MultiPartGenerator(block);
	}

	/** Adds a part that applies to every state. */
	public MultiPartGenerator with(JsonObject variant) {
		JsonObject part = new JsonObject();
		part.add("apply", variant);
		parts.add(part);
		return this;
	}

	public Block block() {
		return block;
	}

	public JsonObject toJson() {
		JsonObject json = new JsonObject();
		json.add("multipart", parts);
		return json;
	}
}
