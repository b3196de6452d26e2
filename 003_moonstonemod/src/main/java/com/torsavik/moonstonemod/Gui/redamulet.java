/*
 * Listens to Forge damage events to give the wearer of this curio two chance effects. When a
 * wearing Player deals damage, a roll of 1 applies a 100-tick effect to it. When the wearer is
 * hurt, a roll of 1 calls m_6469_ on the attacker for 4. Both procs fire level event 2001 at three
 * heights over the damaged entity using block f_50108_, while initCapabilities supplies the Curios
 * behaviour and m_7373_ builds the tooltip.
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
import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.effect.MobEffects;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.player.Player;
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

public class redamulet extends AAA {



    public redamulet() {
        // Registered per instance on the shared Forge bus, so both handlers see every entity's
        // events and filter by Handler.hasCurio.
        MinecraftForge.EVENT_BUS.addListener(this::onLivingDamage);
        MinecraftForge.EVENT_BUS.addListener(this::onLivingHurtEvent);
    }

    private void onLivingDamage(LivingDamageEvent event) {
        // Only a Player source counts here, so a wearing mob that deals damage never gets the
        // effect.
        if(event.getSource().m_7639_() instanceof Player player) {
            if(Handler.hasCurio(player,this)) {
                // 1/5 chance
                int randomvalue = Mth.m_216271_(RandomSource.m_216327_(), 1, 5);
                double x = event.getEntity().m_20185_();
                double y = event.getEntity().m_20186_();
                double z = event.getEntity().m_20189_();
                if (randomvalue == 1) {
                    // 100 ticks is 5 seconds at 20 ticks a second. Amplifier 1 is the second
                    // level, and the two false flags make it neither ambient nor visible; the
                    // tooltip calls it a strength effect.
                    player.m_7292_(new MobEffectInstance(MobEffects.f_19600_,100,1,false,false));

                    // Positions are the damaged entity's coordinates cast with (int), which
                    // truncates: y = 64.9 gives 64, y + 1 gives 65, and y + 0.5 (65.4) gives 65
                    // again.
                    event.getEntity().m_9236_().m_46796_(2001, new BlockPos((int) x, (int) y, (int) z),
                            Block.m_49956_(Blocks.f_50108_.m_49966_()));

                    event.getEntity().m_9236_().m_46796_(2001, new BlockPos((int) x, (int) (y + 1), (int) z),
                            Block.m_49956_(Blocks.f_50108_.m_49966_()));

                    event.getEntity().m_9236_().m_46796_(2001, new BlockPos((int) x, (int) (y + 0.5), (int) z),
                            Block.m_49956_(Blocks.f_50108_.m_49966_()));


                }
            }
        }
    }

    private void  onLivingHurtEvent(LivingHurtEvent event){

        if(Handler.hasCurio(event.getEntity(),this)){
            // Unlike the damage handler, the roll is taken only after confirming that the hurt
            // entity wears the curio.
            int randomvalue=Mth.m_216271_(RandomSource.m_216327_(),1,5);
            double x =event.getEntity().m_20185_();
            double y =event.getEntity().m_20186_();
            double z =event.getEntity().m_20189_();
            // The instanceof test also rejects a null m_7639_ result, so hits with no entity
            // behind them never proc. Any Entity is accepted, not just a Player or a living one.
            if(randomvalue == 1 && (Object) event.getSource().m_7639_() instanceof Entity player){
                // The 4f hit goes back to the attacker, using a source built from the hurt
                // entity's m_269291_().m_269425_(); particles follow only on this branch.
                player.m_6469_(event.getEntity().m_269291_().m_269425_(),4f);

                event.getEntity().m_9236_().m_46796_(2001, new BlockPos((int) x, (int) y, (int) z),
                        Block.m_49956_(Blocks.f_50108_.m_49966_()));

                event.getEntity().m_9236_().m_46796_(2001, new BlockPos((int) x, (int) (y + 1), (int) z),
                        Block.m_49956_(Blocks.f_50108_.m_49966_()));

                event.getEntity().m_9236_().m_46796_(2001, new BlockPos((int) x, (int) (y + 0.5), (int) z),
                        Block.m_49956_(Blocks.f_50108_.m_49966_()));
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
            // ALWAYS_KEEP keeps the item in its curio slot when the wearer dies.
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
        // Effect lines appear only when Screen.m_96638_() is true: a 20% chance of strength on
        // attack and a 20% chance to damage the attacker when hit. The dark gray line below is
        // added either way.
        if(Screen.m_96638_()){
            list.add(Component.m_237115_("-攻击时有20%的概率获得力量效果").m_130940_(ChatFormatting.GOLD));
            list.add(Component.m_237115_("-被攻击时有20%的概率伤害攻击者").m_130940_(ChatFormatting.GOLD));

        }else {
            list.add(Component.m_237115_("按住SHIFT查看详情").m_130940_(ChatFormatting.YELLOW));
        }
        list.add(Component.m_237115_("-参考了交错次元").m_130940_(ChatFormatting.DARK_GRAY));
    }

}
