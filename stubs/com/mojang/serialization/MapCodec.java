// Stand-in for DataFixerUpper's MapCodec.
package com.mojang.serialization;

public class MapCodec<A> {
	private final A value;

	private MapCodec(A value) {
		this.value = value;
	}

	public static <A> MapCodec<A> unit(A value) {
		return new MapCodec<>(value);
	}
}
