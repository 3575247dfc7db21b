/*
 * Data-generation entry point that creates one pack and adds the model and recipe providers to it,
 * so a datagen run writes the blossom's block-state, item model and recipe files together.
 */
package net.synenor.partyspore;

import net.synenor.partyspore.datagen.DyeableSporeModelProvider;
import net.synenor.partyspore.datagen.DyeableSporeRecipeProvider;
import net.fabricmc.fabric.api.datagen.v1.DataGeneratorEntrypoint;
import net.fabricmc.fabric.api.datagen.v1.FabricDataGenerator;

import org.jspecify.annotations.NonNull;

public class PartySporeModDataGen implements DataGeneratorEntrypoint {
	@Override
	public void onInitializeDataGenerator(@NonNull FabricDataGenerator fabricDataGenerator)
	{
		FabricDataGenerator.Pack pack = fabricDataGenerator.createPack();

		pack.addProvider(DyeableSporeModelProvider::new);
		pack.addProvider(DyeableSporeRecipeProvider::new);
	}
}
