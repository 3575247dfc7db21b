// Stand-in for Minecraft's BooleanProperty.
package net.minecraft.world.level.block.state.properties;

public record BooleanProperty(String name) {
	public static BooleanProperty create(String name) {
		return new BooleanProperty(name);
	}

	@Override
	public String toString() {
		// Just the name, unlike Minecraft.
		return name;
	}
}
