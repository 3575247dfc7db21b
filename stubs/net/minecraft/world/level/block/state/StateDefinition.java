// Stand-in for Minecraft's StateDefinition: the properties of a block; any() has each of them false.
package net.minecraft.world.level.block.state;

import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.state.properties.BooleanProperty;

public class StateDefinition<O, S> {
	private final BlockState any;

	StateDefinition(Block owner, List<BooleanProperty> properties) {
		Map<BooleanProperty, Boolean> values = new LinkedHashMap<>();
		properties.forEach(property -> values.put(property, false));
		any = new BlockState(owner, Collections.unmodifiableMap(values));
	}

	public BlockState any() {
		return any;
	}

	public static class Builder<O, S> {
		private final List<BooleanProperty> properties = new ArrayList<>();

		/**
		 * Duplicates are accepted and merged here, whereas the game rejects a property name added
		 * twice.
		 */
		public Builder<O, S> add(BooleanProperty... added) {
			properties.addAll(List.of(added));
			return this;
		}

		public StateDefinition<Block, BlockState> create(Block owner) {
			return new StateDefinition<>(owner, properties);
		}
	}
}
