/*
 * A client particle that spins, fades quickly and swells as it fades. Its nested factory creates
 * it with a texture chosen from the registered sprite set.
 */
package com.torsavik.moonstonemod.Particle;

import com.mojang.blaze3d.vertex.VertexConsumer;

import net.minecraft.client.Camera;
import net.minecraft.client.multiplayer.ClientLevel;
import net.minecraft.client.particle.Particle;
import net.minecraft.client.particle.ParticleProvider;
import net.minecraft.client.particle.ParticleRenderType;
import net.minecraft.client.particle.SpriteSet;
import net.minecraft.client.particle.TextureSheetParticle;
import net.minecraft.core.particles.SimpleParticleType;
import net.minecraft.util.Mth;
import net.minecraft.util.RandomSource;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.api.distmarker.OnlyIn;

public class magic extends TextureSheetParticle {
    public magic(ClientLevel clientLevel, double x, double y, double z, double xd, double yd, double zd) {
        super(clientLevel, x, y, z, xd, yd, zd);
        // The inherited random size is enlarged by half, and collision with blocks is on.
        this.f_107663_ *= 1.5F;
        this.f_107219_ = true;
    }
    @Override
    public ParticleRenderType m_7556_() {
        // The translucent sheet is needed for the alpha fade to show.
        return ParticleRenderType.f_107431_;
    }

    public void m_5744_(VertexConsumer pBuffer, Camera pRenderInfo, float pPartialTicks) {
        super.m_5744_(pBuffer, pRenderInfo, pPartialTicks);
    }

    /**
     * The inherited tick is not called, so only alpha removes the particle. The roll turns 0.1
     * radians per tick, and the previous roll is kept equal to it, so there is no interpolation
     * between frames.
     */
    public void m_5989_() {
        this.f_107231_ += 0.1;
        this.f_107204_=this.f_107231_;
        // Fading and growth each draw their own random step from 0.03 to 0.1 every tick. Starting
        // from alpha 1.0, the particle lives about 10 to 34 ticks.
        this.f_107230_ -= Mth.m_216267_(RandomSource.m_216327_(), 0.03F, 0.1F);
        this.f_107663_ += Mth.m_216267_(RandomSource.m_216327_(), 0.03F, 0.1F);
        if (this.f_107230_ <= 0.0F) {
            this.m_107274_();
        }
    }

    @OnlyIn(Dist.CLIENT)
    public record Factory(SpriteSet sprite) implements ParticleProvider<SimpleParticleType> {
        public Factory {
        }

        public Particle m_6966_(SimpleParticleType pType, ClientLevel pLevel, double pX, double pY, double pZ, double pXSpeed, double pYSpeed, double pZSpeed) {
            magic moonstoneSquareParticle = new magic(pLevel, pX, pY, pZ, pXSpeed, pYSpeed, pZSpeed);
            // A random sprite from the set is assigned before returning.
            moonstoneSquareParticle.m_108335_(this.sprite);
            return moonstoneSquareParticle;
        }
    }
}
