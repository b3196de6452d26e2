/*
 * Worn as a curio, this item lowers the damage its wearer takes and adds step height. The
 * constructor hooks a hurt listener and a fall listener onto the Forge bus, and each acts only
 * when Handler.hasCurio reports that the entity wears this item. The hurt listener scales all
 * incoming damage, then halves it again for three damage types. initCapabilities attaches an
 * ICurio that supplies the step-height modifier and the drop, sound, equip and fortune settings.
 * The tooltip lines are fixed text and are not computed from these numbers.
 */
package com.torsavik.moonstonemod.client.ItemItem;

import com.google.common.collect.LinkedHashMultimap;
import com.google.common.collect.Multimap;
import com.torsavik.moonstonemod.generic.AAA;
import com.torsavik.moonstonemod.generic.CurioItemCapability;
import com.torsavik.moonstonemod.handler.Handler;

import java.util.List;
import java.util.UUID;

import javax.annotation.Nonnull;
import javax.annotation.Nullable;

import net.minecraft.ChatFormatting;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.network.chat.Component;
import net.minecraft.sounds.SoundEvents;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.damagesource.DamageTypes;
import net.minecraft.world.entity.ai.attributes.Attribute;
import net.minecraft.world.entity.ai.attributes.AttributeModifier;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.TooltipFlag;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.storage.loot.LootContext;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.api.distmarker.OnlyIn;
import net.minecraftforge.common.ForgeMod;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.common.capabilities.ICapabilityProvider;
import net.minecraftforge.event.entity.living.LivingFallEvent;
import net.minecraftforge.event.entity.living.LivingHurtEvent;

import top.theillusivec4.curios.api.SlotContext;
import top.theillusivec4.curios.api.type.capability.ICurio;

public class superhorseshoe extends AAA {

    /**
     * Each constructed instance adds its own listeners to the global bus, and the handlers compare
     * against this exact instance through hasCurio.
     */
    public superhorseshoe() {
        MinecraftForge.EVENT_BUS.addListener(this::onLivingFallEvent);
        MinecraftForge.EVENT_BUS.addListener(this::onLivingHurtEvent);
    }

    private void onLivingHurtEvent(LivingHurtEvent event) {
        if (Handler.hasCurio(event.getEntity(), this)) {
            // This cut comes first and applies to every source, so 20 damage becomes 17.
            event.setAmount((float) (event.getAmount() * 0.85));

            // The three checks are independent and each reads the amount already cut. A source
            // matching one type goes 20 → 17 → 8.5, and a source matching several types is halved
            // once per match.
            if (event.getSource().m_276093_(DamageTypes.f_268546_)) {
                event.setAmount((float) (event.getAmount() * 0.5));
            }
            if (event.getSource().m_276093_(DamageTypes.f_268468_)) {
                event.setAmount((float) (event.getAmount() * 0.5));
            }
            if (event.getSource().m_276093_(DamageTypes.f_268631_)) {
                event.setAmount((float) (event.getAmount() * 0.5));
            }
        }
    }

    private void onLivingFallEvent(LivingFallEvent event) {
        if (Handler.hasCurio(event.getEntity(), this)) {
            // The multiplier already on the event is multiplied, not replaced, so this stacks with
            // other listeners: 1.0 becomes 0.25, and 0.5 becomes 0.125.
            event.setDamageMultiplier((float) (event.getDamageMultiplier() * 0.25));
        }
    }

    @Override
    public ICapabilityProvider initCapabilities(ItemStack stack, CompoundTag nbt) {
        // The anonymous ICurio captures the stack from this call and returns it from getStack, and
        // the provider wraps it for Curios.
        return CurioItemCapability.createProvider(new ICurio() {
            @Override
            public ItemStack getStack() {
                return stack;
            }

            // 属性添加
            @Override
            public Multimap<Attribute, AttributeModifier> getAttributeModifiers(SlotContext slotContext, UUID uuid) {
                slotContext.entity();
                // A new map is built on every call, and the modifier is keyed by the uuid that
                // Curios passes in for the slot. ADDITION adds a flat 0.5 to the attribute's
                // value.
                Multimap<Attribute, AttributeModifier> atts = LinkedHashMultimap.create();

                //增加台阶高度
                atts.put(ForgeMod.STEP_HEIGHT_ADDITION.get(), new AttributeModifier(
                        uuid,
                        "moonstone:STEP_HEIGHT_ADDITION",
                        0.5,
                        AttributeModifier.Operation.ADDITION));

                return atts;
            }

            // 饰品基本特性设置
            @Nonnull
            @Override
            public DropRule getDropRule(SlotContext slotContext, DamageSource source, int lootingLevel, boolean recentlyHit) {
                // Curios keeps the item in its slot when the wearer dies, whatever the source,
                // looting level or recent hit.
                return DropRule.ALWAYS_KEEP; // 保留
            }

            @Nonnull
            @Override
            public SoundInfo getEquipSound(SlotContext slotContext) {
                return new SoundInfo(SoundEvents.f_11676_, 1.0F, 1.0F);
            }

            @Override
            public boolean canEquipFromUse(SlotContext slot) {
                // True lets the item be equipped straight from using the held stack.
                return true;
            }

            @Override
            public int getFortuneLevel(SlotContext slotContext, @Nullable LootContext lootContext) {
                return 0; // 不提供运气
            }

        });
    }

    @Override
    @OnlyIn(Dist.CLIENT)
    public void m_7373_(ItemStack stack, @Nullable Level level, List<Component> tooltip, TooltipFlag flags) {
        // The parent's lines come first, and the four gold lines follow them on every call.
        super.m_7373_(stack, level, tooltip, flags);
        tooltip.add(Component.m_237115_("-受到的伤害减少15%").m_130940_(ChatFormatting.GOLD));
        tooltip.add(Component.m_237115_("-摔落伤害减少75%").m_130940_(ChatFormatting.GOLD));
        tooltip.add(Component.m_237115_("-减少50%来自火焰和岩浆的伤害").m_130940_(ChatFormatting.GOLD));
        tooltip.add(Component.m_237115_("-增加0.5的台步高度").m_130940_(ChatFormatting.GOLD));
    }
}
