/*
 * Defines a curio item built on AAA. Its anonymous ICurio, made for each stack by
 * CurioItemCapability.createProvider, keeps the item on death, plays a fixed equip sound, allows
 * equipping from use and reports a fortune level of 0. It gives no attribute modifiers and no tick
 * logic. The client-only tooltip method adds a gold line after the parent's lines, then either
 * four detail lines or one prompt line, depending on Screen.m_96639_().
 */
package com.torsavik.moonstonemod.items;

import com.torsavik.moonstonemod.generic.AAA;
import com.torsavik.moonstonemod.generic.CurioItemCapability;

import java.util.List;

import javax.annotation.Nonnull;
import javax.annotation.Nullable;

import net.minecraft.ChatFormatting;
import net.minecraft.client.gui.screens.Screen;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.network.chat.Component;
import net.minecraft.sounds.SoundEvents;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.TooltipFlag;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.storage.loot.LootContext;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.api.distmarker.OnlyIn;
import net.minecraftforge.common.capabilities.ICapabilityProvider;

import top.theillusivec4.curios.api.SlotContext;
import top.theillusivec4.curios.api.type.capability.ICurio;

public class time extends AAA {
    @Override
    public ICapabilityProvider initCapabilities(final ItemStack stack, CompoundTag nbt) {
        // One ICurio is made per stack, and getStack hands back the captured stack.
        return CurioItemCapability.createProvider(new ICurio() {

            @Override
            public ItemStack getStack() {
                return stack;
            }

            @Nonnull
            @Override
            public DropRule getDropRule(SlotContext slotContext, DamageSource source, int lootingLevel, boolean recentlyHit) {
                // The item is kept on death for any source, looting level or recent hit.
                return  DropRule.ALWAYS_KEEP;
            }

            @Nonnull
            @Override
            public SoundInfo getEquipSound(SlotContext slotContext) {
                // The same sound plays at volume 1.0 and pitch 1.0 for every slot.
                return new SoundInfo(SoundEvents.f_11676_, 1.0f, 1.0f);
            }

            @Override
            public boolean canEquipFromUse(SlotContext slot) {
                return true;
            }

            @Override
            public int getFortuneLevel(SlotContext slotContext, @Nullable LootContext lootContext) {
                    // The fortune contribution is a constant 0, whatever the slot or lootContext.
                    return 0;
            }
        });
    }
    @Override
    @OnlyIn(Dist.CLIENT)
    public void m_7373_(ItemStack pStack, @Nullable Level pLevel, List<Component> pTooltip, TooltipFlag pFlag) {
        // The parent's lines come first, so everything below is appended after them.
        super.m_7373_(pStack, pLevel, pTooltip, pFlag);
        // This line is added on every call, before the branch.
        pTooltip.add(Component.m_237115_("-用于显示节日").m_130940_(ChatFormatting.GOLD));
        // When Screen.m_96639_() is true, two label and value pairs are added, four lines in all.
        // Otherwise a single yellow prompt line is added.
        if (Screen.m_96639_()) {
            pTooltip.add(Component.m_237115_("-每月6号:").m_130940_(ChatFormatting.DARK_RED));
            pTooltip.add(Component.m_237115_(" -恶魔节!-").m_130940_(ChatFormatting.RED));

            pTooltip.add(Component.m_237115_("-每月30~31号:").m_130940_(ChatFormatting.DARK_RED));
            pTooltip.add(Component.m_237115_(" -梦魇之时!-").m_130940_(ChatFormatting.RED));
        }
        else {
            pTooltip.add(Component.m_237115_("按住ALT查看详情").m_130940_(ChatFormatting.YELLOW));
        }
    }
}
