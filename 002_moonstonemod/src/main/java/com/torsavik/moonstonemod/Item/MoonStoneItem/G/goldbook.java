/*
 * Defines a curio book whose only behaviour comes from the Curios ICurio built in
 * initCapabilities. That ICurio keeps the item on death, makes piglins neutral toward the wearer,
 * and refuses a second equip while Handler.hasCurio already reports the item. m_7373_ appends two
 * gold tooltip lines after the superclass's own lines.
 */
package com.torsavik.moonstonemod.Item.MoonStoneItem.G;

import com.torsavik.moonstonemod.generic.AAA;
import com.torsavik.moonstonemod.generic.CurioItemCapability;
import com.torsavik.moonstonemod.Handler;

import java.util.List;

import javax.annotation.Nullable;

import net.minecraft.ChatFormatting;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.network.chat.Component;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.TooltipFlag;
import net.minecraft.world.level.Level;
import net.minecraftforge.common.capabilities.ICapabilityProvider;

import org.jetbrains.annotations.NotNull;

import top.theillusivec4.curios.api.SlotContext;
import top.theillusivec4.curios.api.type.capability.ICurio;

public class goldbook extends AAA {

    public ICapabilityProvider initCapabilities(ItemStack stack, CompoundTag unused) {
        // The anonymous ICurio captures the stack passed in here, so getStack and canEquip always
        // refer to the stack this provider was created for.
        return CurioItemCapability.createProvider(new ICurio() {
            @Override
            public ItemStack getStack() {
                return stack;
            }

            @NotNull
            @Override
            public DropRule getDropRule(SlotContext slotContext, DamageSource source, int lootingLevel, boolean recentlyHit) {
                return DropRule.ALWAYS_KEEP;
            }

            @Override
            public boolean makesPiglinsNeutral(SlotContext slotContext) {
                // Returning true for every slot context means merely wearing the book makes
                // piglins neutral, in the same way gold armour does.
                return true;
            }

            @Override
            public boolean canEquip(SlotContext slotContext) {
                if (slotContext.entity() instanceof Player player) {
                    // Equipping is refused while Handler.hasCurio already reports this stack's
                    // item on the player; non-player entities may always equip it.
                    return !Handler.hasCurio(player, stack.m_41720_());
                }
                return true;
            }

        });
    }

    @Override
    public void m_7373_(ItemStack pStack, @Nullable Level pLevel, List<Component> pTooltip, TooltipFlag pFlag) {
        super.m_7373_(pStack, pLevel, pTooltip, pFlag);
        // Tooltip lines appear in the order they are added, after the superclass's lines.
        pTooltip.add(Component.m_237115_("· 猪灵与你保持中立").m_130940_(ChatFormatting.GOLD));
        pTooltip.add(Component.m_237115_("· 与猪灵交易是有50%的概率返还一个金锭").m_130940_(ChatFormatting.GOLD));
    }
}
