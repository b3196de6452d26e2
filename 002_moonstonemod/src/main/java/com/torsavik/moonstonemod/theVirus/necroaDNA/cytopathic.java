/*
 * Applies the two attribute modifiers built by dna to a player while the item is worn. On the
 * server side curioTick hands the map to m_22178_ on the player's m_21204_, and onUnequip hands a
 * freshly built map to m_22161_. Because dna rebuilds the same UUIDs, names and amounts on every
 * call, the map given on unequip matches the one given while ticking. The remaining hooks keep the
 * item on death, allow one worn copy and let only a player with m_7500_ true remove it.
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
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.TooltipFlag;
import net.minecraft.world.level.Level;
import net.minecraftforge.common.capabilities.ICapabilityProvider;

import org.jetbrains.annotations.NotNull;

import top.theillusivec4.curios.api.SlotContext;
import top.theillusivec4.curios.api.type.capability.ICurio;

/**
 * Curio item that adds two attribute modifiers while worn. It is kept on death, and
 * only a player for whom m_7500_ is true can remove it.
 */
public class cytopathic extends CCC {
    @Override
    public ICapabilityProvider initCapabilities(ItemStack stack, @Nullable CompoundTag nbt) {
        return CurioItemCapability.createProvider(new ICurio() {
            @Override
            public ItemStack getStack() {
                return stack;
            }
            @Override
            public void curioTick(SlotContext slotContext) {
                // Runs on each tick the item is worn, but only when player.f_19853_.f_46443_ is
                // false; the modifier map is rebuilt each time rather than cached.
                if(slotContext.entity() instanceof Player player && !player.f_19853_.f_46443_){
                    player.m_21204_().m_22178_(dna(player,stack));
                }
            }

            @NotNull
            @Override
            public DropRule getDropRule(SlotContext slotContext, DamageSource source, int lootingLevel, boolean recentlyHit) {
                // ALWAYS_KEEP leaves the item in its slot on death whatever the source or looting
                // level.
                return DropRule.ALWAYS_KEEP;
            }
            @Override
            public boolean canEquip(SlotContext slotContext) {
                if(slotContext.entity() instanceof Player player){
                    // Refuses a player while Handler.hasCurio finds this stack's m_41720_ item, so
                    // only one copy can be worn; non-players may always equip it.
                    return !Handler.hasCurio(player,stack.m_41720_());
                }
                return true;
            }

            @Override
            public void onUnequip(SlotContext slotContext, ItemStack newStack) {
                if(slotContext.entity() instanceof Player player){
                    // Unlike curioTick there is no f_46443_ check here, so this runs on whichever
                    // side calls onUnequip.
                    player.m_21204_().m_22161_(dna(player,stack));
                }
            }
            @Override
            public boolean canUnequip(SlotContext slotContext) {
                // True only for a Player with m_7500_ true; all other entities get false.
                if(slotContext.entity() instanceof Player player && player.m_7500_()){
                    return true;
                }
                return false;
            }
        });
    }
    @Override
    public void m_7373_(ItemStack stack, @javax.annotation.Nullable Level level, List<Component> list, TooltipFlag flags) {
        super.m_7373_(stack, level, list, flags);
        // Screen.m_96638_ picks between one red detail line and a dark red prompt; the two bold
        // red lines after the branch are always added.
        if(Screen.m_96638_()){
            list.add(Component.m_237115_(""));
            list.add(Component.m_237115_("·增加30%移速和15%击退抗性").m_130940_(ChatFormatting.RED));
        }else{
            list.add(Component.m_237115_(""));
            list.add(Component.m_237115_("·按下[SHIFT]查看").m_130940_(ChatFormatting.DARK_RED));
        }
        list.add(Component.m_237115_(""));
        list.add(Component.m_237115_("·进化不可逆！").m_130940_(ChatFormatting.RED).m_130940_(ChatFormatting.BOLD));
        list.add(Component.m_237115_("·它将与你融为一体！").m_130940_(ChatFormatting.RED).m_130940_(ChatFormatting.BOLD));
    }
    /**
     * Builds a new HashMultimap on each call, and the result depends on neither argument. The
     * first entry is a MULTIPLY_TOTAL of 0.3 on f_22279_, which scales the final value by 1.3,
     * e.g. 0.1 becomes 0.13.
     */
    public Multimap<Attribute, AttributeModifier> dna(Player player,ItemStack stack){
        Multimap<Attribute, AttributeModifier> modifierMultimap = HashMultimap.create();
        modifierMultimap.put(Attributes.f_22279_,new AttributeModifier(UUID.fromString("43124493-b135-4467-8460-f04e7e845b63"),"moonstonesakdmkul",0.3D,AttributeModifier.Operation.MULTIPLY_TOTAL));
        // Uses the same UUID as the line above but on a different attribute, so the two modifiers
        // do not replace each other. Here 0.15 is added to f_22278_.
        modifierMultimap.put(Attributes.f_22278_,new AttributeModifier(UUID.fromString("43124493-b135-4467-8460-f04e7e845b63"),"moonstonesakdmksaddasl",0.15D,AttributeModifier.Operation.ADDITION));
        // The caller gets its own map, so whatever m_22178_ or m_22161_ does with it cannot affect
        // a later call.
        return modifierMultimap;
    }
}
