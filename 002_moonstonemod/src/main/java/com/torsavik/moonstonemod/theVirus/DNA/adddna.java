/*
 * Adds a graft item that the anvil stamps onto virus or bacteria items as an "adddna_dna" marker,
 * plus the code that reads that marker back. The constructor puts three listeners on the Forge
 * event bus. The anvil handler writes the marker and raises the shared "dna" count. The tooltip
 * handler shows a red line on any stack carrying the marker. The drops handler rolls a random
 * effect for a player who makes a kill, provided that player wears the virus curio and is listed
 * in virus.adddna_do, a set this class only reads.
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
import net.minecraft.util.Mth;
import net.minecraft.util.RandomSource;
import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.effect.MobEffects;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.TooltipFlag;
import net.minecraft.world.level.Level;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.event.AnvilUpdateEvent;
import net.minecraftforge.event.entity.living.LivingDropsEvent;
import net.minecraftforge.event.entity.player.ItemTooltipEvent;

public class adddna extends BBB {
    /**
     * Every instance built registers its own three listeners, so constructing it twice would make
     * each handler run twice per event.
     */
    public adddna() {
        MinecraftForge.EVENT_BUS.addListener(this::DNA_adddna);
        MinecraftForge.EVENT_BUS.addListener(this::DNA_adddna_text);
        MinecraftForge.EVENT_BUS.addListener(this::DNA_adddna_do);
    }

    @Override
    public void m_7373_(ItemStack stack, @Nullable Level level, List<Component> tooltip, TooltipFlag flags) {
        super.m_7373_(stack, level, tooltip, flags);
        if (Screen.m_96638_()) {
            tooltip.add(Component.m_237115_(""));
            tooltip.add(Component.m_237115_("·杀死生物后有" + "50" + "%的概率获得一个" + "2" + "级的正面效果").m_130940_(ChatFormatting.RED));
            tooltip.add(Component.m_237115_( "·但也有" + "25" + "%的概率获得一个负面效果").m_130940_(ChatFormatting.RED));
            tooltip.add(Component.m_237115_(""));
            tooltip.add(Component.m_237115_("·正面包涵:抗性提升,力量,速度,生命恢复,饱和").m_130940_(ChatFormatting.RED));
            tooltip.add(Component.m_237115_("·负面包涵:黑暗,饥饿,缓慢,挖掘疲劳,反胃").m_130940_(ChatFormatting.RED));
            tooltip.add(Component.m_237115_(""));
        } else {
            tooltip.add(Component.m_237115_("·按下[SHIFT]查看").m_130940_(ChatFormatting.DARK_RED));
        }
    }

    // 锻造铁砧增加DNA
    private void DNA_adddna(AnvilUpdateEvent event) {
        ItemStack you = event.getRight(); // 右边物品
        ItemStack zuo = event.getLeft().m_41777_(); // 左边物品
        if (!zuo.m_41619_()) {
            // The "dna" count caps virus and bacteria items at two grafts. An item with no "dna" key
            // reads as 0.
            if (zuo.m_41784_().m_128451_("dna") < 2 && (zuo.m_150930_(InIt.virus.get()) || zuo.m_150930_(InIt.bacteria.get()))) {
                if (you.m_150930_(InIt.adddna.get())) {
                    // This graft, like the others in this package, has a cost of 10 and a material
                    // cost of 10.
                    event.setCost(10);
                    event.setMaterialCost(10);
                    // The output is zuo itself, so the marker and the raised count written on the
                    // next lines land on the same object that was set as the result.
                    event.setOutput(zuo);
                    CompoundTag tag = new CompoundTag();
                    zuo.m_41784_().m_128365_("adddna_dna", tag); // DNA标签
                    // Trace: a virus item at dna 0 goes to 1, then to 2 on a second graft, and a
                    // third try fails the check above because 2 < 2 is false. Grafting adddna
                    // twice leaves one "adddna_dna" key but still counts 2.
                    zuo.m_41784_().m_128405_("dna",zuo.m_41784_().m_128451_("dna")+1);
                }
            }
        }
    }

    // DNA附加描述
    private void DNA_adddna_text(ItemTooltipEvent event) {
        ItemStack stack = event.getItemStack();
        // Only whether the key is present matters, because the anvil stores an empty compound
        // under it.
        if (!stack.m_41619_() && stack.m_41782_() && stack.m_41784_().m_128423_("adddna_dna") != null) {
            // The § colour code makes this line red.
            event.getToolTip().add(Component.m_130674_("§c·达尔文主义·"));
        }
    }

    // 击杀生物后随机获得正面或负面效果
    private void DNA_adddna_do(LivingDropsEvent event) {
        if (event.getSource().m_7639_() instanceof Player player) {
            // Both conditions must hold, and this class never adds players to virus.adddna_do or
            // removes them from it.
            if (Handler.hasCurio(player, InIt.virus.get()) && virus.adddna_do.contains(player)) {
                // A roll of 1 takes the positive branch and a roll of 2 takes the negative branch;
                // any other value applies nothing.
                int roll = Mth.m_216271_(RandomSource.m_216327_(), 1, 2);
                if (roll == 1) {
                    // Each value from 1 to 5 picks exactly one effect at amplifier 1 (shown as
                    // level II) for 160 ticks, which is about 8 seconds at 20 ticks per second.
                    // Saturation is the exception and lasts 20 ticks.
                    int positiveRoll = Mth.m_216271_(RandomSource.m_216327_(), 1, 5);
                    if (positiveRoll == 1) {
                        player.m_7292_(new MobEffectInstance(MobEffects.f_19596_, 160, 1)); // 速度
                    }
                    if (positiveRoll == 2) {
                        player.m_7292_(new MobEffectInstance(MobEffects.f_19606_, 160, 1)); // 抗性提升
                    }
                    if (positiveRoll == 3) {
                        player.m_7292_(new MobEffectInstance(MobEffects.f_19600_, 160, 1)); // 力量
                    }
                    if (positiveRoll == 4) {
                        player.m_7292_(new MobEffectInstance(MobEffects.f_19605_, 160, 1)); // 生命恢复
                    }
                    if (positiveRoll == 5) {
                        player.m_7292_(new MobEffectInstance(MobEffects.f_19618_, 20, 1)); // 饱和度
                    }
                }
                if (roll == 2) {
                    // Each negative effect uses amplifier 0, shown as level I, and lasts 160
                    // ticks.
                    int negativeRoll = Mth.m_216271_(RandomSource.m_216327_(), 1, 5);
                    if (negativeRoll == 1) {
                        player.m_7292_(new MobEffectInstance(MobEffects.f_19597_, 160, 0)); // 缓慢
                    }
                    if (negativeRoll == 2) {
                        player.m_7292_(new MobEffectInstance(MobEffects.f_216964_, 160, 0)); // 黑暗
                    }
                    if (negativeRoll == 3) {
                        player.m_7292_(new MobEffectInstance(MobEffects.f_19612_, 160, 0)); // 饥饿
                    }
                    if (negativeRoll == 4) {
                        player.m_7292_(new MobEffectInstance(MobEffects.f_19604_, 160, 0)); // 反胃
                    }
                    if (negativeRoll == 5) {
                        player.m_7292_(new MobEffectInstance(MobEffects.f_19599_, 160, 0)); // 挖掘疲劳
                    }
                }
            }
        }
    }
}
