/*
 * Curio item that boosts critical hits and two attributes for its wearer. The constructor binds
 * onCriticalHitEvent to this instance, and that handler checks Handler.hasCurio against this item.
 * The Curios capability adds MULTIPLY_TOTAL attribute modifiers, keeps the item on death and plays
 * an equip sound. The tooltip appends one line after whatever super.m_7373_ adds.
 */
package com.torsavik.moonstonemod.client.ItemItem;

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
import net.minecraft.world.entity.ai.attributes.Attribute;
import net.minecraft.world.entity.ai.attributes.AttributeModifier;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.TooltipFlag;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.storage.loot.LootContext;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.api.distmarker.OnlyIn;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.common.capabilities.ICapabilityProvider;
import net.minecraftforge.event.entity.player.CriticalHitEvent;

import top.theillusivec4.curios.api.SlotContext;
import top.theillusivec4.curios.api.type.capability.ICurio;

public class soulcontainer extends AAA {
    public soulcontainer() {
        MinecraftForge.EVENT_BUS.addListener(this::onCriticalHitEvent);
    }

    /**
     * Scales the event's damage modifier rather than the base damage, so a modifier of 1.5 becomes
     * 1.875. The event arrives for any entity, and only holders of this curio are affected.
     */
    private void onCriticalHitEvent(CriticalHitEvent event){
        if (Handler.hasCurio(event.getEntity(),this)) {
            event.setDamageModifier((float) (event.getDamageModifier()*1.25));
        }
    }
    @Override
    public ICapabilityProvider initCapabilities(final ItemStack stack, final CompoundTag nbt) {
        return CurioItemCapability.createProvider(new ICurio() {
            @Override
            public ItemStack getStack() {
                return stack;
            }

            // The amounts are fixed: under MULTIPLY_TOTAL the f_22279_ total is multiplied by 1.10
            // and the f_22283_ total by 1.05. Both modifiers use the uuid that Curios passes in,
            // and LinkedHashMultimap keeps them in insertion order.
            @Override
            public Multimap<Attribute, AttributeModifier> getAttributeModifiers(SlotContext slotContext, UUID uuid) {
                slotContext.entity();
                Multimap<Attribute, AttributeModifier> atts = LinkedHashMultimap.create();
                atts.put(Attributes.f_22279_, new AttributeModifier(uuid, "moonstone:speed_bonus", 0.10, AttributeModifier.Operation.MULTIPLY_TOTAL));
                atts.put(Attributes.f_22283_, new AttributeModifier(uuid, "moonstone:speed_bonus", 0.05, AttributeModifier.Operation.MULTIPLY_TOTAL));
                return atts;
            }

            // Keeps the item in its Curios slot when the wearer dies, whatever the damage source
            // or looting level.
            @Nonnull
            @Override
            public DropRule getDropRule(SlotContext slotContext, DamageSource source, int lootingLevel,
                                        boolean recentlyHit) {


                return DropRule.ALWAYS_KEEP;
            }

            @Nonnull
            @Override
            public SoundInfo getEquipSound(SlotContext slotContext) {
                return new SoundInfo(SoundEvents.f_11676_, 1.0F, 1.0F);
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
    /**
     * Client-only; appends one gold line after the lines from super.m_7373_.
     */
    @Override

    @OnlyIn(Dist.CLIENT)

    public void m_7373_(ItemStack stack, @Nullable Level level, List<Component> tooltip, TooltipFlag flags) {

        super.m_7373_(stack, level, tooltip, flags);
        tooltip.add(Component.m_237115_("-增加25%暴击伤害").m_130940_(ChatFormatting.GOLD));
    }
}
