// Stand-in for Minecraft's SingleQuadParticle: a particle drawn as one coloured, sized sprite.
package net.minecraft.client.particle;

import net.minecraft.client.multiplayer.ClientLevel;
import net.minecraft.client.renderer.texture.TextureAtlasSprite;

public abstract class SingleQuadParticle extends Particle {
	protected float quadSize, rCol = 1.0F, gCol = 1.0F, bCol = 1.0F;
	protected TextureAtlasSprite sprite;

	protected SingleQuadParticle(ClientLevel level, double x, double y, double z, TextureAtlasSprite sprite) {
		super(level, x, y, z);
		this.sprite = sprite;
		this.quadSize = 0.1F * (random.nextFloat() * 0.5F + 0.5F) * 2.0F;
	}

	protected void setSprite(TextureAtlasSprite sprite) {
		this.sprite = sprite;
	}

	public float[] getColour() {
		return new float[] {rCol, gCol, bCol};
	}

	protected abstract Layer getLayer();

	public enum Layer {
		OPAQUE
	}
}
