/*
 * Defines a wearable curio item built on AAA. Its curio behaviour lives in an anonymous ICurio
 * that CurioItemCapability.createProvider wraps for each stack. The curio is kept on death, plays
 * a fixed equip sound and can be equipped from use. Its fortune and looting levels and its
 * attribute modifiers are worked out again on each call from Handler.hasCurio checks against the
 * SlotContext's entity, so the item itself stores nothing. A client-only method adds red tooltip
 * lines, chosen by Screen.m_96638_() and Screen.m_96639_().
 */
package com.torsavik.moonstonemod.items.C;

import com.google.common.collect.LinkedHashMultimap;
import com.google.common.collect.Multimap;
import com.torsavik.moonstonemod.generic.AAA;
import com.torsavik.moonstonemod.generic.CurioItemCapability;
import com.torsavik.moonstonemod.handler.Handler;
import com.torsavik.moonstonemod.init.InIt;

import java.util.List;
import java.util.UUID;

import javax.annotation.Nonnull;
import javax.annotation.Nullable;

import net.minecraft.ChatFormatting;
import net.minecraft.client.gui.screens.Screen;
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

public class cursebadge extends AAA {
    @Override
    public ICapabilityProvider initCapabilities(final ItemStack stack, CompoundTag nbt) {
        // A new ICurio is made for each stack, and getStack returns the captured stack, so this
        // handler belongs to that one ItemStack.
        return CurioItemCapability.createProvider(new ICurio() {

            @Override
            public ItemStack getStack() {
                return stack;
            }

            @Nonnull
            @Override
            public DropRule getDropRule(SlotContext slotContext, DamageSource source, int lootingLevel, boolean recentlyHit) {
                // ALWAYS_KEEP leaves the curio in its slot on death for any damage source, looting
                // level or recent-hit state.
                return  DropRule.ALWAYS_KEEP;
            }

            @Nonnull
            @Override
            public SoundInfo getEquipSound(SlotContext slotContext) {
                return new SoundInfo(SoundEvents.f_11676_, 1.0f, 1.0f);
            }

            @Override
            public boolean canEquipFromUse(SlotContext slot) {
                return true;
            }

            @Override
            public int getFortuneLevel(SlotContext slotContext, @Nullable LootContext lootContext) {
                // The bonus is 2 only while Handler.hasCurio finds the DEMONICBLOODORB item on the
                // same entity, otherwise 0. lootContext is not consulted.
                int fortuneBonus = 0;
                if (Handler.hasCurio(slotContext.entity(), InIt.DEMONICBLOODORB.get())) {
                    fortuneBonus = 2;
                }
                return fortuneBonus;
            }

            @Override
            public int getLootingLevel(SlotContext slotContext, DamageSource source, LivingEntity target, int baseLooting) {
                // This follows the same rule as fortune: 2 with the orb, 0 without. baseLooting,
                // source and target play no part in the result.
                int lootingBonus = 0;
                if (Handler.hasCurio(slotContext.entity(), InIt.DEMONICBLOODORB.get())) {
                    lootingBonus = 2;
                }
                return lootingBonus;
            }
            @Override
            public Multimap<Attribute, AttributeModifier> getAttributeModifiers(SlotContext slotContext, UUID uuid) {
                slotContext.entity();
                // Both bonuses need all three curios at once: the orb, this badge and the
                // CURSECHARM item. If any one is missing, both bonuses stay 0.
                double healthBonus = 0.0;
                if (Handler.hasCurio(slotContext.entity(), InIt.DEMONICBLOODORB.get()) && Handler.hasCurio(slotContext.entity(),InIt.CURSEBADGE.get()) && Handler.hasCurio(slotContext.entity(),InIt.CURSECHARM.get())) {
                    healthBonus = 0.1;
                }
                double attackSpeedBonus = 0.0;
                if (Handler.hasCurio(slotContext.entity(), InIt.DEMONICBLOODORB.get()) && Handler.hasCurio(slotContext.entity(),InIt.CURSEBADGE.get()) && Handler.hasCurio(slotContext.entity(),InIt.CURSECHARM.get())) {
                    attackSpeedBonus = 0.25;
                }
                // Both modifiers are put on every call, even at amount 0, where MULTIPLY_TOTAL
                // leaves the attribute unchanged. With the full set, MULTIPLY_TOTAL scales by 1 +
                // amount, so f_22276_ at 20 becomes 22 and f_22283_ at 4 becomes 5.
                Multimap<Attribute, AttributeModifier> atts = LinkedHashMultimap.create();
                atts.put(Attributes.f_22283_, new AttributeModifier(uuid, "moonstone:speed_bonus",
                        attackSpeedBonus, AttributeModifier.Operation.MULTIPLY_TOTAL));
                atts.put(Attributes.f_22276_, new AttributeModifier(uuid, "moonstone:speed_bonus",
                        healthBonus, AttributeModifier.Operation.MULTIPLY_TOTAL));
                return atts;
            }
        });
    }
    @Override
    @OnlyIn(Dist.CLIENT)
    public void m_7373_(ItemStack pStack, @Nullable Level pLevel, List<Component> pTooltip, TooltipFlag pFlag) {
        // The parent's lines are added first, so the lines below always follow them.
        super.m_7373_(pStack, pLevel, pTooltip, pFlag);
        // Exactly one of these two lines is added, depending on Screen.m_96638_().
        if (Screen.m_96638_()) {
            pTooltip.add(Component.m_237115_("-增加2级时运和抢夺等级").m_130940_(ChatFormatting.RED));
        }
        else {
            pTooltip.add(Component.m_237115_("-按住 SHIFT 查看获取方式").m_130940_(ChatFormatting.DARK_RED));
        }
        // When Screen.m_96639_() is true, seven lines describing the set are added; otherwise a
        // single prompt line is added.
        if (Screen.m_96639_()) {
            pTooltip.add(Component.m_237115_("-如果你拥有以下饰品:").m_130940_(ChatFormatting.DARK_RED));
            pTooltip.add(Component.m_237115_(" -恶魔护身符").m_130940_(ChatFormatting.RED));
            pTooltip.add(Component.m_237115_(" -恶魔血凝珠").m_130940_(ChatFormatting.RED));
            pTooltip.add(Component.m_237115_(" -审判者徽章").m_130940_(ChatFormatting.RED));
            pTooltip.add(Component.m_237115_("-则:").m_130940_(ChatFormatting.RED));
            pTooltip.add(Component.m_237115_("-增加10%最大生命值").m_130940_(ChatFormatting.RED));
            pTooltip.add(Component.m_237115_("-增加25%攻击速度").m_130940_(ChatFormatting.RED));
        }
        else {
            pTooltip.add(Component.m_237115_("-按住 ALT 查看套装效果").m_130940_(ChatFormatting.DARK_RED));
        }
        // This line is added on every call, after both branches.
        pTooltip.add(Component.m_237115_("-只有拥有 恶魔血凝珠 的人才能使用此物品......").m_130940_(ChatFormatting.RED));
    }
}
