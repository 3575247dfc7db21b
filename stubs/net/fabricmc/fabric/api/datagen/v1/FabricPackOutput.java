// Stand-in for Fabric API's FabricPackOutput: writes a generated pack's JSON files under its folder.
package net.fabricmc.fabric.api.datagen.v1;

import java.io.IOException;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.Map;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonElement;

public class FabricPackOutput {
	private final Path folder;
	private final String modId;

	public FabricPackOutput(Path folder, String modId) {
		this.folder = folder;
		this.modId = modId;
	}

	/** Writes each file to root/<mod id>/<name>.json, where root is assets or data. */
	public void write(String root, Map<String, JsonElement> files) throws IOException {
		Gson gson = new GsonBuilder().setPrettyPrinting().create();
		for (Map.Entry<String, JsonElement> file : files.entrySet()) {
			Path path = folder.resolve(root).resolve(modId).resolve(file.getKey() + ".json");
			Files.createDirectories(path.getParent());
			Files.writeString(path, gson.toJson(file.getValue()));
		}
	}
}
