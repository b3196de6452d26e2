/*
 * Defines a belt curio whose strength grows with the number of harmful effects on the wearer. Each
 * curioTick counts those effects with aLvl and applies five percentage bonuses scaled by the
 * count. On the server it also lengthens every harmful effect every 40 ticks. The static lvl field
 * keeps the latest count for the tooltip to show. onUnequip rebuilds the modifiers with the shared
 * UUID to take them off again.
 */
package com.torsavik.moonstonemod.Item.Moon.Belt;

import com.google.common.collect.HashMultimap;
import com.google.common.collect.Lists;
import com.google.common.collect.Multimap;
import com.torsavik.moonstonemod.Item.Nightmare;

import java.util.Collection;
import java.util.List;
import java.util.UUID;

import net.minecraft.ChatFormatting;
import net.minecraft.client.gui.screens.Screen;
import net.minecraft.network.chat.Component;
import net.minecraft.world.effect.MobEffect;
import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.entity.ai.attributes.Attribute;
import net.minecraft.world.entity.ai.attributes.AttributeModifier;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.TooltipFlag;
import net.minecraft.world.level.Level;

import org.jetbrains.annotations.Nullable;

import top.theillusivec4.curios.api.SlotContext;

public class NightmareStone extends Nightmare {
    /**
     * Static, so one value is shared by every stack and player. It holds the count from the player
     * who ticked this item last.
     */
    public static float lvl = 0;

    @Override
    public void curioTick(SlotContext slotContext, ItemStack stack) {
        // Runs on both client and server; only the effect extension below is limited to the
        // server.
        if (slotContext.entity() instanceof Player player) {
            // These modifiers are built from this player's own current harmful effects.
            player.getAttributes().addTransientAttributeModifiers(this.getAttributeModifiers(player, stack));
            // Every 40 ticks, prolong each harmful effect by 20 ticks
            if (!player.level().isClientSide && player.tickCount % 40 == 0) {
                // The effects lose 20 ticks for each 40 that pass, so they run down at half speed.
                // A 200-tick effect is at 160 after 40 ticks, then goes back up to 180.
                Collection<MobEffectInstance> activeEffects = player.getActiveEffects();
                for (MobEffectInstance mobEffectInstance : activeEffects) {
                    MobEffect effect = mobEffectInstance.getEffect();
                    if (!mobEffectInstance.getEffect().isBeneficial()) {
                        player.addEffect(new MobEffectInstance(effect, mobEffectInstance.getDuration() + 20, mobEffectInstance.getAmplifier()));
                    }
                }
            }
            // Written on the client too, which lets the tooltip on that side show the current
            // count.
            float newLvl = aLvl(player);
            lvl = newLvl;
        }
    }

    @Override
    public void onUnequip(SlotContext slotContext, ItemStack newStack, ItemStack stack) {
        if (slotContext.entity() instanceof Player player) {
            // The modifiers are built again from the current count; the fixed UUID links them to
            // the ones added in curioTick.
            player.getAttributes().removeAttributeModifiers(this.getAttributeModifiers(player, stack));
        }
    }

    /**
     * Every value is count times factor, using MULTIPLY_TOTAL. With 3 harmful effects, movement
     * speed gets +0.21, so it is multiplied by 1.21. With no harmful effects every amount is 0 and
     * nothing changes.
     */
    public Multimap<Attribute, AttributeModifier> getAttributeModifiers(Player player, ItemStack stack) {
        Multimap<Attribute, AttributeModifier> modifiers = HashMultimap.create();
        float lvl = aLvl(player);
        // All five modifiers share one fixed UUID, one per attribute, so reapplying them each tick
        // swaps the old modifier out and the bonus does not stack.
        modifiers.put(Attributes.MOVEMENT_SPEED, new AttributeModifier(UUID.fromString("0ef61a2a-d91b-37b4-a10d-af67b917d543"), "moon", lvl * 0.07F, AttributeModifier.Operation.MULTIPLY_TOTAL));
        modifiers.put(Attributes.ARMOR, new AttributeModifier(UUID.fromString("0ef61a2a-d91b-37b4-a10d-af67b917d543"), "moon", lvl * 0.06F, AttributeModifier.Operation.MULTIPLY_TOTAL));
        modifiers.put(Attributes.ATTACK_DAMAGE, new AttributeModifier(UUID.fromString("0ef61a2a-d91b-37b4-a10d-af67b917d543"), "moon", lvl * 0.07F, AttributeModifier.Operation.MULTIPLY_TOTAL));
        modifiers.put(Attributes.ATTACK_SPEED, new AttributeModifier(UUID.fromString("0ef61a2a-d91b-37b4-a10d-af67b917d543"), "moon", lvl * 0.09F, AttributeModifier.Operation.MULTIPLY_TOTAL));
        modifiers.put(Attributes.MAX_HEALTH, new AttributeModifier(UUID.fromString("0ef61a2a-d91b-37b4-a10d-af67b917d543"), "moon", lvl * 0.1F, AttributeModifier.Operation.MULTIPLY_TOTAL));
        return modifiers;
    }

