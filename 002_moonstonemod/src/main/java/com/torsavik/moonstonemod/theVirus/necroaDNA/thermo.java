/*
 * Curio item whose constructor adds a hurt listener to the Forge event bus. Each LivingHurtEvent
 * on a player wearing it has its amount cut to 70% when the damage source passes m_19384_(). Its
 * capability keeps the item on death, refuses a second copy and lets only players passing
 * m_7500_() unequip it. The tooltip shows its detail lines while Screen.m_96638_() is true.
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
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.common.capabilities.ICapabilityProvider;
import net.minecraftforge.event.entity.living.LivingHurtEvent;

import org.jetbrains.annotations.NotNull;

import top.theillusivec4.curios.api.SlotContext;
import top.theillusivec4.curios.api.type.capability.ICurio;

public class thermo extends CCC {
    public thermo() {
        MinecraftForge.EVENT_BUS.addListener(this::onHurt);
    }

    private void onHurt(LivingHurtEvent event){
        if(event.getEntity() instanceof Player player){
            // Handler.hasCurio is checked against this, so the reduction applies only when this
            // item is worn.
            if(Handler.hasCurio(player,this)) {
                // Sources for which m_19384_() is false pass through unchanged.
                if(event.getSource().m_19384_()){
                    // Keeping 70% matches the tooltip's 30% figure: a 10 hit becomes 7, and a 3
                    // hit becomes 2.1.
                    event.setAmount(event.getAmount()*0.7F);
                }
            }
        }
    }

    @Override
    public ICapabilityProvider initCapabilities(ItemStack stack, @Nullable CompoundTag nbt)
    {
        return CurioItemCapability.createProvider(new ICurio()
        {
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
                if (slotContext.entity() instanceof Player player){
                    // Equip is refused when the player already has this item, which keeps one copy
                    // per player.
                    return ! Handler.hasCurio(player,getStack().m_41720_());
                }
                return true;
            }

            @Override
            public boolean canUnequip(SlotContext slotContext) {
                if (slotContext.entity() instanceof Player player){
                    // Any wearer that fails m_7500_(), or is not a player, gets false, so with
                    // ALWAYS_KEEP the item stays equipped.
                    if (player.m_7500_()){
                        return true;
                    }
                }
                return false;
            }


        });
    }
    public void m_7373_(ItemStack stack, @Nullable Level level, List<Component> tooltip, TooltipFlag flagIn) {
        super.m_7373_(stack, level, tooltip, flagIn);
        // The detail lines appear only while Screen.m_96638_() is true; otherwise one prompt line
        // is shown instead, and the last two lines are always added.
        if (Screen.m_96638_()) {
            tooltip.add(Component.m_237115_(""));
            tooltip.add(Component.m_237115_("·在太阳下你不再会燃烧").m_130940_(ChatFormatting.RED));
            tooltip.add(Component.m_237115_("·移除Necroa病毒给予你在白天的一些Buff").m_130940_(ChatFormatting.RED));
            tooltip.add(Component.m_237115_(""));
            tooltip.add(Component.m_237115_("·增加30%对火焰伤害的抗性").m_130940_(ChatFormatting.RED));
        } else {
            tooltip.add(Component.m_237115_(""));
            tooltip.add(Component.m_237115_("·按下[SHIFT]查看").m_130940_(ChatFormatting.DARK_RED));
        }

        tooltip.add(Component.m_237115_(""));
        tooltip.add(Component.m_237115_("·进化不可逆！").m_130940_(ChatFormatting.RED).m_130940_(ChatFormatting.BOLD));
        tooltip.add(Component.m_237115_("·它将与你融为一体！").m_130940_(ChatFormatting.RED).m_130940_(ChatFormatting.BOLD));
    }
}
