/*
 * One textured particle class serves three client-only provider records. All three build the
 * particle the same way, and they differ only in the sprite set each is constructed with. That set
 * is the sole thing that makes particles from different providers look different. A change to the
 * particle or its render type therefore affects all three at once.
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
 * Particle of the red, blue and green types; each provider gives it the sprite set of the type
 * it is registered for.
 */
public class red extends TextureSheetParticle {
    public red(ClientLevel clientLevel, double x, double y, double z, double xd, double yd, double zd) {
        super(clientLevel, x, y, z, xd, yd, zd);
        // Set in the constructor, so particles from every provider share this flag value.
        this.f_107219_ = true;
    }
    @Override
    public ParticleRenderType m_7556_() {
        // Every instance, whichever provider made it, returns this same render type constant.
        return ParticleRenderType.f_107431_;
    }

    @OnlyIn(Dist.CLIENT)
    public record DamageIndicatorProvider(SpriteSet sprite) implements ParticleProvider<SimpleParticleType> {
        /**
         * The type argument is unused. The particle is built from the given position and speed,
         * and this record's set goes to m_108335_.
         */
        public Particle m_6966_(SimpleParticleType pType, ClientLevel pLevel, double pX, double pY, double pZ, double pXSpeed, double pYSpeed, double pZSpeed) {
            red particle = new red(pLevel, pX, pY, pZ, pXSpeed, pYSpeed, pZSpeed);
            particle.m_108335_(this.sprite);
            return particle;
        }
    }

    @OnlyIn(Dist.CLIENT)
    public record Provider(SpriteSet sprite) implements ParticleProvider<SimpleParticleType> {
        /**
         * Same body as the other two providers, so only the set passed in at construction makes
         * these particles different.
         */
        public Particle m_6966_(SimpleParticleType pType, ClientLevel pLevel, double pX, double pY, double pZ, double pXSpeed, double pYSpeed, double pZSpeed) {
            red particle = new red(pLevel, pX, pY, pZ, pXSpeed, pYSpeed, pZSpeed);
            particle.m_108335_(this.sprite);
            return particle;
        }
    }

    @OnlyIn(Dist.CLIENT)
    public record MagicProvider(SpriteSet sprite) implements ParticleProvider<SimpleParticleType> {
        /**
         * Identical steps again: construct from position and speed, apply this record's set
         * through m_108335_, return.
         */
        public Particle m_6966_(SimpleParticleType pType, ClientLevel pLevel, double pX, double pY, double pZ, double pXSpeed, double pYSpeed, double pZSpeed) {
            red particle = new red(pLevel, pX, pY, pZ, pXSpeed, pYSpeed, pZSpeed);
            particle.m_108335_(this.sprite);
            return particle;
        }
    }
}
