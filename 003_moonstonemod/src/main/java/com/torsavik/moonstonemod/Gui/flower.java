/*
 * Curio item whose effects apply only while the wearer's m_21223_() equals its m_21233_(). A Forge
 * bus listener added in the constructor raises the damage a wearing player deals by 20% under that
 * condition, and the curioTick of the anonymous ICurio sets two values on the player's m_36324_()
 * each tick under the same condition. Both checks use exact float equality, so any fractional
 * shortfall turns the effects off.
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
import net.minecraft.world.damagesource.DamageSource;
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

import top.theillusivec4.curios.api.SlotContext;
import top.theillusivec4.curios.api.type.capability.ICurio;

public class flower extends AAA {
    public flower() {
        // Each instance adds its own listener bound to itself, so hasCurio below checks for this
        // item object.
        MinecraftForge.EVENT_BUS.addListener(this::onLivingDamage);
    }

    private void onLivingDamage(LivingDamageEvent event) {
        // Acts only when the damage source's m_7639_() is a Player wearing this item; a null or
        // non-player result falls through.
        if (event.getSource().m_7639_() instanceof Player player) {
            if (Handler.hasCurio(player, this)) {
                double X = event.getEntity().m_20185_();
                double Y = event.getEntity().m_20186_();
                double Z = event.getEntity().m_20189_();
                // Compares the wearing player's own values, not those of the entity being hit.
                if (player.m_21223_() == player.m_21233_()){
                    // A hit of 10 becomes 12; the m_46796_ call then uses the damaged entity's
                    // position one block above its Y, each axis truncated toward zero.
                    event.setAmount((float) (event.getAmount() * 1.2));
                    event.getEntity().m_9236_().m_46796_(2001,new BlockPos((int) X,(int) (Y+1),(int) Z), Block.m_49956_(Blocks.f_50050_.m_49966_()));
                }
            }
        }
    }

    @Override
    public ICapabilityProvider initCapabilities(final ItemStack stack, final CompoundTag nbt) {
        return CurioItemCapability.createProvider(new ICurio() {
            @Nonnull
            @Override
            public ICurio.DropRule getDropRule(SlotContext slotContext, DamageSource source, int lootingLevel, boolean recentlyHit) {
                // ALWAYS_KEEP keeps the item on the wearer at death.
                return ICurio.DropRule.ALWAYS_KEEP;
            }

            @Override
            public ItemStack getStack() {
                return stack;
            }


            @Override
            public void curioTick(SlotContext slotContext) {
                // Both locals refer to the same entity; the Player cast is what gives access to
                // m_36324_().
                LivingEntity livingEntity = slotContext.entity();
                Player player = (Player) slotContext.entity();
                // Checked every tick, so while the condition holds m_38705_(20) and m_38717_(0.0F)
                // are reapplied each time and any change made between ticks is overwritten.
                if (livingEntity.m_21233_() == livingEntity.m_21223_()) {
                    player.m_36324_().m_38705_(20);
                    player.m_36324_().m_38717_(0.0F);
                }
            }

            @Nonnull
            @Override
            public ICurio.SoundInfo getEquipSound(SlotContext slotContext) {
                return new ICurio.SoundInfo(SoundEvents.f_11676_, 1.0F, 1.0F);
            }

            @Override
            public boolean canEquipFromUse(SlotContext slot) {
                return true;
            }

            // Returns 0 fortune; looting is not overridden here.
            @Override
            public int getFortuneLevel(SlotContext slotContext, @Nullable LootContext lootContext) {
                return 0;
            }

        });
    }

    /**
     * Client only: a gold heading, two yellow lines and a dark gray note when Screen.m_96638_() is
     * true, else a gold prompt; the final dark gray line is added either way.
     */
    @OnlyIn(Dist.CLIENT)
    @Override
    public void m_7373_(ItemStack stack, @Nullable Level level, List<Component> tooltip, TooltipFlag flags) {
        super.m_7373_(stack, level, tooltip, flags);
        if (Screen.m_96638_()) {
            tooltip.add(Component.m_237115_("-当你的当前生命值等于最大生命值时：").m_130940_(ChatFormatting.GOLD));
            tooltip.add(Component.m_237115_("  -增加20%攻击伤害").m_130940_(ChatFormatting.YELLOW));
            tooltip.add(Component.m_237115_("  -不会感到饥饿").m_130940_(ChatFormatting.YELLOW));
            tooltip.add(Component.m_237115_("满血时中间会有一个标志").m_130940_(ChatFormatting.DARK_GRAY));
        }else{
            tooltip.add(Component.m_237115_("按住SHIFT查看详情").m_130940_(ChatFormatting.GOLD));
        }
        tooltip.add(Component.m_237115_("完美的自然主义者徽章").m_130940_(ChatFormatting.DARK_GRAY));
    }
}
