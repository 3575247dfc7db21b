/*
 * Generates every crafting recipe for the dyeable spore blossom. It adds the dyeing recipes,
 * conversions in both directions between the vanilla spore blossom and the dyeable one, and three
 * shapeless upgrades that set the rainbow flag, the glowing flag, or both on the resulting item.
 * The upgrades all produce the same item and differ only in the data components on the result, so
 * each one is saved under its own explicit recipe name. All of them except the dyeing recipes
 * share the spore_blossom_dyeables group, so they are shown together in the recipe book.
 */
package net.synenor.partyspore.datagen;

import java.util.concurrent.CompletableFuture;

import net.synenor.partyspore.mod.ModRegistry;
import net.fabricmc.fabric.api.datagen.v1.FabricPackOutput;
import net.fabricmc.fabric.api.datagen.v1.provider.FabricRecipeProvider;
import net.minecraft.advancements.Advancement;
import net.minecraft.core.HolderLookup;
import net.minecraft.core.component.DataComponentPatch;
import net.minecraft.data.recipes.RecipeCategory;
import net.minecraft.data.recipes.RecipeProvider;
import net.minecraft.data.worldgen.BootstrapContext;
import net.minecraft.world.item.ItemStackTemplate;
import net.minecraft.world.item.Items;
import net.minecraft.world.item.crafting.Recipe;
import net.minecraft.world.level.block.Blocks;

import org.jspecify.annotations.NonNull;

public class DyeableSporeRecipeProvider extends FabricRecipeProvider
{
    /**
     * The registry lookup future is handed to the Fabric base, which supplies the resolved lookup
     * to createRecipeProvider.
     */
    public DyeableSporeRecipeProvider(FabricPackOutput output, CompletableFuture<HolderLookup.Provider> registriesFuture)
    {
        super(output, registriesFuture);
    }

    @Override
    protected @NonNull RecipeProvider createRecipeProvider(HolderLookup.@NonNull Provider registries, @NonNull BootstrapContext<Recipe<?>> recipes, @NonNull BootstrapContext<Advancement> advancements)
    {

        // The anonymous provider writes each recipe to the output it was built with when
        // buildRecipes runs.
        return new RecipeProvider(recipes, advancements)
        {
            @Override
            public void buildRecipes()
            {
                // Produces the dyeing recipes for the blossom item, grouped under dyed_plants.
                dyedItem(ModRegistry.DyeableSporeBlossomItem,"dyed_plants");

                // The first argument is the result and the second the ingredient, so this turns a
                // vanilla spore blossom into a dyeable one and the next line reverses it.
                oneToOneConversionRecipe(ModRegistry.DyeableSporeBlossomItem, Items.SPORE_BLOSSOM, "spore_blossom_dyeables");
                oneToOneConversionRecipe(Blocks.SPORE_BLOSSOM, ModRegistry.DyeableSporeBlossomItem, "spore_blossom_dyeables");

                // Adding an echo shard makes the result carry rainbow=true; the ingredient is any
                // dyeable blossom item and its components are not checked.
                shapeless(RecipeCategory.DECORATIONS, new ItemStackTemplate(ModRegistry.DyeableSporeBlossomItem, DataComponentPatch.builder().set(ModRegistry.DyeableSporeRainbowComponent, true).build()))
                        .requires(ModRegistry.DyeableSporeBlossomItem)
                        .requires(Items.ECHO_SHARD)
                        .group("spore_blossom_dyeables")
                        .unlockedBy(getHasName(ModRegistry.DyeableSporeBlossomItem), has(ModRegistry.DyeableSporeBlossomItem))
                        .save(output, "dyeable_spore_blossom_rainbow");

                // Adding a glow ink sac sets the glowing flag, which the block uses to decide
                // whether it emits light.
                shapeless(RecipeCategory.DECORATIONS, new ItemStackTemplate(ModRegistry.DyeableSporeBlossomItem, DataComponentPatch.builder().set(ModRegistry.DyeableSporeGlowingComponent, true).build()))
                        .requires(ModRegistry.DyeableSporeBlossomItem)
                        .requires(Items.GLOW_INK_SAC)
                        .group("spore_blossom_dyeables")
                        .unlockedBy(getHasName(ModRegistry.DyeableSporeBlossomItem), has(ModRegistry.DyeableSporeBlossomItem))
                        .save(output, "dyeable_spore_blossom_glowing");

                // Needs both extra ingredients in one craft and sets both flags on the result at
                // once.
                shapeless(RecipeCategory.DECORATIONS, new ItemStackTemplate(ModRegistry.DyeableSporeBlossomItem, DataComponentPatch.builder().set(ModRegistry.DyeableSporeRainbowComponent, true).set(ModRegistry.DyeableSporeGlowingComponent, true).build()))
                        .requires(ModRegistry.DyeableSporeBlossomItem)
                        .requires(Items.ECHO_SHARD)
                        .requires(Items.GLOW_INK_SAC)
                        .group("spore_blossom_dyeables")
                        .unlockedBy(getHasName(ModRegistry.DyeableSporeBlossomItem), has(ModRegistry.DyeableSporeBlossomItem))
                        .save(output, "dyeable_spore_blossom_rainbow_glowing");
            }
        };
    }

    /**
     * Label the data generator uses to identify this provider's output.
     */
    @Override
    public @NonNull String getName()
    {
        return "DyeableSporeRecipeProvider";
    }
}
