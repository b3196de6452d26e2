/*
 * While equipped, each curio tick applies three 10-tick effects to every Mob in a cube around the
 * wearer and surrounds each one with five particles. Players are not Mob subclasses, so they are
 * never affected, which matches the tooltip. initCapabilities wires the tick into an ICurio kept
 * on death, and m_7373_ builds the SHIFT-gated tooltip.
 */
package com.torsavik.moonstonemod.Gui;

import com.torsavik.moonstonemod.generic.AAA;
import com.torsavik.moonstonemod.generic.CurioItemCapability;

import java.util.List;

import javax.annotation.Nonnull;
import javax.annotation.Nullable;

import net.minecraft.ChatFormatting;
import net.minecraft.client.gui.screens.Screen;
import net.minecraft.core.particles.ParticleTypes;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.network.chat.Component;
import net.minecraft.sounds.SoundEvents;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.effect.MobEffects;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.Mob;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.TooltipFlag;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.storage.loot.LootContext;
import net.minecraft.world.phys.AABB;
import net.minecraft.world.phys.Vec3;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.api.distmarker.OnlyIn;
import net.minecraftforge.common.capabilities.ICapabilityProvider;

import top.theillusivec4.curios.api.SlotContext;
import top.theillusivec4.curios.api.type.capability.ICurio;

public class puresoulheart extends AAA{
    @Override
    public ICapabilityProvider initCapabilities(final ItemStack stack, final CompoundTag nbt) {
        return CurioItemCapability.createProvider(new ICurio() {

            @Nonnull
            @Override
            public DropRule getDropRule(SlotContext slotContext, DamageSource source, int looting, boolean recentlyHit) {
                // ALWAYS_KEEP keeps the item in the wearer's curio slot on death.
                return DropRule.ALWAYS_KEEP;
            }
            @Override
            public ItemStack getStack() {
                return stack;
            }
            @Override
            public void curioTick(SlotContext slotContext) {
                Entity entity = slotContext.entity();
                // The cube is centred 0.75 above the entity's position and reaches 6 each way, so
                // it spans 12 blocks per axis. Its corners lie about 10.4 blocks (6 times root 3)
                // from the centre, farther than the radius of 6 the tooltip gives.
                Vec3 centerPos =entity.m_20182_().m_82520_(0,0.75,0);
                double range=6;
                List<Mob> livingEntities =entity.f_19853_.m_45976_(
                        Mob.class,
                        new AABB(centerPos.f_82479_-range, centerPos.f_82480_-range, centerPos.f_82481_-range, centerPos.f_82479_ + range, centerPos.f_82480_ + range, centerPos.f_82481_ + range));
                // Each effect lasts 10 ticks at amplifier 0, with ambient and visible both false.
                // It is reapplied every tick, so it holds while the mob stays in range and lapses
                // about half a second after it leaves.
                for(Mob livingEntity : livingEntities){
                    livingEntity.m_7292_(new MobEffectInstance(MobEffects.f_19613_, 10, 0, false, false));
                    livingEntity.m_7292_(new MobEffectInstance(MobEffects.f_19597_, 10, 0, false, false));
                    livingEntity.m_7292_(new MobEffectInstance(MobEffects.f_19599_, 10, 0, false, false));
                    // Five particles spawn 1 above the mob's feet: one at its position and one
                    // offset by 1 on each of +x, +z, -x and -z. All get (0, 0.1, 0) as their last
                    // three arguments.
                    livingEntity.m_9236_().m_7106_(ParticleTypes.f_123746_, livingEntity.m_20185_(), livingEntity.m_20186_()+1,livingEntity.m_20189_(),0,0.1,0);
                    livingEntity.m_9236_().m_7106_(ParticleTypes.f_123746_, livingEntity.m_20185_()+1, livingEntity.m_20186_()+1,livingEntity.m_20189_(),0,0.1,0);
                    livingEntity.m_9236_().m_7106_(ParticleTypes.f_123746_, livingEntity.m_20185_(), livingEntity.m_20186_()+1,livingEntity.m_20189_()+1,0,0.1,0);
                    livingEntity.m_9236_().m_7106_(ParticleTypes.f_123746_, livingEntity.m_20185_()-1, livingEntity.m_20186_()+1,livingEntity.m_20189_(),0,0.1,0);
                    livingEntity.m_9236_().m_7106_(ParticleTypes.f_123746_, livingEntity.m_20185_(), livingEntity.m_20186_()+1,livingEntity.m_20189_()-1,0,0.1,0);

                }
            }

            @Nonnull
            @Override
            public ICurio.SoundInfo getEquipSound(SlotContext slotContext) {
                return new ICurio.SoundInfo(SoundEvents.f_11676_, 1.0F, 1.0F);
            }

            // Returning true allows equipping the item by using it.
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
    public void m_7373_(ItemStack itemstack, @Nullable Level world, List<Component> list, TooltipFlag flag) {
        super.m_7373_(itemstack,world,list,flag);
        // Details appear only when Screen.m_96638_() is true: creatures within 6 blocks are
        // weakened, players excluded, and ringed by soul particles. Otherwise a yellow hint to
        // hold SHIFT is shown.
        if(Screen.m_96638_()){
            list.add(Component.m_237115_("-削弱你身边(半径6格)的生物").m_130940_(ChatFormatting.GOLD));
            list.add(Component.m_237115_(" -(不包括玩家)").m_130940_(ChatFormatting.GOLD));
            list.add(Component.m_237115_("-被削弱生物会被灵魂粒子包围").m_130940_(ChatFormatting.GOLD));
        }else {
            list.add(Component.m_237115_("按住SHIFT查看详情").m_130940_(ChatFormatting.YELLOW));
        }
    }
}
