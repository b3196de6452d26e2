/*
 * A curio badge that acts only while NIGHTMAREEYE is also worn. It builds a per-wearer counter
 * from hits taken and turns that counter into damage reduction, knockback immunity and a timed
 * explosion. The two Forge listeners registered in the constructor read and raise the static
 * protectionLevel map. The curio tick reads the same map every 60 ticks, sets off the explosion at
 * 50 and resets the counter to 0. The client tooltip prints the counter. With NIGHTMAREEYE the
 * badge also grants fortune and looting of 1, and it stays with the wearer on death.
 */
package com.torsavik.moonstonemod.items.N;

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
import net.minecraft.client.Minecraft;
import net.minecraft.core.BlockPos;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.network.chat.Component;
import net.minecraft.sounds.SoundEvents;
import net.minecraft.sounds.SoundSource;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.TooltipFlag;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.storage.loot.LootContext;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.api.distmarker.OnlyIn;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.common.capabilities.ICapabilityProvider;
import net.minecraftforge.event.entity.living.LivingHurtEvent;
import net.minecraftforge.event.entity.living.LivingKnockBackEvent;

import top.theillusivec4.curios.api.SlotContext;
import top.theillusivec4.curios.api.type.capability.ICurio;

/**
 * Curio item whose bonuses only apply while the wearer also has NIGHTMAREEYE equipped; damage
 * reduction and knockback immunity come from the wearer's own counter.
 */
public class abyssbadge extends AAA {
    /**
     * Each constructed instance adds its own pair of listeners to the global bus. Each pair tests
     * hasCurio against that instance through this, so a listener reacts only to its own registered
     * item.
     */
    public abyssbadge() {
        MinecraftForge.EVENT_BUS.addListener(this::onHurt);
        MinecraftForge.EVENT_BUS.addListener(this::onKnockBack);
    }

    /**
     * This needs both curios. Knockback is cancelled by setting its strength to 0.
     */
    private void onKnockBack(LivingKnockBackEvent livingKnockBackEvent) {
        if (Handler.hasCurio(livingKnockBackEvent.getEntity(), this) && Handler.hasCurio(livingKnockBackEvent.getEntity(), InIt.NIGHTMAREEYE.get())) {
            // The test is strictly greater than 40, so immunity holds from 41 up to the cap of 50
            // and ends when the explosion resets the counter.
            if (protection(livingKnockBackEvent.getEntity()) > 40) {
                livingKnockBackEvent.setStrength(0);
            }
        }
    }

    /**
     * Each wearer's counter, keyed by the player's UUID so the tooltip on the client reads what
     * the server side of the same game counted. It resets only on the explosion or a restart; it
     * is not saved per stack.
     */
    public static final Map<UUID, Integer> protectionLevel = new ConcurrentHashMap<>();
    /**
     * A null entity and a UUID with no entry both read as 0. That lets the tooltip print a value
     * before any hit has been counted.
     */
    private static int protection(LivingEntity entity) {
        return entity == null ? 0 : protectionLevel.getOrDefault(entity.m_20148_(), 0);
    }
    private void onHurt(LivingHurtEvent livingHurtEvent) {
        if (Handler.hasCurio(livingHurtEvent.getEntity(), this) && Handler.hasCurio(livingHurtEvent.getEntity(), InIt.NIGHTMAREEYE.get())) {
            // The counter rises by one per hurt event only while it is below 50, so it stops at 50
            // until the curio tick resets it.
            if (protection(livingHurtEvent.getEntity()) < 50) {
                protectionLevel.merge(livingHurtEvent.getEntity().m_20148_(), 1, Integer::sum);
            }
            // The counter is read after the increment, so the current hit already counts. From 0,
            // the first hit of 10 raises the counter to 1 and is cut by 1% to 9.9. At 50, a hit of
            // 10 becomes 5, so damage never falls below half.
            double reduction = protection(livingHurtEvent.getEntity()) / 100.0;
            livingHurtEvent.setAmount((float) (livingHurtEvent.getAmount() - (livingHurtEvent.getAmount() * reduction)));
        }
    }