    @Override
    public void appendHoverText(ItemStack pStack, @Nullable Level pLevel, List<Component> pTooltip, TooltipFlag pFlag) {
        super.appendHoverText(pStack, pLevel, pTooltip, pFlag);

        pTooltip.add(Component.translatable("nightmarestone.moonstone.tooltip.1").withStyle(ChatFormatting.DARK_RED));
        pTooltip.add(Component.translatable("nightmarestone.moonstone.tooltip.2").withStyle(ChatFormatting.DARK_RED));
        pTooltip.add(Component.translatable(""));
        pTooltip.add(Component.translatable("nightmarestone.moonstone.tooltip.3").withStyle(ChatFormatting.RED));
        pTooltip.add(Component.translatable("nightmarestone.moonstone.tooltip.4").withStyle(ChatFormatting.RED));
        pTooltip.add(Component.translatable("nightmarestone.moonstone.tooltip.5").withStyle(ChatFormatting.DARK_RED));
        pTooltip.add(Component.translatable(""));
        // These five lines show the bonus per harmful effect. The numbers 7, 9, 7, 6 and 10 are
        // the scaling factors in getAttributeModifiers written as percents.
        pTooltip.add(Component.translatable("nightmarestone.moonstone.tooltip.6").append("7").append("%").withStyle(ChatFormatting.RED));
        pTooltip.add(Component.translatable("nightmarestone.moonstone.tooltip.7").append("9").append("%").withStyle(ChatFormatting.RED));
        pTooltip.add(Component.translatable("nightmarestone.moonstone.tooltip.8").append("7").append("%").withStyle(ChatFormatting.RED));
        pTooltip.add(Component.translatable("nightmarestone.moonstone.tooltip.9").append("6").append("%").withStyle(ChatFormatting.RED));
        pTooltip.add(Component.translatable("nightmarestone.moonstone.tooltip.10").append("10").append("%").withStyle(ChatFormatting.RED));
        pTooltip.add(Component.translatable(""));
        // While Shift is held, the totals are shown as lvl times each percent. lvl is a float, so
        // a count of 3 shows "21.0%".
        if (Screen.hasShiftDown()) {
            pTooltip.add(Component.translatable("nightmarestone.moonstone.tooltip.6").append("" + lvl * 7).append("%").withStyle(ChatFormatting.RED));
            pTooltip.add(Component.translatable("nightmarestone.moonstone.tooltip.7").append("" + lvl * 9).append("%").withStyle(ChatFormatting.RED));
            pTooltip.add(Component.translatable("nightmarestone.moonstone.tooltip.8").append("" + lvl * 7).append("%").withStyle(ChatFormatting.RED));
            pTooltip.add(Component.translatable("nightmarestone.moonstone.tooltip.9").append("" + lvl * 6).append("%").withStyle(ChatFormatting.RED));
            pTooltip.add(Component.translatable("nightmarestone.moonstone.tooltip.10").append("" + lvl * 10).append("%").withStyle(ChatFormatting.RED));
        } else {
            // Shown in place of the totals when Shift is not held.
            pTooltip.add(Component.translatable("Shift").withStyle(ChatFormatting.DARK_RED));
        }
    }

    // Counts the player's active harmful effects
    public static float aLvl(Player player) {
        // The result is the number of active effects that are not beneficial, as a float; it is 0
        // when there are none. A 1 is put in the list for each match, and the list entries are
        // then counted.
        float size = 0;
        List<Integer> Int = Lists.newArrayList();
        Collection<MobEffectInstance> collection = player.getActiveEffects();
        for (MobEffectInstance mobeffectinstance : collection) {
            MobEffect mobEffect = mobeffectinstance.getEffect();
            if (!mobEffect.isBeneficial()) {
                Int.add(1);
            }
        }
        for (int i : Int) {
            size++;
        }
        return size;
    }
}
