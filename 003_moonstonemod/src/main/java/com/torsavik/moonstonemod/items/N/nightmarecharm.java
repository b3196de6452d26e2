/*
 * Keeps a per-player charge that rises while the wearer's m_20142_ is true, and turns it into an
 * f_22279_ modifier. At full charge it also pushes and damages entities within reach. The
 * constructor hooks onLivingTick onto the Forge bus. On each player tick, the listener removes the
 * modifier when the charm is absent or m_20142_ is false; otherwise it adds one that
 * createAttributeMap builds from the current charge. Charge sits in the static charges map keyed
 * by m_20148_. It is changed and stored only on every fifth f_19797_ where f_46443_ is false.
 */
package com.torsavik.moonstonemod.items.N;

import com.google.common.collect.HashMultimap;
import com.google.common.collect.Multimap;
import com.torsavik.moonstonemod.Particle.TYPES;
import com.torsavik.moonstonemod.generic.AAA;
import com.torsavik.moonstonemod.generic.CurioItemCapability;
import com.torsavik.moonstonemod.handler.Handler;
import com.torsavik.moonstonemod.init.InIt;

import java.util.List;
import java.util.Map;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;

import javax.annotation.Nonnull;
import javax.annotation.Nullable;

import net.minecraft.ChatFormatting;
import net.minecraft.core.BlockPos;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.network.chat.Component;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.sounds.SoundEvents;
import net.minecraft.util.Mth;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.ai.attributes.Attribute;
import net.minecraft.world.entity.ai.attributes.AttributeModifier;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.TooltipFlag;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.phys.AABB;
import net.minecraft.world.phys.Vec3;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.api.distmarker.OnlyIn;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.common.capabilities.ICapabilityProvider;
import net.minecraftforge.event.entity.living.LivingEvent;

import top.theillusivec4.curios.api.SlotContext;
import top.theillusivec4.curios.api.type.capability.ICurio;

public class nightmarecharm extends AAA {


    public nightmarecharm() {
        // Each constructed instance adds its own listener, and all of them share the same static
        // charges map and the same fixed modifier UUID.
        MinecraftForge.EVENT_BUS.addListener(this::onLivingTick);

    }


    private void onLivingTick(LivingEvent.LivingTickEvent event) {
        if (!(event.getEntity() instanceof Player living)) return;
        // A player with no entry starts at 0.0. This local is written back only at the end of the
        // gated block, so changes on other ticks are never kept.
        double charge = charges.getOrDefault(living.m_20148_(), 0.0);

        if (Handler.hasCurio(living,this)) {

            // From 0, twenty steps of 5 reach 100, so a full charge needs 100 ticks with m_20142_
            // true, which is 5 seconds at 20 ticks per second.
            if (!living.f_19853_.f_46443_ && living.f_19797_ % 5 == 0) {

                // Charge drains by 10 per step, but only from 10 or more, so it never goes below
                // 0. For example, 15 becomes 5, and 5 stays 5 until m_20142_ is true again.
                if(!living.m_20142_() && charge>=10){
                    charge -= 10;
                }
                if(!living.m_20142_()) {
                    living.m_21204_().m_22161_(createAttributeMap(living, charge));
                }
                if(living.m_20142_()) {
                    // The map is built from the charge before this step's increase, so it lags one
                    // step: at 95 it carries 0.475 while charge becomes 100.
                    living.m_21204_().m_22178_(createAttributeMap(living, charge));
                    // Charge rises only from below 100, in steps of 5, starting from a multiple of
                    // 5, so it stops at exactly 100.
                    if (charge < 100) {
                        charge += 5;
                    }
                    // At 100 nothing in this branch lowers charge. The particle, pushes, damage
                    // and block effect therefore repeat every fifth tick for as long as m_20142_
                    // stays true.
                    if (charge >= 100) {
                        if(living.m_9236_() instanceof ServerLevel serverLevel ) {
                            serverLevel.m_8767_(
                                    TYPES.NightmareNightmare.get(),
                                    living.m_20185_(), living.m_20186_(), living.m_20189_(),
                                    1,
                                    0, 0, 0, 0.1);}
                        // The box is centred 0.75 above the wearer's position and reaches 2 along
                        // each axis. That makes a 4 by 4 by 4 cube, which includes the wearer;
                        // m_7306_ skips the wearer.
                        Vec3 playerPos = living.m_20182_().m_82520_(0, 0.75, 0);
                        int range = 2;
                        List<LivingEntity> mobs = living.f_19853_.m_45976_(LivingEntity.class, new AABB(playerPos.f_82479_ - range, playerPos.f_82480_ - range, playerPos.f_82481_ - range,
                                playerPos.f_82479_ + range, playerPos.f_82480_ + range, playerPos.f_82481_ + range));

                        for (LivingEntity mob : mobs) {
                            if(!mob.m_7306_(living)) {
                                // 0.017453292519943295 is pi/180, which turns the degree value
                                // from m_146908_ into radians before Mth.m_14031_ and Mth.m_14089_
                                // give the push direction. m_6469_ then applies 4 using the
                                // wearer's m_269291_ source.
                                mob.m_147240_(0.9, Mth.m_14031_((float) (living.m_146908_() * 0.017453292519943295)), -Mth.m_14089_((float) (living.m_146908_() * 0.017453292519943295)));
                                mob.m_6469_(living.m_269291_().m_269425_(),4);
                            }
                        }

                        // Reads the block one below the wearer's position and passes the m_49966_
                        // state id of that block to m_46796_, with event 2001 at the same
                        // position.
                        BlockState state = living.m_9236_().m_8055_(new BlockPos(living.m_146903_(), living.m_146904_() - 1, living.m_146907_()));
                        living.m_9236_().m_46796_(2001, new BlockPos(living.m_146903_(), living.m_146904_() - 1, living.m_146907_()),
                                Block.m_49956_(state.m_60734_().m_49966_()));
                    }
                }

                charges.put(living.m_20148_(), charge);
            }
        } else {
            // Without the charm the modifier is removed on every tick on both sides, whatever
            // charge is stored.
            living.m_21204_().m_22161_(createAttributeMap(living,charge));}

    }




