/*
 * Makes a curio item whose only effect is a stat bonus. initCapabilities wraps an ICurio in
 * CurioItemCapability.createProvider, so the item stays with its wearer on death, a player may
 * wear only one, and while worn it adds a flat 4 to one attribute.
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

public class ectoplasmbadge extends AAA {
    @Override
    public ICapabilityProvider initCapabilities(ItemStack stack, CompoundTag nbt) {
        return CurioItemCapability.createProvider(new ICurio() {
            public ItemStack getStack() {
                return stack;
            }

            // ALWAYS_KEEP tells Curios to keep the item on the wearer at death instead of dropping
            // it.
            public @NotNull DropRule getDropRule(SlotContext slotContext, DamageSource source, int lootingLevel, boolean recentlyHit) {
                return DropRule.ALWAYS_KEEP;
            }

            // Curios supplies the uuid, and a fresh multimap is built on every call.
            public Multimap<Attribute, AttributeModifier> getAttributeModifiers(SlotContext slotContext, UUID uuid) {
                Multimap<Attribute, AttributeModifier> modifierMultimap = HashMultimap.create();
                modifierMultimap.put(Attributes.f_22276_, new AttributeModifier(uuid, "moonstoneec", 4, AttributeModifier.Operation.ADDITION));
                return modifierMultimap;
            }

            // Refuses a second copy: the check runs before this stack is worn, so Handler.hasCurio
            // is true only when the player already wears one. Entities that are not players may
            // always equip it.
            public boolean canEquip(SlotContext slotContext) {
                if (slotContext.entity() instanceof Player player) {
                    return !Handler.hasCurio(player, stack.m_41720_());
                }
                return true;
            }

        });
    }

}
