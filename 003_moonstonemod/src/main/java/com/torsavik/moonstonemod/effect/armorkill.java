/*
 * Defines a harmful effect that lowers one attribute by a fraction tied to the amplifier. m_6742_
 * hands a one-entry modifier map to the entity's attribute map through m_22178_, and m_6386_ hands
 * a freshly built map to m_22161_. Both maps carry the same fixed UUID, so the two calls refer to
 * the same modifier. m_6584_ returns true for any duration and amplifier.
 */
package com.torsavik.moonstonemod.effect;

import com.google.common.collect.HashMultimap;
import com.google.common.collect.Multimap;

import java.util.UUID;

import net.minecraft.world.effect.MobEffect;
import net.minecraft.world.effect.MobEffectCategory;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.ai.attributes.Attribute;
import net.minecraft.world.entity.ai.attributes.AttributeMap;
import net.minecraft.world.entity.ai.attributes.AttributeModifier;
import net.minecraft.world.entity.ai.attributes.Attributes;

public class armorkill extends MobEffect {
    protected armorkill() {
        super(MobEffectCategory.HARMFUL, 0xFFFF0000);
    }

    @Override
    public String m_19481_(){
        return "armorkill";

    }

    @Override
    public void m_6386_(LivingEntity pLivingEntity, AttributeMap pAttributeMap, int pAmplifier) {
        super.m_6386_(pLivingEntity, pAttributeMap, pAmplifier);
        // A new map is built here instead of reusing one, so the fixed UUID inside
        // createAttributeMap is the only thing that ties this call to the one in m_6742_.
        pLivingEntity.m_21204_().m_22161_(createAttributeMap(pLivingEntity,pAmplifier));
    }

    @Override
    public boolean m_6584_(int pDuration, int pAmplifier) {
        // Returns true whatever the duration and amplifier are.
        return true;
    }

    @Override
    public void m_6742_(LivingEntity pLivingEntity, int pAmplifier) {
        super.m_6742_(pLivingEntity, pAmplifier);

        pLivingEntity.m_21204_().m_22178_(createAttributeMap(pLivingEntity,pAmplifier));

    }

    private Multimap<Attribute, AttributeModifier> createAttributeMap(LivingEntity living, double amplifier) {
        Multimap<Attribute, AttributeModifier> attributesDefault = HashMultimap.create();
        // The amount is -(amplifier * 2.0 / 10) in floating point: amplifier 0 gives 0, 1 gives
        // -0.2, and 5 gives -1.0. With MULTIPLY_TOTAL the total is multiplied by one plus that
        // amount, so 5 drives it to zero.
        attributesDefault.put(Attributes.f_22284_,
                new AttributeModifier(UUID.fromString("f6c7001f-4ce8-43f7-b4a1-a9d9d5fadb93"),"adinasdsappp", -  (amplifier * 2.0 / 10), AttributeModifier.Operation.MULTIPLY_TOTAL));
        return attributesDefault;
    }
}
