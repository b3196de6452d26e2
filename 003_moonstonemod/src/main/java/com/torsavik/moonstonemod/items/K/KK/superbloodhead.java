/*
 * Curio item that reacts to Forge's LivingHurtEvent. hurt acts when the wearer is hurt, and attack
 * acts when a wearing Player is the source's m_7639_. Each constructed instance adds three
 * listeners to MinecraftForge.EVENT_BUS, and Handler.hasCurio is checked against that same
 * instance. Both handlers roll fresh random numbers on every event, so their effects come at set
 * odds, not on every hit. initCapabilities supplies the Curios side: a -4.0 modifier,
 * keep-on-death, an equip sound and equipping from use.
 */
package com.torsavik.moonstonemod.items.K.KK;

import com.google.common.collect.LinkedHashMultimap;
import com.google.common.collect.Multimap;
import com.torsavik.moonstonemod.Particle.TYPES;
import com.torsavik.moonstonemod.generic.CurioItemCapability;
import com.torsavik.moonstonemod.handler.Handler;

import java.util.UUID;

import javax.annotation.Nonnull;
import javax.annotation.Nullable;

import net.minecraft.nbt.CompoundTag;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.sounds.SoundEvents;
import net.minecraft.sounds.SoundSource;
import net.minecraft.util.Mth;
import net.minecraft.util.RandomSource;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.effect.MobEffects;
import net.minecraft.world.entity.ai.attributes.Attribute;
import net.minecraft.world.entity.ai.attributes.AttributeModifier;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Rarity;
import net.minecraft.world.level.storage.loot.LootContext;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.common.capabilities.ICapabilityProvider;
import net.minecraftforge.event.entity.EntityAttributeModificationEvent;
import net.minecraftforge.event.entity.living.LivingHurtEvent;

import top.theillusivec4.curios.api.SlotContext;
import top.theillusivec4.curios.api.type.capability.ICurio;

public class superbloodhead extends  Item {
    public superbloodhead() {
        // Stack size 1 through m_41487_, EPIC rarity, then m_41486_.
        super(new Item.Properties().m_41487_(1).m_41497_(Rarity.EPIC).m_41486_());
        // Listeners belong to this instance, so a second superbloodhead would add a second set,
        // and each set checks for its own instance.
        MinecraftForge.EVENT_BUS.addListener(this::attack);
        MinecraftForge.EVENT_BUS.addListener(this::hurt);
        MinecraftForge.EVENT_BUS.addListener(this::att);
    }

    /**
     * Registered, but the body is empty, so the event has no effect here.
     */
    private void att(EntityAttributeModificationEvent event) {

    }

    /**
     * Only damage taken by the wearer is handled here. The two rolls are independent, so one hurt
     * can give both outcomes, one of them, or neither.
     */
    private void hurt(LivingHurtEvent event) {
        if(Handler.hasCurio(event.getEntity(),this)) {
            // Needs a 1 from bounds 1 to 3. Particles are sent only for a ServerPlayer, but the
            // m_7911_ change and the sounds apply to any wearer.
            if (Mth.m_216271_(RandomSource.m_216327_(), 1, 3) == 1) {
                if(event.getEntity() instanceof ServerPlayer serverPlayer){
                    serverPlayer.m_9236_().m_8767_(TYPES.GREEN.get(), event.getEntity().m_20185_(),
                            event.getEntity().m_20186_(), event.getEntity().m_20189_(), 78, 1.0D, 1.0D, 1.0D, 0.1D);
                }
                // Sets m_7911_ to the current m_6103_ plus 2.0F, so 4.0 becomes 6.0. Each later
                // success adds 2.0F again.
                event.getEntity().m_7911_(event.getEntity().m_6103_() + 2.0F);
                event.getEntity().m_9236_().m_6263_(null, event.getEntity().m_20185_(), event.getEntity().m_20186_(), event.getEntity().m_20189_(), SoundEvents.f_11871_, SoundSource.NEUTRAL, 2.0F, 2.0F);
                event.getEntity().m_9236_().m_6263_(null, event.getEntity().m_20185_(), event.getEntity().m_20186_(), event.getEntity().m_20189_(), SoundEvents.f_11675_, SoundSource.NEUTRAL, 2.0F, 2.0F);
            }
            // A separate draw with bounds 1 to 4 that must give 2, made whether or not the first
            // roll succeeded.
            if (Mth.m_216271_(RandomSource.m_216327_(), 1, 4) == 2) {
                // Both effects last 300 with amplifier 1.
                event.getEntity().m_7292_(new MobEffectInstance(MobEffects.f_19596_, 300, 1));
                event.getEntity().m_7292_(new MobEffectInstance(MobEffects.f_19606_, 300, 1));
                event.getEntity().m_9236_().m_6263_(null, event.getEntity().m_20185_(), event.getEntity().m_20186_(), event.getEntity().m_20189_(), SoundEvents.f_11871_, SoundSource.NEUTRAL, 2.0F, 2.0F);
                event.getEntity().m_9236_().m_6263_(null, event.getEntity().m_20185_(), event.getEntity().m_20186_(), event.getEntity().m_20189_(), SoundEvents.f_11675_, SoundSource.NEUTRAL, 2.0F, 2.0F);
                if(event.getEntity() instanceof ServerPlayer serverPlayer){
                    serverPlayer.m_9236_().m_8767_(TYPES.BLUE.get(), event.getEntity().m_20185_(),
                            event.getEntity().m_20186_(), event.getEntity().m_20189_(), 78, 1.0D, 1.0D, 1.0D, 0.1D);
                }
            }
        }
    }

