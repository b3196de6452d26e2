/*
 * A client particle that grows steadily and fades at a fixed rate. Its nested factory builds it
 * from the registered sprite set.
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
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.api.distmarker.OnlyIn;

public class boom extends TextureSheetParticle {
    public boom(ClientLevel clientLevel, double x, double y, double z, double xd, double yd, double zd) {
        super(clientLevel, x, y, z, xd, yd, zd);
        // The size starts at exactly 1.0, replacing the inherited random size, and collision with
        // blocks is on.
        this.f_107663_ = 1.0F;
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

    /**
     * The inherited tick is not called, so there is no motion or age limit and alpha alone sets
     * the lifetime. Alpha starts at 1.0 and loses 0.025 per tick, so the particle lasts about 40
     * ticks. Meanwhile the size grows 0.1 per tick, ending near 5.0.
     */
    public void m_5989_() {
        this.f_107230_ -= 0.025;
        this.f_107663_ += 0.1;
        if (this.f_107230_ <= 0.0F) {
            this.m_107274_();
        }
    }

    @OnlyIn(Dist.CLIENT)
    public record Factory(SpriteSet sprite) implements ParticleProvider<SimpleParticleType> {
        public Factory {
        }

        public Particle m_6966_(SimpleParticleType pType, ClientLevel pLevel, double pX, double pY, double pZ, double pXSpeed, double pYSpeed, double pZSpeed) {
            boom moonstoneSquareParticle = new boom(pLevel, pX, pY, pZ, pXSpeed, pYSpeed, pZSpeed);
            // Each particle is given a random sprite from the set.
            moonstoneSquareParticle.m_108335_(this.sprite);
            return moonstoneSquareParticle;
        }
    }
}
