// Stand-in for Fabric API's FabricDataGenerator: collects the providers of a pack and runs each once.
package net.fabricmc.fabric.api.datagen.v1;

import java.io.IOException;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.CompletableFuture;

import net.minecraft.core.HolderLookup;
import net.minecraft.data.DataProvider;

public class FabricDataGenerator {
	private final FabricPackOutput output;
	private final List<DataProvider> providers = new ArrayList<>();

	public FabricDataGenerator(Path folder, String modId) {
		this.output = new FabricPackOutput(folder, modId);
	}

	public Pack createPack() {
		return new Pack();
	}

	public void run() throws IOException {
		for (DataProvider provider : providers) {
			provider.run();
		}
	}

	public class Pack {
		public <T extends DataProvider> T addProvider(Factory<T> factory) {
			T provider = factory.create(output);
			providers.add(provider);
			return provider;
		}

		public <T extends DataProvider> T addProvider(RegistryDependentFactory<T> factory) {
			// The registries future holds an empty lookup here, whereas Fabric API completes it
			// with the game's registries.
			return addProvider(packOutput -> factory.create(packOutput, CompletableFuture.completedFuture(new HolderLookup.Provider() {})));
		}

		public interface Factory<T extends DataProvider> {
			T create(FabricPackOutput output);
		}

		public interface RegistryDependentFactory<T extends DataProvider> {
			T create(FabricPackOutput output, CompletableFuture<HolderLookup.Provider> registries);
		}
	}
}
