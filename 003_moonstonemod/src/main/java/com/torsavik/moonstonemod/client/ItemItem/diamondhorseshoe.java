/*
 * Curio item that softens damage taken by its wearer. The constructor subscribes two listeners to
 * the Forge event bus. Whenever Handler.hasCurio finds this item on the entity, they scale hurt
 * damage by 0.9 and the fall damage multiplier by 0.5. initCapabilities supplies an ICurio that
 * adds 0.5 step height. The tooltip lists the three effects after the parent's lines.
 */
package com.torsavik.moonstonemod.client.ItemItem;

import com.google.common.collect.LinkedHashMultimap;
import com.google.common.collect.Multimap;
import com.torsavik.moonstonemod.generic.AAA;
import com.torsavik.moonstonemod.generic.CurioItemCapability;
import com.torsavik.moonstonemod.handler.Handler;

import java.util.List;
import java.util.UUID;

import javax.annotation.Nonnull;
import javax.annotation.Nullable;

import net.minecraft.ChatFormatting;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.network.chat.Component;
import net.minecraft.sounds.SoundEvents;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.entity.ai.attributes.Attribute;
import net.minecraft.world.entity.ai.attributes.AttributeModifier;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.TooltipFlag;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.storage.loot.LootContext;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.api.distmarker.OnlyIn;
import net.minecraftforge.common.ForgeMod;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.common.capabilities.ICapabilityProvider;
import net.minecraftforge.event.entity.living.LivingFallEvent;
import net.minecraftforge.event.entity.living.LivingHurtEvent;

import top.theillusivec4.curios.api.SlotContext;
import top.theillusivec4.curios.api.type.capability.ICurio;

public class diamondhorseshoe extends AAA {

    public diamondhorseshoe() {
        // The listeners are bound to this instance, so every construction adds another pair and
        // the scaling stacks. The item must therefore be created only once.
        MinecraftForge.EVENT_BUS.addListener(this::onLivingHurtEvent);
        MinecraftForge.EVENT_BUS.addListener(this::onLivingFallEvent);
    }

    private void onLivingHurtEvent(LivingHurtEvent event) {
        // The event fires for every hurt living entity, and the check against this instance limits
        // the effect to wearers.
        if (Handler.hasCurio(event.getEntity(), this)) {
            // The amount is widened to double and narrowed back to float, so 10 damage becomes 9.
            event.setAmount((float) ((double) (event.getAmount()) * 0.9));
        }
    }

    private void onLivingFallEvent(LivingFallEvent event) {
        if (Handler.hasCurio(event.getEntity(), this)) {
            // A multiplier of 1.0 becomes 0.5. Fall damage that still lands also passes through
            // the hurt listener, so 10 becomes 10 × 0.5 × 0.9 = 4.5.
            event.setDamageMultiplier((float) ((double) (event.getDamageMultiplier()) * 0.5));
        }
    }

    @Nullable
    @Override
    public ICapabilityProvider initCapabilities(ItemStack c, @Nullable CompoundTag nbt) {
        return CurioItemCapability.createProvider(new ICurio() {

            @Override
            public ItemStack getStack() {
                return c;
            }

            public Multimap<Attribute, AttributeModifier> getAttributeModifiers(SlotContext slotContext, UUID uuid) {
                slotContext.entity();
                Multimap<Attribute, AttributeModifier> atts = LinkedHashMultimap.create();
                // ADDITION adds 0.5 to the entity's step height, so a wearer at 0.6 can step 1.1
                // blocks.
                atts.put(ForgeMod.STEP_HEIGHT_ADDITION.get(), new AttributeModifier(uuid, "moonstone:STEP_HEIGHT_ADDITION", 0.5, AttributeModifier.Operation.ADDITION));
                return atts;
            }

            @Nonnull
            @Override
            public DropRule getDropRule(SlotContext slotContext, DamageSource source, int lootingLevel, boolean recentlyHit) {
                // ALWAYS_KEEP keeps the item in its slot on death.
                return DropRule.ALWAYS_KEEP;
            }

            @Nonnull
            @Override
            public SoundInfo getEquipSound(SlotContext slotContext) {
                return new SoundInfo(SoundEvents.f_11676_, 1.0f, 1.0f);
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

    @Override
    @OnlyIn(Dist.CLIENT)
    public void m_7373_(ItemStack pStack, @Nullable Level pLevel, List<Component> pTooltip, TooltipFlag pFlag) {
        super.m_7373_(pStack, pLevel, pTooltip, pFlag);
        // One gold line per effect, appended after super's lines.
        pTooltip.add(Component.m_237115_("-受到的伤害减少10%").m_130940_(ChatFormatting.GOLD));
        pTooltip.add(Component.m_237115_("-摔落伤害减少50%").m_130940_(ChatFormatting.GOLD));
        pTooltip.add(Component.m_237115_("-增加0.5的台步高度").m_130940_(ChatFormatting.GOLD));
    }
}
