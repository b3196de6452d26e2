/*
 * Curio item that raises the damage a wearing player deals and sometimes turns a hit into a
 * heavier one. The constructor adds onLivingDamage to the Forge event bus, so every
 * LivingDamageEvent passes through it, but it acts only when the source's m_7639_() is a Player
 * for whom Handler.hasCurio reports this item. initCapabilities gives each stack its Curios
 * behaviour, and m_7373_ builds the tooltip.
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

public class destroyeremblem extends AAA {
    public destroyeremblem() {
        // Each constructed instance adds its own listener bound to itself, so the hasCurio check
        // below looks for this very item object.
        MinecraftForge.EVENT_BUS.addListener(this::onLivingDamage);
    }

    private void onLivingDamage(LivingDamageEvent event) {
        // The pattern match binds player only when m_7639_() returns a Player; a null or
        // non-player result skips the whole handler.
        if (event.getSource().m_7639_() instanceof Player player) {
            if (Handler.hasCurio(player, this)) {
                // 1 in 12 chance of a heavy hit
                int SOULSOUL = Mth.m_216271_(RandomSource.m_216327_(), 1, 12);
                double X = event.getEntity().m_20185_();
                double Y = event.getEntity().m_20186_();
                double Z = event.getEntity().m_20189_();
                // The 1.25 boost applies to every qualifying hit, and the heavy branch multiplies
                // the already raised amount, so together they give 2.125 times: a hit of 8 becomes
                // 10, or 17 when the roll is 1.
                event.setAmount((float) (event.getAmount() * 1.25));
                if (SOULSOUL == 1){
                    event.setAmount((float) (event.getAmount() * 1.7));
                    // Three m_46796_ calls share one id and block state at heights Y, Y+0.5 and
                    // Y+1; each coordinate is cast to int, which truncates toward zero, so Y and
                    // Y+0.5 can land in the same block row.
                    event.getEntity().m_9236_().m_46796_(2001,new BlockPos((int) X,(int) Y,(int) Z), Block.m_49956_(Blocks.f_50098_.m_49966_()));
                    event.getEntity().m_9236_().m_46796_(2001,new BlockPos((int) X,(int) (Y+1),(int) Z), Block.m_49956_(Blocks.f_50098_.m_49966_()));
                    event.getEntity().m_9236_().m_46796_(2001,new BlockPos((int) X,(int) (Y+0.5),(int) Z), Block.m_49956_(Blocks.f_50098_.m_49966_()));
                    // Strength 2, with a direction taken from m_14031_ and the negated m_14089_ of
                    // the wearer's m_146908_() converted from degrees to radians.
                    event.getEntity().m_147240_(2, Mth.m_14031_((float) (player.m_146908_() * (Math.PI / 180))), -Mth.m_14089_((float) (player.m_146908_() * (Math.PI / 180))));
                }
            }
        }
    }

    /**
     * Each stack gets its own anonymous ICurio that returns that stack, wrapped by
     * CurioItemCapability.createProvider.
     */
    @Override
    public ICapabilityProvider initCapabilities(final ItemStack stack, final CompoundTag nbt) {
        return CurioItemCapability.createProvider(new ICurio() {
            @Override
            public ItemStack getStack() {
                return stack;
            }

            @Nonnull
            @Override
            public ICurio.DropRule getDropRule(SlotContext slotContext, DamageSource source, int lootingLevel, boolean recentlyHit) {
                // ALWAYS_KEEP tells the Curios API to keep this item on the wearer at death,
                // whatever the looting or hit state.
                return ICurio.DropRule.ALWAYS_KEEP;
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

            // This and getLootingLevel return 0, so wearing the item adds no fortune or looting.
            @Override
            public int getFortuneLevel(SlotContext slotContext, @Nullable LootContext lootContext) {
                return 0;
            }

            @Override
            public int getLootingLevel(SlotContext slotContext, DamageSource source, LivingEntity target, int baseLooting) {
                return 0;
            }
        });
    }

    /**
     * Client only. When Screen.m_96638_() is true three gold detail lines are added, otherwise one
     * yellow prompt; the dark gray line after the branch is added in both cases.
     */
    @OnlyIn(Dist.CLIENT)
    @Override
    public void m_7373_(ItemStack stack, @Nullable Level level, List<Component> tooltip, TooltipFlag flags) {
        super.m_7373_(stack, level, tooltip, flags);
        if (Screen.m_96638_()) {
            tooltip.add(Component.m_237115_("-增加25%伤害").m_130940_(ChatFormatting.GOLD));
            tooltip.add(Component.m_237115_("-攻击有概率产生重击").m_130940_(ChatFormatting.GOLD));
            tooltip.add(Component.m_237115_("-(重击:造成额外70%的伤害并击退敌人)").m_130940_(ChatFormatting.GOLD));
        }else{
            tooltip.add(Component.m_237115_("按住SHIFT查看详情").m_130940_(ChatFormatting.YELLOW));
        }
        tooltip.add(Component.m_237115_("-参考了泰拉瑞亚的毁灭者徽章").m_130940_(ChatFormatting.DARK_GRAY));
    }
}
