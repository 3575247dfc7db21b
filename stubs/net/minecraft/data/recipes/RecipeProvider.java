// Stand-in for Minecraft's RecipeProvider: the recipe shapes the mod builds, saved to its output.
package net.minecraft.data.recipes;

import net.minecraft.advancements.Advancement;
import net.minecraft.core.component.DataComponentPatch;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.data.worldgen.BootstrapContext;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStackTemplate;
import net.minecraft.world.item.crafting.Recipe;
import net.minecraft.world.level.ItemLike;

public abstract class RecipeProvider {
	protected final BootstrapContext<Recipe<?>> output;

	protected RecipeProvider(BootstrapContext<Recipe<?>> recipes, BootstrapContext<Advancement> advancements) {
		this.output = recipes;
	}

	public abstract void buildRecipes();

	/** Dyeing the item with any dye, saved as <item>_dyed. */
	protected void dyedItem(Item item, String group) {
		ShapelessRecipeBuilder builder = new ShapelessRecipeBuilder("minecraft:crafting_dye", RecipeCategory.MISC, template(item)).requires(item).group(group);
		builder.ingredients.add("#minecraft:dyes");
		builder.save(output, getItemName(item) + "_dyed");
	}

	protected void oneToOneConversionRecipe(ItemLike result, ItemLike ingredient, String group) {
		shapeless(RecipeCategory.MISC, template(result)).requires(ingredient).group(group).unlockedBy(getHasName(ingredient), has(ingredient))
				.save(output, getItemName(result) + "_from_" + getItemName(ingredient));
	}

	protected ShapelessRecipeBuilder shapeless(RecipeCategory category, ItemStackTemplate result) {
		return new ShapelessRecipeBuilder("minecraft:crafting_shapeless", category, result);
	}

	protected static String getItemName(ItemLike item) {
		return BuiltInRegistries.ITEM.getKey(item.asItem()).path();
	}

	protected static String getHasName(ItemLike item) {
		return "has_" + getItemName(item);
	}

	/**
	 * Returns the item's id as text, while the game's has gives an inventory-change criterion.
	 */
	protected String has(ItemLike item) {
		return BuiltInRegistries.ITEM.getKey(item.asItem()).toString();
	}

	private static ItemStackTemplate template(ItemLike item) {
		return new ItemStackTemplate(item.asItem(), DataComponentPatch.builder().build());
	}
}
