/*
 * Doom subtype that holds a cooldown value t in the item object. setT reduces t for battery curios
 * and for the stack's ALLBattery flag, and the tooltip shows the stored value.
 */
package com.torsavik.moonstonemod.moonstoneitem;

import com.torsavik.moonstonemod.Handler;
import com.torsavik.moonstonemod.init.InIt;
import com.torsavik.moonstonemod.init.Items;

import java.util.List;

import javax.annotation.Nullable;

import net.minecraft.ChatFormatting;
import net.minecraft.network.chat.Component;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.TooltipFlag;
import net.minecraft.world.level.Level;

public class INanoBattery extends Doom
{
    /**
     * t is held on the item object, not in stack data, so it reflects whatever the last setT call
     * computed.
     */
    public int t ;
    public int getT() { return this.t; }
    public void setT(int t, LivingEntity player, ItemStack stack)
    {
        // Wearing any one of the four battery curios cuts t to 70%, truncated by the int cast: 100
        // gives 70, and 15 gives 10.
        if (Handler.hasCurio(player,(Item) InIt.BATTERY.get()) || Handler.hasCurio(player, (Item) Items.soulbattery.get()) || Handler.hasCurio(player, (Item) InIt.ectoplasmbattery.get()) || Handler.hasCurio(player, (Item) Items.mbattery.get())) { t = (int)(t * 0.7d);}
        // A true ALLBattery flag then takes 80% of the current value, so 100 with a battery
        // becomes 70 and then 56.
        if (stack.m_41784_().m_128471_("ALLBattery")) {  t = (int)(t * 0.8d);}
        this.t = t;
    }
    @Override public void m_7373_(ItemStack stack, @Nullable Level level, List<Component> tooltip, TooltipFlag flags)
    {
        super.m_7373_(stack, level, tooltip, flags);
        // The cooling line shows getT(), so it is 0 until setT has run.
        tooltip.add(Component.m_237115_("moonstone_other.string.cooling").m_130946_(String.valueOf(getT())).m_130940_(ChatFormatting.GOLD));
        tooltip.add(Component.m_237113_(""));
    }
}
