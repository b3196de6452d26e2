/*
 * A client particle of random size that fades at a random rate and is drawn at full brightness.
 * Its nested factory makes it from the registered sprite set. Its tick only fades it, so it has no
 * motion of its own.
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

public class m_poison extends TextureSheetParticle {
    public m_poison(ClientLevel clientLevel, double x, double y, double z, double xd, double yd, double zd) {
        super(clientLevel, x, y, z, xd, yd, zd);
        // The size is 0.2 plus a random value from 0.2 to 1.0, so it ends up between 0.4 and 1.2.
        // Collision with blocks is on.
        this.f_107663_ = 0.2F + Mth.m_216267_(RandomSource.m_216327_(), 0.2F, 1.0F);
        this.f_107219_ = true;
    }
    @Override
    public ParticleRenderType m_7556_() {
        // The translucent sheet lets the fading alpha show.
        return ParticleRenderType.f_107431_;
    }

    public void m_5744_(VertexConsumer pBuffer, Camera pRenderInfo, float pPartialTicks) {
        super.m_5744_(pBuffer, pRenderInfo, pPartialTicks);
    }

    @Override
    public void m_5989_() {
        // The inherited tick is skipped, so only alpha decides removal. A fresh random step of
        // 0.015 to 0.035 each tick, starting from 1.0, gives roughly 29 to 67 ticks.
        this.f_107230_ -= Mth.m_216267_(RandomSource.m_216327_(), 0.015F, 0.035F);
        if (this.f_107230_ <= 0.0F) {
            this.m_107274_();
        }
    }

    // Full brightness, so the particle ignores surrounding light
    @Override
    public int m_6355_(float pPartialTick) {
        return 15728880;
    }

    @OnlyIn(Dist.CLIENT)
    public record Factory(SpriteSet sprite) implements ParticleProvider<SimpleParticleType> {

        /**
         * The canonical record constructor stores the sprite set handed over at registration. This
         * method builds the particle and gives it a random sprite from that set.
         */
        public Particle m_6966_(SimpleParticleType pType, ClientLevel pLevel, double pX, double pY, double pZ, double pXSpeed, double pYSpeed, double pZSpeed) {
            m_poison moonstoneSquareParticle = new m_poison(pLevel, pX, pY, pZ, pXSpeed, pYSpeed, pZSpeed);
            moonstoneSquareParticle.m_108335_(this.sprite);
            return moonstoneSquareParticle;
        }
    }
}
