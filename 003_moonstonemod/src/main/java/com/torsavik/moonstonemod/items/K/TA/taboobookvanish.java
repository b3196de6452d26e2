/*
 * Curio item that blanks the display name of its wearer. The constructor puts onNameFormat on the
 * Forge event bus, so the handler runs each time a player's name is formatted. It replaces the
 * name only if isEquippedBy finds this item in that entity's curio slots. initCapabilities builds
 * a per-stack ICurio that is kept on death, is equippable by use and adds no fortune. The tooltip
 * adds a detail line only when Screen.m_96638_ returns true.
 */
package com.torsavik.moonstonemod.items.K.TA;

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
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.TooltipFlag;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.storage.loot.LootContext;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.api.distmarker.OnlyIn;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.common.capabilities.ICapabilityProvider;
import net.minecraftforge.event.entity.player.PlayerEvent;

import top.theillusivec4.curios.api.CuriosApi;
import top.theillusivec4.curios.api.SlotContext;
import top.theillusivec4.curios.api.type.capability.ICurio;

public class taboobookvanish extends AAA {
    public boolean isEquippedBy(@Nullable LivingEntity livingEntity) {
        // The null check short-circuits before the Curios lookup; the Optional is present when
        // this item is in one of the entity's curio slots.
        return livingEntity != null
                && CuriosApi.getCuriosHelper().findEquippedCurio(this, livingEntity).isPresent();
    }

    public taboobookvanish() {
        // Each constructed item registers its own listener bound to that instance.
        MinecraftForge.EVENT_BUS.addListener(this::onNameFormat);
    }

    private void onNameFormat(PlayerEvent.NameFormat nameFormat) {
        // The event's entity goes straight to isEquippedBy, whose null check covers an absent
        // entity.
        if (isEquippedBy(nameFormat.getEntity())) {
            // m_130674_ turns null into an empty component, so the name shows blank.
            nameFormat.setDisplayname(Component.m_130674_(null));
        }
    }

    @Override
    public ICapabilityProvider initCapabilities(ItemStack stack, CompoundTag nbt) {
        // The anonymous ICurio captures this stack, which getStack hands back to Curios.
        return CurioItemCapability.createProvider(new ICurio() {
            @Override
            public ItemStack getStack() {
                return stack;
            }

            @Nonnull
            @Override
            public DropRule getDropRule(SlotContext slotContext, DamageSource source, int lootingLevel, boolean recentlyHit) {
                // Curios keeps the item in its slot when the wearer dies.
                return DropRule.ALWAYS_KEEP;
            }

            @Nonnull
            @Override
            public SoundInfo getEquipSound(SlotContext slotContext) {
                // Volume and pitch are both 1.0.
                return new SoundInfo(SoundEvents.f_11676_, 1.0f, 1.0f);
            }

            @Override
            public boolean canEquipFromUse(SlotContext slot) {
                // Allows equipping directly by using the item.
                return true;
            }

            @Override
            public int getFortuneLevel(SlotContext slotContext, @Nullable LootContext lootContext) {
                // Adds no fortune levels.
                return 0;
            }
        });
    }
    @OnlyIn(Dist.CLIENT)
    @Override
    public void m_7373_(ItemStack stack, @Nullable Level level, List<Component> tooltip, TooltipFlag flags) {
        // The base lines come first.
        super.m_7373_(stack, level, tooltip, flags);
        if (Screen.m_96638_()) {
            // The detail line is gold here and the prompt yellow, the reverse of the colours in
            // the symbiosis book.
            tooltip.add(Component.m_237115_("-让你的名字消失在敌人的视野中").m_130940_(ChatFormatting.GOLD));
        } else {
            tooltip.add(Component.m_237115_("按住SHIFT查看详情").m_130940_(ChatFormatting.YELLOW));
        }
        // Added in both branches.
        tooltip.add(Component.m_237115_("这个物品纹理参考了 神秘遗物").m_130940_(ChatFormatting.WHITE));
    }
}
