/*
 * Worn as a curio, this item raises the damage its wearer deals. The constructor registers a
 * LivingDamageEvent listener on the Forge bus. That listener checks whether the entity returned by
 * the source's m_7639_ is a Player wearing this instance, and if so it scales the amount.
 * initCapabilities supplies the ICurio settings: the item is kept on death, plays an equip sound,
 * can be equipped by use and gives no fortune. The tooltip shows its detail line only while
 * Screen.m_96638_ is true.
 */
package com.torsavik.moonstonemod.client.ItemItem;

import com.torsavik.moonstonemod.generic.AAA;
import com.torsavik.moonstonemod.generic.CurioItemCapability;
import com.torsavik.moonstonemod.handler.Handler;

import java.util.List;

import javax.annotation.Nonnull;
import javax.annotation.Nullable;

import net.minecraft.ChatFormatting;
import net.minecraft.client.gui.screens.Screen;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.network.chat.Component;
import net.minecraft.sounds.SoundEvents;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.TooltipFlag;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.storage.loot.LootContext;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.api.distmarker.OnlyIn;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.common.capabilities.ICapabilityProvider;
import net.minecraftforge.event.entity.living.LivingDamageEvent;

import top.theillusivec4.curios.api.SlotContext;
import top.theillusivec4.curios.api.type.capability.ICurio;

public class supermagicslatecube extends AAA {

    public supermagicslatecube() {
        // The listener is bound to this instance, so hasCurio below tests for this exact item
        // object.
        MinecraftForge.EVENT_BUS.addListener(this::onLivingDamage);
    }

    private void onLivingDamage(LivingDamageEvent event) {
        // The wearer is looked up from the damage source's m_7639_ entity, not from the entity
        // being damaged. Any other entity type, or a null result, skips the boost.
        if (event.getSource().m_7639_() instanceof Player player) {
            if (Handler.hasCurio(player, this)) {
                // The current amount is multiplied, so 10 becomes 13.5, and the result stacks with
                // any other listener that already changed the amount.
                event.setAmount((float) (event.getAmount() * 1.35));
            }
        }
    }

    @Override
    public ICapabilityProvider initCapabilities(ItemStack stack, CompoundTag nbt) {
        // The ICurio returns the captured stack and sets no attribute modifiers or tick behaviour.
        return CurioItemCapability.createProvider(new ICurio() {
            @Override
            public ItemStack getStack() {
                return stack;
            }

            // 饰品基本特性设置
            @Nonnull
            @Override
            public DropRule getDropRule(SlotContext slotContext, DamageSource source, int lootingLevel, boolean recentlyHit) {
                // Curios leaves the item in its slot on death, whatever the damage source or
                // looting level.
                return DropRule.ALWAYS_KEEP; // 保留
            }

            @Nonnull
            @Override
            public SoundInfo getEquipSound(SlotContext slotContext) {
                return new SoundInfo(SoundEvents.f_11676_, 1.0F, 1.0F);
            }

            @Override
            public boolean canEquipFromUse(SlotContext slot) {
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
        super.m_7373_(stack, level, tooltip, flags);

        // When Screen.m_96638_ is false, only the yellow prompt line is added, in place of the
        // effect line.
        if (Screen.m_96638_()) {
            tooltip.add(Component.m_237115_("-增加35%攻击伤害").m_130940_(ChatFormatting.GOLD));
        } else {
            tooltip.add(Component.m_237115_("按住SHIFT查看详情").m_130940_(ChatFormatting.YELLOW));
        }
    }
}
