/*
 * A wearable curio with two chance effects. When the wearer deals damage, the target has a
 * one-in-five chance to get Weakness. When the wearer is hurt, the wearer has a one-in-five chance
 * to gain Resistance II. Both handlers are Forge bus listeners added in the constructor, and each
 * checks through Handler.hasCurio that this item is equipped. Every success also plays block-break
 * effects at three heights on the affected entity. The curio capability keeps the item on death
 * and adds no fortune or looting, and the tooltip explains the effects when Shift is held.
 */
package com.torsavik.moonstonemod.Gui;

import com.torsavik.moonstonemod.generic.AAA;
import com.torsavik.moonstonemod.generic.CurioItemCapability;
import com.torsavik.moonstonemod.handler.Handler;

import java.util.List;

import javax.annotation.Nonnull;
import javax.annotation.Nullable;

import net.minecraft.ChatFormatting;
import net.minecraft.client.gui.screens.Screen;
import net.minecraft.core.BlockPos;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.network.chat.Component;
import net.minecraft.sounds.SoundEvents;
import net.minecraft.util.Mth;
import net.minecraft.util.RandomSource;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.effect.MobEffects;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.TooltipFlag;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.storage.loot.LootContext;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.api.distmarker.OnlyIn;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.common.capabilities.ICapabilityProvider;
import net.minecraftforge.event.entity.living.LivingDamageEvent;
import net.minecraftforge.event.entity.living.LivingHurtEvent;

import top.theillusivec4.curios.api.SlotContext;
import top.theillusivec4.curios.api.type.capability.ICurio;

public class blueamulet extends AAA {

    public blueamulet() {
        // Each construction registers another pair of listeners bound to that instance.
        MinecraftForge.EVENT_BUS.addListener(this::onLivingDamage);
        MinecraftForge.EVENT_BUS.addListener(this::onLivingHurtEvent);

    }


    private void onLivingDamage(LivingDamageEvent event) {
        // Only damage whose causing entity is a player wearing the amulet counts; the event's
        // entity is the victim, and it gets the effect.
        if (event.getSource().m_7639_() instanceof Player player) {
            if (Handler.hasCurio(player, this)) {

                // The bounds are inclusive, so rolling 1 out of 1..5 is a 20% chance, which
                // matches the tooltip.
                int SOULSOUL = Mth.m_216271_(RandomSource.m_216327_(), 1, 5);

                double x= event.getEntity().m_20185_();
                double y= event.getEntity().m_20186_();
                double z= event.getEntity().m_20189_();

                if(SOULSOUL==1){
                    event.getEntity().m_7292_(new MobEffectInstance(MobEffects.f_19613_, 100, 0,false,false));

                    // Level event 2001 plays the break particles and sound of the given block
                    // state id. The int cast truncates toward zero, so at x = -0.4 the block x is
                    // 0, not -1.
                    event.getEntity().m_9236_().m_46796_(2001, new BlockPos((int) x, (int) y, (int) z),Block.m_49956_(Blocks.f_50105_.m_49966_()));
                    event.getEntity().m_9236_().m_46796_(2001, new BlockPos((int) x, (int) (y+1), (int) z),Block.m_49956_(Blocks.f_50105_.m_49966_()));
                    // The y+0.5 row often repeats one of the other two: at y = 64.7 the three rows
                    // are 64, 65 and 65.
                    event.getEntity().m_9236_().m_46796_(2001, new BlockPos((int) x, (int) (y+0.5), (int) z),Block.m_49956_(Blocks.f_50105_.m_49966_()));


                }
            }
        }
    }

    private void onLivingHurtEvent(LivingHurtEvent event) {
        // Here the wearer is the hurt entity itself, so the buff goes to the one being attacked.
        if (Handler.hasCurio(event.getEntity(), this)) {
            int chanceRoll = Mth.m_216271_(RandomSource.m_216327_(), 1, 5);

            double x= event.getEntity().m_20185_();
            double y= event.getEntity().m_20186_();
            double z= event.getEntity().m_20189_();

            if(chanceRoll==1) {
                // Amplifier 1 gives Resistance II for 100 ticks; this constructor leaves its
                // particles visible.
                event.getEntity().m_7292_(new MobEffectInstance(MobEffects.f_19606_, 100, 1));
                event.getEntity().m_9236_().m_46796_(2001, new BlockPos((int) x, (int) y, (int) z),Block.m_49956_(Blocks.f_50105_.m_49966_()));
                event.getEntity().m_9236_().m_46796_(2001, new BlockPos((int) x, (int) (y+1), (int) z),Block.m_49956_(Blocks.f_50105_.m_49966_()));
                event.getEntity().m_9236_().m_46796_(2001, new BlockPos((int) x, (int) (y+0.5), (int) z),Block.m_49956_(Blocks.f_50105_.m_49966_()));

            }
        }
    }





    @Override
    public ICapabilityProvider initCapabilities(ItemStack stack, CompoundTag nbt) {
        // The anonymous ICurio ties the curio behaviour to this exact stack.
        return CurioItemCapability.createProvider(new ICurio() {

            @Override
            public ItemStack getStack() {
                return stack;
            }

            @Nonnull
            @Override
            public DropRule getDropRule(SlotContext slotContext, DamageSource damageSource, int lootingLevel, boolean recentlyHit) {
                // The amulet stays with the player on death instead of dropping.
                return DropRule.ALWAYS_KEEP;
            }

            @Nonnull
            @Override
            public SoundInfo getEquipSound(SlotContext slotContext) {
                return new SoundInfo(SoundEvents.f_11676_, 1.0F, 1.0F);
            }

            @Override
            public boolean canEquipFromUse(SlotContext slot) {
                // Lets the player equip it by using the item from the hand.
                return true;
            }


            @Override
            public int getFortuneLevel(final SlotContext slotContext, @Nullable final LootContext lootContext) {
                // This and getLootingLevel both return 0, so wearing the amulet adds no fortune or
                // looting.
                return 0;
            }

            @Override
            public int getLootingLevel(final SlotContext slotContext, final DamageSource source,final LivingEntity target, final int baseLooting) {
                return 0;
            }

        });
    }

    @Override
    @OnlyIn(Dist.CLIENT)
    public void m_7373_(ItemStack stack, @Nullable Level world, List<Component> tooltip, TooltipFlag flag) {
        super.m_7373_(stack, world, tooltip, flag);

        if (Screen.m_96638_()) {
            // These lines are translatable components whose key is the text itself, so they show
            // as written when no translation maps them.
            tooltip.add(Component.m_237115_("-攻击时有20%的概率虚弱敌人").m_130940_(ChatFormatting.GOLD));
            tooltip.add(Component.m_237115_("-被攻击时有20%的概率获得抗性提升效果").m_130940_(ChatFormatting.GOLD));
        } else {
            tooltip.add(Component.m_237115_("按住SHIFT查看详情").m_130940_(ChatFormatting.YELLOW));
        }

        // Shown whether or not Shift is held.
        tooltip.add(Component.m_237115_("-参考了交错次元").m_130940_(ChatFormatting.DARK_GRAY));

    }

}
