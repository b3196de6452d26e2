/*
 * Curio item that, while worn, adds one slot of the Curios type "slotslot" and each tick applies a
 * mob effect to every LivingEntity found in a box around the wearer. Both behaviours live in the
 * anonymous ICurio built in initCapabilities, and m_7373_ only builds the tooltip. No event
 * listener is registered, so nothing happens unless the item sits in a curio slot.
 */
package com.torsavik.moonstonemod.Gui;

import com.google.common.collect.LinkedHashMultimap;
import com.google.common.collect.Multimap;
import com.torsavik.moonstonemod.generic.AAA;
import com.torsavik.moonstonemod.generic.CurioItemCapability;

import java.util.List;
import java.util.UUID;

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
import net.minecraft.world.entity.ai.attributes.Attribute;
import net.minecraft.world.entity.ai.attributes.AttributeModifier;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.TooltipFlag;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.storage.loot.LootContext;
import net.minecraft.world.phys.AABB;
import net.minecraft.world.phys.Vec3;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.api.distmarker.OnlyIn;
import net.minecraftforge.common.capabilities.ICapabilityProvider;

import top.theillusivec4.curios.api.CuriosApi;
import top.theillusivec4.curios.api.SlotContext;
import top.theillusivec4.curios.api.type.capability.ICurio;

public class eye extends AAA {

    @Override
    public ICapabilityProvider initCapabilities(final ItemStack stack, final CompoundTag nbt) {
        return CurioItemCapability.createProvider(new ICurio() {
            @Override
            public ItemStack getStack() {
                return stack;
            }

            @Override
            public Multimap<Attribute, AttributeModifier> getAttributeModifiers(SlotContext slotContext, UUID uuid) {
                // The map holds only the slot modifier added below, so the item grants no other
                // attribute.
                Multimap<Attribute, AttributeModifier> atts = LinkedHashMultimap.create();

                // Adds 1 to the "slotslot" slot count under the uuid the Curios API passes in, so
                // the extra slot is tied to this equipped item.
                CuriosApi.getCuriosHelper().addSlotModifier(atts, "slotslot", uuid, 1, AttributeModifier.Operation.ADDITION);
                return atts;
            }

            @Override
            public void curioTick(SlotContext slotContext) {
                LivingEntity entity = slotContext.entity();

                // Centre of the search box, 0.75 above the value of m_20182_().
                Vec3 playerPos = entity.m_20182_().m_82520_(0, 0.75, 0);

                // Half-width of the box, which spans 20 on each axis: a centre of (100, 64.75, 0)
                // gives x 90 to 110, y 54.75 to 74.75 and z -10 to 10.
                int range = 10;
                List<LivingEntity> livingEntities = entity.f_19853_.m_45976_(LivingEntity.class, new AABB(
                        playerPos.f_82479_ - range, playerPos.f_82480_ - range, playerPos.f_82481_ - range,
                        playerPos.f_82479_ + range, playerPos.f_82480_ + range, playerPos.f_82481_ + range
                ));
                // Reapplied on every tick with duration 10 and amplifier 10, ambient and particles
                // off, so the effect stays on while a creature remains in the box and runs out
                // within 10 ticks after it leaves.
                for (LivingEntity livingEntity : livingEntities) {
                    livingEntity.m_7292_(new MobEffectInstance(MobEffects.f_19619_, 10, 10, false, false));
                }
            }

            @Nonnull
            @Override
            public ICurio.DropRule getDropRule(SlotContext slotContext, DamageSource source, int lootingLevel, boolean recentlyHit) {
                // ALWAYS_KEEP keeps the item on the wearer at death.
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

            // Returns 0, so no fortune bonus; looting is not overridden here and follows the
            // ICurio default.
            @Override
            public int getFortuneLevel(SlotContext slotContext, @Nullable LootContext lootContext) {
                return 0;
            }
        });
    }

    /**
     * Client only: one yellow line when Screen.m_96638_() is true, else one gold prompt, then a
     * dark gray line in both cases.
     */
    @OnlyIn(Dist.CLIENT)
    @Override
    public void m_7373_(ItemStack stack, @Nullable Level level, List<Component> tooltip, TooltipFlag flags) {
        super.m_7373_(stack, level, tooltip, flags);
        if (Screen.m_96638_()) {
            tooltip.add(Component.m_237115_("-半径十格内的生物会发光").m_130940_(ChatFormatting.YELLOW));
        }else{
            tooltip.add(Component.m_237115_("按住SHIFT查看详情").m_130940_(ChatFormatting.GOLD));
        }
        tooltip.add(Component.m_237115_("(<0>)").m_130940_(ChatFormatting.DARK_GRAY));
    }
}
