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

public class downdna extends BBB {
    public downdna() {
        MinecraftForge.EVENT_BUS.addListener(this::DNA_downdna);
        MinecraftForge.EVENT_BUS.addListener(this::DNA_downdna_text);
        MinecraftForge.EVENT_BUS.addListener(this::DNA_downdna_do);
    }

    @Override
    public void m_7373_(ItemStack stack, @Nullable Level level, List<Component> tooltip, TooltipFlag flags) {
        super.m_7373_(stack, level, tooltip, flags);
        // The description lines appear only while Screen.m_96638_() is true; otherwise a single
        // dark red prompt is shown.
        if (Screen.m_96638_()) {
            tooltip.add(Component.m_237115_(""));
            tooltip.add(Component.m_237115_("·杀死生物后有" + "20" + "%的概率获得一个" + "1" + "级的正面效果").m_130940_(ChatFormatting.RED));
            tooltip.add(Component.m_237115_(""));
            tooltip.add(Component.m_237115_("·正面包涵:抗性提升,力量,速度,生命恢复,饱和").m_130940_(ChatFormatting.RED));
            tooltip.add(Component.m_237115_(""));
        } else {
            tooltip.add(Component.m_237115_("·按下[SHIFT]查看").m_130940_(ChatFormatting.DARK_RED));
        }
    }

    // 击杀生物后有概率获得正面效果
    private void DNA_downdna_do(LivingDropsEvent event) {
        // This fires on every living entity's drop event, and only deaths whose source's m_7639_
        // result is a Player go further.
        if (event.getSource().m_7639_() instanceof Player player) {
            // Wearing the virus curio is not enough on its own; the player must also be in
            // virus.downdna_do.
            if (Handler.hasCurio(player, InIt.virus.get()) && virus.downdna_do.contains(player)) {
                // Only a roll of 1 from the range 1 to 5 continues, which is the 20 percent the
                // tooltip states; rolls of 2 to 5 grant nothing.
                int roll = Mth.m_216271_(RandomSource.m_216327_(), 1, 5);
                if (roll == 1) {
                    // Each value picks one effect at amplifier 0, shown as level I, for 160 ticks,
                    // about 8 seconds. Saturation lasts only 20 ticks.
                    int positiveRoll = Mth.m_216271_(RandomSource.m_216327_(), 1, 5);
                    if (positiveRoll == 1) {
                        player.m_7292_(new MobEffectInstance(MobEffects.f_19596_, 160, 0)); // 速度
                    }
                    if (positiveRoll == 2) {
                        player.m_7292_(new MobEffectInstance(MobEffects.f_19606_, 160, 0)); // 抗性提升
                    }
                    if (positiveRoll == 3) {
                        player.m_7292_(new MobEffectInstance(MobEffects.f_19600_, 160, 0)); // 力量
                    }
                    if (positiveRoll == 4) {
                        player.m_7292_(new MobEffectInstance(MobEffects.f_19605_, 160, 0)); // 生命恢复
                    }
                    if (positiveRoll == 5) {
                        player.m_7292_(new MobEffectInstance(MobEffects.f_19618_, 20, 0)); // 饱和度
                    }
                }
            }
        }
    }

    // 锻造铁砧增加DNA
    private void DNA_downdna(AnvilUpdateEvent event) {
        ItemStack you = event.getRight(); // 右边物品
        ItemStack zuo = event.getLeft().m_41777_(); // 左边物品
        if (!zuo.m_41619_()) {
            // The two-graft cap applies to virus and bacteria items, and fungus is not accepted at
            // all.
            if (zuo.m_41784_().m_128451_("dna") < 2 && (zuo.m_150930_(InIt.virus.get()) || zuo.m_150930_(InIt.bacteria.get()))) {
                if (you.m_150930_(InIt.downdna.get())) {
                    // The cost and the material cost are both 10, the same as for the other
                    // grafts.
                    event.setCost(10);
                    event.setMaterialCost(10);
                    // The output is zuo itself, so the tag writes after this line are part of the
                    // result.
                    event.setOutput(zuo);
                    CompoundTag tag = new CompoundTag();
                    zuo.m_41784_().m_128365_("downdna_dna", tag); // DNA标签
                    // Because the check above needs dna below 2, an item that already took two
                    // grafts from this package cannot take downdna, since every graft shares the
                    // "dna" key.
                    zuo.m_41784_().m_128405_("dna",zuo.m_41784_().m_128451_("dna")+1);
                }
            }
        }
    }

    // DNA附加描述
    private void DNA_downdna_text(ItemTooltipEvent event) {
        ItemStack stack = event.getItemStack();
        // The empty compound stored by the anvil handler serves only as a presence marker.
        if (!stack.m_41619_() && stack.m_41782_() && stack.m_41784_().m_128423_("downdna_dna") != null) {
            event.getToolTip().add(Component.m_130674_("§c·神创论·"));
        }
    }
}
