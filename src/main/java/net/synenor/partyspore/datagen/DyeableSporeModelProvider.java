/*
 * Generates the blossom's model data. The block state is a multipart definition with a single
 * unconditional part, so every combination of the block's properties uses the same model, and
 * colour comes only from runtime tinting. The item model points at that same block model with a
 * dye-based tint, which is why the item-model hook has nothing to add.
 */
package net.synenor.partyspore.datagen;

import net.synenor.partyspore.mod.ModRegistry;
import net.synenor.partyspore.mod.particle.DyeableParticles;
import net.fabricmc.fabric.api.client.datagen.v1.provider.FabricModelProvider;
import net.fabricmc.fabric.api.datagen.v1.FabricPackOutput;
import net.minecraft.client.color.item.Dye;
import net.minecraft.client.data.models.BlockModelGenerators;
import net.minecraft.client.data.models.ItemModelGenerators;
import net.minecraft.client.data.models.blockstates.MultiPartGenerator;
import net.minecraft.client.data.models.model.ModelLocationUtils;
import net.minecraft.resources.Identifier;

import org.jspecify.annotations.NonNull;

public class DyeableSporeModelProvider extends FabricModelProvider
{
    public DyeableSporeModelProvider(FabricPackOutput output)
    {
        super(output);
    }

    @Override
    public void generateBlockStateModels(@NonNull BlockModelGenerators blockModelGenerators)
    {
        // Resolves to the block's model under the block/ prefix, e.g.
        // party-spore:block/dyeable_spore_blossom.
        Identifier modelLocation = ModelLocationUtils.getModelLocation(ModRegistry.DyeableSporeBlossomBlock);

        // A part with no condition applies to every state, so new block properties need no extra
        // entries here.
        blockModelGenerators.blockStateOutput.accept(
                MultiPartGenerator.multiPart(ModRegistry.DyeableSporeBlossomBlock)
                        .with(BlockModelGenerators.plainVariant(modelLocation))
        );


        // The item reuses the block model. Dye(TrueWhite) falls back to opaque white when the
        // stack carries no dyed colour.
        blockModelGenerators.registerSimpleTintedItemModel(ModRegistry.DyeableSporeBlossomBlock, modelLocation, new Dye(DyeableParticles.TrueWhite));
    }

    /**
     * Left empty because the item model is already registered in generateBlockStateModels.
     */
    @Override
    public void generateItemModels(@NonNull ItemModelGenerators itemModelGenerators) {

    }
}
