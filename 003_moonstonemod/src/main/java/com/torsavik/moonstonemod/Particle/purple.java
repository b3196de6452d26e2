/*
 * Combines a textured particle with a client-only provider record holding a sprite set. Every
 * particle the record creates is given that set, so its texture is fixed by whichever set the
 * provider received.
 */
package com.torsavik.moonstonemod.Particle;

import net.minecraft.client.multiplayer.ClientLevel;
import net.minecraft.client.particle.Particle;
import net.minecraft.client.particle.ParticleProvider;
import net.minecraft.client.particle.ParticleRenderType;
import net.minecraft.client.particle.SpriteSet;
import net.minecraft.client.particle.TextureSheetParticle;
import net.minecraft.core.particles.SimpleParticleType;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.api.distmarker.OnlyIn;

/**
 * Purple particle: moves and ages by the game's particle tick, with a sprite from its set.
 */
public class purple extends TextureSheetParticle {
    public purple(ClientLevel clientLevel, double x, double y, double z, double xd, double yd, double zd) {
        super(clientLevel, x, y, z, xd, yd, zd);
        // The flag is set as part of construction, ahead of any sprite assignment by the provider.
        this.f_107219_ = true;
    }
    @Override
    public ParticleRenderType m_7556_() {
        // All instances share this one render type constant.
        return ParticleRenderType.f_107431_;
    }

    @OnlyIn(Dist.CLIENT)
    public record Provider(SpriteSet sprite) implements ParticleProvider<SimpleParticleType> {
        /**
         * pType is ignored. The six doubles are forwarded to the constructor as given, and
         * m_108335_ then gets the record's set before the particle goes back to the caller.
         */
        public Particle m_6966_(SimpleParticleType pType, ClientLevel pLevel, double pX, double pY, double pZ, double pXSpeed, double pYSpeed, double pZSpeed) {
            purple particle = new purple(pLevel, pX, pY, pZ, pXSpeed, pYSpeed, pZSpeed);
            particle.m_108335_(this.sprite);
            return particle;
        }
    }
}
