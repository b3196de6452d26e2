/*
 * Defines a worn item that speeds up its wearer only while running, softens falls by a fifth and
 * trails particles. The constructor hooks a LivingFallEvent listener onto the Forge bus.
 * getSpeedBonus supplies the movement-speed modifier that curioTick adds or removes on every tick
 * according to the wearer's running state (m_20142_). The bonus is therefore kept in step with
 * running by checking every tick, not by events. The other ICurio hooks fix the drop, sound, equip
 * and fortune behaviour, and the client tooltip describes both effects.
 */
package com.torsavik.moonstonemod.items.P;

import com.torsavik.moonstonemod.generic.AAA;
import com.torsavik.moonstonemod.generic.CurioItemCapability;
import com.torsavik.moonstonemod.handler.Handler;

import java.util.List;
import java.util.UUID;

import javax.annotation.Nonnull;
import javax.annotation.Nullable;

import net.minecraft.ChatFormatting;
import net.minecraft.core.particles.ParticleTypes;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.network.chat.Component;
import net.minecraft.sounds.SoundEvents;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.ai.attributes.AttributeInstance;
import net.minecraft.world.entity.ai.attributes.AttributeModifier;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.TooltipFlag;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.storage.loot.LootContext;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.api.distmarker.OnlyIn;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.common.capabilities.ICapabilityProvider;
import net.minecraftforge.event.entity.living.LivingFallEvent;

import top.theillusivec4.curios.api.SlotContext;
import top.theillusivec4.curios.api.type.capability.ICurio;

public class cloub extends AAA {

    public cloub() {
        // Each constructed instance registers its own listener on the Forge bus.
        MinecraftForge.EVENT_BUS.addListener(this::onLivingFallEvent);
    }

    private void onLivingFallEvent(LivingFallEvent event) {
        if (Handler.hasCurio(event.getEntity(), this)) {
            // Scales whatever multiplier earlier listeners left: 1.0 becomes 0.8, and 0.5 becomes
            // 0.4.
            event.setDamageMultiplier((float) (event.getDamageMultiplier()*0.8));
        }
    }

    private static AttributeModifier getSpeedBonus()
    {
        // Flat amount added to the attribute's value under the ADDITION operation.
        double speedBonus = 0.03;
        // A new object is built on every call, but it carries a fixed UUID. That UUID is what lets
        // the check and removal in curioTick match the copy applied on an earlier tick.
        return new AttributeModifier(UUID.fromString("99fa0537-90b9-481a-bc76-4650987faba3"),"asxzc",speedBonus, AttributeModifier.Operation.ADDITION);
    }

    @Override
    public ICapabilityProvider initCapabilities(ItemStack stack, @Nullable CompoundTag nbt) {
        return CurioItemCapability.createProvider
                (new ICurio() {
                    @Override
                    public ItemStack getStack() {
                        return stack;
                    }

                    @Override
                    public void curioTick(SlotContext slotContext) {
                        LivingEntity livingEntity = slotContext.entity();
                        // The attribute instance is fetched every tick, so the add and remove
                        // below act on the wearer's current modifiers.
                        final AttributeInstance speed = slotContext.entity().m_21051_(Attributes.f_22279_);
                        final AttributeModifier speedBonus = getSpeedBonus();

                        if (livingEntity.m_20142_()){
                            //我在跑 speed不包含bonus 我没有bonus
                            if (!speed.m_22109_(speedBonus)){
                                // addTransientModifier不能给已有属性双倍,但是我没有所以可以给我+bonus
                                speed.m_22125_(speedBonus);
                            }
                        }
                        //不在跑
                        if (!livingEntity.m_20142_()){
                            //我没在跑
                            if (speed.m_22109_(speedBonus)){
                                //我有额外移速 清楚我的额外移速
                                speed.m_22130_(speedBonus);
                            }
                        }
                        // Spawns one motionless particle at the wearer's position on every tick,
                        // whether the wearer is running or not.
                        livingEntity.m_9236_().m_7106_(ParticleTypes.f_123796_,livingEntity.m_20185_(),livingEntity.m_20186_(),livingEntity.m_20189_(), 0, 0, 0);
                    }


                    @Override
                    @Nonnull
                    public DropRule getDropRule(SlotContext slotContext, DamageSource source, int lootingLevel, boolean recentlyHit) {
                        // ALWAYS_KEEP keeps the item on the wearer at death.
                        return DropRule.ALWAYS_KEEP;
                    }

                    @Override
                    @Nonnull
                    public SoundInfo getEquipSound(SlotContext slotContext) {
                        // Equip sound at volume 1 and pitch 1.
                        return new SoundInfo(SoundEvents.f_11676_, 1, 1);
                    }

                    @Override
                    public boolean canEquipFromUse(SlotContext slot) {
                        // Returning true lets the item be equipped straight from use.
                        return true;
                    }

                    @Override
                    public int getFortuneLevel(SlotContext slotContext, @Nullable LootContext lootContext) {
                        // Adds no fortune levels to loot.
                        return 0;
                    }

                }
                );
    }

    @OnlyIn(Dist.CLIENT)
    @Override
    public void m_7373_(ItemStack stack, @Nullable Level level, List<Component> tooltip, TooltipFlag flags) {
        super.m_7373_(stack, level, tooltip, flags);

        // Gold tooltip lines: 30% more sprint speed and 20% less fall damage.
        tooltip.add(Component.m_237115_("-增加30%冲刺速度").m_130940_(ChatFormatting.GOLD));
        tooltip.add(Component.m_237115_("-减少20%摔落伤害").m_130940_(ChatFormatting.GOLD));


    }
}
