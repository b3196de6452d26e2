/*
 * Defines a single-stack curio item that cuts the damage its wearer takes from certain mobs. A
 * LivingHurtEvent listener registered in the constructor checks each hurt entity: if
 * Handler.hasCurio finds this item, and the source's m_7639_ is a Mob for which m_21222_ is true,
 * it lowers the damage by a quarter. The capability from initCapabilities adds one slotslot slot,
 * keeps the item on death and refuses a second shell.
 */
package com.torsavik.moonstonemod.items.M;

import com.google.common.collect.LinkedHashMultimap;
import com.google.common.collect.Multimap;
import com.torsavik.moonstonemod.generic.CurioItemCapability;
import com.torsavik.moonstonemod.handler.Handler;
import com.torsavik.moonstonemod.init.InIt;

import java.util.List;
import java.util.UUID;

import javax.annotation.Nonnull;
import javax.annotation.Nullable;

import net.minecraft.ChatFormatting;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.network.chat.Component;
import net.minecraft.sounds.SoundEvents;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.Mob;
import net.minecraft.world.entity.ai.attributes.Attribute;
import net.minecraft.world.entity.ai.attributes.AttributeModifier;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Rarity;
import net.minecraft.world.item.TooltipFlag;
import net.minecraft.world.level.Level;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.api.distmarker.OnlyIn;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.common.capabilities.ICapabilityProvider;
import net.minecraftforge.event.entity.living.LivingHurtEvent;

import top.theillusivec4.curios.api.CuriosApi;
import top.theillusivec4.curios.api.SlotContext;
import top.theillusivec4.curios.api.type.capability.ICurio;

public class Msnailshell extends Item {

    public Msnailshell() {
        super(new Properties().m_41487_(1).m_41497_(Rarity.create("themsnailshell", ChatFormatting.GREEN)));
        // The listener belongs to this instance and sees every hurt event in the game, so the
        // checks below narrow it to wearers.
        MinecraftForge.EVENT_BUS.addListener(this::onLivingHurt);
    }

    private void onLivingHurt(LivingHurtEvent event) {
        LivingEntity livingEntity = event.getEntity();
        if (Handler.hasCurio(livingEntity, this)) {
            // Both conditions must hold; if m_7639_ gives no Mob, including null, instanceof fails
            // and the damage is unchanged.
            if (event.getSource().m_7639_() instanceof Mob mob && mob.m_21222_()) {
                // Subtracts a quarter of the current amount, e.g. 8.0 becomes 8.0 - 2.0 = 6.0; the
                // math is done in double and cast back to float.
                event.setAmount((float) (event.getAmount() - (event.getAmount() * 0.25)));
            }
        }
    }

    @Override

    public ICapabilityProvider initCapabilities(ItemStack stack, CompoundTag nbt) {
        // Each stack gets its own ICurio bound to that stack, which getStack returns.
        return CurioItemCapability.createProvider(new ICurio() {
            @Override
            public Multimap<Attribute, AttributeModifier> getAttributeModifiers(SlotContext slotContext, UUID uuid) {
                // 增加1个slotslot饰品栏位
                Multimap<Attribute, AttributeModifier> atts = LinkedHashMultimap.create();
                // ADDITION of 1.0 raises the slotslot count by exactly one while the shell is
                // worn.
                CuriosApi.getCuriosHelper().addSlotModifier(atts, "slotslot", uuid, 1.0, AttributeModifier.Operation.ADDITION);
                return atts;
            }

            @Override
            public ItemStack getStack() {
                return stack;
            }

            @Nonnull
            public DropRule getDropRule(SlotContext slotContext, DamageSource source, int lootingLevel, boolean recentlyHit) {
                // The shell stays with the wearer on death instead of dropping.
                return DropRule.ALWAYS_KEEP;
            }

            @Nonnull
            public SoundInfo getEquipSound(SlotContext slotContext) {
                return new SoundInfo(SoundEvents.f_11676_, 1.0f, 1.0f);
            }

            public boolean canEquip(SlotContext slotContext) {
                // Blocks equipping while Handler.hasCurio already finds a shell on the entity, so
                // a second one cannot be worn with the first.
                return !Handler.hasCurio(slotContext.entity(), InIt.Msnailshell.get());
            }

            @Override
            public boolean canEquipFromUse(SlotContext slot) {
                // Equipping by using the item from the hand is allowed.
                return true;
            }

        });
    }

    @Override
    @OnlyIn(Dist.CLIENT)
    public void m_7373_(ItemStack stack, @Nullable Level level, List<Component> tooltip, TooltipFlag flags) {
        super.m_7373_(stack, level, tooltip, flags);
        tooltip.add(Component.m_237115_("-25% 来自亡灵生物的伤害").m_130940_(ChatFormatting.DARK_GREEN));

    }


}
