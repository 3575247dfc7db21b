// Stand-in for Minecraft's ShapelessRecipeBuilder: builds a recipe's JSON from its ingredients and result.
package net.minecraft.data.recipes;

import java.util.Locale;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.data.worldgen.BootstrapContext;
import net.minecraft.resources.Identifier;
import net.minecraft.resources.ResourceKey;
import net.minecraft.world.item.ItemStackTemplate;
import net.minecraft.world.item.crafting.Recipe;
import net.minecraft.world.level.ItemLike;

public class ShapelessRecipeBuilder {
	final JsonArray ingredients = new JsonArray();
	private final JsonObject json = new JsonObject();

	ShapelessRecipeBuilder(String type, RecipeCategory category, ItemStackTemplate result) {
		json.addProperty("type", type);
		json.addProperty("category", category.name().toLowerCase(Locale.ROOT));
		json.add("ingredients", ingredients);
		JsonObject item = new JsonObject();
		item.addProperty("id", BuiltInRegistries.ITEM.getKey(result.item()).toString());
		JsonObject components = new JsonObject();
		result.components().values().forEach((component, value) ->
				components.add(BuiltInRegistries.DATA_COMPONENT_TYPE.getKey(component).toString(), new Gson().toJsonTree(value)));
		if (components.size() > 0) {
			item.add("components", components);
		}
		json.add("result", item);
	}

	public ShapelessRecipeBuilder requires(ItemLike item) {
		ingredients.add(BuiltInRegistries.ITEM.getKey(item.asItem()).toString());
		return this;
	}

	public ShapelessRecipeBuilder group(String group) {
		json.addProperty("group", group);
		return this;
	}

	/**
	 * The criterion is dropped in this stub, while Minecraft records it for the recipe's unlock
	 * advancement and refuses on save a recipe that has none.
	 */
	public ShapelessRecipeBuilder unlockedBy(String name, String criterion) {
		return this;
	}

	public void save(BootstrapContext<Recipe<?>> output, String name) {
		output.register(new ResourceKey<>(Identifier.withDefaultNamespace("recipe"), Identifier.withDefaultNamespace(name)), () -> json);
	}
}
