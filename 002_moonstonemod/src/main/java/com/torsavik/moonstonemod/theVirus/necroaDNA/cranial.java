/*
 * Defines a curio item that cuts damage to a player wearing it when the entity from m_7639_ on the
 * damage source is a FallingBlockEntity. The constructor hooks an instance listener onto the Forge
 * event bus, and that listener checks Handler.hasCurio against this item before changing the
 * amount. initCapabilities gives each stack its Curios behaviour: kept on death, one worn copy,
 * and removable only by a player for whom m_7500_ is true.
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
import net.minecraft.world.entity.item.FallingBlockEntity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.TooltipFlag;
import net.minecraft.world.level.Level;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.common.capabilities.ICapabilityProvider;
import net.minecraftforge.event.entity.living.LivingHurtEvent;

import org.jetbrains.annotations.NotNull;

import top.theillusivec4.curios.api.SlotContext;
import top.theillusivec4.curios.api.type.capability.ICurio;

public class cranial extends CCC {
    public cranial() {
        // The method reference captures this, which is the item Handler.hasCurio is later asked
        // about, so each constructed instance adds its own listener.
        MinecraftForge.EVENT_BUS.addListener(this::onLivingHurt);
    }
    private void onLivingHurt(LivingHurtEvent event) {
        // All three tests must pass: the hurt entity is a Player, Handler.hasCurio(player, this)
        // is true, and the source's m_7639_ entity is a FallingBlockEntity; otherwise the amount
        // is left alone.
        if (event.getEntity() instanceof Player player && (Handler.hasCurio(player,this) && event.getSource().m_7639_() instanceof FallingBlockEntity)){
            // Keeps a tenth of the damage, e.g. 10 becomes 1.0, and later hurt handling uses this
            // changed amount.
            event.setAmount(event.getAmount()*0.1F);
        }
    }
    @Override
    public ICapabilityProvider initCapabilities(ItemStack stack, @Nullable CompoundTag nbt) {
        // The anonymous ICurio closes over stack, so every hook below acts on the stack this
        // capability was made for.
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
            public boolean canEquip(SlotContext slotContext) {
                // A player is refused while Handler.hasCurio finds this stack's m_41720_ item,
                // which holds it to one worn copy; non-players may always equip it.
                if(slotContext.entity() instanceof Player player){
                    return !Handler.hasCurio(player,stack.m_41720_());
                }
                return true;
            }
            @Override
            public boolean canUnequip(SlotContext slotContext) {
                // Only a Player with m_7500_ true may take it off; every other case, non-players
                // included, gets false.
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
        // When Screen.m_96638_ is true two red detail lines are added, otherwise one dark red
        // prompt; the two bold red lines at the end appear in both cases.
        if(Screen.m_96638_()){
            list.add(Component.m_237115_(""));
            list.add(Component.m_237115_("·使感染者肺部的部分神经元得以发展为新的神经系统").m_130940_(ChatFormatting.RED));
            list.add(Component.m_237115_("·可使感染者的头部受到重创后得以存活").m_130940_(ChatFormatting.RED));
        }else{
            list.add(Component.m_237115_(""));
            list.add(Component.m_237115_("·按下[SHIFT]查看").m_130940_(ChatFormatting.DARK_RED));
        }
        list.add(Component.m_237115_(""));
        list.add(Component.m_237115_("·进化不可逆！").m_130940_(ChatFormatting.RED).m_130940_(ChatFormatting.BOLD));
        list.add(Component.m_237115_("·它将与你融为一体！").m_130940_(ChatFormatting.RED).m_130940_(ChatFormatting.BOLD));
    }
}
