// Stand-in for Fabric Loader: reads fabric.mod.json from the classpath and runs its entrypoints of one kind.
package net.fabricmc.loader;

import java.io.InputStreamReader;
import java.nio.charset.StandardCharsets;
import java.nio.file.Path;
import java.util.HashSet;
import java.util.Objects;
import java.util.Set;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import net.fabricmc.api.ClientModInitializer;
import net.fabricmc.api.ModInitializer;
import net.fabricmc.fabric.api.datagen.v1.DataGeneratorEntrypoint;
import net.fabricmc.fabric.api.datagen.v1.FabricDataGenerator;
import net.minecraft.world.item.Items;

public final class Loader {
	private static final Set<String> RAN = new HashSet<>();

	/** Runs the entrypoints of a kind (main, client) once; the game's own content and the main ones come first. */
	public static void runEntrypoints(String kind) throws Exception {
		run(kind, null);
	}

	/** Runs the fabric-datagen entrypoints once, writing the generated files under the folder. */
	public static void runDataGenerator(Path folder) throws Exception {
		run("fabric-datagen", folder);
	}

	private static synchronized void run(String kind, Path folder) throws Exception {
		Objects.requireNonNull(Items.SPORE_BLOSSOM);
		if (!kind.equals("main")) {
			run("main", null);
		}
		if (!RAN.add(kind)) {
			return;
		}
		JsonObject mod;
		try (InputStreamReader reader = new InputStreamReader(
				Objects.requireNonNull(Loader.class.getClassLoader().getResourceAsStream("fabric.mod.json"), "fabric.mod.json"), StandardCharsets.UTF_8)) {
			mod = JsonParser.parseReader(reader).getAsJsonObject();
		}
		for (JsonElement name : mod.getAsJsonObject("entrypoints").getAsJsonArray(kind)) {
			Object entrypoint = Class.forName(name.getAsString()).getConstructor().newInstance();
			if (entrypoint instanceof ModInitializer main) {
				main.onInitialize();
			} else if (entrypoint instanceof ClientModInitializer client) {
				client.onInitializeClient();
			} else if (entrypoint instanceof DataGeneratorEntrypoint dataGen) {
				FabricDataGenerator generator = new FabricDataGenerator(folder, mod.get("id").getAsString());
				dataGen.onInitializeDataGenerator(generator);
				generator.run();
			}
		}
	}
}
