// Stand-in for Minecraft's DataComponentPatch: the components set on a recipe's result.
package net.minecraft.core.component;

import java.util.LinkedHashMap;
import java.util.Map;

public record DataComponentPatch(Map<DataComponentType<?>, Object> values) {
	public static Builder builder() {
		return new Builder();
	}

	public static class Builder {
		private final Map<DataComponentType<?>, Object> values = new LinkedHashMap<>();

		public <T> Builder set(DataComponentType<T> type, T value) {
			values.put(type, value);
			return this;
		}

		public DataComponentPatch build() {
			return new DataComponentPatch(values);
		}
	}
}
