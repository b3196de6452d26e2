/*
 * A blood-drop particle: the nested Provider builds one at the requested position and speed and
 * gives it a sprite from its set. The particle itself overrides only the render type, so its
 * motion, size and lifetime come from the vanilla TextureSheetParticle.
 */
package com.torsavik.moonstonemod.Particle;

import net.minecraft.client.multiplayer.ClientLevel;
import net.minecraft.client.particle.Particle;
import net.minecraft.client.particle.ParticleProvider;
import net.minecraft.client.particle.ParticleRenderType;
import net.minecraft.client.particle.SpriteSet;
import net.minecraft.client.particle.TextureSheetParticle;
import net.minecraft.core.particles.SimpleParticleType;
import net.neoforged.api.distmarker.Dist;
import net.neoforged.api.distmarker.OnlyIn;

/**
 * Blood drop around raged players and dropped red items (EventHandler).
 */
public class blood extends TextureSheetParticle {
    public blood(ClientLevel clientLevel, double x, double y, double z, double xd, double yd, double zd) {
        super(clientLevel, x, y, z, xd, yd, zd);
    }

    @Override
    public ParticleRenderType getRenderType() {
        // Translucent blending lets partly transparent pixels of the blood texture show the world
        // behind them.
        return ParticleRenderType.PARTICLE_SHEET_TRANSLUCENT;
    }

    /**
     * Client-only, because a dedicated server has no particle engine or sprite sets for this
     * provider to use.
     */
    @OnlyIn(Dist.CLIENT)
    public record Provider(SpriteSet sprite) implements ParticleProvider<SimpleParticleType> {
        public Particle createParticle(SimpleParticleType pType, ClientLevel pLevel, double pX, double pY, double pZ, double pXSpeed, double pYSpeed, double pZSpeed) {
            blood particle = new blood(pLevel, pX, pY, pZ, pXSpeed, pYSpeed, pZSpeed);
            particle.pickSprite(this.sprite);
            return particle;
        }
    }
}
