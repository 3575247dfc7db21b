// Stand-in for Minecraft's Mth: the random ranges the mod draws from.
package net.minecraft.util;

public class Mth {
	public static int nextInt(RandomSource random, int min, int max) {
		return min >= max ? min : random.nextInt(max - min + 1) + min;
	}

	public static int randomBetweenInclusive(RandomSource random, int min, int max) {
		return random.nextInt(max - min + 1) + min;
	}

	public static float randomBetween(RandomSource random, float min, float max) {
		return random.nextFloat() * (max - min) + min;
	}
}
