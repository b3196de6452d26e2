/*
 * Defines an epic curio that cancels fall damage for its wearer and bounces them back up when they
 * land fast after a long fall. Falling is handled in two places. A LivingFallEvent listener,
 * registered on the Forge bus in the constructor, zeroes the damage multiplier. curioTick checks
 * every tick for a hard landing and reverses the wearer's vertical velocity. The rest of the
 * anonymous ICurio fixes the drop, sound, equip and fortune behaviour, and the client-only tooltip
 * lists both effects.
 */
package com.torsavik.moonstonemod.items.P;

import com.torsavik.moonstonemod.generic.CurioItemCapability;
import com.torsavik.moonstonemod.handler.Handler;

import java.util.List;

import javax.annotation.Nonnull;
import javax.annotation.Nullable;

import net.minecraft.ChatFormatting;
import net.minecraft.core.BlockPos;
import net.minecraft.core.particles.ParticleTypes;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.network.chat.Component;
import net.minecraft.sounds.SoundEvents;
import net.minecraft.sounds.SoundSource;
import net.minecraft.util.Mth;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Rarity;
import net.minecraft.world.item.TooltipFlag;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.storage.loot.LootContext;
import net.minecraft.world.phys.Vec3;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.api.distmarker.OnlyIn;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.common.capabilities.ICapabilityProvider;
import net.minecraftforge.event.entity.living.LivingFallEvent;

import top.theillusivec4.curios.api.SlotContext;
import top.theillusivec4.curios.api.type.capability.ICurio;

public class ball extends Item {

    public ball() {
        super(new Item.Properties().m_41487_(1).m_41499_(999999999).m_41497_(Rarity.EPIC));
        // Each constructed instance registers its own listener. That listener checks hasCurio
        // against this exact item, so it only reacts to wearers of this item.
        MinecraftForge.EVENT_BUS.addListener(this::onLivingFall);
    }

    private void onLivingFall(LivingFallEvent livingFallEvent){
        if (Handler.hasCurio(livingFallEvent.getEntity(),this)) {
            // A multiplier of 0 removes all fall damage, whatever the height.
            livingFallEvent.setDamageMultiplier(0);
        }
    }
    public static int anInt = 0;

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
                        // Velocity and position are read once, so the bounce test, the effects and
                        // the new velocity all use the same values.
                        Vec3 vec3 = livingEntity.m_20184_();
                        double x = livingEntity.m_20185_();
                        double y = livingEntity.m_20186_();
                        double z = livingEntity.m_20189_();
                        //下落距离>3 且 脚下不是空气 且 下落速度足够快  反弹
                        if (livingEntity.f_19789_ > 3 && !livingEntity.m_9236_().m_8055_(new BlockPos(Mth.m_14107_(x),Mth.m_14107_(y - 0.78),Mth.m_14107_(z))).m_60713_(Blocks.f_50016_) && vec3.f_82480_ < 0 && !(vec3.f_82480_ >= -0.65)) {
                            // Five particles are spawned: one at the wearer and one a block away
                            // along each horizontal axis, all with upward speed 0.2.
                            livingEntity.m_9236_().m_7106_(ParticleTypes.f_123753_, x, y, z, 0, 0.2, 0);
                            livingEntity.m_9236_().m_7106_(ParticleTypes.f_123753_, x + 1, y, z, 0, 0.2, 0);
                            livingEntity.m_9236_().m_7106_(ParticleTypes.f_123753_, x, y, z + 1, 0, 0.2, 0);
                            livingEntity.m_9236_().m_7106_(ParticleTypes.f_123753_, x - 1, y, z, 0, 0.2, 0);
                            livingEntity.m_9236_().m_7106_(ParticleTypes.f_123753_, x, y, z - 1, 0, 0.2, 0);
                            // The landing sound plays at the wearer's position with volume 0.8 and
                            // pitch 0.8.
                            livingEntity.m_9236_().m_6263_(null, x, y, z, SoundEvents.f_12384_, SoundSource.NEUTRAL, 0.8f, 0.8f);
                            // Bounce factor: a vertical speed of -1.0 becomes +0.85, while the
                            // horizontal speeds are kept as they are.
                            double d0 = 0.85;
                            livingEntity.m_20334_(vec3.f_82479_,-vec3.f_82480_ * d0,vec3.f_82481_);
                        }

                    }


                    @Override
                    @Nonnull
                    public DropRule getDropRule(SlotContext slotContext, DamageSource source, int lootingLevel, boolean recentlyHit) {
                        // ALWAYS_KEEP keeps the ball on the wearer at death.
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

        // Gold tooltip lines: a chance to bounce after falling from a height, and immunity to fall
        // damage.
        tooltip.add(Component.m_237115_("-从高处摔落有概率弹起").m_130940_(ChatFormatting.GOLD));
        tooltip.add(Component.m_237115_("-免疫摔落伤害").m_130940_(ChatFormatting.GOLD));


    }
}
