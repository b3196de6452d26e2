/*
 * On each curio tick where the world's f_46443_ flag is false, finds every ItemEntity within 20
 * blocks of the wearer. It then sets off an explosion of power 4 at each item's position, using
 * ExplosionInteraction NONE. The capability wraps this tick in an ICurio kept on death, and
 * m_7373_ builds the SHIFT-gated tooltip.
 */
package com.torsavik.moonstonemod.Gui;

import com.torsavik.moonstonemod.generic.AAA;
import com.torsavik.moonstonemod.generic.CurioItemCapability;

import java.util.List;

import javax.annotation.Nonnull;
import javax.annotation.Nullable;

import net.minecraft.ChatFormatting;
import net.minecraft.client.gui.screens.Screen;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.network.chat.Component;
import net.minecraft.sounds.SoundEvents;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.item.ItemEntity;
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

public class tnt extends AAA{

    @Override
    public ICapabilityProvider initCapabilities(final ItemStack stack, final CompoundTag nbt) {
        return CurioItemCapability.createProvider(new ICurio() {

            @Override
            public ItemStack getStack() {
                return stack;
            }

            @Override
            public void curioTick(SlotContext slotContext) {

                LivingEntity entity = slotContext.entity();
                // The scan and explosions run only when f_46443_ is false; when it is true, the
                // tick does nothing.
                if (entity.f_19853_.f_46443_) {
                    return;
                }
                Vec3 centerPos = entity.m_20182_().m_82520_(0, 0.75, 0);
                // With range 20, the box runs 20 each way from a centre 0.75 above the wearer,
                // making a 40-block cube. Its corners are about 34.6 blocks (20 times root 3)
                // away.
                int range = 20;
                List<ItemEntity> livingEntities = entity.f_19853_.m_45976_(
                        ItemEntity.class,
                        new AABB(centerPos.f_82479_ - range, centerPos.f_82480_ - range, centerPos.f_82481_ - range, centerPos.f_82479_ + range, centerPos.f_82480_ + range, centerPos.f_82481_ + range));
                // Nothing in this loop removes the item entity, so an item still in range on the
                // next tick gets another explosion; an empty list means no explosions that tick.
                for (ItemEntity livingEntity : livingEntities) {
                    livingEntity.m_9236_().m_254849_(
                            null, // 这里可以传递一个 Entity 引用，以标识触发爆炸的实体
                            livingEntity.m_20185_(), // 爆炸中心的 X 坐标
                            livingEntity.m_20186_(), // 爆炸中心的 Y 坐标
                            livingEntity.m_20189_(), // 爆炸中心的 Z 坐标
                            4.0F, // 爆炸的威力
                            Level.ExplosionInteraction.NONE // 爆炸不会破坏方块
                    );

                }
            }
            @Nonnull
            @Override
            public DropRule getDropRule(SlotContext slotContext, DamageSource source, int looting, boolean recentlyHit) {
                // ALWAYS_KEEP keeps the item in its curio slot on death.
                return DropRule.ALWAYS_KEEP;
            }

            @Nonnull
            @Override
            public ICurio.SoundInfo getEquipSound(SlotContext slotContext) {
                return new ICurio.SoundInfo(SoundEvents.f_11676_, 1.0F, 1.0F);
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
    public void m_7373_(ItemStack itemstack, @Nullable Level world, List<Component> list, TooltipFlag flag) {
        super.m_7373_(itemstack,world,list,flag);
        // With Screen.m_96638_() true, two lines say that dropped items within 20 blocks become
        // exploding tnt that hurts but breaks no blocks. Otherwise a gold SHIFT hint is shown, and
        // the last line is always added.
        if(Screen.m_96638_()){
            list.add(Component.m_237115_("-将半径20格内的掉落物转换成tnt并产生爆炸").m_130940_(ChatFormatting.YELLOW));
            list.add(Component.m_237115_("-不会破坏方块，但会造成伤害").m_130940_(ChatFormatting.YELLOW));
        }else {
            list.add(Component.m_237115_("按住SHIFT查看详情").m_130940_(ChatFormatting.GOLD));
        }
        list.add(Component.m_237115_("duang duang duang").m_130940_(ChatFormatting.DARK_GRAY));
    }
}
