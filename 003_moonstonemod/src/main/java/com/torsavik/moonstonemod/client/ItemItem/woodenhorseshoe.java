/*
 * Worn as a curio, this item gives small cuts to incoming and fall damage. The constructor
 * registers a LivingHurtEvent listener and a LivingFallEvent listener on the Forge bus. Each
 * listener first checks Handler.hasCurio against this instance. initCapabilities attaches an
 * ICurio that returns the stack and sets the keep-on-death, equip-sound, use-equip and
 * zero-fortune behaviour. The tooltip states the two percentages as fixed text.
 */
package com.torsavik.moonstonemod.client.ItemItem;

import com.torsavik.moonstonemod.generic.AAA;
import com.torsavik.moonstonemod.generic.CurioItemCapability;
import com.torsavik.moonstonemod.handler.Handler;

import java.util.List;

import javax.annotation.Nonnull;
import javax.annotation.Nullable;

import net.minecraft.ChatFormatting;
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
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.common.capabilities.ICapabilityProvider;
import net.minecraftforge.event.entity.living.LivingFallEvent;
import net.minecraftforge.event.entity.living.LivingHurtEvent;

import top.theillusivec4.curios.api.SlotContext;
import top.theillusivec4.curios.api.type.capability.ICurio;

public class woodenhorseshoe extends AAA {


    /**
     * Every instance adds its own pair of listeners, which compare the entity's curios with this
     * exact object.
     */
    public woodenhorseshoe() {
        MinecraftForge.EVENT_BUS.addListener(this::onLivingFallEvent);
        MinecraftForge.EVENT_BUS.addListener(this::onLivingHurtEvent);
    }

    private void onLivingHurtEvent(LivingHurtEvent event) {
        if (Handler.hasCurio(event.getEntity(), this)) {
            // Every source is scaled the same way: 20 damage becomes 19.5, and 4 becomes 3.9.
            event.setAmount((float) (event.getAmount() * 0.975));
        }
    }

    private void onLivingFallEvent(LivingFallEvent event) {
        if (Handler.hasCurio(event.getEntity(), this)) {
            // The event's current multiplier is multiplied, so 1.0 becomes 0.9, and the result
            // compounds with any other fall listener.
            event.setDamageMultiplier((float) (event.getDamageMultiplier() * 0.9));
        }
    }

    @Override
    public ICapabilityProvider initCapabilities(ItemStack stack, CompoundTag nbt) {
        // The ICurio adds no attribute modifiers and no tick logic. It returns the captured stack
        // and the fixed settings below.
        return CurioItemCapability.createProvider(new ICurio() {
            @Override
            public ItemStack getStack() {
                return stack;
            }

            // 饰品基本特性设置
            @Nonnull
            @Override
            public DropRule getDropRule(SlotContext slotContext, DamageSource source, int lootingLevel, boolean recentlyHit) {
                // Curios keeps the item in its slot when the wearer dies, regardless of source,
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
                // True lets Curios equip the item directly from a use of the held stack.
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
        // The parent's tooltip lines are added first, and the two gold lines are appended after
        // them.
        super.m_7373_(stack, level, tooltip, flags);
        tooltip.add(Component.m_237115_("-受到的伤害减少2.5%").m_130940_(ChatFormatting.GOLD));
        tooltip.add(Component.m_237115_("-摔落伤害减少10%").m_130940_(ChatFormatting.GOLD));
    }
}
