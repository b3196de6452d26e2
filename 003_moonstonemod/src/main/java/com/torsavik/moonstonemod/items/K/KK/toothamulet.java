/*
 * Curio on the AAA base that acts whenever a Player wearing it is the m_7639_ of a
 * LivingHurtEvent's source. The hurt entity gets ARMORKILL, particles and a sound play, and then
 * the wearer takes damage of a tenth of their own m_21223_. The constructor adds the listener to
 * MinecraftForge.EVENT_BUS for each instance, and Handler.hasCurio compares against that instance.
 * initCapabilities supplies a Curios ICurio that keeps the stack on death, plays an equip sound
 * and allows equipping from use.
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
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.sounds.SoundEvents;
import net.minecraft.sounds.SoundSource;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.storage.loot.LootContext;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.common.capabilities.ICapabilityProvider;
import net.minecraftforge.event.entity.living.LivingHurtEvent;

import top.theillusivec4.curios.api.SlotContext;
import top.theillusivec4.curios.api.type.capability.ICurio;

public class toothamulet extends AAA {

    public toothamulet() {
        MinecraftForge.EVENT_BUS.addListener(this::onLivingHurt);
    }
    private static final ResourceLocation AMULET_TEXTURE = new ResourceLocation("moonstone", "textures/entity/toothamulet.png");

    private Object model;

    /**
     * There is no random roll: every qualifying event runs the whole sequence, whatever the damage
     * amount.
     */
    private void onLivingHurt(LivingHurtEvent event) {
        if(event.getSource().m_7639_() instanceof Player player){
            if(Handler.hasCurio(player,this)) {
                // ARMORKILL lasts 200 with amplifier 2. Each later hit by the wearer calls m_7292_
                // again.
                event.getEntity().m_7292_(new MobEffectInstance(Effects.ARMORKILL.get(), 200, 2));
                if(player instanceof ServerPlayer serverPlayer){
                    // Eight particles at the hurt entity, sent only for a ServerPlayer. The sound
                    // and the self-damage below apply to any Player wearer.
                    serverPlayer.m_9236_().m_8767_(TYPES.SKELETON.get(), event.getEntity().m_20185_(),
                            event.getEntity().m_20186_(), event.getEntity().m_20189_(), 8, 1.0D, 1.0D, 1.0D, 0.1D);
                }
                // The sound plays at the wearer's position, not at the target's.
                player.m_9236_().m_6263_(null, player.m_20185_(), player.m_20186_(), player.m_20189_(), SoundEvents.f_11669_, SoundSource.NEUTRAL, 0.5F, 0.5F);
                // The wearer takes a tenth of m_21223_, for example 2 at 20, from m_269425_. That
                // is another hurt event, which comes back through onLivingHurt only if its source's m_7639_
                // is this player.
                player.m_6469_(player.m_269291_().m_269425_(), player.m_21223_() / 10);
            }
        }
    }
    /**
     * Same Curios setup as an ICurio over the given stack, but with no attribute modifiers and no
     * curioTick override.
     */
    public ICapabilityProvider initCapabilities(ItemStack stack, CompoundTag nbt) {
        return CurioItemCapability.createProvider(new ICurio() {
            @Override
            public ItemStack getStack() {
                return stack;
            }

            @Override
            @Nonnull
            public DropRule getDropRule(SlotContext slotContext, DamageSource source, int lootingLevel, boolean recentlyHit) {
                // ALWAYS_KEEP keeps the amulet through death in every case.
                return DropRule.ALWAYS_KEEP;
            }
            @Nonnull
            @Override
            public SoundInfo getEquipSound(SlotContext slotContext) {
                return new SoundInfo(SoundEvents.f_11676_, 1, 1);
            }

            @Override
            public boolean canEquipFromUse(SlotContext slot) {
                return true;
            }

            @Override
            public int getFortuneLevel(SlotContext slotContext, @Nullable LootContext lootContext) {
                return 0;
            }
        });
    }
}
