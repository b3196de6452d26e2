/*
 * Charm curio that rolls a random max-health bonus once per stack, stores it in the stack tag and
 * applies it while the charm is worn. curioTick saves the roll and then adds the modifier that
 * as() builds from the tag. onUnequip rebuilds the same modifier from the same tag to remove it,
 * and the tooltip reads that value too.
 */
package com.torsavik.moonstonemod.PlayerCharm;

import com.google.common.collect.HashMultimap;
import com.google.common.collect.Multimap;
import com.torsavik.moonstonemod.Item.Mo;

import java.util.List;
import java.util.UUID;

import net.minecraft.ChatFormatting;
import net.minecraft.network.chat.Component;
import net.minecraft.util.Mth;
import net.minecraft.util.RandomSource;
import net.minecraft.world.entity.ai.attributes.Attribute;
import net.minecraft.world.entity.ai.attributes.AttributeModifier;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.TooltipFlag;
import net.minecraft.world.level.Level;

import org.jetbrains.annotations.Nullable;

import top.theillusivec4.curios.api.SlotContext;

public class MoCharmA extends Mo {
    public static final String size_name = "size_name_a";
    public static final String size = "size_a";
    @Override
    public void curioTick(SlotContext slotContext, ItemStack stack) {
        if (slotContext.entity() instanceof Player player) {
            // Mth.nextInt includes both bounds, so s is -2..6; a new value is drawn every tick,
            // but only the first one is kept.
            int s = Mth.nextInt(RandomSource.create(),-2, 6);
            // A stack with no tag is skipped here, but as() below creates the tag through
            // getOrCreateTag, so the roll is saved on the next tick.
            if (stack.getTag() != null && !stack.getTag().getBoolean(size_name)){
               stack.getOrCreateTag().putInt(size,s);
               stack.getOrCreateTag().putBoolean(size_name,true);
            }
            // Added again on every tick as a transient modifier, so the tag value is what carries
            // the bonus between sessions.
            player.getAttributes().addTransientAttributeModifiers(as(player,stack));
        }
    }

    @Override
    public void onUnequip(SlotContext slotContext, ItemStack newStack, ItemStack stack) {
        if (slotContext.entity() instanceof Player player){
            player.getAttributes().removeAttributeModifiers(as(player,stack));
        }
    }

    private Multimap<Attribute, AttributeModifier> as(Player player, ItemStack stack) {
        Multimap<Attribute, AttributeModifier> attributeAttributeModifierMultimap = HashMultimap.create();
        // The fixed UUID lets the modifier built on unequip match the one added while ticking.
        // ADDITION adds the stored value to max health; for example, 4 gives 4 points, which is
        // two hearts.
        attributeAttributeModifierMultimap.put(Attributes.MAX_HEALTH,new AttributeModifier(UUID.fromString("380df991-f603-344c-a090-369bad2a924a"),"moon", stack.getOrCreateTag().getInt(size), AttributeModifier.Operation.ADDITION));
        return  attributeAttributeModifierMultimap;
    }

    @Override
    public void appendHoverText(ItemStack pStack, @Nullable Level pLevel, List<Component> pTooltipComponents, TooltipFlag pIsAdvanced) {
        super.appendHoverText(pStack, pLevel, pTooltipComponents, pIsAdvanced);
        pTooltipComponents.add(Component.translatable("Health:" +pStack.getOrCreateTag().getInt(size)).withStyle(ChatFormatting.DARK_GREEN).withStyle(ChatFormatting.ITALIC));
    }
}
