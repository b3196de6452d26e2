/*
 * Defines a curio item with two separate effects. A listener registered in the constructor halves
 * the use duration of items whose m_41780_() is UseAnim.EAT, for any entity that Handler.hasCurio
 * finds wearing the book. The ICurio from initCapabilities, on each curioTick, applies a 100-tick
 * effect to the wearer and calls m_41524_ with 100 for InIt.ZOMBIEEYE and InIt.ZOMBIETRIBE. Both
 * are therefore renewed only while the book is worn.
 */
package com.torsavik.moonstonemod.items.K.TA;

import com.torsavik.moonstonemod.generic.AAA;
import com.torsavik.moonstonemod.generic.CurioItemCapability;
import com.torsavik.moonstonemod.handler.Handler;
import com.torsavik.moonstonemod.init.InIt;

import java.util.List;

import javax.annotation.Nonnull;
import javax.annotation.Nullable;

import net.minecraft.ChatFormatting;
import net.minecraft.client.gui.screens.Screen;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.network.chat.Component;
import net.minecraft.sounds.SoundEvents;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.effect.MobEffects;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.TooltipFlag;
import net.minecraft.world.item.UseAnim;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.storage.loot.LootContext;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.api.distmarker.OnlyIn;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.common.capabilities.ICapabilityProvider;
import net.minecraftforge.event.entity.living.LivingEntityUseItemEvent;

import top.theillusivec4.curios.api.SlotContext;
import top.theillusivec4.curios.api.type.capability.ICurio;

public class taboobookgreed extends AAA {
    public taboobookgreed() {
        // The listener is typed to the base LivingEntityUseItemEvent, so it receives each subtype
        // Forge posts during an item use, not just the start.
        MinecraftForge.EVENT_BUS.addListener(this::onUseItem);
    }

    // Halves the use duration of food for the wearer
    private void onUseItem(LivingEntityUseItemEvent livingEntityUseItemEvent) {
        // This is read before the wearer check, so it runs for every use event from any entity.
        UseAnim useAnim = livingEntityUseItemEvent.getItem().m_41780_();
        if (Handler.hasCurio(livingEntityUseItemEvent.getEntity(), this)) {
            if (useAnim == UseAnim.EAT) {
                // Integer division applies: 32 becomes 16, and 1 becomes 0. Every event that
                // reaches this line halves the duration it carries, so across the several events
                // of one use the cut compounds.
                livingEntityUseItemEvent.setDuration(livingEntityUseItemEvent.getDuration() / 2);

            }
        }
    }

    @Override
    public ICapabilityProvider initCapabilities(ItemStack stack, CompoundTag nbt)
    {

        // The provider is built per stack; getStack returns the captured stack.
        return CurioItemCapability.createProvider(new  ICurio() {

            @Override
            public ItemStack getStack() {
                return stack;
            }

            // Curios calls this on each tick while the book is worn. Each call renews the 100-tick
            // effect, so the effect runs out at most 100 ticks after removal. The two m_41524_
            // calls are renewed the same way, matching the tooltip line that the zombie eye's
            // active ability is held back.
            public void curioTick(SlotContext slotContext)
            {
                LivingEntity livingEntity = slotContext.entity();
                Player player = ((Player) slotContext.entity());

                // Amplifier 0 is level I, and ambient and visible are both false.
                livingEntity.m_7292_(new MobEffectInstance(MobEffects.f_19612_, 100,0,false,false));


                player.m_36335_().m_41524_(InIt.ZOMBIEEYE.get(), 100);
                player.m_36335_().m_41524_(InIt.ZOMBIETRIBE.get(), 100);



            }

            @Nonnull
            public DropRule getDropRule(SlotContext slotContext, DamageSource source, int lootingLevel, boolean recentlyHit)
            {

                // The book stays in its slot on death.
                return DropRule.ALWAYS_KEEP;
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
        // With Screen.m_96638_() true, three detail lines are added: eating speed up 800%, a
        // hunger effect, and the zombie eye's active ability suppressed. Otherwise a gold prompt
        // to hold SHIFT is added. The texture line is added either way.
        super.m_7373_(stack, level, tooltip, flags);

        if (Screen.m_96638_()) {

            tooltip.add(Component.m_237115_("-进食速度增加800%").m_130940_(ChatFormatting.GOLD));
            tooltip.add(Component.m_237115_("-获得饥饿效果").m_130940_(ChatFormatting.YELLOW));
            tooltip.add(Component.m_237115_(" -抑制僵尸之眼的主动能力").m_130940_(ChatFormatting.YELLOW));

        } else {
            tooltip.add(Component.m_237115_("按住SHIFT查看详情").m_130940_(ChatFormatting.GOLD));
        }
        tooltip.add(Component.m_237115_("这个物品纹理参考了 神秘遗物").m_130940_(ChatFormatting.WHITE));
    }



}
