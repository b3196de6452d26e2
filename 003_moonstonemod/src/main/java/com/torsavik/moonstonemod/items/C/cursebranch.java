/*
 * Defines a sword item. Its tier is an anonymous Tier that returns fixed values, passed together
 * with 3, -2 and a RARE rarity to SwordItem's constructor. m_7579_ puts the CURSE effect from
 * Effects on the entity it receives before deferring to SwordItem, and a client-only method adds
 * two fixed red tooltip lines.
 */
package com.torsavik.moonstonemod.items.C;

import com.torsavik.moonstonemod.effect.Effects;

import java.util.List;

import javax.annotation.Nullable;

import net.minecraft.ChatFormatting;
import net.minecraft.network.chat.Component;
import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Rarity;
import net.minecraft.world.item.SwordItem;
import net.minecraft.world.item.Tier;
import net.minecraft.world.item.TooltipFlag;
import net.minecraft.world.item.crafting.Ingredient;
import net.minecraft.world.level.Level;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.api.distmarker.OnlyIn;

public class cursebranch extends SwordItem {
    public cursebranch() {
        // Each Tier method returns a constant that depends on no stack or level, so every
        // cursebranch has identical tier values.
        super(new Tier() {
            public int m_6609_() {
                return 128;
            }

            public float m_6624_() {
                return 4f;
            }

            public float m_6631_() {
                return 0;
            }

            public int m_6604_() {
                return 1;
            }

            public int m_6601_() {
                return 0;
            }

            public Ingredient m_6282_() {
                return Ingredient.f_43901_;
            }
        }, 3, -2, new Properties().m_41497_(Rarity.RARE));
    }
    @Override
    @OnlyIn(Dist.CLIENT)
    public void m_7373_(ItemStack pStack, @Nullable Level pLevel, List<Component> pTooltip, TooltipFlag pFlag) {
        // The parent's lines come first; the two lines after them are added on every call, with no
        // key or state check.
        super.m_7373_(pStack, pLevel, pTooltip, pFlag);
        pTooltip.add(Component.m_237115_("-攻击附加 诅咒 Buff").m_130940_(ChatFormatting.RED));
        pTooltip.add(Component.m_237115_("-在5秒内杀死生物后会掉落恶魔血").m_130940_(ChatFormatting.RED));
    }
    @Override
    public boolean m_7579_(ItemStack itemstack, LivingEntity entity, LivingEntity sourceentity) {
        // The effect lasts 100 ticks at amplifier 0, since MobEffectInstance takes the duration
        // and then the amplifier. It goes on entity, not sourceentity, before super runs, and the
        // parent's return value is passed back unchanged.
        entity.m_7292_(new MobEffectInstance(Effects.CURSE.get(),100,0));
        return super.m_7579_(itemstack, entity, sourceentity);
    }
}
