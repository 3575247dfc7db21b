// Stand-in for DataFixerUpper's Codec.
package com.mojang.serialization;

public class Codec<A> {
	public static final Codec<Boolean> BOOL = new Codec<>();
}
