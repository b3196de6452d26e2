/*
 * A client particle that spins, fades and removes itself. Its nested factory creates it and picks
 * a texture from the registered sprite set.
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

public class aim extends TextureSheetParticle {
    public aim(ClientLevel clientLevel, double x, double y, double z, double xd, double yd, double zd) {
        super(clientLevel, x, y, z, xd, yd, zd);
        // The inherited random size is enlarged by half, and collision with blocks is turned on.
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
     * The inherited tick is not called, so the particle neither moves nor ages; only alpha
     * reaching zero removes it. Alpha starts at 1.0 and drops 0.01 to 0.025 per tick, which gives
     * a life of 40 to 100 ticks.
     */
    public void m_5989_() {
        this.f_107231_ += 0.2;
        // Copying the roll into the previous roll leaves nothing to interpolate between frames.
        // The 0.2-radian turn per tick therefore shows in steps.
        this.f_107204_=this.f_107231_;
        this.f_107230_ -= Mth.m_216267_(RandomSource.m_216327_(), 0.01F, 0.025F);
        if (this.f_107230_ <= 0.0F) {
            this.m_107274_();
        }
    }

    @OnlyIn(Dist.CLIENT)
    public record Factory(SpriteSet sprite) implements ParticleProvider<SimpleParticleType> {
        public Factory {
        }

        public Particle m_6966_(SimpleParticleType pType, ClientLevel pLevel, double pX, double pY, double pZ, double pXSpeed, double pYSpeed, double pZSpeed) {
            aim moonstoneSquareParticle = new aim(pLevel, pX, pY, pZ, pXSpeed, pYSpeed, pZSpeed);
            // A random sprite from the set is assigned before returning.
            moonstoneSquareParticle.m_108335_(this.sprite);
            return moonstoneSquareParticle;
        }
    }
}
