/*
 * Defines a harmful curse that hurts the entity, sprays blood particles and changes a player's
 * attributes depending on whether they wear the blood amulet curio. m_6386_ deals damage and hands
 * the attribute map to m_22161_. m_6742_ spawns particles and then, for players, sends the same
 * map to m_22178_ with the amulet and to m_22161_ without it. createAttributeMap builds five
 * modifiers that all share one UUID, so every call above refers to the same modifiers.
 */
package com.torsavik.moonstonemod.effect;

import com.google.common.collect.HashMultimap;
import com.google.common.collect.Multimap;
import com.torsavik.moonstonemod.Particle.TYPES;
import com.torsavik.moonstonemod.handler.Handler;
import com.torsavik.moonstonemod.init.InIt;

import java.util.UUID;

import net.minecraft.util.Mth;
import net.minecraft.util.RandomSource;
import net.minecraft.world.effect.MobEffect;
import net.minecraft.world.effect.MobEffectCategory;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.ai.attributes.Attribute;
import net.minecraft.world.entity.ai.attributes.AttributeMap;
import net.minecraft.world.entity.ai.attributes.AttributeModifier;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.entity.player.Player;
import net.minecraftforge.common.ForgeMod;

public class curse extends MobEffect {
    protected curse() {
        super(MobEffectCategory.HARMFUL, 0xFFFF0000);
    }

    @Override
    public String m_19481_(){
        return "curse";

    }

    @Override
    public void m_6386_(LivingEntity pLivingEntity, AttributeMap pAttributeMap, int pAmplifier) {
        super.m_6386_(pLivingEntity, pAttributeMap, pAmplifier);
        // Damage is pAmplifier * 3 plus one fifth of m_21233_(); with amplifier 1 and a value of
        // 20 that gives 3 + 4 = 7.
        pLivingEntity.m_6469_(pLivingEntity.m_269291_().m_269425_(),pAmplifier * 3 + pLivingEntity.m_21233_() / (5f) );
        // Only players get the attribute map here; other entities take the damage alone.
        if(pLivingEntity instanceof Player player){
            player.m_21204_().m_22161_(createAttributeMap(player,pAmplifier));
        }
    }

    @Override
    public void m_6742_(LivingEntity pLivingEntity, int pAmplifier) {

        // Three BLOOD particles are placed with random offsets on each axis, within ±1, ±1.1 and
        // ±1.2 of the entity, and each offset draws from a new RandomSource.
        pLivingEntity.m_9236_().m_7106_(TYPES.BLOOD.get(),pLivingEntity.m_20185_() + Mth.m_216263_(RandomSource.m_216327_(), -1,1)
                ,pLivingEntity.m_20186_() + Mth.m_216263_(RandomSource.m_216327_(), -1,1),pLivingEntity.m_20189_() + Mth.m_216263_(RandomSource.m_216327_(), -1,1),0,0,0);
        pLivingEntity.m_9236_().m_7106_(TYPES.BLOOD.get(),pLivingEntity.m_20185_() + Mth.m_216263_(RandomSource.m_216327_(), -1.1,1.1)
                ,pLivingEntity.m_20186_() + Mth.m_216263_(RandomSource.m_216327_(), -1.1,1.1),pLivingEntity.m_20189_() + Mth.m_216263_(RandomSource.m_216327_(), -1.1,1.1),0,0,0);
        pLivingEntity.m_9236_().m_7106_(TYPES.BLOOD.get(),pLivingEntity.m_20185_() + Mth.m_216263_(RandomSource.m_216327_(), -1.2,1.2)
                ,pLivingEntity.m_20186_() + Mth.m_216263_(RandomSource.m_216327_(), -1.2,1.2),pLivingEntity.m_20189_() + Mth.m_216263_(RandomSource.m_216327_(), -1.2,1.2),0,0,0);

        if(pLivingEntity instanceof Player player){
            // The amulet check runs twice, so the two branches below act as an if/else only while
            // the result stays the same between the calls.
            if(Handler.hasCurio(player, InIt.BLOODAMULET.get())){
                player.m_21204_().m_22178_(createAttributeMap(player,pAmplifier));
            }
            // Without the amulet the map goes through m_22161_, the same call m_6386_ makes,
            // instead of m_22178_.
            if(!Handler.hasCurio(player, InIt.BLOODAMULET.get())) {
                ((Player) pLivingEntity).m_21204_().m_22161_(createAttributeMap(player,pAmplifier));
            }
        }
    }

    @Override
    public boolean m_6584_(int pDuration, int pAmplifier) {
        return true;
    }





    /**
     * The amplifier is taken as a double, so each division below is done in floating point instead
     * of being cut to an integer.
     */
    private Multimap<Attribute, AttributeModifier> createAttributeMap(Player player, double amplifier) {
        Multimap<Attribute, AttributeModifier> attributesDefault = HashMultimap.create();

        // With amplifier 1 this amount is 0.2 under MULTIPLY_TOTAL, so the total is multiplied by
        // 1.2; amplifier 0 makes all five amounts zero.
        attributesDefault.put(Attributes.f_22279_,
                new AttributeModifier(UUID.fromString("f251c109-8214-4882-b0b4-332441843a50"),"saniodioasndindsffasfppqp", amplifier / 5, AttributeModifier.Operation.MULTIPLY_TOTAL));
        // This one is amplifier / 2 / 5, which is 0.1 for amplifier 1.
        attributesDefault.put(Attributes.f_22283_,
                new AttributeModifier(UUID.fromString("f251c109-8214-4882-b0b4-332441843a50"),"saniodioasndinazxccsfwppp", amplifier / 2 / 5, AttributeModifier.Operation.MULTIPLY_TOTAL));
        // This one is amplifier / 3 / 5, which is about 0.0667 for amplifier 1.
        attributesDefault.put(Attributes.f_22281_,
                new AttributeModifier(UUID.fromString("f251c109-8214-4882-b0b4-332441843a50"),"saniodioasnrdinqqwasfpepp", amplifier / 3 / 5, AttributeModifier.Operation.MULTIPLY_TOTAL));
        // This is the only ADDITION modifier; it adds amplifier / 4 / 5 straight to the base
        // value, 0.05 for amplifier 1.
        attributesDefault.put(Attributes.f_22278_,
                new AttributeModifier(UUID.fromString("f251c109-8214-4882-b0b4-332441843a50"),"saniodioasnttgggdinasfppp", amplifier / 4 / 5, AttributeModifier.Operation.ADDITION));
        // Swim speed takes the same 0.2 per level under MULTIPLY_TOTAL as the first modifier.
        attributesDefault.put(ForgeMod.SWIM_SPEED.get(),
                new AttributeModifier(UUID.fromString("f251c109-8214-4882-b0b4-332441843a50"),"saniodioplllasndrinasoopp", amplifier / 5, AttributeModifier.Operation.MULTIPLY_TOTAL));
        return attributesDefault;
    }
}
