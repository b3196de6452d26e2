/*
 * Adds the cell graft item, which the anvil stamps onto virus, bacteria or fungus items as
 * "cell_dna" and which raises food gains for qualifying players. Three Forge listeners are
 * registered. The anvil handler writes the marker and raises the shared "dna" count, the tooltip
 * handler shows a red line for marked stacks, and the use-finish handler adds food values after
 * eating. The eating bonus needs the virus curio and membership in virus.cell_do, which this class
 * only reads.
 */
package com.torsavik.moonstonemod.theVirus.DNA;

import com.torsavik.moonstonemod.BBB;
import com.torsavik.moonstonemod.Handler;
import com.torsavik.moonstonemod.init.InIt;
import com.torsavik.moonstonemod.theVirus.virus;

import java.util.List;

import javax.annotation.Nullable;

import net.minecraft.ChatFormatting;
import net.minecraft.client.gui.screens.Screen;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.network.chat.Component;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.TooltipFlag;
import net.minecraft.world.item.UseAnim;
import net.minecraft.world.level.Level;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.event.AnvilUpdateEvent;
import net.minecraftforge.event.entity.living.LivingEntityUseItemEvent;
import net.minecraftforge.event.entity.player.ItemTooltipEvent;

public class cell extends BBB {
    public cell() {
        MinecraftForge.EVENT_BUS.addListener(this::DNA_cell);
        MinecraftForge.EVENT_BUS.addListener(this::DNA_cell_text);
        MinecraftForge.EVENT_BUS.addListener(this::DNA_cell_do);
    }

    @Override
    public void m_7373_(ItemStack stack, @Nullable Level level, List<Component> tooltip, TooltipFlag flags) {
        super.m_7373_(stack, level, tooltip, flags);
        // The red bonus lines appear only when Screen.m_96638_() is true; otherwise only the
        // prompt line is added.
        if (Screen.m_96638_()) {
            tooltip.add(Component.m_237115_(""));
            tooltip.add(Component.m_237115_("·+2 食用任何食物回复的饥饿值").m_130940_(ChatFormatting.RED));
            tooltip.add(Component.m_237115_("·+3 食用任何食物回复的饱和度").m_130940_(ChatFormatting.RED));
            tooltip.add(Component.m_237115_(""));
        } else {
            tooltip.add(Component.m_237115_("·按下[SHIFT]查看").m_130940_(ChatFormatting.DARK_RED));
        }
    }

    // 锻造铁砧增加DNA
    private void DNA_cell(AnvilUpdateEvent event) {
        ItemStack you = event.getRight(); // 右边物品
        ItemStack zuo = event.getLeft().m_41777_(); // 左边物品
        if (!zuo.m_41619_()) {
            // Virus, bacteria and fungus items are capped at two grafts.
            if (zuo.m_41784_().m_128451_("dna") < 2 && (zuo.m_150930_(InIt.virus.get()) || zuo.m_150930_(InIt.bacteria.get()) || zuo.m_150930_(InIt.fungus.get()))) {
                if (you.m_150930_(InIt.cell.get())) {
                    event.setCost(10);
                    event.setMaterialCost(10);
                    // The result is zuo itself, so the marker and count set on the following lines
                    // become part of the output.
                    event.setOutput(zuo);
                    CompoundTag tag = new CompoundTag();
                    zuo.m_41784_().m_128365_("cell_dna", tag); // DNA标签
                    // Reading "dna" again after the marker is written still returns the count from
                    // before the graft, so 0 becomes 1 and 1 becomes 2.
                    zuo.m_41784_().m_128405_("dna", zuo.m_41784_().m_128451_("dna")+1);
                }
            }
        }
    }

    // DNA附加描述
    private void DNA_cell_text(ItemTooltipEvent event) {
        ItemStack stack = event.getItemStack();
        // The presence of the empty marker compound alone decides whether the line is added.
        if (!stack.m_41619_() && stack.m_41782_() && stack.m_41784_().m_128423_("cell_dna") != null) {
            event.getToolTip().add(Component.m_130674_("§c·细胞色素爆发·"));
        }
    }

    // 吃完食物后额外回复饥饿值和饱和度
    private void DNA_cell_do(LivingEntityUseItemEvent.Finish event) {
        ItemStack stack = event.getItem();
        if (event.getEntity() instanceof Player player) {
            if (Handler.hasCurio(player, InIt.virus.get()) && virus.cell_do.contains(player)) {
                // Only items whose m_41780_ reports UseAnim.EAT qualify; any other animation, such
                // as DRINK, gets no bonus.
                if (stack.m_41780_() == UseAnim.EAT) {
                    // Each value is read and written back with a fixed offset, the +2 and +3 the
                    // tooltip lists. For example, a food level of 15 becomes 17 and a saturation
                    // of 4.0 becomes 7.0.
                    player.m_36324_().m_38705_(player.m_36324_().m_38702_() + 2);
                    player.m_36324_().m_38717_(player.m_36324_().m_38722_() + 3F);
                }
            }
        }
    }
}
