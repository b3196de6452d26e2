/*
 * A wearable that, while equipped through Curios, periodically calls m_5634_ on its wearer and
 * adds a flat 10 to the f_22276_ attribute. Both effects come from the ICurio built per stack in
 * initCapabilities. curioTick runs the timed call, and getAttributeModifiers supplies the modifier
 * that Curios applies for the slot. The client tooltip describes the effects.
 */
package com.torsavik.moonstonemod.items.K.CC;

import com.google.common.collect.LinkedHashMultimap;
import com.google.common.collect.Multimap;
import com.torsavik.moonstonemod.generic.AAA;
import com.torsavik.moonstonemod.generic.CurioItemCapability;

import java.util.List;
import java.util.UUID;

import javax.annotation.Nonnull;
import javax.annotation.Nullable;

import net.minecraft.ChatFormatting;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.network.chat.Component;
import net.minecraft.sounds.SoundEvents;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.ai.attributes.Attribute;
import net.minecraft.world.entity.ai.attributes.AttributeModifier;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.TooltipFlag;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.storage.loot.LootContext;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.api.distmarker.OnlyIn;
import net.minecraftforge.common.capabilities.ICapabilityProvider;

import top.theillusivec4.curios.api.SlotContext;
import top.theillusivec4.curios.api.type.capability.ICurio;

public class demonicheart extends AAA {

    public demonicheart() {
        // Adds nothing beyond AAA; all behaviour comes from initCapabilities.
        super();
    }

    public ICapabilityProvider initCapabilities(final ItemStack stack, CompoundTag ignored) {
        return CurioItemCapability.createProvider(new ICurio() {
            @Override
            public ItemStack getStack() {
                return stack;
            }

            @Override
            public void curioTick(SlotContext slotContext) {
                LivingEntity livingEntity = slotContext.entity();
                // The call runs only when m_5776_ returns false. The tick counter f_19797_ then
                // limits it to one call in every 100 ticks. At 20 ticks per second that is 1 every
                // 5 seconds, which matches the 0.2 per second shown in the tooltip.
                if (!livingEntity.f_19853_.m_5776_() && livingEntity.f_19797_ % 100 == 0) {
                    livingEntity.m_5634_(1);
                }
            }

            @Override
            public Multimap<Attribute, AttributeModifier> getAttributeModifiers(SlotContext slotContext, UUID uuid) {
                // A new multimap is built on every call, holding one ADDITION modifier of 10. It
                // is keyed by the uuid Curios passes in rather than a fixed one, so the modifier
                // is tied to that slot's id.
                Multimap<Attribute, AttributeModifier> atts = LinkedHashMultimap.create();
                atts.put(Attributes.f_22276_, new AttributeModifier(uuid, "moonstone:speed_bonus", 10, AttributeModifier.Operation.ADDITION));
                return atts;
            }

            @Nonnull
            @Override
            public DropRule getDropRule(SlotContext slotContext, DamageSource source, int lootingLevel, boolean recentlyHit) {
                // The heart stays with the wearer on death.
                return DropRule.ALWAYS_KEEP;
            }

            @Nonnull
            @Override
            public SoundInfo getEquipSound(SlotContext slotContext) {
                return new SoundInfo(SoundEvents.f_11676_, 1.0f, 1.0f);
            }

            @Override
            public boolean canEquipFromUse(SlotContext slot) {
                // Using the item from the hand is allowed to equip it.
                return true;
            }

            @Override
            public int getFortuneLevel(SlotContext slotContext, @Nullable LootContext lootContext) {
                // Grants no extra fortune levels.
                return 0;
            }
        });
    }

    @Override
    @OnlyIn(Dist.CLIENT)
    public void m_7373_(ItemStack itemstack, @Nullable Level world, List<Component> list,TooltipFlag flag){
        // The parent's lines come first, then a gold header and blue effect lines.
        super.m_7373_(itemstack, world, list, flag);
        list.add(Component.m_237115_("佩戴时:").m_130940_(ChatFormatting.GOLD));
        list.add(Component.m_237115_("+100% 对亚特格拉德的爱").m_130940_(ChatFormatting.BLUE));
        list.add(Component.m_237115_("+0.2 每秒恢复生命值数量").m_130940_(ChatFormatting.BLUE));
    }
}
