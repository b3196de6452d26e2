/*
 * Makes a curio item that strikes back when its wearer is hurt. The constructor hooks onLivingHurt
 * into the Forge event bus. For each hurt player wearing the item, a 20% roll decides whether each
 * living entity found in a 16-block cube around the player, other than the player, takes damage
 * scaled to its own maximum health, with a sound and particles for each target. initCapabilities
 * attaches the Curios rules: the item is kept on death and each player may wear only one.
 */
package com.torsavik.moonstonemod.Item.MoonStoneItem.E;

import com.torsavik.moonstonemod.AAA;
import com.torsavik.moonstonemod.CurioItemCapability;
import com.torsavik.moonstonemod.Handler;

import java.util.List;

import javax.annotation.Nullable;

import net.minecraft.ChatFormatting;
import net.minecraft.core.particles.ParticleTypes;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.network.chat.Component;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.sounds.SoundEvents;
import net.minecraft.sounds.SoundSource;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.TooltipFlag;
import net.minecraft.world.level.Level;
import net.minecraft.world.phys.AABB;
import net.minecraft.world.phys.Vec3;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.common.capabilities.ICapabilityProvider;
import net.minecraftforge.event.entity.living.LivingHurtEvent;

import org.jetbrains.annotations.NotNull;

import top.theillusivec4.curios.api.SlotContext;
import top.theillusivec4.curios.api.type.capability.ICurio;

public class ectoplasmapple extends AAA {

    /**
     * Each constructed instance adds its own listener, and every listener passes its own instance
     * to Handler.hasCurio, so a run only acts for players wearing that item.
     */
    public ectoplasmapple() {
        MinecraftForge.EVENT_BUS.addListener(this::onLivingHurt);
    }

    private void onLivingHurt(LivingHurtEvent event) {
        if (event.getEntity() instanceof Player player) {
            // The curio check comes first, so Math.random() is only drawn for wearers; draws below
            // 0.2 pass, which gives the 20% chance.
            if (Handler.hasCurio(player, this) && Math.random() < 0.2) {
                // The box is centred 0.75 above the player's position and reaches range blocks
                // each way, so with range 8 it spans 16 blocks on each axis.
                Vec3 playerPos = player.m_20182_().m_82520_(0, 0.75, 0);
                int range = 8;
                List<LivingEntity> entities = player.f_19853_.m_45976_(LivingEntity.class, new AABB(
                        playerPos.f_82479_ - range, playerPos.f_82480_ - range, playerPos.f_82481_ - range,
                        playerPos.f_82479_ + range, playerPos.f_82480_ + range, playerPos.f_82481_ + range));
                for (LivingEntity living : entities) {
                    // The search box also holds the wearer, so this check keeps the player from
                    // striking themself.
                    if (!living.m_7306_(player)) {
                        // Each target takes one twentieth of its own maximum health, so a
                        // 20-health mob takes 1. The chance shown in the tooltip is rolled once
                        // per hurt event above, before any target is struck.
                        living.m_6469_(DamageSource.f_19319_, living.m_21233_() / 20);
                        // Sound and particles sit inside the loop, so they repeat once per target
                        // at the wearer's position: three nearby mobs mean three sounds and three
                        // bursts.
                        player.f_19853_.m_6263_(null, player.m_20185_(), player.m_20186_(), player.m_20189_(), SoundEvents.f_11675_, SoundSource.PLAYERS, 1F, 1F);
                        if (player.f_19853_ instanceof ServerLevel serverLevel) {
                            serverLevel.m_8767_(ParticleTypes.f_123746_, player.m_20185_(), player.m_20186_(), player.m_20189_(), 75, 3, 3, 3, 1);
                        }
                    }
                }
            }
        }
    }

    @Override
    public ICapabilityProvider initCapabilities(ItemStack stack, CompoundTag nbt) {
        return CurioItemCapability.createProvider(new ICurio() {
            public ItemStack getStack() {
                return stack;
            }

            public @NotNull DropRule getDropRule(SlotContext slotContext, DamageSource source, int lootingLevel, boolean recentlyHit) {
                return DropRule.ALWAYS_KEEP;
            }

            public boolean canEquip(SlotContext slotContext) {
                if (slotContext.entity() instanceof Player player) {
                    return !Handler.hasCurio(player, stack.m_41720_());
                }
                return true;
            }

        });
    }

    @Override
    public void m_7373_(ItemStack stack, @Nullable Level level, List<Component> tooltip, TooltipFlag flags) {
        super.m_7373_(stack, level, tooltip, flags);
        tooltip.add(Component.m_237115_("· 受伤时有20%的概率使周边生物受到5%最大生命值的伤害")
                .m_130940_(ChatFormatting.GOLD));
    }

}
