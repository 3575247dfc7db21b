// Stand-in for Minecraft's ByteBufCodecs.
package net.minecraft.network.codec;

import net.minecraft.network.RegistryFriendlyByteBuf;

public class ByteBufCodecs {
	public static final StreamCodec<RegistryFriendlyByteBuf, Boolean> BOOL = new StreamCodec<>();
}