    @Override
    public ICapabilityProvider initCapabilities(ItemStack stack, CompoundTag nbt) {
        return CurioItemCapability.createProvider(new ICurio() {
            public ItemStack getStack() {
                return stack;
            }

            @Override
            public void curioTick(SlotContext slotContext) {
                // The slot's entity is cast to Player, because the sound, explosion and map key
                // below are all taken from the player.
                Player player = (Player) slotContext.entity();
                if (Handler.hasCurio(player, InIt.NIGHTMAREEYE.get())) {
                    if (!player.m_9236_().f_46443_) {
                        // The test runs only on ticks where f_19797_ is a multiple of 60. After
                        // the counter reaches 50, the blast can lag by up to 60 ticks, which is 3
                        // seconds at 20 ticks per second.
                        if (slotContext.entity().f_19797_ % 60 == 0) {
                            if (protection(player) >= 50) {
                                double x = player.m_20185_();
                                double y = player.m_20186_();
                                double z = player.m_20189_();
                                SoundSource soundsource = SoundSource.PLAYERS;
                                player.m_9236_().m_5594_(player, new BlockPos((int) x, (int) y, (int) z), SoundEvents.f_215771_, soundsource, 1, 1);
                                // The explosion has power 5 and is centred on the player.
                                // ExplosionInteraction.NONE means it leaves blocks intact.
                                player.m_9236_().m_255391_(player, x, y, z, 5f, true, Level.ExplosionInteraction.NONE);
                                // Setting the counter back to 0 restarts the climb from the next
                                // hit. It also drops the damage reduction to 0 and ends knockback
                                // immunity.
                                protectionLevel.put(player.m_20148_(), 0);
                            }
                        }
                    }
                }
            }

            // ALWAYS_KEEP leaves the badge in its slot when the wearer dies, so it is never
            // dropped as loot.
            @Nonnull
            @Override
            public ICurio.DropRule getDropRule(SlotContext slotContext, DamageSource source, int lootingLevel, boolean recentlyHit) {
                return ICurio.DropRule.ALWAYS_KEEP;
            }

            @Nonnull
            @Override
            public ICurio.SoundInfo getEquipSound(SlotContext slotContext) {
                return new ICurio.SoundInfo(SoundEvents.f_11676_, 1, 1);
            }

            @Override
            public void onUnequip(SlotContext slotContext, ItemStack newStack) {

            }

            @Override
            public boolean canEquipFromUse(SlotContext slot) {
                return true;
            }

            // This returns a flat 1 with NIGHTMAREEYE and 0 without it. It does not depend on any
            // other source of fortune.
            @Override
            public int getFortuneLevel(SlotContext slotContext, @Nullable LootContext lootContext) {
                int fortuneLevel = 0;
                if (Handler.hasCurio(slotContext.entity(), InIt.NIGHTMAREEYE.get())) {
                    fortuneLevel = 1;
                }
                return fortuneLevel;
            }

            // baseLooting is not added in, so the result is exactly 1 with NIGHTMAREEYE and 0
            // without it.
            @Override
            public int getLootingLevel(SlotContext slotContext, DamageSource source, LivingEntity target, int baseLooting) {
                int lootingLevel = 0;
                if (Handler.hasCurio(slotContext.entity(), InIt.NIGHTMAREEYE.get())) {
                    lootingLevel = 1;
                }
                return lootingLevel;
            }
        });
    }

    /**
     * The tooltip checks the local client player, not the stack, so its text follows what that
     * player currently wears.
     */
    @Override
    @OnlyIn(Dist.CLIENT)
    public void m_7373_(ItemStack itemstack, @Nullable Level world, List<Component> tooltip, TooltipFlag flag) {
        super.m_7373_(itemstack, world, tooltip, flag);
        Player player = Minecraft.m_91087_().f_91074_;
        if (Handler.hasCurio(player, InIt.NIGHTMAREEYE.get())) {
            tooltip.add(Component.m_237115_("-加一时运，抢夺等级").m_130940_(ChatFormatting.RED));
            tooltip.add(Component.m_237115_("-每次受到伤害都会获得一点护佑等级").m_130940_(ChatFormatting.RED));
            tooltip.add(Component.m_237115_("-每增加一点护佑等级都会减少百分之一受到伤害").m_130940_(ChatFormatting.RED));
            tooltip.add(Component.m_237115_("-护佑最多累积至五十级").m_130940_(ChatFormatting.RED));
            tooltip.add(Component.m_237115_("-当你的护佑到达四十级及以上时:免疫击退").m_130940_(ChatFormatting.RED));
            tooltip.add(Component.m_237115_("-当你的护佑到达最高级时:将发生一次猛烈爆炸(缓冲3秒)").m_130940_(ChatFormatting.RED));
            tooltip.add(Component.m_237115_("-爆炸后护佑等级清零").m_130940_(ChatFormatting.RED));
        } else {
            tooltip.add(Component.m_237115_("-看来我还无法正常使用此物品...").m_130940_(ChatFormatting.DARK_RED));
        }
        // This line is added in both branches, so the counter shows even when NIGHTMAREEYE is
        // missing.
        tooltip.add(Component.m_237115_("   -护佑等级:" + protection(player)).m_130940_(ChatFormatting.DARK_RED));
    }
}
