/*
 * Listens to Forge damage events to give the wearer of this curio two chance effects. When the
 * wearer is the attacker, a roll of 1 calls m_5634_(1f) on it. When the wearer is hurt, a roll of
 * 1 adds 2 to its m_6103_ value. Each proc also fires level event 2001 at three heights over the
 * damaged entity, while initCapabilities supplies the Curios behaviour and m_7373_ builds the
 * tooltip.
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
import net.minecraft.core.BlockPos;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.network.chat.Component;
import net.minecraft.sounds.SoundEvents;
import net.minecraft.util.Mth;
import net.minecraft.util.RandomSource;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.TooltipFlag;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.storage.loot.LootContext;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.api.distmarker.OnlyIn;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.common.capabilities.ICapabilityProvider;
import net.minecraftforge.event.entity.living.LivingDamageEvent;
import net.minecraftforge.event.entity.living.LivingHurtEvent;

import top.theillusivec4.curios.api.SlotContext;
import top.theillusivec4.curios.api.type.capability.ICurio;

public class greenamulet extends AAA {

    /**
     * Each instance registers both handlers on the shared Forge bus, so they hear events for every
     * entity in the game and must filter by Handler.hasCurio themselves.
     */
    public greenamulet() {
        MinecraftForge.EVENT_BUS.addListener(this::onLivingDamage);
        MinecraftForge.EVENT_BUS.addListener(this::onLivingHurtEvent);

    }
    private void onLivingDamage(LivingDamageEvent event) {
        // The bonus goes to the entity returned by the source's m_7639_, not to the damaged
        // entity; a non-living or null result fails the instanceof test below and nothing happens.
        Entity livingEntity = event.getSource().m_7639_();
        if (livingEntity instanceof LivingEntity livingEntity1) {
            if (Handler.hasCurio(livingEntity1, this)) {
                // 1/5 chance
                int randomvalue = Mth.m_216271_(RandomSource.m_216327_(), 1, 5);
                // Coordinates come from the damaged entity, so the visual shows at the victim
                // while the m_5634_ call goes to the attacker.
                double x=event.getEntity().m_20185_();
                double y=event.getEntity().m_20186_();
                double z=event.getEntity().m_20189_();
                if(randomvalue == 1){
                    livingEntity1.m_5634_(1f);

                    // The (int) casts truncate toward zero: at y = 64.9 the three positions use
                    // 64, 65 and, from 65.4, 65 again; an x of -3.7 becomes -3.
                    event.getEntity().m_9236_().m_46796_(2001, new BlockPos((int) x, (int) y, (int) z),
                            Block.m_49956_(Blocks.f_50107_.m_49966_()));

                    event.getEntity().m_9236_().m_46796_(2001, new BlockPos((int) x, (int) (y + 1), (int) z),
                            Block.m_49956_(Blocks.f_50107_.m_49966_()));

                    event.getEntity().m_9236_().m_46796_(2001, new BlockPos((int) x, (int) (y + 0.5), (int) z),
                            Block.m_49956_(Blocks.f_50107_.m_49966_()));
                }
                }
                }
                }

    private void  onLivingHurtEvent(LivingHurtEvent event){
        // The roll is taken on every hurt event, before the curio check; only a roll of 1 passes.
        int randomvalue=Mth.m_216271_(RandomSource.m_216327_(),1,5);
        // Here the wearer is the entity being hurt, not the attacker.
        if(Handler.hasCurio(event.getEntity(),this)){
            double x =event.getEntity().m_20185_();
            double y =event.getEntity().m_20186_();
            double z =event.getEntity().m_20189_();
           if(randomvalue==1 ){
              // Adds 2 to what m_6103_ returns and writes it back with m_7911_, so procs stack
              // with no cap in this code: 4 becomes 6, then 8.
              event.getEntity().m_7911_(event.getEntity().m_6103_()+2);
               event.getEntity().m_9236_().m_46796_(2001, new BlockPos((int) x, (int) y, (int) z),
                       Block.m_49956_(Blocks.f_50107_.m_49966_()));

               event.getEntity().m_9236_().m_46796_(2001, new BlockPos((int) x, (int) (y + 1), (int) z),
                       Block.m_49956_(Blocks.f_50107_.m_49966_()));

               event.getEntity().m_9236_().m_46796_(2001, new BlockPos((int) x, (int) (y + 0.5), (int) z),
                       Block.m_49956_(Blocks.f_50107_.m_49966_()));



           }

        }
    }
    @Override
    public ICapabilityProvider initCapabilities(final ItemStack stack, final CompoundTag nbt) {
        return CurioItemCapability.createProvider(new ICurio() {

            @Override
            public ItemStack getStack() {
                return stack;
            }
            // ALWAYS_KEEP keeps the item in its curio slot when the wearer dies, whatever the
            // looting or hit state.
            @Nonnull
            @Override
            public DropRule getDropRule(SlotContext slotContext, DamageSource source, int looting, boolean recentlyHit) {
                return DropRule.ALWAYS_KEEP;
            }

            @Nonnull
            @Override
            public ICurio.SoundInfo getEquipSound(SlotContext slotContext) {
                return new ICurio.SoundInfo(SoundEvents.f_11676_, 1.0F, 1.0F);
            }

            // Returning true lets the item be equipped into a curio slot by using it.
            @Override
            public boolean canEquipFromUse(SlotContext slot) {
                return true;
            }

            @Override
            public int getFortuneLevel(SlotContext slotContext, @Nullable LootContext lootContext) {
                return 0;
            }

            @Override
            public int getLootingLevel(SlotContext slotContext, DamageSource source, LivingEntity target, int baseLooting) {
                return 0;
            }
        });
    }

    @Override
    @OnlyIn(Dist.CLIENT)
    public void m_7373_(ItemStack itemstack, @Nullable Level world, List<Component> list, TooltipFlag flag) {
        super.m_7373_(itemstack,world,list,flag);
        // Details appear only when Screen.m_96638_() is true: a 20% chance to restore 1 health on
        // attack and a 20% chance of a stacking yellow heart when hit. Otherwise a yellow line
        // asks to hold SHIFT, and the dark gray line is added either way.
        if(Screen.m_96638_()){

            list.add(Component.m_237115_("-攻击时有20%的概率恢复1点生命值").m_130940_(ChatFormatting.GOLD));
            list.add(Component.m_237115_("-被攻击时有20%的概率获得1颗黄心(可叠加)").m_130940_(ChatFormatting.GOLD));
        }else {
            list.add(Component.m_237115_("按住SHIFT查看详情").m_130940_(ChatFormatting.YELLOW));
        }
        list.add(Component.m_237115_("-参考了交错次元").m_130940_(ChatFormatting.DARK_GRAY));
    }

}
