// Stand-in for Minecraft's TextureSheetParticle (see README): keeps the sprite set it picked from.
package net.minecraft.client.particle;

import net.minecraft.client.multiplayer.ClientLevel;

public class TextureSheetParticle extends SingleQuadParticle {
    protected SpriteSet sprites;
    public TextureSheetParticle(ClientLevel level, double x, double y, double z, double xd, double yd, double zd) { super(level, x, y, z, xd, yd, zd); }
    public void pickSprite(SpriteSet sprites) { this.sprites = sprites; }
    public void m_108335_(SpriteSet sprites) { pickSprite(sprites); }
}
