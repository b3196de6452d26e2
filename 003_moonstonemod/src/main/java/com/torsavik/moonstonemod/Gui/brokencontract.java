/*
 * A curio that, when its wearer is hurt, has an even chance to strike every living entity nearby.
 * Each one takes magic damage equal to one twentieth of its maximum health and gets a burst of
 * particles. Nearby means a cube reaching 10 blocks along each axis from a point 0.75 above the
 * wearer's feet. For one damage type, the wearer's own incoming hit is also cut to zero. The
 * capability keeps the item on death and adds no fortune, and the tooltip gives details when Shift
 * is held.
 */
package com.torsavik.moonstonemod.Gui;

import com.torsavik.moonstonemod.generic.AAA;
import com.torsavik.moonstonemod.generic.CurioItemCapability;
import com.torsavik.moonstonemod.handler.Handler;

import java.util.List;

import javax.annotation.Nonnull;
import javax.annotation.Nullable;

import net.minecraft.ChatFormatting;
import net.minecraft.client.gui.screens.Screen;
import net.minecraft.core.particles.ParticleTypes;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.network.chat.Component;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.sounds.SoundEvents;
import net.minecraft.util.Mth;
import net.minecraft.util.RandomSource;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.damagesource.DamageTypes;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.TooltipFlag;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.storage.loot.LootContext;
import net.minecraft.world.phys.AABB;
import net.minecraft.world.phys.Vec3;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.api.distmarker.OnlyIn;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.common.capabilities.ICapabilityProvider;
import net.minecraftforge.event.entity.living.LivingHurtEvent;

import top.theillusivec4.curios.api.SlotContext;
import top.theillusivec4.curios.api.type.capability.ICurio;

public class brokencontract  extends AAA {

    public brokencontract() {
        // The listener is bound to this instance, so each constructed item adds one more.
        MinecraftForge.EVENT_BUS.addListener(this::onLivingHurtEvent);

    }


    private void onLivingHurtEvent(LivingHurtEvent event) {
        if (Handler.hasCurio(event.getEntity(), this)) {
            // Inclusive bounds of 1..2 make rolling 1 a 50% chance.
            int chanceRoll = Mth.m_216271_(RandomSource.m_216327_(), 1, 2);

            Entity entity =  event.getEntity();
            Vec3 playerPos = entity.m_20182_().m_82520_(0, 0.75, 0);//找到原点
            int range = 10;

            // This search runs on every hurt event, before the roll is checked.
            List<LivingEntity> livingEntities = entity.f_19853_.m_45976_(LivingEntity.class, new AABB(playerPos.f_82479_ - range, playerPos.f_82480_ - range, playerPos.f_82481_ - range, playerPos.f_82479_ + range, playerPos.f_82480_ + range, playerPos.f_82481_ + range));


            if(chanceRoll==1){
                for (LivingEntity livingEntity : livingEntities) {

                    // Each target takes its max health / 20, which is 5%: a 20-health mob takes
                    // 1.0 and a 300-health one takes 15.
                    livingEntity.m_6469_(livingEntity.m_269291_().m_269425_(), livingEntity.m_21233_() / 20);

                    // This check sits inside the loop, so it only runs when the box holds at least
                    // one entity. It sets the damage the wearer was about to take to zero.
                    if(event.getSource().m_276093_(DamageTypes.f_268515_)){
                        event.setAmount(0f);
                    }

                }

                // sendParticles puts 50 particles, spread 3 on each axis at speed 1, around each
                // entity in the list. The cast assumes the event fires on the server side.
                for (LivingEntity livingEntities1 : livingEntities) {

                    ((ServerLevel) livingEntities1.m_20193_()).m_8767_(ParticleTypes.f_123746_, livingEntities1.m_20185_(), livingEntities1.m_20186_(), livingEntities1.m_20189_(), 50,3,3,3,1);

                }

            }
        }
    }





    @Override
    public ICapabilityProvider initCapabilities(ItemStack stack, CompoundTag nbt) {
        return CurioItemCapability.createProvider(new ICurio() {

            @Override
            public ItemStack getStack() {
                return stack;
            }

            @Nonnull
            @Override
            public DropRule getDropRule(SlotContext slotContext, DamageSource damageSource, int lootingLevel, boolean recentlyHit) {
                // Kept on death rather than dropped.
                return DropRule.ALWAYS_KEEP;
            }

            @Nonnull
            @Override
            public SoundInfo getEquipSound(SlotContext slotContext) {
                return new SoundInfo(SoundEvents.f_11676_, 1.0F, 1.0F);
            }

            @Override
            public boolean canEquipFromUse(SlotContext slot) {
                return true;
            }


            @Override
            public int getFortuneLevel(final SlotContext slotContext, @Nullable final LootContext lootContext) {
                // Adds no fortune.
                return 0;
            }

        });
    }

    @Override
    @OnlyIn(Dist.CLIENT)
    public void m_7373_(ItemStack stack, @Nullable Level world, List<Component> tooltip, TooltipFlag flag) {
        super.m_7373_(stack, world, tooltip, flag);

        if (Screen.m_96638_()) {
            // The text is a translatable key and shows as written when no translation maps it.
            tooltip.add(Component.m_237115_("-受到伤害时有概率对半径10格内的生物造成5%最大生命值的伤害").m_130940_(ChatFormatting.GOLD));
        } else {
            tooltip.add(Component.m_237115_("按住SHIFT查看详情").m_130940_(ChatFormatting.YELLOW));
        }

    }

}
