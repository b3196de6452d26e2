/*
 * Gives players item effects through three Forge listeners that the constructor registers on
 * MinecraftForge.EVENT_BUS. Each effect depends on a key ("creeper", "weight" or "blood") in the
 * tag of one of the player's stacks. Worn stacks halve hurt damage of one damage type. The
 * main-hand stack picks which of two calls gets a fixed modifier map on every tick. A main-hand
 * kill plays sounds, sends particles and calls m_5634_ on the killer. The handlers share no
 * fields, and only weight uses createAttributeMap.
 */
package com.torsavik.moonstonemod;

import com.google.common.collect.HashMultimap;
import com.google.common.collect.Multimap;
import com.torsavik.moonstonemod.Particle.TYPES;
import com.torsavik.moonstonemod.generic.AAA;

import java.util.UUID;

import net.minecraft.server.level.ServerPlayer;
import net.minecraft.sounds.SoundEvents;
import net.minecraft.sounds.SoundSource;
import net.minecraft.world.damagesource.DamageTypes;
import net.minecraft.world.entity.EquipmentSlot;
import net.minecraft.world.entity.ai.attributes.Attribute;
import net.minecraft.world.entity.ai.attributes.AttributeModifier;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.event.entity.living.LivingDeathEvent;
import net.minecraftforge.event.entity.living.LivingEvent;
import net.minecraftforge.event.entity.living.LivingHurtEvent;

public class doText extends AAA {
    /**
     * Forge infers each listener's event type from the method parameter: LivingDeathEvent for
     * blood_1, LivingTickEvent for weight and LivingHurtEvent for creeper. Every new instance adds
     * another set of listeners, so two instances would apply each effect twice.
     */
    public doText() {
        MinecraftForge.EVENT_BUS.addListener(this::blood_1);
        MinecraftForge.EVENT_BUS.addListener(this::weight);
        MinecraftForge.EVENT_BUS.addListener(this::creeper);
    }
    /**
     * The four slots are checked in turn: chest, feet, head, legs. A slot counts when it holds a
     * stack with a "creeper" key, so tagged feet and legs under a plain chest halve the damage
     * twice: 8 becomes 4, then 2.
     */
    private void creeper(LivingHurtEvent event){
        if (event.getEntity() instanceof Player player) {
            ItemStack CHEST = player.m_6844_(EquipmentSlot.CHEST);
            ItemStack FEET = player.m_6844_(EquipmentSlot.FEET);
            ItemStack HEAD = player.m_6844_(EquipmentSlot.HEAD);
            ItemStack LEGS = player.m_6844_(EquipmentSlot.LEGS);
            // Each tagged slot halves the amount once, whatever the other slots hold. With all four
            // slots tagged, 8 damage becomes 0.5.
            if(!CHEST.m_41619_() && CHEST.m_41782_() && CHEST.m_41783_().m_128423_("creeper")!=null){
                // The amount is halved only when m_276093_ returns true for DamageTypes.f_268565_.
                // Any other damage passes through unchanged, even with all four slots tagged.
                if (event.getSource().m_276093_(DamageTypes.f_268565_)) {
                    event.setAmount(event.getAmount()/2);
                }
            }

            if(!FEET.m_41619_() && FEET.m_41782_() && FEET.m_41783_().m_128423_("creeper")!=null){
                if (event.getSource().m_276093_(DamageTypes.f_268565_)) {
                    event.setAmount(event.getAmount()/2);
                }
            }

            if(!HEAD.m_41619_() && HEAD.m_41782_() && HEAD.m_41783_().m_128423_("creeper")!=null){
                if (event.getSource().m_276093_(DamageTypes.f_268565_)) {
                    event.setAmount(event.getAmount()/2);
                }
            }

            if(!LEGS.m_41619_() && LEGS.m_41782_() && LEGS.m_41783_().m_128423_("creeper")!=null){
                if (event.getSource().m_276093_(DamageTypes.f_268565_)) {
                    event.setAmount(event.getAmount()/2);
                }
            }

        }
    }
    /**
     * Runs on every tick of every living entity but acts only on players. The map goes to m_22178_
     * only when the main-hand stack is non-empty and has a tag holding a "weight" key. The other
     * three outcomes pass the same map to m_22161_, and every map carries the same fixed UUID.
     */
    private void weight(LivingEvent.LivingTickEvent event){
        if (event.getEntity() instanceof Player player){
            ItemStack itemStack = player.m_6844_(EquipmentSlot.MAINHAND);
            if (itemStack.m_41619_()) {
                player.m_21204_().m_22161_(createAttributeMap(player));
            }else {
                if (itemStack.m_41782_()){
                    if (itemStack.m_41783_().m_128423_("weight")!=null){
                        player.m_21204_().m_22178_(createAttributeMap(player));
                    }else {
                        player.m_21204_().m_22161_(createAttributeMap(player));
                    }
                }else {
                    player.m_21204_().m_22161_(createAttributeMap(player));
                }
            }
        }
    }

