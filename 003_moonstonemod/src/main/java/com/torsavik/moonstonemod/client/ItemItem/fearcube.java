/*
 * Curio item that trades damage and healing against its wearer's health. The constructor
 * subscribes three Forge listeners: two for hurt events and one for heal events. The first boosts
 * damage a wearer deals to certain targets. The other two scale the damage and healing a wearer
 * receives by 1 − m_21223_()/m_21233_(). initCapabilities supplies an ICurio with no attribute
 * modifiers.
 */
package com.torsavik.moonstonemod.client.ItemItem;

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
import net.minecraft.world.Difficulty;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.entity.boss.enderdragon.EnderDragon;
import net.minecraft.world.entity.monster.EnderMan;
import net.minecraft.world.entity.monster.Monster;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.TooltipFlag;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.storage.loot.LootContext;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.api.distmarker.OnlyIn;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.common.capabilities.ICapabilityProvider;
import net.minecraftforge.event.entity.living.LivingHealEvent;
import net.minecraftforge.event.entity.living.LivingHurtEvent;

import top.theillusivec4.curios.api.SlotContext;
import top.theillusivec4.curios.api.type.capability.ICurio;

public class fearcube extends AAA {

    public fearcube() {
        // The listeners are bound to this instance, so building the item twice would apply every
        // effect twice.
        MinecraftForge.EVENT_BUS.addListener(this::onLivingDamageEvent);
        MinecraftForge.EVENT_BUS.addListener(this::onLivingHealEvent);
        MinecraftForge.EVENT_BUS.addListener(this::onLivingHurtEvent);
    }

    /**
     * Handles LivingHurtEvent but keys on the attacker, taken from the source's m_7639_(), rather
     * than on the hurt entity.
     */
    private void onLivingDamageEvent(LivingHurtEvent event) {
        if (event.getSource().m_7639_() instanceof Player) {
            Player player = (Player) event.getSource().m_7639_();
            if (Handler.hasCurio(player, this)) {
                // When m_46462_() on the target's m_9236_() is true, the difficulty is HARD and
                // the target is a Monster, amount + 2 × amount triples the damage, so 4 becomes
                // 12.
                if (event.getEntity().m_9236_().m_46462_() && event.getEntity().m_9236_().m_46791_() == Difficulty.HARD && event.getEntity() instanceof Monster) {
                    event.setAmount(event.getAmount() + (event.getAmount() * 2f));
                }
                // The checks are not exclusive. An EnderMan is also a Monster, so when the first
                // condition also holds, 4 becomes 12 and then 12 + 60 = 72.
                if (event.getEntity() instanceof EnderMan) {
                    event.setAmount(event.getAmount() + (event.getAmount() * 5f));
                }
                if (event.getEntity() instanceof EnderDragon) {
                    event.setAmount(event.getAmount() + (event.getAmount() * 5f));
                }
            }
        }
    }

    private void onLivingHealEvent(LivingHealEvent event) {
        if (Handler.hasCurio(event.getEntity(), this)) {
            // Written through percentages but equal to 1 − m_21223_()/m_21233_(), so at 5 of 20
            // the ratio is 0.75.
            float missingHealthRatio = (100.0F - (event.getEntity().m_21223_() / event.getEntity().m_21233_()) * 100.0F) / 100.0F;
            // Healing becomes amount × (1 + 4 × ratio). At ratio 0.75 a heal of 2 becomes 8, and
            // at ratio 1 it is five times the amount.
            event.setAmount(event.getAmount() + (missingHealthRatio * 4 * event.getAmount()));
        }
    }

    private void onLivingHurtEvent(LivingHurtEvent event) {
        if (Handler.hasCurio(event.getEntity(), this)) {
            float missingHealthRatio = (100.0F - (event.getEntity().m_21223_() / event.getEntity().m_21233_()) * 100.0F) / 100.0F;
            // Damage taken becomes amount × (1 + 2 × ratio). At ratio 0.75, 4 damage becomes 10,
            // and at ratio 1 it is three times the amount.
            event.setAmount(event.getAmount() + (missingHealthRatio * 2 * event.getAmount()));
        }
    }

    @Nullable
    @Override
    public ICapabilityProvider initCapabilities(ItemStack c, @Nullable CompoundTag nbt) {
        // This ICurio leaves getAttributeModifiers alone; every effect of the item comes from the
        // listeners above.
        return CurioItemCapability.createProvider(new ICurio() {
            @Override
            public ItemStack getStack() {
                return c;
            }

            @Nonnull
            @Override
            public DropRule getDropRule(SlotContext slotContext, DamageSource source, int lootingLevel, boolean recentlyHit) {
                return DropRule.ALWAYS_KEEP;
            }

            @Nonnull
            @Override
            public SoundInfo getEquipSound(SlotContext slotContext) {
                return new SoundInfo(SoundEvents.f_11676_, 1.0f, 1.0f);
            }

            @Override
            public boolean canEquipFromUse(SlotContext slot) {
                return true;
            }

            @Override
            public int getFortuneLevel(SlotContext slotContext, @Nullable LootContext lootContext) {
                return 0;
            }

        });
    }
    @Override
    @OnlyIn(Dist.CLIENT)
    public void m_7373_(ItemStack pStack, @Nullable Level pLevel, List<Component> pTooltip, TooltipFlag pFlag) {
        super.m_7373_(pStack, pLevel, pTooltip, pFlag);
        pTooltip.add(Component.m_237115_("-当世界难度为困难且在夜晚则：").m_130940_(ChatFormatting.GOLD));
        pTooltip.add(Component.m_237115_("  -对怪物额外造成100%的伤害").m_130940_(ChatFormatting.GOLD));
        pTooltip.add(Component.m_237115_("-对末影人和末影龙造成额外500%的伤害").m_130940_(ChatFormatting.GOLD));
        pTooltip.add(Component.m_237115_("-生命值越低生命值恢复速度越快").m_130940_(ChatFormatting.GOLD));
        // Each dark-grey line states the cap for the gold line just before it.
        pTooltip.add(Component.m_237115_("-(最大增幅500%)").m_130940_(ChatFormatting.DARK_GRAY));
        pTooltip.add(Component.m_237115_("-生命值越低受到伤害越高").m_130940_(ChatFormatting.GOLD));
        pTooltip.add(Component.m_237115_("-(最多额外受到300%的伤害)").m_130940_(ChatFormatting.DARK_GRAY));
    }
}
