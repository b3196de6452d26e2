// Stand-in for Minecraft's MobEffectInstance (see README): an effect with duration and amplifier that ticks down.
package net.minecraft.world.effect;

import net.minecraft.world.entity.LivingEntity;

/**
 * Holds an effect with its remaining ticks and level, but keeps no hidden instance: when update
 * lets a stronger, shorter instance replace a weaker, longer one, the weaker is lost, unlike
 * Minecraft, which keeps it and brings it back once the stronger runs out.
 */
public class MobEffectInstance implements Comparable<MobEffectInstance> {
    public static final int INFINITE_DURATION = -1;
    private final MobEffect effect;
    private int duration;
    private int amplifier;
    private boolean ambient;
    private boolean visible;
    private boolean showIcon;

    public MobEffectInstance(MobEffect effect, int duration) { this(effect, duration, 0); }
    public MobEffectInstance(MobEffect effect, int duration, int amplifier) { this(effect, duration, amplifier, false, true); }
    public MobEffectInstance(MobEffect effect, int duration, int amplifier, boolean ambient, boolean visible) { this(effect, duration, amplifier, ambient, visible, visible); }
    public MobEffectInstance(MobEffect effect, int duration, int amplifier, boolean ambient, boolean visible, boolean showIcon) {
        this.effect = effect; this.duration = duration; this.amplifier = amplifier; this.ambient = ambient; this.visible = visible; this.showIcon = showIcon;
    }
    public MobEffectInstance(MobEffectInstance other) { this(other.effect, other.duration, other.amplifier, other.ambient, other.visible, other.showIcon); }

    public MobEffect getEffect() { return m_19544_(); }
    public MobEffect m_19544_() { return effect; }
    public int getDuration() { return m_19557_(); }
    public int m_19557_() { return duration; }
    public int getAmplifier() { return m_19564_(); }
    public int m_19564_() { return amplifier; }
    public boolean isInfiniteDuration() { return duration == INFINITE_DURATION; }
    public String getDescriptionId() { return m_19576_(); }
    public String m_19576_() { return effect.getDescriptionId(); }

    /** Takes over a stronger or longer instance of the same effect; true when something changed. */
    public boolean update(MobEffectInstance other) { return m_19558_(other); }
    public boolean m_19558_(MobEffectInstance other) {
        boolean changed = false;
        if (other.amplifier > amplifier) { amplifier = other.amplifier; duration = other.duration; changed = true; }
        else if (longer(other) && other.amplifier == amplifier) { duration = other.duration; changed = true; }
        if (!other.ambient && ambient || changed) { ambient = other.ambient; changed = true; }
        if (other.visible != visible) { visible = other.visible; changed = true; }
        if (other.showIcon != showIcon) { showIcon = other.showIcon; changed = true; }
        return changed;
    }
    private boolean longer(MobEffectInstance other) { return !isInfiniteDuration() && (other.isInfiniteDuration() || other.duration > duration); }

    /** One tick: runs the effect's tick work when due, counts down; false once it has run out. */
    public boolean tick(LivingEntity entity, Runnable onUpdate) { return m_19552_(entity, onUpdate); }
    /**
     * onUpdate is never run here; Minecraft runs it when a hidden instance takes over.
     */
    public boolean m_19552_(LivingEntity entity, Runnable onUpdate) {
        if (duration > 0 || isInfiniteDuration()) {
            if (entity != null && effect.isDurationEffectTick(duration, amplifier)) applyEffect(entity);
            if (!isInfiniteDuration()) duration--;
        }
        return duration > 0 || isInfiniteDuration();
    }
    public void applyEffect(LivingEntity entity) { m_19550_(entity); }
    public void m_19550_(LivingEntity entity) { if (duration > 0 || isInfiniteDuration()) effect.applyEffectTick(entity, amplifier); }

    @Override public int compareTo(MobEffectInstance o) { return Integer.compare(o.duration, duration); }
    @Override public boolean equals(Object o) {
        return o instanceof MobEffectInstance m && m.effect == effect && m.duration == duration && m.amplifier == amplifier && m.ambient == ambient;
    }
    @Override public int hashCode() { return ((effect.hashCode() * 31 + duration) * 31 + amplifier) * 31 + (ambient ? 1 : 0); }
    @Override public String toString() {
        return getDescriptionId() + (amplifier > 0 ? " x " + (amplifier + 1) : "") + ", Duration: " + (isInfiniteDuration() ? "infinite" : duration);
    }
}