    /**
     * Handles damage dealt by a wearer. The source's m_7639_ must be a Player holding this curio;
     * the hurt entity can be any living entity.
     */
    private void attack(LivingHurtEvent event) {
        if(event.getSource().m_7639_() instanceof Player player){
            if(Handler.hasCurio(player,this)) {
                // Needs a 1 from bounds 1 to 2.
                if (Mth.m_216271_(RandomSource.m_216327_(), 1, 2) == 1) {
                    player.m_9236_().m_6263_(null, player.m_20185_(), player.m_20186_(), player.m_20189_(), SoundEvents.f_11871_, SoundSource.NEUTRAL, 2.0F, 2.0F);
                    player.m_9236_().m_6263_(null, player.m_20185_(), player.m_20186_(), player.m_20189_(), SoundEvents.f_11675_, SoundSource.NEUTRAL, 2.0F, 2.0F);
                    if (player instanceof ServerPlayer serverPlayer) {
                        // The particles use the wearer's level but appear at the hurt entity's
                        // position, 158 of them.
                        serverPlayer.m_9236_().m_8767_(TYPES.RED.get(), event.getEntity().m_20185_(),
                                event.getEntity().m_20186_(), event.getEntity().m_20189_(), 158, 1.0D, 1.0D, 1.0D, 0.1D);
                    }
                    // Passes a third of the wearer's own m_21223_ to m_5634_ (18 gives 6). The
                    // event's damage amount is never read.
                    player.m_5634_(player.m_21223_() / 3);
                }
            }
        }
    }
    /**
     * Builds the Curios capability for each stack. The anonymous ICurio captures the stack passed
     * in, and getStack hands that same stack back.
     */
    public ICapabilityProvider initCapabilities(ItemStack stack, CompoundTag nbt) {
        return CurioItemCapability.createProvider(new ICurio() {
            @Override
            public void curioTick(SlotContext slotContext) {
                slotContext.entity();

            }

            @Override
            public ItemStack getStack() {
                return stack;
            }
            public Multimap<Attribute, AttributeModifier> getAttributeModifiers(SlotContext slotContext, UUID uuid) {
                Multimap<Attribute, AttributeModifier> atts = LinkedHashMultimap.create();
                // One modifier, keyed by the uuid that Curios passes in, adds -4.0 by ADDITION to
                // Attributes.f_22284_. LinkedHashMultimap keeps insertion order.
                atts.put(Attributes.f_22284_,
                        new AttributeModifier(uuid, "moonstone:speed_bonus", -4.0, AttributeModifier.Operation.ADDITION));
                return atts;
            }

            @Override
            @Nonnull
            public DropRule getDropRule(SlotContext slotContext, DamageSource source, int lootingLevel, boolean recentlyHit) {
                // ALWAYS_KEEP keeps the curio through death, whatever the source, looting level or
                // recent hit.
                return DropRule.ALWAYS_KEEP;
            }
            @Nonnull
            @Override
            public SoundInfo getEquipSound(SlotContext slotContext) {
                return new SoundInfo(SoundEvents.f_11676_, 1, 1);
            }
            @Override
            public boolean canEquipFromUse(SlotContext slot) {
                // Lets the item be put into a curio slot by using it.
                return true;
            }

            @Override
            public int getFortuneLevel(SlotContext slotContext, @Nullable LootContext lootContext) {
                // Contributes no fortune level in any slot.
                return 0;
            }
        });
    }
}
