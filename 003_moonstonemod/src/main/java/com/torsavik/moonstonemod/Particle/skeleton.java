/*
 * Client particle that grows while it fades. The constructor multiplies three fields by 2.1 and
 * randomises f_107663_ and f_107225_. Each m_5989_ tick then lowers f_107230_ and raises f_107663_
 * until f_107230_ reaches zero and m_107274_ is called. The nested Factory builds one particle per
 * spawn and gives it its sprite set.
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

public class skeleton extends TextureSheetParticle {

    private final int halfLife;

    public skeleton(ClientLevel world, double x, double y, double z, double dx, double dy, double dz) {
        super(world, x, y, z, dx, dy, dz);
        // Each of these three fields is multiplied by 2.1 after super runs, e.g. 0.1 becomes 0.21.
        this.f_107215_ = this.f_107215_ * 2.1D;
        this.f_107216_ = this.f_107216_ * 2.1D;
        this.f_107217_ = this.f_107217_* 2.1D;
        this.f_107227_ = 0.9F;
        this.f_107228_ = 1.0F;
        this.f_107229_ = 0.0f;
        // A draw in [0, 1) times 0.075 puts f_107663_ between 0.1 and just under 0.175.
        this.f_107663_ = 0.1F + (this.f_107223_.m_188501_() * 0.075F);
        // m_188503_(21) adds 0 to 20, giving 10 to 30. halfLife below is four times that, 40 to
        // 120, and is fixed for the particle's life.
        this.f_107225_ = 10 + this.f_107223_.m_188503_(21);
        this.halfLife = this.f_107225_ * 4;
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
        // Each tick f_107230_ drops by 0.01 to 0.07 while f_107663_ grows by 0.02 to 0.05.
        // Starting from 1.0 the particle lasts 15 to 100 ticks, so f_107663_ gains roughly 0.3 to
        // 5 over that time.
        this.f_107230_ -= Mth.m_216267_(RandomSource.m_216327_(), 0.01F, 0.07F);
        this.f_107663_ += Mth.m_216267_(RandomSource.m_216327_(), 0.02F, 0.05F);
        if (this.f_107230_ <= 0.0f) {
            this.m_107274_();
        }
    }
    @OnlyIn(Dist.CLIENT)
    public record Factory(SpriteSet sprite) implements ParticleProvider<SimpleParticleType> {
        public Particle m_6966_(SimpleParticleType type, ClientLevel level, double x, double y, double z, double xSpeed, double ySpeed, double zSpeed) {
            skeleton nightmarenightmare = new skeleton(level, x, y, z, xSpeed, ySpeed, zSpeed);
            nightmarenightmare.m_108335_(sprite);
            return nightmarenightmare;
        }
    }
}
