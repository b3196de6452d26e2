/*
 * Defines a curio item that, while worn by a player, sets off an explosion at the player once the
 * value from m_21223_() falls to 1.0F or below. An entry on the object from m_36335_() then blocks
 * a repeat until it clears. Like the other items in this package it is kept on death, refused
 * while Handler.hasCurio reports it, and removable only by a player passing m_7500_(). The tooltip
 * describes gas building up in the body and exploding under heavy damage.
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
import net.minecraft.world.level.Explosion;
import net.minecraft.world.level.Level;
import net.minecraftforge.common.capabilities.ICapabilityProvider;

import org.jetbrains.annotations.NotNull;

import top.theillusivec4.curios.api.SlotContext;
import top.theillusivec4.curios.api.type.capability.ICurio;

public class autothysis extends CCC {

    public ICapabilityProvider initCapabilities(ItemStack stack, CompoundTag nbt) {
        return CurioItemCapability.createProvider(new ICurio() {
            public ItemStack getStack() {
                return stack;
            }
            // Runs for each curio tick, and only for Player wearers. The blast needs two checks to
            // pass: m_41519_ must be false for this item on m_36335_(), and m_21223_() must be at
            // most 1.0F. For example, at 0.5F with no entry it fires, and at 1.5F it never does.
            public void curioTick(SlotContext slotContext) {
                if(slotContext.entity() instanceof Player player){
                    if(!player.m_36335_().m_41519_(stack.m_41720_())){
                        if(player.m_21223_()<=1.0F){
                            // The explosion is created on player.f_19853_ at the player's three
                            // coordinates with strength 5.0F, the true flag and
                            // BlockInteraction.BREAK. The wearer is at its centre.
                            player.f_19853_.m_46518_(player, player.m_20185_(), player.m_20186_(), player.m_20189_(), 5.0F, true, Explosion.BlockInteraction.BREAK);
                            // The item is recorded with 600 right after the blast, on the same
                            // object the guard above checks. Without this call nothing here would
                            // stop the blast from firing again on later ticks while the low value
                            // lasts.
                            player.m_36335_().m_41524_(stack.m_41720_(), 600);
                        }
                    }
                }
            }
            @NotNull
            public DropRule getDropRule(SlotContext slotContext, DamageSource source, int lootingLevel, boolean recentlyHit) {
                return DropRule.ALWAYS_KEEP;
            }

            public boolean canEquip(SlotContext slotContext) {
                if(slotContext.entity() instanceof Player player){
                    return !Handler.hasCurio(player, stack.m_41720_());
                }
                return true;
            }
            // Returns true only for a Player whose m_7500_() is true. Every other wearer keeps the
            // item, so the explosion behavior can't be avoided by taking it off.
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
            components.add(Component.m_237115_("·使感染者体内积累大量含爆炸性的硫化氢和甲烷气体").m_130940_(ChatFormatting.RED));
            components.add(Component.m_237115_("·在身体受到重创时发生爆炸").m_130940_(ChatFormatting.RED));
        }else {
            components.add(Component.m_237115_(""));
            components.add(Component.m_237115_("·按下[SHIFT]查看").m_130940_(ChatFormatting.DARK_RED));
        }
        // This warning block is outside the m_96638_() branch, so it appears in every tooltip.
        // Each warning line is styled RED, then BOLD.
        components.add(Component.m_237115_(""));
        components.add(Component.m_237115_("·进化不可逆！").m_130940_(ChatFormatting.RED).m_130940_(ChatFormatting.BOLD));
        components.add(Component.m_237115_("·它将与你融为一体！").m_130940_(ChatFormatting.RED).m_130940_(ChatFormatting.BOLD));
    }
}
