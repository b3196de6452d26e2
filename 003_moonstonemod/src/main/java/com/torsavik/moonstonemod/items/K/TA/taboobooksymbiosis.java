/*
 * Curio item that raises the experience from broken blocks while worn and places particles around
 * the wearer on each curio tick. The constructor puts onBlockBreak on the Forge event bus. That
 * handler sees every block break and uses isEquippedBy so it acts only for players wearing this
 * item. initCapabilities gives each stack its own ICurio that holds the stack and tells Curios how
 * to treat it: kept on death, equippable by use, no fortune. The tooltip adds a detail line only
 * when Screen.m_96638_ returns true.
 */
package com.torsavik.moonstonemod.items.K.TA;

import com.torsavik.moonstonemod.generic.AAA;
import com.torsavik.moonstonemod.generic.CurioItemCapability;

import java.util.List;

import javax.annotation.Nonnull;
import javax.annotation.Nullable;

import net.minecraft.ChatFormatting;
import net.minecraft.client.gui.screens.Screen;
import net.minecraft.core.particles.ParticleTypes;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.network.chat.Component;
import net.minecraft.sounds.SoundEvents;
import net.minecraft.util.Mth;
import net.minecraft.util.RandomSource;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.TooltipFlag;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.storage.loot.LootContext;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.api.distmarker.OnlyIn;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.common.capabilities.ICapabilityProvider;
import net.minecraftforge.event.level.BlockEvent;

import top.theillusivec4.curios.api.CuriosApi;
import top.theillusivec4.curios.api.SlotContext;
import top.theillusivec4.curios.api.type.capability.ICurio;

public class taboobooksymbiosis extends AAA {
    public boolean isEquippedBy(@Nullable LivingEntity livingEntity) {
        // The null check runs first so the Curios lookup never gets a missing entity;
        // findEquippedCurio returns an Optional that is present when this item sits in one of the
        // entity's curio slots.
        return livingEntity != null
                && CuriosApi.getCuriosHelper().findEquippedCurio(this, livingEntity).isPresent();
    }

    public taboobooksymbiosis() {
        // The listener is bound to this instance, so one registration happens for each constructed
        // item.
        MinecraftForge.EVENT_BUS.addListener(this::onBlockBreak);
    }

    private void onBlockBreak(BlockEvent.BreakEvent breakEvent) {
        if (isEquippedBy(breakEvent.getPlayer())) {
            // Adding one before doubling means a block that drops nothing still gives something: 0
            // becomes 2, and 3 becomes 8.
            breakEvent.setExpToDrop((breakEvent.getExpToDrop() + 1) * 2);
        }
    }
    @Override
    public ICapabilityProvider initCapabilities(ItemStack stack, CompoundTag nbt) {
        // Curios reads the item's curio behaviour through this provider; the anonymous ICurio
        // captures the stack passed in here.
        return CurioItemCapability.createProvider(
                new ICurio() {
                    @Override
                    public void curioTick(SlotContext slotContext) {
                        LivingEntity livingEntity = slotContext.entity();
                        // Makes two m_7106_ calls on m_9236_ per tick, each at the entity's
                        // m_20185_, m_20186_ and m_20189_ values shifted by separate Mth.m_216263_
                        // draws bounded by -5 and 5; each draw takes a new RandomSource.m_216327_.
                        livingEntity.m_9236_().m_7106_(ParticleTypes.f_123748_,
                                livingEntity.m_20185_() + Mth.m_216263_(RandomSource.m_216327_(), -5, 5),
                                livingEntity.m_20186_() + Mth.m_216263_(RandomSource.m_216327_(), -5, 5),
                                livingEntity.m_20189_() + Mth.m_216263_(RandomSource.m_216327_(), -5, 5), 0, 0, 0);
                        // Same as the call above, but the offsets are bounded by -5.1 and 5.1.
                        livingEntity.m_9236_().m_7106_(ParticleTypes.f_123748_,
                                livingEntity.m_20185_() + Mth.m_216263_(RandomSource.m_216327_(), -5.1, 5.1),
                                livingEntity.m_20186_() + Mth.m_216263_(RandomSource.m_216327_(), -5.1, 5.1),
                                livingEntity.m_20189_() + Mth.m_216263_(RandomSource.m_216327_(), -5.1, 5.1), 0, 0, 0);
                    }

                    @Override
                    public ItemStack getStack() {
                        return stack;
                    }

                    @Nonnull
                    @Override
                    public DropRule getDropRule(SlotContext slotContext, DamageSource source, int lootingLevel, boolean recentlyHit) {
                        // ALWAYS_KEEP makes Curios leave the item in its slot when the wearer dies
                        // instead of dropping it.
                        return DropRule.ALWAYS_KEEP;
                    }

                    @Nonnull
                    @Override
                    public SoundInfo getEquipSound(SlotContext slotContext) {
                        // Volume and pitch are both 1.0.
                        return new SoundInfo(SoundEvents.f_11676_, 1.0f, 1.0f);
                    }

                    @Override
                    public boolean canEquipFromUse(SlotContext slot) {
                        // Lets Curios equip the item straight from using it.
                        return true;
                    }
                    @Override
                    public int getFortuneLevel(SlotContext slotContext, @Nullable LootContext lootContext) {
                        // Adds no fortune levels while worn.
                        return 0;
                    }
                });

    }
    @OnlyIn(Dist.CLIENT)
    @Override
    public void m_7373_(ItemStack stack, @Nullable Level level, List<Component> tooltip, TooltipFlag flags) {
        // The base lines come first and these follow.
        super.m_7373_(stack, level, tooltip, flags);
        if (Screen.m_96638_()) {
            // The detail line is yellow; the prompt in the else branch is gold.
            tooltip.add(Component.m_237115_("-增加100%来自方块的经验，即使是那些无法获得经验的方块").m_130940_(ChatFormatting.YELLOW));
        } else {
            tooltip.add(Component.m_237115_("按住SHIFT查看详情").m_130940_(ChatFormatting.GOLD));
        }
        // This closing line is added whether or not the detail line is shown.
        tooltip.add(Component.m_237115_("这个物品纹理参考了 神秘遗物").m_130940_(ChatFormatting.WHITE));
    }
}
