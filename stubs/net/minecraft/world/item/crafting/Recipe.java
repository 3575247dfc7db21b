// Stand-in for Minecraft's Recipe.
package net.minecraft.world.item.crafting;

import com.google.gson.JsonObject;

public interface Recipe<T> {
	JsonObject toJson();
}
