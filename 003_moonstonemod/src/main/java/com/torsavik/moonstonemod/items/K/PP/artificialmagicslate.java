/*
 * Makes a player who has this curio deal 1% more damage, and sets it up as a Curios item that
 * stays through death. The constructor hooks a damage listener onto the Forge event bus. The
 * listener asks Handler.hasCurio about the attacking player and this item before it scales the
 * amount. initCapabilities gives Curios an ICurio built for each stack, and the client-only
 * tooltip method adds one gold line.
 */
package com.torsavik.moonstonemod.items.K.PP;

import com.torsavik.moonstonemod.generic.AAA;
import com.torsavik.moonstonemod.generic.CurioItemCapability;
import com.torsavik.moonstonemod.handler.Handler;

import java.util.List;

import javax.annotation.Nonnull;
import javax.annotation.Nullable;

import net.minecraft.ChatFormatting;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.network.chat.Component;
import net.minecraft.sounds.SoundEvents;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.TooltipFlag;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.storage.loot.LootContext;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.api.distmarker.OnlyIn;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.common.capabilities.ICapabilityProvider;
import net.minecraftforge.event.entity.living.LivingDamageEvent;

import top.theillusivec4.curios.api.SlotContext;
import top.theillusivec4.curios.api.type.capability.ICurio;

public class artificialmagicslate extends AAA {

    public artificialmagicslate() {
        // Each constructed instance registers its own listener, and the method reference binds
        // that listener to this instance, so hasCurio is asked about this exact item.
        MinecraftForge.EVENT_BUS.addListener(this::onLivingHurtEvent);
    }

    private void onLivingHurtEvent(LivingDamageEvent event) {
        // Scales only when the source's m_7639_() is a Player and that attacking
        // player holds this curio.
        if (event.getSource().m_7639_() instanceof Player player) {
            if ((Handler.hasCurio(player, this))) {
                // The multiplier is 1 + 0.01 = 1.01, worked out in double and cast back to float:
                // a 10-damage hit becomes 10.1. The event carries the new amount on to the damage
                // step.
                event.setAmount((float) (event.getAmount() * (1 + 0.01)));
            }
        }
    }

    public ICapabilityProvider initCapabilities(ItemStack stack, CompoundTag nbt) {
        // A new ICurio is made for each stack passed in, and getStack hands back that captured
        // stack.
        return CurioItemCapability.createProvider(new ICurio() {
            @Override
            public ItemStack getStack() {
                return stack;
            }

            @Nonnull
            @Override
            public DropRule getDropRule(SlotContext slotContext, DamageSource source, int lootingLevel, boolean recentlyHit) {
                // ALWAYS_KEEP tells Curios to keep the item in its slot when the wearer dies,
                // whatever the source or looting.
                return DropRule.ALWAYS_KEEP;
            }

            @Nonnull
            @Override
            public SoundInfo getEquipSound(SlotContext context) {
                // Plays f_11676_ at volume 1.0 and pitch 1.0 when equipped.
                return new SoundInfo(SoundEvents.f_11676_, 1.0F, 1.0F);
            }

            @Override
            public boolean canEquipFromUse(SlotContext slot) {
                // Returning true lets the item be equipped straight from a use action, not only
                // through the curio slots.
                return true;
            }

            @Override
            public int getFortuneLevel(SlotContext slotContext, @Nullable LootContext lootContext) {
                // This curio adds no fortune.
                return 0;
            }
        });
    }

    @OnlyIn(Dist.CLIENT)
    @Override
    public void m_7373_(ItemStack stack, @Nullable Level level, List<Component> list, TooltipFlag flags) {
        // The parent's lines come first. The gold line for the 1% bonus is then added at the end.
        super.m_7373_(stack, level, list, flags);
        list.add(Component.m_237115_("-增加1%攻击伤害").m_130940_(ChatFormatting.GOLD));
    }

}
