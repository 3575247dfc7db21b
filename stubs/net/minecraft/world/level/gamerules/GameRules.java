// Stand-in for Minecraft's GameRules.
package net.minecraft.world.level.gamerules;

import java.util.HashMap;
import java.util.Map;

public class GameRules {
	public static final String BLOCK_DROPS = "block_drops";

	private final Map<String, Boolean> values = new HashMap<>();

	/**
	 * Any rule never set reads true here.
	 */
	public boolean get(String rule) {
		return values.getOrDefault(rule, true);
	}

	public void set(String rule, boolean value) {
		values.put(rule, value);
	}
}
