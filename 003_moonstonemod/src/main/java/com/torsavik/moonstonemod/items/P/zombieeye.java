/*
 * Defines an equippable curio that, while worn, swaps MobEffects.f_19612_ on the wearer for a
 * short MobEffects.f_19618_ effect. The anonymous ICurio built in initCapabilities is bound to the
 * stack and runs the check in curioTick. The remaining members set the keep-on-death rule, the
 * equip sound and the use-equip flag. The tooltip adds a single yellow line.
 */
package com.torsavik.moonstonemod.items.P;

import com.torsavik.moonstonemod.generic.CurioItemCapability;

import java.util.List;

import javax.annotation.Nonnull;
import javax.annotation.Nullable;

import net.minecraft.ChatFormatting;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.network.chat.Component;
import net.minecraft.sounds.SoundEvents;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.effect.MobEffects;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Rarity;
import net.minecraft.world.item.TooltipFlag;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.storage.loot.LootContext;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.api.distmarker.OnlyIn;
import net.minecraftforge.common.capabilities.ICapabilityProvider;

import top.theillusivec4.curios.api.SlotContext;
import top.theillusivec4.curios.api.type.capability.ICurio;

public class zombieeye extends Item{

	/**
	 * Configures the Item properties with m_41487_(1) and Rarity.EPIC.
	 */
	public zombieeye() {
        super(new Properties().m_41487_(1).m_41497_(Rarity.EPIC));
    }


    @Override
    public ICapabilityProvider initCapabilities(ItemStack stack, @Nullable CompoundTag nbt) {
        return CurioItemCapability.createProvider(new ICurio(){
			
			@Override
            public void curioTick(SlotContext slotContext) {
                LivingEntity livingEntity = slotContext.entity();
                // The cast runs before any check, so the wearer must be a Player.
                Player player = (Player)slotContext.entity();

                // All three conditions must hold: m_36335_() reports no m_41519_ for this Item,
                // m_5776_() is false, and the wearer has f_19612_. There is no modulus, so the
                // swap happens on the first tick call that sees the effect.
                if(!player.m_36335_().m_41519_(this.getStack().m_41720_()) && !livingEntity.f_19853_.m_5776_() && livingEntity.m_21023_(MobEffects.f_19612_)){
                    // Removing the effect first makes the condition fail on later ticks until
                    // f_19612_ is applied again.
                    livingEntity.m_21195_(MobEffects.f_19612_);
                    // Duration 10 with amplifier 0. It is not refreshed unless f_19612_ comes
                    // back.
                    livingEntity.m_7292_(new MobEffectInstance(MobEffects.f_19618_,10,0));
                }
            }

            
            public ItemStack getStack() {
                return stack;
            }

            
            @Nonnull
            public DropRule getDropRule(SlotContext slotContext, DamageSource source, int lootingLevel, boolean recentlyHit) {
                // The curio stays with its wearer on death.
                return DropRule.ALWAYS_KEEP;
            }
    
            
            @Nonnull
            public SoundInfo getEquipSound(SlotContext slotContext) {
                // The equip sound plays at volume 1.0 and pitch 1.0.
                return new SoundInfo(SoundEvents.f_11676_, 1.0f, 1.0f);
            }
    
            
            public boolean canEquipFromUse(SlotContext slot) {
                // Returning true allows equipping from use, and getFortuneLevel below adds no
                // fortune.
                return true;
            }
    
            
            public int getFortuneLevel(SlotContext slotContext, @Nullable LootContext lootContext) {
                return 0;
            }


        });
    }

    @Override
    @OnlyIn(Dist.CLIENT)
    public void m_7373_(ItemStack stack, @Nullable Level level, List<Component> tooltip, TooltipFlag flags) {
        super.m_7373_(stack, level, tooltip, flags);
        // Appended after the lines added by super, in yellow rather than gold.
        tooltip.add(Component.m_237115_("-吃下腐肉有概率回复额外的饱食度").m_130940_(ChatFormatting.YELLOW));
    }

}
