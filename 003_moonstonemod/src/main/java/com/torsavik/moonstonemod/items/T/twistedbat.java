/*
 * Defines a curio item that heals its wearer by a share of the damage they deal. Each constructed
 * twistedbat registers its own onLivingDamage listener on the Forge event bus. That listener heals
 * the attacking player only when Handler.hasCurio reports true for them and this item. The ICurio
 * built in initCapabilities supplies only Curios settings: drop rule, equip sound, equip-from-use
 * and fortune.
 */
package com.torsavik.moonstonemod.items.T;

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

public class twistedbat extends AAA
{
    public twistedbat()
    {
        // Registration happens in the constructor, so each new instance adds another listener. The
        // method reference is bound to this instance, which the listener then passes to hasCurio.
        MinecraftForge.EVENT_BUS.addListener(this::onLivingDamage);
    }

    private void onLivingDamage(LivingDamageEvent event) {
        // Only damage whose source's m_7639_() is a Player counts. Any other result, including
        // null, fails the instanceof test and skips healing.
        if (event.getSource().m_7639_() instanceof Player player) {
            if (Handler.hasCurio(player, this)) {
                // Heals one fifth of the event amount using float division: 10 damage heals 2.0,
                // and 3 damage heals 0.6.
                player.m_5634_(event.getAmount() / 5);
            }
        }
    }


    @Nullable
    @Override
    public ICapabilityProvider initCapabilities(ItemStack stack, @Nullable CompoundTag nbt)
    {
        // The ICurio captures stack, so getStack returns the stack being given capabilities.
        return CurioItemCapability.createProvider(new ICurio() {
            @Override
            public ItemStack getStack()
            {
                return stack;
            }
            @Nonnull
            @Override
            public DropRule getDropRule(SlotContext slotContext, DamageSource source, int lootingLevel, boolean recentlyHit)
            {
                return DropRule.ALWAYS_KEEP;
            }
            @Nonnull
            @Override
            public SoundInfo getEquipSound(SlotContext slotContext)
            {
                return new SoundInfo(SoundEvents.f_11676_, 1.0F, 1.0F);
            }
            @Override
            public boolean canEquipFromUse(SlotContext slot) {
                // 允许使用物品直接穿戴到饰品槽的方式，默认false
                return true;
            }
            @Override
            public int getFortuneLevel(SlotContext slotContext, @Nullable LootContext lootContext) {
                // 饰品幸运等级，对矿物等材料掉落效果产生影响，默认0
                return 0;
            }


        });
    }
    @OnlyIn(Dist.CLIENT)
    @Override
    public void m_7373_(ItemStack stack, @Nullable Level worldIn, List<Component> tooltip, TooltipFlag flagIn) {
        super.m_7373_(stack, worldIn, tooltip, flagIn);
        tooltip.add(Component.m_237115_("-提供20%的吸血效果").m_130940_(ChatFormatting.RED));

    }
}
