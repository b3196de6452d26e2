/*
 * Defines an equippable curio item. On the side where f_19853_.m_5776_() is false, its per-tick
 * hook calls m_7911_(1.0f) on the wearer once every 19 values of f_19797_, unless the player's
 * m_36335_() reports the item. initCapabilities wraps an anonymous ICurio bound to the given stack
 * through CurioItemCapability, and the tooltip method adds one fixed gold line.
 */
package com.torsavik.moonstonemod.items.P;

import com.torsavik.moonstonemod.generic.CurioItemCapability;

import java.util.List;

import javax.annotation.Nonnull;
import javax.annotation.Nullable;

import net.minecraft.ChatFormatting;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.network.chat.Component;
import net.minecraft.sounds.SoundEvents;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Rarity;
import net.minecraft.world.item.TooltipFlag;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.storage.loot.LootContext;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.api.distmarker.OnlyIn;
import net.minecraftforge.common.capabilities.ICapabilityProvider;

import org.jetbrains.annotations.NotNull;

import top.theillusivec4.curios.api.SlotContext;
import top.theillusivec4.curios.api.type.capability.ICurio;

public class titanstone extends Item{

	/**
	 * Configures the Item properties with m_41487_(1) and Rarity.EPIC; every stack of this item
	 * shares them.
	 */
	public titanstone() {
        super(new Properties().m_41487_(1).m_41497_(Rarity.EPIC));
    }


    @Override
    public ICapabilityProvider initCapabilities(ItemStack stack, @Nullable CompoundTag nbt) {
        // Each stack gets its own ICurio, whose getStack returns the stack captured here, so
        // curioTick reads the Item from the worn stack.
        return CurioItemCapability.createProvider(new ICurio(){
			
			@Override
            public void curioTick(SlotContext slotContext) {
                LivingEntity livingEntity = slotContext.entity();
                // The cast runs on every tick before any side check, so the wearer must be a
                // Player.
                Player player = (Player) slotContext.entity();
                @NotNull Item itemStack = this.getStack().m_41720_();
                // Leaves at once where m_5776_() is true, so the call below happens on only one
                // side.
                if (livingEntity.f_19853_.m_5776_()){
                    return;
                }

                // Fires when f_19797_ is a multiple of 19 (0, 19, 38, ...), and is skipped while
                // m_36335_().m_41519_ is true for this Item.
                if (livingEntity.f_19797_ % 19 == 0 && !player.m_36335_().m_41519_(itemStack)) {
                    livingEntity.m_7911_(1.0f);
                }
            }

            
            public ItemStack getStack() {
                return stack;
            }

            
            @Nonnull
            public DropRule getDropRule(SlotContext slotContext, DamageSource source, int lootingLevel, boolean recentlyHit) {
                // ALWAYS_KEEP leaves the curio with its wearer on death instead of dropping it.
                return DropRule.ALWAYS_KEEP;
            }
    
            
            @Nonnull
            public SoundInfo getEquipSound(SlotContext slotContext) {
                // The equip sound plays at volume 1.0 and pitch 1.0.
                return new SoundInfo(SoundEvents.f_11676_, 1.0f, 1.0f);
            }
    
            
            // Returning true lets the item be equipped straight from use, and getFortuneLevel
            // below adds no fortune.
            public boolean canEquipFromUse(SlotContext slot) {
                return true;
            }
    
            
            public int getFortuneLevel(SlotContext slotContext, @Nullable LootContext lootContext) {
                return 0;
            }


        });
    }

    @Override
    @OnlyIn(Dist.CLIENT)
    public void m_7373_(ItemStack stack, @Nullable Level level, List<Component> tooltip, TooltipFlag flags) {
        super.m_7373_(stack, level, tooltip, flags);
        // Appended after the lines added by super, so it shows below them.
        tooltip.add(Component.m_237115_("-每秒都会获得1点伤害吸收效果").m_130940_(ChatFormatting.GOLD));
    }

}
