/*
 * Defines a harmful effect whose m_6386_ damages the entity by ten per amplifier level and, on the
 * server only, emits one BOOM particle at the entity's position.
 */
package com.torsavik.moonstonemod.effect;

import com.torsavik.moonstonemod.Particle.TYPES;

import net.minecraft.core.particles.SimpleParticleType;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.effect.MobEffect;
import net.minecraft.world.effect.MobEffectCategory;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.ai.attributes.AttributeMap;

public class boom extends MobEffect {
    protected boom() {
        super(MobEffectCategory.HARMFUL, 0xFFFF0000);
    }

    @Override
    public String m_19481_(){
        return "boom";

    }

    @Override
    public void m_6386_(LivingEntity pLivingEntity, AttributeMap pAttributeMap, int pAmplifier) {
        super.m_6386_(pLivingEntity, pAttributeMap, pAmplifier);
        // Damage is pAmplifier * 10, so amplifier 0 deals nothing and amplifier 2 deals 20.
        pLivingEntity.m_6469_(pLivingEntity.m_269291_().m_269425_(),pAmplifier * 10);
        // Only a ServerLevel receives the particle call, so on the client this step is skipped.
        if(pLivingEntity.m_9236_() instanceof ServerLevel serverLevel){
            serverLevel.m_8767_(TYPES.BOOM.get(),pLivingEntity.m_20185_(),pLivingEntity.m_20186_(),pLivingEntity.m_20189_(),1,0,0,0,0.1);
        }
    }

    @Override
    public boolean m_6584_(int pDuration, int pAmplifier) {
        // Returns true for every duration and amplifier.
        return true;
    }


}
