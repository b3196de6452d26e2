/*
 * A drink that is never used up. Its effect depends on whether the drinker wears NIGHTMAREEYE.
 * With it, the drinker heals, gains five 30-second effects and gets extra food and saturation.
 * Without it, the drinker gets three 30-second effects at amplifier 2 and takes damage scaled to
 * their maximum health. The tooltip shows the same split for the local player.
 */
package com.torsavik.moonstonemod.items.N;

import com.torsavik.moonstonemod.handler.Handler;
import com.torsavik.moonstonemod.init.InIt;

import java.util.List;

import javax.annotation.Nullable;

import net.minecraft.ChatFormatting;
import net.minecraft.client.Minecraft;
import net.minecraft.network.chat.Component;
import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.effect.MobEffects;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.food.FoodProperties;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Rarity;
import net.minecraft.world.item.TooltipFlag;
import net.minecraft.world.item.UseAnim;
import net.minecraft.world.level.Level;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.api.distmarker.OnlyIn;

public class abyssbrewing extends Item {
    public abyssbrewing() {
        // The stack size is 64 and the rarity is uncommon. The food properties give 0 nutrition
        // and 0 saturation, so all real effects come from the code that runs after drinking.
        super(new Item.Properties().m_41487_(64).m_41497_(Rarity.UNCOMMON).m_41489_((new FoodProperties.Builder().m_38760_(0).m_38758_(0F).m_38765_().m_38767_())));
    }

    /**
     * The drink animation plays over 32 ticks of use.
     */
    public UseAnim m_6164_(ItemStack stack) {
        return UseAnim.DRINK;
    }

    public int m_8105_(ItemStack itemstack) {
        return 32;
    }

    @Override
    public ItemStack m_5922_(ItemStack itemstack, Level world, LivingEntity entity) {
        // A copy of the stack taken before drinking is returned, so the drink is never
        // used up.
        ItemStack retval = itemstack.m_41777_();
        // The normal consumption still runs on the original stack. The copy taken above is what
        // the drinker keeps.
        super.m_5922_(itemstack, world, entity);
        if (Handler.hasCurio(entity, InIt.NIGHTMAREEYE.get())) {
            Player player = (Player) entity;
            entity.m_5634_(2);
            // Every effect here lasts 600 ticks, which is 30 seconds, with amplifiers from 0 to 2.
            // The two false flags make each effect non-ambient and hide its particles.
            entity.m_7292_(new MobEffectInstance(MobEffects.f_19605_, 600, 1, false, false));
            entity.m_7292_(new MobEffectInstance(MobEffects.f_19606_, 600, 0, false, false));
            entity.m_7292_(new MobEffectInstance(MobEffects.f_19600_, 600, 0, false, false));
            entity.m_7292_(new MobEffectInstance(MobEffects.f_19596_, 600, 2, false, false));
            entity.m_7292_(new MobEffectInstance(MobEffects.f_19603_, 600, 2, false, false));
            // 4 is added to the current food level and 8 to saturation, on top of the 0 the food
            // properties give.
            player.m_36324_().m_38705_(player.m_36324_().m_38702_() + 4);
            player.m_36324_().m_38717_(player.m_36324_().m_38722_() + 8F);
        } else {
            entity.m_7292_(new MobEffectInstance(MobEffects.f_19610_, 600, 2, false, false));
            entity.m_7292_(new MobEffectInstance(MobEffects.f_19613_, 600, 2, false, false));
            entity.m_7292_(new MobEffectInstance(MobEffects.f_19597_, 600, 2, false, false));
            // The damage is one fifth of maximum health plus 5. With 20 maximum health that is 4 +
            // 5 = 9, and with 40 it is 13.
            entity.m_6469_(entity.m_269291_().m_269425_(), entity.m_21233_() / 5f + 5f);
        }

        return retval;
    }

    @Override
    @OnlyIn(Dist.CLIENT)
    public void m_7373_(ItemStack itemstack, @Nullable Level world, List<Component> tooltip, TooltipFlag flag) {
        super.m_7373_(itemstack, world, tooltip, flag);
        Player player = Minecraft.m_91087_().f_91074_;
        if (Handler.hasCurio(player, InIt.NIGHTMAREEYE.get())) {
            tooltip.add(Component.m_237115_("可无限次饮用").m_130940_(ChatFormatting.RED));
            tooltip.add(Component.m_237115_("饮用后:").m_130940_(ChatFormatting.RED));
            tooltip.add(Component.m_237115_("恢复少量生命值并获得大量增益效果").m_130940_(ChatFormatting.RED));
        } else {
            tooltip.add(Component.m_237115_("-看来我还无法正常使用此物品...").m_130940_(ChatFormatting.DARK_RED));
        }
    }
}
