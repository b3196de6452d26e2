/*
 * Defines a curio charm whose stack stores a random health bonus under the key
 * double_stone_moonstone_soul and applies it to the wearer while worn. Each tick, curioTick
 * applies a modifier built from the stored value. It then rolls a value between -5 and 10 and
 * saves it only while the stored value is still zero. onUnequip removes the same modifier map. The
 * tooltip shows the stored bonus, plus lore lines while Shift is held.
 */
package com.torsavik.moonstonemod.Item.Amout;

import com.google.common.collect.HashMultimap;
import com.google.common.collect.Multimap;
import com.torsavik.moonstonemod.generic.AAA;
import com.torsavik.moonstonemod.generic.CurioItemCapability;
import com.torsavik.moonstonemod.Handler;

import java.util.List;

import javax.annotation.Nullable;

import net.minecraft.ChatFormatting;
import net.minecraft.client.gui.screens.Screen;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.network.chat.Component;
import net.minecraft.util.Mth;
import net.minecraft.util.RandomSource;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.entity.ai.attributes.Attribute;
import net.minecraft.world.entity.ai.attributes.AttributeModifier;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.TooltipFlag;
import net.minecraft.world.level.Level;
import net.minecraftforge.common.capabilities.ICapabilityProvider;

import org.jetbrains.annotations.NotNull;

import top.theillusivec4.curios.api.SlotContext;
import top.theillusivec4.curios.api.type.capability.ICurio;

public class ectoplasmstone extends AAA{




    @Override
    public ICapabilityProvider initCapabilities(final ItemStack stack, final CompoundTag nbt) {
        return CurioItemCapability.createProvider(new ICurio() {
            @Override
            public ItemStack getStack() {
                return stack;
            }

            @Override
            public void curioTick(SlotContext slotContext) {
                // The modifier is applied before this tick's roll is saved, so the first nonzero
                // roll takes effect on the following tick.
                if(slotContext.entity() instanceof Player player){
                    player.m_21204_().m_22178_(createSoulModifiers(player, stack));
                    // Rolled every tick but written only while the stored value is zero. Zero is
                    // itself a possible roll: a roll of 0 stores 0 and the next tick rolls again,
                    // while a roll of -3 stays for good.
                    int bonus= Mth.m_216271_(RandomSource.m_216327_(),-5,10);

                    CompoundTag itemTag = stack.m_41784_();
                    CompoundTag currentTag = new CompoundTag();

                    // Replaces the abc entry with an empty compound each tick, so the stack has a
                    // tag when the check below runs.
                    stack.m_41700_("abc", currentTag);

                    // Roll the health bonus until a non-zero value is stored
                    if (stack.m_41782_()&&stack.m_41784_().m_128451_("double_stone_moonstone_soul")==0) {
                        itemTag.m_128405_("double_stone_moonstone_soul",bonus);
                    }
                }
            }

            @Override
            public void onUnequip(SlotContext slotContext, ItemStack newStack) {
                if (slotContext.entity() instanceof Player player){
                    player.m_21204_().m_22161_(createSoulModifiers(player, stack));
                }

            }

            @NotNull
            @Override
            public DropRule getDropRule(SlotContext slotContext, DamageSource source, int lootingLevel, boolean recentlyHit) {
                // The charm stays with the player on death instead of dropping.
                return DropRule.ALWAYS_KEEP;
            }

            @Override
            public boolean canEquip(SlotContext slotContext) {
                if(slotContext.entity() instanceof Player player){
                   // Stops a player from equipping a second copy when Handler.hasCurio already
                   // reports this item. Non-player entities are always allowed.
                   return !Handler.hasCurio(player,stack.m_41720_());

                }
                return true;
            }
        });
    }
    @Override
    public void m_7373_(ItemStack itemStack, @Nullable Level level, List<Component> p_41423_, TooltipFlag p_41424_) {
        super.m_7373_(itemStack, level, p_41423_, p_41424_);
        // Tagged stacks show the stored bonus in gold, which reads 0 until a nonzero roll is
        // saved. Untagged stacks show a gray flavor line instead.
        if(!itemStack.m_41619_()){
           if(itemStack.m_41782_()){
               p_41423_.add(Component.m_237115_("· 生命值加成："+ itemStack.m_41784_().m_128451_("double_stone_moonstone_soul")).m_130940_(ChatFormatting.GOLD));
           }else {
               p_41423_.add(Component.m_237115_("· 勇者啊，请为我们指明前路!").m_130940_(ChatFormatting.GRAY));
           }
        }
        if (Screen.m_96638_()){
            p_41423_.add(Component.m_237115_("· 这是由灵质结晶所打造的神秘护身符").m_130940_(ChatFormatting.GRAY));
            p_41423_.add(Component.m_237115_("· 它可以强化你的灵魂，也可以削弱你灵魂").m_130940_(ChatFormatting.GRAY));
            p_41423_.add(Component.m_237115_("· 只有最幸运的人才可以驾驭于这块护身符之上").m_130940_(ChatFormatting.GRAY));
        }
        else {

            p_41423_.add(Component.m_237115_("按下“SHIFT”查看").m_130940_(ChatFormatting.GRAY));
        }
    }

    public Multimap<Attribute, AttributeModifier> createSoulModifiers(Player player,ItemStack stack) {
        Multimap<Attribute, AttributeModifier> modifierMultimap = HashMultimap.create();
        // The modifier uses the player's UUID and the name moonstonesoul, with the stored integer
        // added as a flat amount. A stored 0 therefore yields a modifier that changes nothing.
        modifierMultimap.put(Attributes.f_22276_, new AttributeModifier(player.m_20148_(), "moonstonesoul",
                stack.m_41784_().m_128451_("double_stone_moonstone_soul"), AttributeModifier.Operation.ADDITION));
        return modifierMultimap;
    }
}
