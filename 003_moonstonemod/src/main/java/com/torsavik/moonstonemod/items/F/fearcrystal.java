/*
 * A wearable item that scales critical-hit damage for its wearer and grants extra fortune and
 * looting through Curios. The constructor hooks a CriticalHitEvent listener onto the Forge bus. On
 * each event, the listener asks Handler.hasCurio whether the attacking player wears this item and,
 * if so, adjusts the event's damage modifier. initCapabilities attaches the Curios behaviour to
 * each stack, and the client tooltip lists the effects.
 */
package com.torsavik.moonstonemod.items.F;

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
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.TooltipFlag;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.storage.loot.LootContext;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.api.distmarker.OnlyIn;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.common.capabilities.ICapabilityProvider;
import net.minecraftforge.event.entity.player.CriticalHitEvent;

import top.theillusivec4.curios.api.SlotContext;
import top.theillusivec4.curios.api.type.capability.ICurio;

public class fearcrystal extends AAA {

    public fearcrystal() {
        // Registration happens per instance, so the item is meant to be constructed once; every
        // extra instance adds another listener that checks for itself.
        MinecraftForge.EVENT_BUS.addListener(this::onCriticalHitEvent);
    }

    /**
     * The two checks are independent and multiply onto whatever modifier earlier listeners left.
     * With the default 1.5, a true m_46462_ gives 1.5 × 1.3 = 1.95 and a true m_46461_ gives 1.5 ×
     * 0.3 = 0.45. If both returned true, the result would be 1.5 × 1.3 × 0.3 = 0.585.
     */
    private void onCriticalHitEvent(CriticalHitEvent event) {
        Player wearer = event.getEntity();
        if (Handler.hasCurio(event.getEntity(), this)) {
            if (wearer.m_9236_().m_46462_()) {
                // The product is computed in double and cast back to float because
                // setDamageModifier takes a float.
                event.setDamageModifier((float) (event.getDamageModifier() * 1.3));
            }
            if (wearer.m_9236_().m_46461_()) {
                event.setDamageModifier((float) (event.getDamageModifier() * 0.3));
            }
        }
    }

    /**
     * Each stack gets its own ICurio that returns that same stack; the CompoundTag argument is not
     * read.
     */
    public ICapabilityProvider initCapabilities(final ItemStack stack, CompoundTag ignored) {
        return CurioItemCapability.createProvider(new ICurio() {
            @Override
            public ItemStack getStack() {
                return stack;
            }

            @Nonnull
            @Override
            public DropRule getDropRule(SlotContext slotContext, DamageSource source, int lootingLevel, boolean recentlyHit) {
                // The crystal stays with the wearer on death instead of dropping.
                return DropRule.ALWAYS_KEEP;
            }

            @Nonnull
            @Override
            public SoundInfo getEquipSound(SlotContext slotContext) {
                return new SoundInfo(SoundEvents.f_11676_, 1.0f, 1.0f);
            }

            @Override
            public boolean canEquipFromUse(SlotContext slot) {
                // Using the item from the hand is allowed to equip it into a curio slot.
                return true;
            }

            @Override
            public int getFortuneLevel(SlotContext slotContext, @Nullable LootContext lootContext) {
                // Returns a flat one extra fortune level, whatever the slot or loot context.
                return 1;
            }

            @Override
            public int getLootingLevel(SlotContext slotContext, DamageSource source, LivingEntity target, int baseLooting) {
                // Ignores baseLooting and always reports one extra looting level.
                return 1;
            }
        });
    }

    @Override
    @OnlyIn(Dist.CLIENT)
    public void m_7373_(ItemStack itemstack, @Nullable Level world, List<Component> list,TooltipFlag flag){
        // The parent's lines come first, then three gold lines describing the night bonus, day
        // penalty and fortune/looting bonus.
        super.m_7373_(itemstack, world, list, flag);
        list.add(Component.m_237115_("-在夜晚时增加30%暴击伤害").m_130940_(ChatFormatting.GOLD ));
        list.add(Component.m_237115_("-在白天时减少70%暴击伤害").m_130940_(ChatFormatting.GOLD));
        list.add(Component.m_237115_("-增加一级时运和抢夺等级").m_130940_(ChatFormatting.GOLD));
    }
}
