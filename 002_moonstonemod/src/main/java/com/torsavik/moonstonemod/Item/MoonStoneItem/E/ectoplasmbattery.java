/*
 * Makes a curio item that raises four attributes while worn, with the same equip and drop rules as
 * the badge: it is kept on death and a player may wear only one. All its work is in the ICurio
 * built by initCapabilities.
 */
package com.torsavik.moonstonemod.Item.MoonStoneItem.E;

import com.google.common.collect.HashMultimap;
import com.google.common.collect.Multimap;
import com.torsavik.moonstonemod.generic.AAA;
import com.torsavik.moonstonemod.generic.CurioItemCapability;
import com.torsavik.moonstonemod.Handler;

import java.util.UUID;

import net.minecraft.nbt.CompoundTag;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.entity.ai.attributes.Attribute;
import net.minecraft.world.entity.ai.attributes.AttributeModifier;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.minecraftforge.common.capabilities.ICapabilityProvider;

import org.jetbrains.annotations.NotNull;

import top.theillusivec4.curios.api.SlotContext;
import top.theillusivec4.curios.api.type.capability.ICurio;

public class ectoplasmbattery extends AAA {
    @Override
    public ICapabilityProvider initCapabilities(ItemStack stack, CompoundTag nbt) {
        return CurioItemCapability.createProvider(new ICurio() {
            public ItemStack getStack() {
                return stack;
            }

            public @NotNull DropRule getDropRule(SlotContext slotContext, DamageSource source, int lootingLevel, boolean recentlyHit) {
                return DropRule.ALWAYS_KEEP;
            }

            public Multimap<Attribute, AttributeModifier> getAttributeModifiers(SlotContext slotContext, UUID uuid) {
                Multimap<Attribute, AttributeModifier> modifierMultimap = HashMultimap.create();
                // The four modifiers share one uuid and name but each goes on a different
                // attribute key. The two flat additions of 10 and 4 come first.
                modifierMultimap.put(Attributes.f_22276_, new AttributeModifier(uuid, "moonstoneec", 10, AttributeModifier.Operation.ADDITION));
                modifierMultimap.put(Attributes.f_22284_, new AttributeModifier(uuid, "moonstoneec", 4, AttributeModifier.Operation.ADDITION));
                // MULTIPLY_TOTAL multiplies the attribute's final value by 1 plus the amount, so
                // 0.05 gives a 5% rise: a value of 0.1 becomes 0.105.
                modifierMultimap.put(Attributes.f_22279_, new AttributeModifier(uuid, "moonstoneec", 0.05, AttributeModifier.Operation.MULTIPLY_TOTAL));
                modifierMultimap.put(Attributes.f_22283_, new AttributeModifier(uuid, "moonstoneec", 0.05, AttributeModifier.Operation.MULTIPLY_TOTAL));
                return modifierMultimap;
            }

            // As in the other curios, the check runs before equipping, so a player already wearing
            // one is refused, and non-players are always allowed.
            public boolean canEquip(SlotContext slotContext) {
                if (slotContext.entity() instanceof Player player) {
                    return !Handler.hasCurio(player, stack.m_41720_());
                }
                return true;
            }

        });
    }

}
