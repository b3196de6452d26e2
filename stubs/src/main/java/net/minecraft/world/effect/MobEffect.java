// Stand-in for Minecraft's MobEffect (see README): category, colour, attribute modifiers and the
// per-tick work of the game's own effects (regeneration, poison, wither, hunger, saturation, absorption).
package net.minecraft.world.effect;

import java.util.LinkedHashMap;
import java.util.Map;
import java.util.UUID;

import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.ai.attributes.Attribute;
import net.minecraft.world.entity.ai.attributes.AttributeInstance;
import net.minecraft.world.entity.ai.attributes.AttributeMap;
import net.minecraft.world.entity.ai.attributes.AttributeModifier;
import net.minecraft.world.entity.player.Player;

/**
 * The colour is stored but there is no getColor, unlike the game's MobEffect.
 */
public class MobEffect {
    private final Map<Attribute, AttributeModifier> attributeModifiers = new LinkedHashMap<>();
    private final MobEffectCategory category;
    private final int color;
    /** Name of a game effect (set by MobEffects); registered effects take their id from the registry. */
    String builtInName;
    /** Per-level scale of the attack damage modifier (strength 3, weakness -4), 0 for other effects. */
    double attackDamageMultiplier;

    public MobEffect(MobEffectCategory category, int color) { this.category = category; this.color = color; }

    public boolean isBeneficial() { return m_19486_(); }
    public boolean m_19486_() { return category == MobEffectCategory.BENEFICIAL; }
    public boolean isInstantenous() { return m_8093_(); }
    public boolean m_8093_() { return this == MobEffects.HEAL || this == MobEffects.HARM || this == MobEffects.SATURATION; }

    public String getDescriptionId() { return m_19481_(); }
    public String m_19481_() {
        ResourceLocation k = standin.Registry.keyOf(this);
        if (k != null) return "effect." + k.getNamespace() + "." + k.getPath();
        return builtInName != null ? "effect.minecraft." + builtInName : "effect.unregistered";
    }

    /** Runs on the ticks isDurationEffectTick picks. */
    public void applyEffectTick(LivingEntity entity, int amplifier) { m_6742_(entity, amplifier); }
    /**
     * Heal and harm run only as tick work here; there is no applyInstantenousEffect with a source
     * entity and distance factor as in the game.
     */
    public void m_6742_(LivingEntity entity, int amplifier) {
        if (this == MobEffects.REGENERATION) {
            if (entity.getHealth() < entity.getMaxHealth()) entity.heal(1.0F);
        } else if (this == MobEffects.POISON) {
            if (entity.getHealth() > 1.0F) entity.hurt(entity.damageSources().magic(), 1.0F);
        } else if (this == MobEffects.WITHER) {
            entity.hurt(entity.damageSources().wither(), 1.0F);
        } else if (this == MobEffects.HUNGER && entity instanceof Player p) {
            p.causeFoodExhaustion(0.005F * (amplifier + 1));
        } else if (this == MobEffects.SATURATION && entity instanceof Player p) {
            if (!entity.level().isClientSide()) p.getFoodData().eat(amplifier + 1, 1.0F);
        } else if (this == MobEffects.HEAL && !entity.isInvertedHealAndHarm() || this == MobEffects.HARM && entity.isInvertedHealAndHarm()) {
            entity.heal((float) Math.max(4 << amplifier, 0));
        } else if (this == MobEffects.HARM || this == MobEffects.HEAL) {
            entity.hurt(entity.damageSources().magic(), (float) (6 << amplifier));
        }
    }

    public boolean isDurationEffectTick(int duration, int amplifier) { return m_6584_(duration, amplifier); }
    public boolean m_6584_(int duration, int amplifier) {
        int k;
        if (this == MobEffects.REGENERATION) k = 50 >> amplifier;
        else if (this == MobEffects.POISON) k = 25 >> amplifier;
        else if (this == MobEffects.WITHER) k = 40 >> amplifier;
        else return this == MobEffects.HUNGER || isInstantenous() && duration >= 1;
        return k <= 0 || duration % k == 0;
    }

    public MobEffect addAttributeModifier(Attribute attribute, String uuid, double amount, AttributeModifier.Operation op) { return m_19472_(attribute, uuid, amount, op); }
    public MobEffect m_19472_(Attribute attribute, String uuid, double amount, AttributeModifier.Operation op) {
        attributeModifiers.put(attribute, new AttributeModifier(UUID.fromString(uuid), "effect", amount, op));
        return this;
    }
    public double getAttributeModifierValue(int amplifier, AttributeModifier m) { return m_7048_(amplifier, m); }
    public double m_7048_(int amplifier, AttributeModifier m) {
        return attackDamageMultiplier != 0 ? attackDamageMultiplier * (amplifier + 1) : m.getAmount() * (amplifier + 1);
    }

    /** Called when the effect starts or is renewed: puts this effect's modifiers on the entity's attributes. */
    public void addAttributeModifiers(LivingEntity entity, AttributeMap map, int amplifier) { m_6385_(entity, map, amplifier); }
    public void m_6385_(LivingEntity entity, AttributeMap map, int amplifier) {
        if (this == MobEffects.ABSORPTION) entity.setAbsorptionAmount(entity.getAbsorptionAmount() + 4 * (amplifier + 1));
        attributeModifiers.forEach((a, m) -> {
            AttributeInstance i = map.getInstance(a);
            if (i != null) { i.removeModifier(m); i.addPermanentModifier(new AttributeModifier(m.getId(), getDescriptionId() + " " + amplifier, getAttributeModifierValue(amplifier, m), m.getOperation())); }
        });
    }
    /** Called when the effect ends or is removed: takes this effect's modifiers off again. */
    public void removeAttributeModifiers(LivingEntity entity, AttributeMap map, int amplifier) { m_6386_(entity, map, amplifier); }
    public void m_6386_(LivingEntity entity, AttributeMap map, int amplifier) {
        if (this == MobEffects.ABSORPTION) entity.setAbsorptionAmount(entity.getAbsorptionAmount() - 4 * (amplifier + 1));
        attributeModifiers.forEach((a, m) -> { AttributeInstance i = map.getInstance(a); if (i != null) i.removeModifier(m); });
        if (this == MobEffects.HEALTH_BOOST && entity.getHealth() > entity.getMaxHealth()) entity.setHealth(entity.getMaxHealth());
    }

    @Override public String toString() { return getDescriptionId(); }
}
