/*
 * Defines a Curios accessory that halves three kinds of incoming damage for its wearer and spawns
 * a particle at the wearer on each curio tick. The constructor registers onLivingHurtEvent on the
 * Forge event bus. That listener uses Handler.hasCurio with this instance to decide whether the
 * hurt entity wears the badge. initCapabilities supplies the ICurio whose curioTick emits the
 * particle. The damage path and the tick path share no state beyond the item instance itself.
 */
package com.torsavik.moonstonemod.items.P;

import com.torsavik.moonstonemod.generic.AAA;
import com.torsavik.moonstonemod.generic.CurioItemCapability;
import com.torsavik.moonstonemod.handler.Handler;

import java.util.List;

import javax.annotation.Nonnull;
import javax.annotation.Nullable;

import net.minecraft.ChatFormatting;
import net.minecraft.core.particles.ParticleTypes;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.network.chat.Component;
import net.minecraft.sounds.SoundEvents;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.damagesource.DamageTypes;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.TooltipFlag;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.storage.loot.LootContext;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.api.distmarker.OnlyIn;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.common.capabilities.ICapabilityProvider;
import net.minecraftforge.event.entity.living.LivingHurtEvent;

import top.theillusivec4.curios.api.SlotContext;
import top.theillusivec4.curios.api.type.capability.ICurio;

public class obsidianbadge extends AAA {

    /**
     * Every constructed instance adds its own listener, and each listener tests only for that
     * instance. Building a second instance would add a second listener.
     */
    public obsidianbadge(){

        MinecraftForge.EVENT_BUS.addListener(this::onLivingHurtEvent);
    }

    /**
     * The else-if chain means a source that matches several of the listed types is still halved
     * only once. For example, 8 damage of the first type becomes 4.0F. Types not listed pass
     * through unchanged. The product is computed as a double and cast back to float.
     */
    private void onLivingHurtEvent(LivingHurtEvent event) {
        if(Handler.hasCurio(event.getEntity(), this)) {
            if(event.getSource().m_276093_(DamageTypes.f_268546_)) {//岩浆伤害
                event.setAmount((float) (event.getAmount() * 0.5));
            }
             else if(event.getSource().m_276093_(DamageTypes.f_268631_)) {//火焰伤害
                event.setAmount((float) (event.getAmount() * 0.5));
            }
             else if(event.getSource().m_276093_(DamageTypes.f_268468_)) {//灼烧伤害
                event.setAmount((float) (event.getAmount() * 0.5));
            }
        }
    }
    @org.jetbrains.annotations.Nullable
    @Override
    public ICapabilityProvider initCapabilities(ItemStack stack, @org.jetbrains.annotations.Nullable CompoundTag nbt) {
        ICurio curio =new ICurio() {

            @Override
            public ItemStack getStack() {
                return stack;
            }
            // Runs on each curio tick without an m_5776_ check. It calls the level's m_7106_ with
            // particle type f_123788_, the entity's m_20185_, m_20186_ and m_20189_ values, and
            // zero for the last three arguments.
            public void curioTick(SlotContext slotContext) {
                LivingEntity livingEntity = slotContext.entity();
                livingEntity.m_9236_().m_7106_(ParticleTypes.f_123788_, livingEntity.m_20185_(), livingEntity.m_20186_(), livingEntity.m_20189_(),
                       0,
                        0,
                        0);
            }

            // Returning true lets the player equip the badge by using it.
            @Override
            public boolean canEquipFromUse(SlotContext slot) {
                return true;
            }

            // Returning 0 means the badge adds no fortune bonus.
            @Override
            public int getFortuneLevel(SlotContext slotContext, @org.jetbrains.annotations.Nullable LootContext lootContext) {
                return 0;
            }

            // ALWAYS_KEEP keeps the badge on death.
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
     * Client-only tooltip. One gold line is appended after the inherited ones.
     */
    @OnlyIn(Dist.CLIENT)
    @Override
    public void m_7373_(ItemStack stack, @Nullable Level level, List<Component> tooltip, TooltipFlag flags) {
        super.m_7373_(stack, level, tooltip, flags);
        tooltip.add(Component.m_237115_("-减少50%来自火焰和岩浆的伤害").m_130940_(ChatFormatting.GOLD));
    }
}
