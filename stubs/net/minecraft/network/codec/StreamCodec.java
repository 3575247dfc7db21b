// Stand-in for Minecraft's StreamCodec.
package net.minecraft.network.codec;

public class StreamCodec<B, V> {
	public static <B, V> StreamCodec<B, V> unit(V value) {
		return new StreamCodec<>();
	}
}
