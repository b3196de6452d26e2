/*
 * Defines a charm that adds fire, an effect and particles to whatever its wearer damages. The
 * constructor registers onLivingHurt on the Forge event bus, so each bloodcharm instance
 * constructed adds its own listener, and that listener checks Handler.hasCurio against that same
 * instance. initCapabilities supplies the curio side through an anonymous ICurio with fixed
 * answers and an empty tick.
 */
package com.torsavik.moonstonemod.items.K.KK;

import com.torsavik.moonstonemod.Particle.TYPES;
import com.torsavik.moonstonemod.effect.Effects;
import com.torsavik.moonstonemod.generic.AAA;
import com.torsavik.moonstonemod.generic.CurioItemCapability;
import com.torsavik.moonstonemod.handler.Handler;

import javax.annotation.Nonnull;
import javax.annotation.Nullable;

import net.minecraft.nbt.CompoundTag;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.sounds.SoundEvents;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.damagesource.DamageTypes;
import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.storage.loot.LootContext;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.common.capabilities.ICapabilityProvider;
import net.minecraftforge.event.entity.living.LivingHurtEvent;

import top.theillusivec4.curios.api.SlotContext;
import top.theillusivec4.curios.api.type.capability.ICurio;

public class bloodcharm extends AAA {

    public bloodcharm(){
        super();
        // The listener is bound to this instance through the method reference, and nothing in the
        // class ever removes it from the bus.
        MinecraftForge.EVENT_BUS.addListener(this::onLivingHurt);
    }
    // Sets the target on fire and applies BOOM when a charm wearer deals damage of the checked type
    private void onLivingHurt(final LivingHurtEvent event){
        // Only damage whose m_7639_ entity is a Player goes further; any other source, including a
        // null entity, leaves the event untouched.
        if(event.getSource().m_7639_() instanceof Player player){
            if(Handler.hasCurio(player, this)
                    && event.getSource().m_276093_(DamageTypes.f_268739_)
            ){
                event.getEntity().m_20254_(10);
                // BOOM is added only when the target lacks it, so repeated hits do not restart its
                // 200-tick duration at amplifier 1.
                if(!event.getEntity().m_21023_(Effects.BOOM.get())){
                    event.getEntity().m_7292_(new MobEffectInstance(Effects.BOOM.get(),200,1));
                }
                // A single particle is sent only on a ServerLevel; on any other level the fire and
                // effect above still apply.
                if(event.getEntity().m_9236_() instanceof ServerLevel serverLevel){
                    serverLevel.m_8767_(TYPES.BOOM.get(), event.getEntity().m_20185_(), event.getEntity().m_20186_(), event.getEntity().m_20189_(), 1, 1,1,1,0.1);
                }
            }
        }
    }

    @Nullable
    @Override
    public ICapabilityProvider initCapabilities(ItemStack stack, @Nullable CompoundTag nbt ){
        return CurioItemCapability.createProvider( new ICurio(){
            @Override
            public ItemStack getStack(){ return stack; }

            @Override
            public void curioTick(SlotContext slotContext) {
            }

            @Override
            public @Nonnull ICurio.DropRule getDropRule(SlotContext slotContext, DamageSource source, int lootingLevel, boolean recentlyHit) {
                return ICurio.DropRule.ALWAYS_KEEP;
            }

            @Nonnull
            @Override
            public ICurio.SoundInfo getEquipSound(SlotContext slotContext) {
                return new SoundInfo(SoundEvents.f_11676_, 1.0F, 1.0F);
            }

            @Override
            public boolean canEquipFromUse(final SlotContext slot) {
                return true;
            }

            @Override
            public int getFortuneLevel(SlotContext slotContext, @Nullable LootContext lootContext){
                return 0;
            }

        });
    }
}
