// Stand-in for Minecraft's CompoundTag: named saved values; it is also what ValueInput and ValueOutput read and write.
package net.minecraft.nbt;

import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Optional;

import net.minecraft.world.level.storage.ValueInput;
import net.minecraft.world.level.storage.ValueOutput;

public class CompoundTag implements ValueInput, ValueOutput {
	private final Map<String, Object> values = new LinkedHashMap<>();

	@Override
	public void putInt(String key, int value) {
		values.put(key, value);
	}

	public Optional<Integer> getInt(String key) {
		return values.get(key) instanceof Integer value ? Optional.of(value) : Optional.empty();
	}

	@Override
	public int getIntOr(String key, int fallback) {
		return getInt(key).orElse(fallback);
	}
}
