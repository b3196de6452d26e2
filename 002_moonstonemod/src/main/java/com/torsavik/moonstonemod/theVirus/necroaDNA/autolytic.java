/*
 * Defines a curio item whose capability only controls its slot lifecycle. It is kept on death, a
 * player can't equip it while Handler.hasCurio reports it, and only a player passing m_7500_() can
 * remove it. The class adds no attribute modifiers and no tick logic. Its tooltip describes
 * removing the Necroa virus's swim speed reduction and always ends with the irreversible-evolution
 * warning.
 */
package com.torsavik.moonstonemod.theVirus.necroaDNA;

import com.torsavik.moonstonemod.CCC;
import com.torsavik.moonstonemod.generic.CurioItemCapability;
import com.torsavik.moonstonemod.Handler;

import java.util.List;

import javax.annotation.Nullable;

import net.minecraft.ChatFormatting;
import net.minecraft.client.gui.screens.Screen;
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

public class autolytic extends CCC {

    public ICapabilityProvider initCapabilities(ItemStack stack, CompoundTag nbt) {
        return CurioItemCapability.createProvider(new ICurio() {
            // Returns the stack captured from initCapabilities, so each provider answers for its
            // own stack.
            public ItemStack getStack() {
                return stack;
            }

            @NotNull
            public DropRule getDropRule(SlotContext slotContext, DamageSource source, int lootingLevel, boolean recentlyHit) {
                return DropRule.ALWAYS_KEEP;
            }

            // For players the result is the negation of Handler.hasCurio for this item, so the
            // check blocks equipping whenever it returns true. Entities that are not players are
            // never refused.
            public boolean canEquip(SlotContext slotContext) {
                if(slotContext.entity() instanceof Player player){
                    return !Handler.hasCurio(player, stack.m_41720_());
                }
                return true;
            }
            // Only a Player with m_7500_() true gets true. All other cases fall to false, which
            // keeps the item locked in place for ordinary wearers.
            public boolean canUnequip(SlotContext slotContext) {
                if(slotContext.entity() instanceof Player player && player.m_7500_()){
                    return true;
                }else {
                    return false;
                }
            }
        });
    }

    @Override
    public void m_7373_(ItemStack p_41421_, @Nullable Level p_41422_, List<Component> components, TooltipFlag p_41424_) {
        super.m_7373_(p_41421_, p_41422_, components, p_41424_);
        // The detail line about the swim speed reduction is shown only when Screen.m_96638_() is
        // true. The other branch adds a dark red SHIFT prompt, and both branches start with a
        // blank spacer line.
        if(Screen.m_96638_()){
            components.add(Component.m_237115_(""));
            components.add(Component.m_237115_("·移除Necroa病毒对游泳速度的减少").m_130940_(ChatFormatting.RED));
        }else {
            components.add(Component.m_237115_(""));
            components.add(Component.m_237115_("·按下[SHIFT]查看").m_130940_(ChatFormatting.DARK_RED));
        }
        components.add(Component.m_237115_(""));
        components.add(Component.m_237115_("·进化不可逆！").m_130940_(ChatFormatting.RED).m_130940_(ChatFormatting.BOLD));
        components.add(Component.m_237115_("·它将与你融为一体！").m_130940_(ChatFormatting.RED).m_130940_(ChatFormatting.BOLD));
    }
}
