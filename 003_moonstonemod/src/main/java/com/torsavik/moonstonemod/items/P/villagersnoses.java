/*
 * Defines an equippable curio that, while worn, gives its wearer a repeating MobEffects.f_19595_
 * effect and emits particles at the wearer's position. initCapabilities wraps an anonymous ICurio
 * bound to the stack through CurioItemCapability. curioTick does the work, and the other members
 * fix the drop, sound and equip rules. The tooltip adds one fixed gold line.
 */
package com.torsavik.moonstonemod.items.P;

import com.torsavik.moonstonemod.generic.CurioItemCapability;

import java.util.List;

import javax.annotation.Nonnull;
import javax.annotation.Nullable;

import net.minecraft.ChatFormatting;
import net.minecraft.core.particles.ParticleTypes;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.network.chat.Component;
import net.minecraft.sounds.SoundEvents;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.effect.MobEffects;
import net.minecraft.world.entity.LivingEntity;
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

public class villagersnoses extends Item{

	public villagersnoses() {
        // Configures the Item properties with m_41487_(1) and Rarity.EPIC.
        super(new Properties().m_41487_(1).m_41497_(Rarity.EPIC));
    }


    @Override
    public ICapabilityProvider initCapabilities(ItemStack stack, @Nullable CompoundTag nbt) {
        return CurioItemCapability.createProvider(new ICurio(){
			
			@Override
            public void curioTick(SlotContext slotContext) {
                LivingEntity livingEntity = slotContext.entity();
                // The effect is only added where m_5776_() is false. The particle call below sits
                // outside this check, so it runs on every tick call on either side.
                if(!livingEntity.f_19853_.m_5776_()){
                    // With the modulus 19, the effect is reapplied at 0, 19, 38, and so on. Its
                    // duration of 100 is longer than that gap, so successive applications overlap.
                    if(livingEntity.f_19797_ % 19 == 0){
                        // The arguments are the effect, a duration of 100, amplifier 2, and true
                        // for both the ambient and visible flags.
                        livingEntity.m_7292_(new MobEffectInstance(MobEffects.f_19595_,100,2,true,true));
                    }
                }

                // Spawns one f_123748_ particle at the wearer's m_20185_, m_20186_ and m_20189_
                // position with zero velocity, on every call and not limited by the modulus above.
                livingEntity.m_9236_().m_7106_(ParticleTypes.f_123748_,livingEntity.m_20185_(),livingEntity.m_20186_(),livingEntity.m_20189_(),0D,0D,0D);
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
        // Added after the lines added by super.
        tooltip.add(Component.m_237115_("-与村民交易时打折").m_130940_(ChatFormatting.GOLD));
    }

}
