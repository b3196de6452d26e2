/*
 * Builds a curio item whose per-stack capability, made through CurioItemCapability.createProvider,
 * adds one slot to the "curio" slot type while worn, keeps the item on death and blocks ordinary
 * removal. The anonymous ICurio captures the stack given to initCapabilities, so getStack and the
 * equip check both refer to that stack's item. The tooltip shows the slot bonus behind
 * Screen.m_96638_(), and both branches end with the same two bold red warning lines.
 */
package com.torsavik.moonstonemod.theVirus.necroaDNA;

import com.google.common.collect.HashMultimap;
import com.google.common.collect.Multimap;
import com.torsavik.moonstonemod.CCC;
import com.torsavik.moonstonemod.generic.CurioItemCapability;
import com.torsavik.moonstonemod.Handler;

import java.util.List;
import java.util.UUID;

import javax.annotation.Nullable;

import net.minecraft.ChatFormatting;
import net.minecraft.client.gui.screens.Screen;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.network.chat.Component;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.entity.ai.attributes.Attribute;
import net.minecraft.world.entity.ai.attributes.AttributeModifier;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.TooltipFlag;
import net.minecraft.world.level.Level;
import net.minecraftforge.common.capabilities.ICapabilityProvider;

import org.jetbrains.annotations.NotNull;

import top.theillusivec4.curios.api.CuriosApi;
import top.theillusivec4.curios.api.SlotContext;
import top.theillusivec4.curios.api.type.capability.ICurio;

public class atpoverdose extends CCC {

    public ICapabilityProvider initCapabilities(ItemStack stack, CompoundTag nbt) {
        return CurioItemCapability.createProvider(new ICurio() {
            public ItemStack getStack() {
                return stack;
            }

            // A new multimap is built on every call. The Curios helper puts into it one modifier
            // for the "curio" slot type, with amount 1.0 and operation ADDITION, keyed by the uuid
            // that Curios passes in. Wearing the item therefore adds exactly one slot of that
            // type.
            public Multimap<Attribute, AttributeModifier> getAttributeModifiers(SlotContext slotContext, UUID uuid) {
                Multimap<Attribute, AttributeModifier> atts = HashMultimap.create();
                CuriosApi.getCuriosHelper().addSlotModifier(atts, "curio", uuid, 1.0, AttributeModifier.Operation.ADDITION);
                return atts;
            }

            @NotNull
            public DropRule getDropRule(SlotContext slotContext, DamageSource source, int lootingLevel, boolean recentlyHit) {
                return DropRule.ALWAYS_KEEP;
            }

            // A player may equip the item only when Handler.hasCurio returns false for this
            // stack's item. Any entity that is not a Player may always equip it.
            public boolean canEquip(SlotContext slotContext) {
                if(slotContext.entity() instanceof Player player){
                    return !Handler.hasCurio(player, stack.m_41720_());
                }
                return true;
            }
            // Removal is allowed only for a Player whose m_7500_() returns true. Every other
            // wearer, including entities that are not players, gets false and cannot unequip the
            // item.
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
        if(Screen.m_96638_()){
            components.add(Component.m_237115_(""));
            components.add(Component.m_237115_("·+1 通用饰品插槽").m_130940_(ChatFormatting.RED));
        }else {
            components.add(Component.m_237115_(""));
            components.add(Component.m_237115_("·按下[SHIFT]查看").m_130940_(ChatFormatting.DARK_RED));
        }
        // These three lines are added after either branch, so every tooltip ends with a blank line
        // and two red, bold lines saying the evolution is irreversible and will merge with the
        // wearer.
        components.add(Component.m_237115_(""));
        components.add(Component.m_237115_("·进化不可逆！").m_130940_(ChatFormatting.RED).m_130940_(ChatFormatting.BOLD));
        components.add(Component.m_237115_("·它将与你融为一体！").m_130940_(ChatFormatting.RED).m_130940_(ChatFormatting.BOLD));
    }
}