    /**
     * Runs for every death whose source's m_7639_ is a Player. The three early returns let through
     * only a non-empty main-hand stack whose tag holds a "blood" key.
     */
    private void blood_1(LivingDeathEvent event){
        if (event.getSource().m_7639_() instanceof Player player1){
            ItemStack itemStack = player1.m_6844_(EquipmentSlot.MAINHAND);
            if (itemStack.m_41619_()){
                return;
            }
            if (!itemStack.m_41782_()){
                return;
            }
            if(itemStack.m_41783_().m_128423_("blood")==null){
                return;
            }
            if(!itemStack.m_41619_() && itemStack.m_41782_() && itemStack.m_41783_().m_128423_("blood")!=null){
                // Both sounds play at the killer's coordinates with volume and pitch 2.7, while
                // the particles below use the dead entity's coordinates.
                player1.m_9236_().m_6263_(null,player1.m_20185_(),player1.m_20186_(),player1.m_20189_(), SoundEvents.f_11871_, SoundSource.NEUTRAL,2.7F,2.7f);
                player1.m_9236_().m_6263_(null,player1.m_20185_(),player1.m_20186_(),player1.m_20189_(), SoundEvents.f_11675_, SoundSource.NEUTRAL,2.7F,2.7f);
                // Particles go out only when the killer is a ServerPlayer; the sounds and the
                // m_5634_ call run either way.
                if (player1 instanceof ServerPlayer serverPlayer) serverPlayer.m_9236_().m_8767_(TYPES.RED.get(), event.getEntity().m_20185_(), event.getEntity().m_20186_(),event.getEntity().m_20189_(), 158, 1.0D, 2.0D, 1.0D, 0.25);
                // With m_21233_() at 20, the argument is 20 / 5 + 1 = 5.
                player1.m_5634_(player1.m_21233_()/5 + 1);
            }
        }
    }
    /**
     * Builds a new multimap on each call, and weight calls it every tick. MULTIPLY_TOTAL scales an
     * attribute's final value by (1 + amount): 0.5 turns 4.0 into 6.0, and -0.35 turns 4.0 into
     * 2.6.
     */
    private Multimap<Attribute, AttributeModifier> createAttributeMap(Player player) {
        Multimap<Attribute, AttributeModifier> attributesDefault = HashMultimap.create();
        attributesDefault.put(Attributes.f_22279_, new AttributeModifier(UUID.fromString("99fa0537-90b9-481a-bc76-4650987faba3"), "asjdnhusabdubad", -0.15, AttributeModifier.Operation.MULTIPLY_TOTAL));
        attributesDefault.put(Attributes.f_22281_, new AttributeModifier(UUID.fromString("99fa0537-90b9-481a-bc76-4650987faba3"), "asjdnhusabdubad", 0.5, AttributeModifier.Operation.MULTIPLY_TOTAL));
        attributesDefault.put(Attributes.f_22283_, new AttributeModifier(UUID.fromString("99fa0537-90b9-481a-bc76-4650987faba3"), "asjdnhusabdubad", - 0.35, AttributeModifier.Operation.MULTIPLY_TOTAL));
        return attributesDefault;
    }
}
