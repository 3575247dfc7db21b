/*
 * Common entry point that logs a start message, runs ModRegistry.loadMod to register every block,
 * item, component and particle type, then logs completion. It also provides the shared info logger
 * and a helper that builds identifiers in the mod's namespace.
 */
package net.synenor.partyspore;

import net.synenor.partyspore.mod.ModRegistry;
import net.fabricmc.api.ModInitializer;
import net.minecraft.resources.Identifier;

import org.jspecify.annotations.NonNull;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class PartySporeMod implements ModInitializer
{
	public static final String ModName = "Party Spore";
	public static final String ModId = "party-spore";
	private static final Logger Logger = LoggerFactory.getLogger(ModName);

	@Override
	public void onInitialize()
	{
		OnLog("Dyeable Spore Blossom's Loading!");

		ModRegistry.loadMod();
		OnLog("Dyeable Spore Blossom's Loaded!");
	}

	public static void OnLog(String logString)
	{
		Logger.info(logString);
	}

	public static @NonNull Identifier Id(String name)
	{
		// For example, Id("dyeable_spore_blossom") gives party-spore:dyeable_spore_blossom.
		return Identifier.fromNamespaceAndPath(ModId, name);
    }
}
