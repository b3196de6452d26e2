/*
 * Curio item whose constructor adds a heal listener to the Forge event bus. Each LivingHealEvent
 * on a player wearing it has its amount scaled up by how far m_21223_() sits below m_21233_(). The
 * capability from initCapabilities keeps the item on death, refuses a second copy and allows
 * removal only for players passing m_7500_(). The tooltip switches its detail lines on
 * Screen.m_96638_().
 */
package com.torsavik.moonstonemod.theVirus.necroaDNA;

import com.torsavik.moonstonemod.CCC;
import com.torsavik.moonstonemod.generic.CurioItemCapability;
import com.torsavik.moonstonemod.Handler;

import java.util.List;

import javax.annotation.Nullable;

import net.minecraft.ChatFormatting;
import net.minecraft.client.gui.screens.Screen;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.network.chat.Component;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.TooltipFlag;
import net.minecraft.world.level.Level;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.common.capabilities.ICapabilityProvider;
import net.minecraftforge.event.entity.living.LivingHealEvent;

import org.jetbrains.annotations.NotNull;

import top.theillusivec4.curios.api.SlotContext;
import top.theillusivec4.curios.api.type.capability.ICurio;

public class synthesis extends CCC {
    public synthesis() {
        MinecraftForge.EVENT_BUS.addListener(this::onHeal);
    }

    private void onHeal(LivingHealEvent event){
        if(event.getEntity() instanceof Player player){
            if(Handler.hasCurio(player,this)) {
                // Healing bonus grows with the share of missing health
                float m = 100F-(player.m_21223_()/player.m_21233_())*100F;
                // The multiplier runs from 1 when m_21223_() equals m_21233_() toward 2 as it
                // nears 0. The 75 above gives 1.75, turning a heal of 4 into 7. An m_21223_()
                // above m_21233_() makes m negative and the multiplier drops below 1.
                float multiplier = (m/100F)+1F;
                // The scaled amount replaces the event's value, so listeners running afterward see
                // it.
                event.setAmount(event.getAmount()*multiplier);
            }
        }
    }

    @Override
    public ICapabilityProvider initCapabilities(ItemStack stack, @Nullable CompoundTag nbt)
    {
        return CurioItemCapability.createProvider(new ICurio()
        {
            @Override
            public ItemStack getStack() {
                return stack;
            }

            @NotNull
            @Override
            public DropRule getDropRule(SlotContext slotContext, DamageSource source, int lootingLevel, boolean recentlyHit) {
                return DropRule.ALWAYS_KEEP;
            }

            @Override
            public boolean canEquip(SlotContext slotContext) {
                if (slotContext.entity() instanceof Player player){
                    // As with the other items in this package, a second copy is refused once
                    // Handler.hasCurio finds the same item on the player.
                    return ! Handler.hasCurio(player,getStack().m_41720_());
                }
                return true;
            }

            @Override
            public boolean canUnequip(SlotContext slotContext) {
                if (slotContext.entity() instanceof Player player){
                    if (player.m_7500_()){
                        return true;
                    }
                }
                return false;
            }


        });
    }
    public void m_7373_(ItemStack stack, @Nullable Level level, List<Component> tooltip, TooltipFlag flagIn) {
        super.m_7373_(stack, level, tooltip, flagIn);
        if (Screen.m_96638_()) {
            tooltip.add(Component.m_237115_(""));
            tooltip.add(Component.m_237115_("·使病原体的神经再生蛋白的能力得以加强").m_130940_(ChatFormatting.RED));
            tooltip.add(Component.m_237115_("·增加受到重型颅脑损伤的感染者的再生能力").m_130940_(ChatFormatting.RED));
        } else {
            tooltip.add(Component.m_237115_(""));
            tooltip.add(Component.m_237115_("·按下[SHIFT]查看").m_130940_(ChatFormatting.DARK_RED));
        }

        tooltip.add(Component.m_237115_(""));
        tooltip.add(Component.m_237115_("·进化不可逆！").m_130940_(ChatFormatting.RED).m_130940_(ChatFormatting.BOLD));
        tooltip.add(Component.m_237115_("·它将与你融为一体！").m_130940_(ChatFormatting.RED).m_130940_(ChatFormatting.BOLD));
    }
}
