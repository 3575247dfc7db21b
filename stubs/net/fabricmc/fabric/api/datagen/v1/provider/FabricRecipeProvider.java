// Stand-in for Fabric API's FabricRecipeProvider: writes the recipes a mod builds, in the mod's namespace.
package net.fabricmc.fabric.api.datagen.v1.provider;

import java.io.IOException;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.concurrent.CompletableFuture;

import com.google.gson.JsonElement;

import net.fabricmc.fabric.api.datagen.v1.FabricPackOutput;
import net.minecraft.advancements.Advancement;
import net.minecraft.core.HolderLookup;
import net.minecraft.data.DataProvider;
import net.minecraft.data.recipes.RecipeProvider;
import net.minecraft.data.worldgen.BootstrapContext;
import net.minecraft.world.item.crafting.Recipe;

public abstract class FabricRecipeProvider implements DataProvider {
	private final FabricPackOutput packOutput;
	private final CompletableFuture<HolderLookup.Provider> registriesFuture;

	public FabricRecipeProvider(FabricPackOutput output, CompletableFuture<HolderLookup.Provider> registriesFuture) {
		this.packOutput = output;
		this.registriesFuture = registriesFuture;
	}

	protected abstract RecipeProvider createRecipeProvider(HolderLookup.Provider registries, BootstrapContext<Recipe<?>> recipes,
			BootstrapContext<Advancement> advancements);

	@Override
	public void run() throws IOException {
		Map<String, JsonElement> files = new LinkedHashMap<>();
		// Advancements are discarded here, whereas Fabric API's provider also writes an unlock
		// advancement for each recipe it builds.
		createRecipeProvider(registriesFuture.join(), (key, recipe) -> files.put("recipe/" + key.location().path(), recipe.toJson()),
				(key, advancement) -> {}).buildRecipes();
		packOutput.write("data", files);
	}
}
