/*
 * Defines a lighter version of the same kind of curio: while worn, it shrinks incoming damage and
 * fall damage and explains this in its tooltip. Listeners are registered on the Forge event bus
 * when the item is constructed. Each listener acts only after Handler.hasCurio confirms that the
 * entity wears this instance. Per-stack curio behaviour comes from initCapabilities, and the
 * tooltip is extended through m_7373_ after the parent's lines.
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
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.TooltipFlag;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.storage.loot.LootContext;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.api.distmarker.OnlyIn;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.common.capabilities.ICapabilityProvider;
import net.minecraftforge.event.entity.living.LivingFallEvent;
import net.minecraftforge.event.entity.living.LivingHurtEvent;

import top.theillusivec4.curios.api.SlotContext;
import top.theillusivec4.curios.api.type.capability.ICurio;

public class ironhorseshoe extends AAA {
    public ironhorseshoe(){
        // Registration happens once per constructed instance, so creating the item more than once
        // multiplies the listeners.
        MinecraftForge.EVENT_BUS.addListener(this::onLivingHurtEvent);
        MinecraftForge.EVENT_BUS.addListener(this::onLivingFallEvent);
    }
    private void onLivingHurtEvent(LivingHurtEvent event){
        if(Handler.hasCurio(event.getEntity(), this)){
            // A 0.95 factor, so 20 damage becomes 19. If another item's listener also passes its
            // own Handler.hasCurio check, the factors multiply; for example, 0.95 × 0.925 ≈ 0.879.
            event.setAmount((float) (event.getAmount() * 0.95));
        }
    }
    private void onLivingFallEvent(LivingFallEvent event){
        if(Handler.hasCurio(event.getEntity(), this)){
            // The existing multiplier is scaled by 0.75, so a default of 1.0 becomes 0.75, a 25%
            // cut to fall damage.
            event.setDamageMultiplier((float) (event.getDamageMultiplier() * 0.75));
        }
    }
    @Override
    public ICapabilityProvider initCapabilities(final ItemStack stack, CompoundTag nbt) {
        return CurioItemCapability.createProvider(new ICurio() {
            @Override
            public ItemStack getStack() {
                return stack;
            }

            @Nonnull
            @Override
            public DropRule getDropRule(SlotContext slotContext, DamageSource source, int lootingLevel, boolean recentlyHit) {
                // The item is never dropped from its slot when the wearer dies.
                return DropRule.ALWAYS_KEEP;
            }

            @Nonnull
            @Override
            public SoundInfo getEquipSound(SlotContext slotContext) {
                // Equipping plays SoundEvents.f_11676_ at volume 1 and pitch 1.
                return new SoundInfo(SoundEvents.f_11676_, 1.0f, 1.0f);
            }

            @Override
            public boolean canEquipFromUse(SlotContext slot) {
                // Returning true allows the stack to go into a curio slot by using the item
                // directly.
                return true;
            }

            @Override
            public int getFortuneLevel(SlotContext slotContext, @Nullable LootContext lootContext) {
                return 0;
            }
        });
    }
    @Override
    @OnlyIn(Dist.CLIENT)
    public void m_7373_(ItemStack stack, @Nullable Level level, List<Component> list, TooltipFlag flag) {
        super.m_7373_(stack, level, list, flag);
        // The percentages in this text repeat the 0.95 and 0.75 factors above and must be kept in
        // step with them by hand.
        list.add(Component.m_237115_("-受到的伤害减少5%").m_130940_(ChatFormatting.GOLD));
        list.add(Component.m_237115_("-摔落伤害减少25%").m_130940_(ChatFormatting.GOLD));
    }
}
