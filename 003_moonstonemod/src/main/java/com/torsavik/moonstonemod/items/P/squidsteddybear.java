/*
 * Defines a Curios accessory that strikes back when its wearer blocks with a shield. The
 * constructor registers onShieldBlock on the Forge event bus. The listener checks isEquippedBy
 * against this instance, then hurts and pushes the entity behind the blocked damage source. The
 * ICurio from initCapabilities has no tick logic and only sets the equip, drop and sound behavior.
 */
package com.torsavik.moonstonemod.items.P;

import com.torsavik.moonstonemod.generic.AAA;
import com.torsavik.moonstonemod.generic.CurioItemCapability;

import java.util.List;

import javax.annotation.Nonnull;
import javax.annotation.Nullable;

import net.minecraft.ChatFormatting;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.network.chat.Component;
import net.minecraft.sounds.SoundEvents;
import net.minecraft.util.Mth;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.projectile.EvokerFangs;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.TooltipFlag;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.storage.loot.LootContext;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.api.distmarker.OnlyIn;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.common.capabilities.ICapabilityProvider;
import net.minecraftforge.event.entity.living.ShieldBlockEvent;

import top.theillusivec4.curios.api.CuriosApi;
import top.theillusivec4.curios.api.SlotContext;
import top.theillusivec4.curios.api.type.capability.ICurio;

public class squidsteddybear extends AAA {
    /**
     * Returns false for a null entity. Otherwise it returns true when the Curios helper finds this
     * item equipped anywhere on the entity.
     */
    public boolean isEquippedBy(@Nullable LivingEntity entity) {
        return entity != null &&
                CuriosApi.getCuriosHelper().findEquippedCurio(this, entity).isPresent();
    }

    /**
     * Each instance registers its own listener, bound to itself.
     */
    public squidsteddybear(){

        MinecraftForge.EVENT_BUS.addListener(this::onShieldBlock);
    }

    private void onShieldBlock(ShieldBlockEvent event) {
        //操起小熊盾牌反制
        if(isEquippedBy(event.getEntity())) {
            // strength is the first argument of the m_147240_ push at the end of this method.
            float strength = 0.5F;
            // blocked damage without a living attacker has no one to strike back at
            if (!(event.getDamageSource().m_7639_() instanceof LivingEntity)) {
                return;
            }
            // attacker and attackerEntity refer to the same object. One is typed as LivingEntity
            // for m_147240_ and m_146908_, the other as Entity.
            LivingEntity attacker = (LivingEntity) event.getDamageSource().m_7639_();
            Entity attackerEntity = event.getDamageSource().m_7639_();
            EvokerFangs evoker = EntityType.f_20569_.m_20615_(attackerEntity.f_19853_);
            // The damage sent back is a tenth of what the shield absorbed: blocking 12 sends 1.2
            // back. The damage source is built from the attacker's own m_269291_().m_269425_().
            event.getDamageSource().m_7639_().m_6469_(attackerEntity.m_269291_().m_269425_(), event.getBlockedDamage()/10.0F);
            // The angle is the attacker's m_146908_ value in degrees multiplied by π/180, so 90
            // becomes about 1.5708. The negated Mth.m_14031_ of that angle and its plain
            // Mth.m_14089_ form the last two arguments, after strength 0.5.
            attacker.m_147240_(strength, -Mth.m_14031_((float) (attacker.m_146908_() * (Math.PI / 180))), Mth.m_14089_((float) (attacker.m_146908_() * (Math.PI / 180))));
        }
    }

/**
 * The ICurio captures the stack for getStack. It has no curioTick, so wearing the bear does
 * nothing on its own; its effect comes only from the shield-block listener.
 */
@org.jetbrains.annotations.Nullable
@Override
public ICapabilityProvider initCapabilities(ItemStack stack, @org.jetbrains.annotations.Nullable CompoundTag nbt) {
    ICurio curio =new ICurio() {

        @Override
        public ItemStack getStack() {
            return stack;
        }

        // Returning true lets the player equip the bear by using it.
        @Override
        public boolean canEquipFromUse(SlotContext slot) {
            return true;
        }

        @Override
        public int getFortuneLevel(SlotContext slotContext, @org.jetbrains.annotations.Nullable LootContext lootContext) {
            return 0;
        }

        // ALWAYS_KEEP keeps the bear on death.
        @Nonnull
        @Override
        public DropRule getDropRule(SlotContext slotContext, DamageSource source, int lootingLevel, boolean recentlyHit) {
            return DropRule.ALWAYS_KEEP;
        }
        // The equip sound is SoundEvents.f_11676_ at volume and pitch 1.
        @Nonnull
        @Override
        public SoundInfo getEquipSound(SlotContext slotContext) {
            return new SoundInfo(SoundEvents.f_11676_,1,1);
        }
    };
    return CurioItemCapability.createProvider(curio);
}

    /**
     * Client-only tooltip. One gold line is appended after the superclass lines.
     */
    @OnlyIn(Dist.CLIENT)
    @Override
    public void m_7373_(ItemStack stack, @Nullable Level level, List<Component> tooltip, TooltipFlag flags) {
        super.m_7373_(stack, level, tooltip, flags);
        tooltip.add(Component.m_237115_("-举盾时反击攻击者").m_130940_(ChatFormatting.GOLD));
    }
}
