/*
 * Client particle that fades out and removes itself. The constructor picks a random f_107663_.
 * Each m_5989_ tick lowers f_107230_ until it reaches zero, and then m_107274_ is called. The
 * nested Factory creates one particle per spawn and attaches its sprite set.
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

public class nightmarenightmare extends TextureSheetParticle {
    public nightmarenightmare(ClientLevel pLevel, double pX, double pY, double pZ, double pXSpeed, double pYSpeed, double pZSpeed) {
        super(pLevel, pX, pY, pZ, pXSpeed, pYSpeed, pZSpeed);
        // With bounds 0.2 and 1.0 plus the 0.2 offset, f_107663_ ends up between 0.4 and 1.2.
        this.f_107663_ = 0.2F + Mth.m_216267_(RandomSource.m_216327_(), 0.2F, 1.0F);
        this.f_107219_ = true;
    }

    @Override
    public net.minecraft.client.particle.ParticleRenderType m_7556_()
    {
        return ParticleRenderType.f_107431_;
    }
    @Override
    public void m_5744_(VertexConsumer buffer, Camera renderInfo, float partialTicks)
    {
        super.m_5744_(buffer, renderInfo, partialTicks);
    }

    @Override
    public void m_5989_() {

        // super.m_5989_ is not called, so this is the whole tick. Starting from 1.0, steps of
        // 0.0125 end the particle after 80 ticks and steps of 0.005 end it after 200.
        this.f_107230_ -= Mth.m_216267_(RandomSource.m_216327_(), 0.005F, 0.0125F);

        if (this.f_107230_ <= 0.0F) {
            this.m_107274_();
        }
    }

    // Always rendered at full brightness
    @Override
    public int m_6355_(float pPartialTick) {
        return 15728880;
    }
    /**
     * A record holding only the sprite set, so one Factory serves every particle it creates.
     */
    @OnlyIn(Dist.CLIENT)
    public record Factory(SpriteSet sprite) implements ParticleProvider<SimpleParticleType> {
        public Particle m_6966_(SimpleParticleType type, ClientLevel level, double x, double y, double z, double xSpeed, double ySpeed, double zSpeed) {
            nightmarenightmare nightmarenightmare = new nightmarenightmare(level, x, y, z, xSpeed, ySpeed, zSpeed);
            // The sprite set is attached here because the particle's constructor never receives
            // it.
            nightmarenightmare.m_108335_(sprite);
            return nightmarenightmare;
        }
    }
}