    /**
     * Each player's charge is kept in charges, shared by every instance. Starting from 0 it stays
     * a multiple of 5 between 0 and 100.
     */
    public static double anInt;

    private static final Map<UUID, Double> charges = new ConcurrentHashMap<>();

    @Override
    public ICapabilityProvider initCapabilities(ItemStack stack, CompoundTag nbt) {
        // The curio's tick hook is empty because all charge logic lives in the bus listener.
        // ALWAYS_KEEP keeps the charm through death, and canEquipFromUse allows equipping it on
        // use.
        return CurioItemCapability.createProvider(new ICurio(){
            @Override
            public ItemStack getStack() {
                return stack;
            }

            @Override
            public void curioTick(SlotContext slotContext) {

            }


            @Nonnull
            @Override
            public DropRule getDropRule(SlotContext slotContext, DamageSource source, int lootingLevel, boolean recentlyHit) {
                return DropRule.ALWAYS_KEEP;
            }

            @Override
            public boolean canEquip(SlotContext slotContext) {
                // The charm can be equipped only while Handler.hasCurio finds InIt.NIGHTMAREEYE on
                // the same entity.
                return Handler.hasCurio(slotContext.entity(), InIt.NIGHTMAREEYE.get());
            }

            @Nonnull
            @Override
            public SoundInfo getEquipSound(SlotContext slotContext) {
                return new SoundInfo(SoundEvents.f_11676_, 1.0f, 1.0f);
            }

            @Override
            public boolean canEquipFromUse(SlotContext slot) {
                return true;
            }
        });
    }

    @OnlyIn(Dist.CLIENT)
    @Override
    public void m_7373_(ItemStack stack, @Nullable Level level, List<Component> tooltip, TooltipFlag flags) {
        super.m_7373_(stack, level, tooltip, flags);
        tooltip.add(Component.m_237115_("·若连续冲刺超过5秒：").m_130940_(ChatFormatting.RED));
        tooltip.add(Component.m_237115_("  +50% 移动速度").m_130940_(ChatFormatting.RED));
        tooltip.add(Component.m_237115_("  撞飞并对生物造成伤害").m_130940_(ChatFormatting.RED));
    }


    private Multimap<Attribute, AttributeModifier> createAttributeMap(Player player, double val) {
        Multimap<Attribute, AttributeModifier> attributesDefault = HashMultimap.create();

        // The amount is charge / 200 as MULTIPLY_TOTAL: 100 gives 0.5, the +50% speed the tooltip
        // lists, and 40 gives 0.2. The fixed UUID means the map built in the else branch names the
        // same modifier whatever charge holds then.
        attributesDefault.put(Attributes.f_22279_, new AttributeModifier(UUID.fromString("58c97c29-2c25-4320-a1d2-8e5651de506b"),"nasjfausfbabfasufbjiseni",(val / 100)/2, AttributeModifier.Operation.MULTIPLY_TOTAL));

        return attributesDefault;
    }


}
