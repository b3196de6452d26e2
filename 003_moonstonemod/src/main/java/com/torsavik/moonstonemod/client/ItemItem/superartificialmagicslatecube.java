/*
 * Curio item that raises the damage dealt by players wearing it. The constructor binds
 * onLivingDamage to this instance. That handler inspects the damage source's m_7639_ entity and
 * scales the damage amount when it is a Player holding this curio. The Curios capability keeps the
 * item on death, sets an equip sound and allows equipping by use.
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
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.TooltipFlag;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.storage.loot.LootContext;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.api.distmarker.OnlyIn;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.common.capabilities.ICapabilityProvider;
import net.minecraftforge.event.entity.living.LivingDamageEvent;

import top.theillusivec4.curios.api.SlotContext;
import top.theillusivec4.curios.api.type.capability.ICurio;

public class superartificialmagicslatecube extends AAA {
    public superartificialmagicslatecube() {
        MinecraftForge.EVENT_BUS.addListener(this::onLivingDamage);
    }
    /**
     * A null or non-player m_7639_ fails the instanceof test and returns. The multiplier is 1.2,
     * so 10 damage becomes 12. It applies to any entity being hurt, because only the source is
     * checked.
     */
    private void onLivingDamage(LivingDamageEvent event){
        if(!(event.getSource().m_7639_() instanceof Player)){
            return;
        }
        Player player=(Player) event.getSource().m_7639_();
        if(Handler.hasCurio(player,this)){
            event.setAmount((float) (event.getAmount()*1.2));
        }
    }
    /**
     * Adds no attribute modifiers or tick behaviour here; the damage boost comes from the listener
     * above.
     */
    @Override
    public ICapabilityProvider initCapabilities(final ItemStack stack, final CompoundTag nbt) {
        return CurioItemCapability.createProvider(new ICurio() {
            @Override
            public ItemStack getStack() {
                return stack;
            }

            @Nonnull
            @Override
            public DropRule getDropRule(SlotContext slotContext, DamageSource source, int lootingLevel,
                                        boolean recentlyHit) {


                // Keeps the item in its slot on death, whatever the damage source or looting
                // level.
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
        tooltip.add(Component.m_237115_("-增加20%攻击伤害").m_130940_(ChatFormatting.GOLD));
    }
}
