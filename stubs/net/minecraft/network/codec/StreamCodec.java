// Stand-in for Minecraft's StreamCodec.
package net.minecraft.network.codec;

public class StreamCodec<B, V> {
	private final V value;

	StreamCodec(V value) {
		this.value = value;
	}

	public static <B, V> StreamCodec<B, V> unit(V value) {
		return new StreamCodec<>(value);
	}
}
