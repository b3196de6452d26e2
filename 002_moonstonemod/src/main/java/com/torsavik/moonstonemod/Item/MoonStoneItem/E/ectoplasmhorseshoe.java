/*
 * Makes a curio item that cuts a wearing player's fall damage and adds a percentage bonus to one
 * attribute. The constructor registers fall on the Forge event bus, which lowers the damage
 * multiplier whenever Handler.hasCurio finds the item on the falling player. initCapabilities
 * supplies the Curios rules (kept on death, one per player) and the modifier, and the tooltip line
 * states the fall reduction.
 */
package com.torsavik.moonstonemod.Item.MoonStoneItem.E;

import com.google.common.collect.HashMultimap;
import com.google.common.collect.Multimap;
import com.torsavik.moonstonemod.generic.AAA;
import com.torsavik.moonstonemod.generic.CurioItemCapability;
import com.torsavik.moonstonemod.Handler;

import java.util.List;
import java.util.UUID;

import javax.annotation.Nullable;

import net.minecraft.ChatFormatting;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.network.chat.Component;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.entity.ai.attributes.Attribute;
import net.minecraft.world.entity.ai.attributes.AttributeModifier;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.TooltipFlag;
import net.minecraft.world.level.Level;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.common.capabilities.ICapabilityProvider;
import net.minecraftforge.event.entity.living.LivingFallEvent;

import org.jetbrains.annotations.NotNull;

import top.theillusivec4.curios.api.SlotContext;
import top.theillusivec4.curios.api.type.capability.ICurio;

public class ectoplasmhorseshoe extends AAA {

    /**
     * Each constructed instance adds its own listener, and each listener looks up its own instance
     * in Handler.hasCurio.
     */
    public ectoplasmhorseshoe() {
        MinecraftForge.EVENT_BUS.addListener(this::fall);
    }

    private void fall(LivingFallEvent event) {
        if (event.getEntity() instanceof Player player) {
            if (Handler.hasCurio(player, this)) {
                // Multiplying instead of setting keeps changes made by other listeners: a
                // multiplier of 1.0 becomes 0.1, matching the -90% tooltip, and one already halved
                // to 0.5 becomes 0.05.
                event.setDamageMultiplier(event.getDamageMultiplier() * 0.1F);
            }
        }
    }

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
                // MULTIPLY_TOTAL with 0.2 scales the attribute's final value by 1.2, so 20 becomes
                // 24. This is the same attribute the badge and battery raise by a flat amount.
                modifierMultimap.put(Attributes.f_22276_, new AttributeModifier(uuid, "moonstoneec", 0.2, AttributeModifier.Operation.MULTIPLY_TOTAL));
                return modifierMultimap;
            }

            public boolean canEquip(SlotContext slotContext) {
                if (slotContext.entity() instanceof Player player) {
                    return !Handler.hasCurio(player, stack.m_41720_());
                }
                return true;
            }

        });
    }

    @Override
    public void m_7373_(ItemStack stack, @Nullable Level level, List<Component> tooltip, TooltipFlag flags) {
        // super runs first, so the base tooltip lines appear before the gold effect line.
        super.m_7373_(stack, level, tooltip, flags);
        tooltip.add(Component.m_237115_("-90% 摔落伤害")
                .m_130940_(ChatFormatting.GOLD));
    }

}
