/*
 * Defines a curio badge that gives its wearer a potion effect after they finish using one
 * particular item. The constructor subscribes onItemUseFinish to the Forge event bus, which checks
 * the wearer with Handler.hasCurio and then compares the item against Items.f_42677_.
 * initCapabilities attaches the Curios behaviour, and m_7373_ adds tooltip text.
 */
package com.torsavik.moonstonemod.Item.MoonStoneItem.G;

import com.torsavik.moonstonemod.generic.AAA;
import com.torsavik.moonstonemod.generic.CurioItemCapability;
import com.torsavik.moonstonemod.Handler;

import java.util.List;

import javax.annotation.Nullable;

import net.minecraft.ChatFormatting;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.network.chat.Component;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.effect.MobEffects;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraft.world.item.TooltipFlag;
import net.minecraft.world.level.Level;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.common.capabilities.ICapabilityProvider;
import net.minecraftforge.event.entity.living.LivingEntityUseItemEvent;

import org.jetbrains.annotations.NotNull;

import top.theillusivec4.curios.api.SlotContext;
import top.theillusivec4.curios.api.type.capability.ICurio;

public class deerbadge extends AAA {

    public deerbadge(){
        // Each constructed instance adds its own listener, and Handler.hasCurio is then asked
        // about that exact object.
        MinecraftForge.EVENT_BUS.addListener(this::onItemUseFinish);
    }

    private void onItemUseFinish(LivingEntityUseItemEvent.Finish event) {
        if (!(event.getEntity() instanceof Player player)) return;
        if (Handler.hasCurio(player, this)) {
            if (!event.getItem().m_150930_(Items.f_42677_)) return;
            // The duration of 100 is in ticks and amplifier 1 is the second level, so the effect
            // lasts 5 seconds at 20 ticks per second.
            player.m_7292_(new MobEffectInstance(MobEffects.f_19605_,100,1));
        }
    }

    public ICapabilityProvider initCapabilities(ItemStack stack, CompoundTag unused) {
        return CurioItemCapability.createProvider(new ICurio() {
            @Override
            public ItemStack getStack() {
                return stack;
            }

            @NotNull
            @Override
            public DropRule getDropRule(SlotContext slotContext, DamageSource source, int lootingLevel, boolean recentlyHit) {
                // ALWAYS_KEEP makes Curios leave the badge in its slot when the wearer dies.
                return DropRule.ALWAYS_KEEP;
            }

            @Override
            public boolean canEquip(SlotContext slotContext) {
                if (slotContext.entity() instanceof Player player) {
                    // Equipping is refused while Handler.hasCurio already reports this stack's
                    // item on the player; non-player entities may always equip it.
                    return !Handler.hasCurio(player, stack.m_41720_());
                }
                return true;
            }

        });
    }

    @Override
    public void m_7373_(ItemStack pStack, @Nullable Level pLevel, List<Component> pTooltip, TooltipFlag pFlag) {
        super.m_7373_(pStack, pLevel, pTooltip, pFlag);
        // This line is appended after whatever lines the superclass adds, styled gold.
        pTooltip.add(Component.m_237115_("· 吃下金胡萝卜会获得生命恢复效果").m_130940_(ChatFormatting.GOLD));
    }
}
