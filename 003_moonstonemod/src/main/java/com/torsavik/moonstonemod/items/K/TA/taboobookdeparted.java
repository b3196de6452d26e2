/*
 * Defines a curio item that acts when a player wearing it takes damage greater than m_21223_(). It
 * zeroes that damage, passes half of m_21233_() to m_21153_, fires five block events around the
 * player, applies five effects and calls m_41524_ with 3600. The constructor subscribes
 * onLivingHurtEvent to the Forge event bus, so the listener runs for every hurt living entity and
 * filters with Handler.hasCurio. The ICurio from initCapabilities only supplies slot behaviour.
 * The whole path is gated on player.m_36335_().m_41519_(this) being false.
 */
package com.torsavik.moonstonemod.items.K.TA;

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
import net.minecraftforge.event.entity.living.LivingHurtEvent;

import top.theillusivec4.curios.api.SlotContext;
import top.theillusivec4.curios.api.type.capability.ICurio;

public class taboobookdeparted extends AAA {

    public taboobookdeparted() {


        // The listener is registered per instance: every constructed taboobookdeparted adds its
        // own listener, bound to that instance for the hasCurio and m_36335_ calls.
        MinecraftForge.EVENT_BUS.addListener(this::onLivingHurtEvent);
    }


    // Cancels lethal damage like a totem, then goes on cooldown
    private void onLivingHurtEvent(LivingHurtEvent event) {




        // Entities not wearing this item leave here with no further work.
        if (Handler.hasCurio(event.getEntity(),this)) {
            LivingEntity livingEntity = event.getEntity();
            Player player = ((Player) event.getEntity());

            // The position is read once, so all five event positions derive from the same point.
            double x = event.getEntity().m_20185_();
            double y = event.getEntity().m_20186_();
            double z = event.getEntity().m_20189_();

            // The comparison is strict: 10 damage against an m_21223_() of 8 triggers, but 8
            // against 8 does not. While m_41519_(this) returns true, the event passes through
            // unchanged.
            if (!player.m_36335_().m_41519_(this) &&(event.getAmount() > livingEntity.m_21223_())  ){
                // The event is not canceled, so later listeners see an amount of 0.
                event.setAmount(0);
                // With an m_21233_() of 20, this passes 10.
                livingEntity.m_21153_(livingEntity.m_21233_()/2);

                // Event id 2001 fires at five spots: the block at the entity's position and, one
                // block higher, its four neighbours on ±x and ±z. The (int) casts truncate toward
                // zero, so x = -2.7 lands on -2, not -3.
                event.getEntity().m_9236_().m_46796_(2001, new BlockPos((int) x, (int)y, (int)z), Block.m_49956_(Blocks.f_50268_.m_49966_()));
                event.getEntity().m_9236_().m_46796_(2001, new BlockPos((int) (x+1), (int)(y+1), (int)z), Block.m_49956_(Blocks.f_50268_.m_49966_()));
                event.getEntity().m_9236_().m_46796_(2001, new BlockPos((int) x, (int)(y+1), (int)(z+1)), Block.m_49956_(Blocks.f_50268_.m_49966_()));
                event.getEntity().m_9236_().m_46796_(2001, new BlockPos((int) (x-1), (int)(y+1), (int)z), Block.m_49956_(Blocks.f_50268_.m_49966_()));
                event.getEntity().m_9236_().m_46796_(2001, new BlockPos((int) x, (int)(y+1), (int)(z-1)), Block.m_49956_(Blocks.f_50268_.m_49966_()));

                // At 20 ticks per second, 3600 ticks is three minutes, the span the tooltip
                // states.
                player.m_36335_().m_41524_(this, 3600);


                // Each effect lasts 600 ticks (30 seconds) at amplifier 1, which is level II, with
                // ambient and visible both false. The fourth effect uses amplifier 4, which is
                // level V.
                event.getEntity().m_7292_(new MobEffectInstance(MobEffects.f_19607_, 600,1,false,false));
                event.getEntity().m_7292_(new MobEffectInstance(MobEffects.f_19606_, 600,1,false,false));
                event.getEntity().m_7292_(new MobEffectInstance(MobEffects.f_19605_, 600,1,false,false));
                event.getEntity().m_7292_(new MobEffectInstance(MobEffects.f_19617_, 600,4,false,false));
                event.getEntity().m_7292_(new MobEffectInstance(MobEffects.f_19596_, 600,1,false,false));

            }
        }
    }


    @Override
    public ICapabilityProvider initCapabilities(ItemStack stack, CompoundTag nbt) {
        // This object holds slot behaviour only; the listener above finds the wearer through
        // Handler.hasCurio instead.
        return CurioItemCapability.createProvider(new  ICurio() {

            @Nonnull
            public DropRule getDropRule(SlotContext slotContext, DamageSource source, int lootingLevel, boolean recentlyHit)
            {

                // The book stays in its slot on death.
                return DropRule.ALWAYS_KEEP;
            }

            public ItemStack getStack() {
                return stack;
            }



            @Override
            @Nonnull
            public SoundInfo getEquipSound(SlotContext slotContext) {
                return new  ICurio.SoundInfo(SoundEvents.f_11676_,1.0f,1.0f);
            }

            @Override
            public boolean canEquipFromUse(SlotContext slot)
            {
                // The book can be equipped by using it from the hand.
                return true;
            }

            @Override
            public int getFortuneLevel(SlotContext slotContext, @Nullable LootContext lootContext)
            {
                // Adds no fortune levels.
                return 0;
            }

        });
    }




    @OnlyIn(Dist.CLIENT)
    public void m_7373_(ItemStack stack, @Nullable Level level, List<Component> tooltip, TooltipFlag flags) {
        // When Screen.m_96638_() is true, the details line is added (like a totem of undying, but
        // with a three-minute cooldown); otherwise a prompt to hold SHIFT is added. The white line
        // about the texture reference is added in both cases.
        super.m_7373_(stack, level, tooltip, flags);

        if (Screen.m_96638_()) {
            tooltip.add(Component.m_237115_("-类似于不死图腾，但有三分钟冷却时间").m_130940_(ChatFormatting.GOLD));
        } else {
            tooltip.add(Component.m_237115_("按住SHIFT查看详情").m_130940_(ChatFormatting.YELLOW));
        }
        tooltip.add(Component.m_237115_("这个物品纹理参考了 神秘遗物").m_130940_(ChatFormatting.WHITE));
    }
}
