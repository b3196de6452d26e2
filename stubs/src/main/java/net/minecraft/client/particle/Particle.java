// Stand-in for Minecraft's Particle (see README): position, motion, colour and age tick; nothing is drawn.
package net.minecraft.client.particle;

import com.mojang.blaze3d.vertex.VertexConsumer;
import net.minecraft.client.Camera;
import net.minecraft.client.multiplayer.ClientLevel;
import net.minecraft.util.RandomSource;

public class Particle {
    protected final ClientLevel f_107208_; // level
    protected double f_107212_, f_107213_, f_107214_; // x, y, z
    protected double f_107215_, f_107216_, f_107217_; // xd, yd, zd
    // onGround
    protected boolean f_107219_ = true; // hasPhysics
    protected boolean f_107220_; // removed
    protected final RandomSource f_107223_ = RandomSource.create(); // random
    protected int f_107224_; // age
    protected int f_107225_; // lifetime
    protected float f_107226_; // gravity
    protected float f_107227_ = 1, f_107228_ = 1, f_107229_ = 1, f_107230_ = 1; // rCol, gCol, bCol, alpha
    protected float f_107231_, f_107204_; // roll, oRoll

    public Particle(ClientLevel level, double x, double y, double z) {
        this.f_107208_ = level;
        this.f_107212_ = x; this.f_107213_ = y; this.f_107214_ = z;
        this.f_107225_ = (int) (4.0F / (f_107223_.nextFloat() * 0.9F + 0.1F));
    }
    public Particle(ClientLevel level, double x, double y, double z, double xd, double yd, double zd) {
        this(level, x, y, z);
        this.f_107215_ = xd; this.f_107216_ = yd; this.f_107217_ = zd;
    }

    public void tick() { m_5989_(); }
    public void m_5989_() {
        // Moves without collision or ground friction, unlike Minecraft.
        if (f_107224_++ >= f_107225_) { m_107274_(); return; }
        f_107216_ -= 0.04 * f_107226_;
        f_107212_ += f_107215_; f_107213_ += f_107216_; f_107214_ += f_107217_;
        f_107215_ *= 0.98; f_107216_ *= 0.98; f_107217_ *= 0.98;
    }
    public void m_5744_(VertexConsumer buffer, Camera camera, float partialTicks) {}
    public ParticleRenderType getRenderType() { return m_7556_(); }
    public ParticleRenderType m_7556_() { return ParticleRenderType.f_107431_; }
    public void remove() { m_107274_(); }
    public void m_107274_() { f_107220_ = true; }
    public boolean isAlive() { return !f_107220_; }
    public int getLightColor(float partialTicks) { return m_6355_(partialTicks); }
    /** The level's light at the particle, packed as the game does (sky light only: no light-emitting blocks here). */
    public int m_6355_(float partialTicks) { return f_107208_ == null ? 0 : f_107208_.getMaxLocalRawBrightness(new net.minecraft.core.BlockPos((int) Math.floor(f_107212_), (int) Math.floor(f_107213_), (int) Math.floor(f_107214_))) << 20; }
    public int getLifetime() { return f_107225_; }
}
