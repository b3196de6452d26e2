/*
 * Makes a curio that strengthens its wearer through two Forge event listeners and a curio
 * capability. onLivingHurtEvent scales damage by 1.15 when the source's m_7639_ is a Player
 * wearing it, and onLivingHealEvent scales any wearer's healing by 1.1. Separately,
 * getAttributeModifiers adds a 0.15 MULTIPLY_TOTAL modifier to f_22281_. Handler.hasCurio ties
 * both listeners to this item instance, and the capability keeps the stack on death.
 */
package com.torsavik.moonstonemod.items.R;

import com.google.common.collect.LinkedHashMultimap;
import com.google.common.collect.Multimap;
import com.torsavik.moonstonemod.generic.AAA;
import com.torsavik.moonstonemod.generic.CurioItemCapability;
import com.torsavik.moonstonemod.handler.Handler;

import java.util.List;
import java.util.UUID;

import javax.annotation.Nonnull;
import javax.annotation.Nullable;

import net.minecraft.ChatFormatting;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.network.chat.Component;
import net.minecraft.sounds.SoundEvents;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.ai.attributes.Attribute;
import net.minecraft.world.entity.ai.attributes.AttributeModifier;
import net.minecraft.world.entity.ai.attributes.Attributes;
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

public class ragehead extends AAA {

    /**
     * Each instance registers its own pair of listeners, bound to this, so a pair reacts only to
     * stacks of this item object.
     */
    public ragehead() {
        MinecraftForge.EVENT_BUS.addListener(this::onLivingHurtEvent);
        MinecraftForge.EVENT_BUS.addListener(this::onLivingHealEvent);
    }

    /**
     * Receives every LivingHurtEvent, whoever the victim is. The amount changes only when the
     * source's m_7639_ is a Player wearing this curio, so 10 becomes 11.5 after the cast back to
     * float.
     */
    private void onLivingHurtEvent(LivingHurtEvent event) {
        // 检查伤害来源是否是玩家
        if (event.getSource().m_7639_() instanceof Player player) {
            // 检查玩家是否装备了此饰品
            if (Handler.hasCurio(player, this)) {
                // 增加攻击力15%
                event.setAmount((float) (event.getAmount() * 1.15));
            }
        }
    }

    /**
     * Tests the healed entity itself rather than any source, so a wearer's heal of 4 becomes 4.4,
     * while other entities' heals pass unchanged.
     */
    private void onLivingHealEvent(LivingHealEvent event) {
        LivingEntity entity = event.getEntity();
        // 检查实体是否装备了此饰品
        if (Handler.hasCurio(entity, this)) {
            // 增加生命恢复速度10%
            event.setAmount((float) (event.getAmount() * 1.1));
        }
    }

    /**
     * Wraps a stateless anonymous ICurio for this stack, and the nbt argument is not read.
     */
    @Override
    public ICapabilityProvider initCapabilities(ItemStack stack, CompoundTag nbt) {
        return CurioItemCapability.createProvider(new ICurio() {
            // Returns a new multimap on each call, holding one modifier under the given uuid.
            // MULTIPLY_TOTAL with 0.15 scales the final f_22281_ value by 1.15, so 6 becomes 6.9.
            @Override
            public Multimap<Attribute, AttributeModifier> getAttributeModifiers(SlotContext slotContext, UUID uuid) {
                LivingEntity livingEntity = slotContext.entity();
                final Multimap<Attribute, AttributeModifier> atts = LinkedHashMultimap.<Attribute, AttributeModifier>create();
                atts.put(Attributes.f_22281_, new AttributeModifier(uuid, "moonstone:ATTACK_DAMAGE", 0.15, AttributeModifier.Operation.MULTIPLY_TOTAL));
                return atts;
            }

            @Override
            public ItemStack getStack() {
                return stack;
            }

            // The stack stays with the wearer on death, whatever the source, looting level or hit.
            @Nonnull
            @Override
            public DropRule getDropRule(SlotContext slotContext, DamageSource source, int lootingLevel, boolean recentlyHit) {
                return DropRule.ALWAYS_KEEP;
            }

            // Plays f_11676_ at volume and pitch 1 when the curio is equipped.
            @Nonnull
            @Override
            public SoundInfo getEquipSound(SlotContext slotContext) {
                return new SoundInfo(SoundEvents.f_11676_, 1.0F, 1.0F);
            }

            // Lets the item go into a curio slot directly when used.
            @Override
            public boolean canEquipFromUse(SlotContext slot) {
                return true;
            }

            // Contributes no fortune levels to loot.
            @Override
            public int getFortuneLevel(SlotContext slotContext, @Nullable LootContext lootContext) {
                return 0;
            }
        });
    }

    /**
     * Client-only. Appends three red lines after the superclass's; the first and third figures
     * match the 1.15 and 1.1 multipliers above.
     */
    @Override
    @OnlyIn(Dist.CLIENT)
    public void m_7373_(ItemStack stack, @Nullable Level level, List<Component> tooltip, TooltipFlag flags) {
        super.m_7373_(stack, level, tooltip, flags);

        tooltip.add(Component.m_237115_("-增加15%伤害").m_130940_(ChatFormatting.RED));
        tooltip.add(Component.m_237115_("-增加15%受到的伤害").m_130940_(ChatFormatting.RED));
        tooltip.add(Component.m_237115_("-增加10%生命恢复速度").m_130940_(ChatFormatting.RED));
    }
}
