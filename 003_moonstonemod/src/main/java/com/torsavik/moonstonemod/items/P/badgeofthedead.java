/*
 * Defines an epic-rarity curio item that, while worn, keeps giving its wearer a mob effect and
 * shows that in a gold tooltip line. The constructor sets the item properties. initCapabilities
 * gives each stack an anonymous ICurio through CurioItemCapability.createProvider. The Curios slot
 * logic then calls curioTick and the drop, sound, equip and fortune hooks on that ICurio, and the
 * tooltip method runs only on the client.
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

public class badgeofthedead extends Item {

    public badgeofthedead() {
        super(new Properties().m_41487_(1).m_41497_(Rarity.EPIC));
    }



    @Override
    public ICapabilityProvider initCapabilities(ItemStack stack, @Nullable CompoundTag nbt) {
        // A new ICurio is built for each stack, so getStack returns the exact stack this
        // capability was attached to.
        return CurioItemCapability.createProvider
                (new ICurio() {
                    @Override
                    public ItemStack getStack() {
                        return stack;
                    }

                    @Override
                    public void curioTick(SlotContext slotContext) {
                        LivingEntity livingEntity = slotContext.entity();
                        // The effect is granted only when m_5776_ on the wearer's level returns
                        // false; otherwise the tick does nothing.
                        if (!livingEntity.f_19853_.m_5776_()) {
                            // Fires when the counter f_19797_ is a multiple of 19 (0, 19, 38 ...).
                            // If that counter advances once per tick, the 100-tick effect is
                            // renewed long before it runs out while the badge stays worn.
                            if (livingEntity.f_19797_ % 19 ==0) {
                                // Amplifier 0 is the lowest effect level, and the two true flags
                                // make the instance ambient and visible.
                                livingEntity.m_7292_(new MobEffectInstance(MobEffects.f_19600_, 100, 0, true, true));
                            }

                        }
                    }


                    @Override
                    @Nonnull
                    public DropRule getDropRule(SlotContext slotContext, DamageSource source, int lootingLevel, boolean recentlyHit) {
                        // ALWAYS_KEEP keeps the badge on the wearer at death instead of letting it
                        // drop.
                        return DropRule.ALWAYS_KEEP;
                    }
                    @Override
                    @Nonnull
                    public SoundInfo getEquipSound(SlotContext slotContext) {
                        // Equip sound at volume 1 and pitch 1.
                        return new SoundInfo(SoundEvents.f_11676_,1,1);
                    }
                    @Override
                    public boolean canEquipFromUse(SlotContext slot) {
                        // Returning true lets the item be equipped straight from use.
                        return true;
                    }

                    @Override
                    public int getFortuneLevel(SlotContext slotContext, @Nullable LootContext lootContext)
                    {
                        // Adds no fortune levels to loot.
                        return 0;
                    }

                }
                );
    }

    @OnlyIn(Dist.CLIENT)
    @Override
    public void m_7373_(ItemStack stack, @Nullable Level level, List<Component> tooltip, TooltipFlag flags) {
        super.m_7373_(stack, level, tooltip, flags);

        // Gold tooltip line saying the wearer gains the strength effect.
        tooltip.add(Component.m_237115_("-获得力量效果").m_130940_(ChatFormatting.GOLD));


    }
}
