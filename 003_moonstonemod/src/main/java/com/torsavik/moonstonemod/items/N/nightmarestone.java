/*
 * Provides a curio that counter-attacks when its wearer blocks with a shield: a ShieldBlockEvent
 * listener is added to the Forge bus in the constructor. When a blocking player wears this stone
 * and the other two required curios, and the blocked damage came from a living entity, that
 * attacker takes half the blocked damage back. The attacker is also knocked back with strength
 * 1.5, given three 200-tick effects and a fixed vanilla item gets a 60-tick cooldown. The Curios
 * capability adds the shared curio behaviour: kept on death, an equip sound, equipping by use and
 * no fortune bonus.
 */
package com.torsavik.moonstonemod.items.N;

import com.torsavik.moonstonemod.generic.AAA;
import com.torsavik.moonstonemod.generic.CurioItemCapability;
import com.torsavik.moonstonemod.handler.Handler;
import com.torsavik.moonstonemod.init.InIt;

import java.util.List;

import javax.annotation.Nonnull;
import javax.annotation.Nullable;

import net.minecraft.ChatFormatting;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.network.chat.Component;
import net.minecraft.sounds.SoundEvents;
import net.minecraft.util.Mth;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.effect.MobEffects;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraft.world.item.TooltipFlag;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.storage.loot.LootContext;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.api.distmarker.OnlyIn;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.common.capabilities.ICapabilityProvider;
import net.minecraftforge.event.entity.living.ShieldBlockEvent;

import top.theillusivec4.curios.api.SlotContext;
import top.theillusivec4.curios.api.type.capability.ICurio;

/**
 * curios 饰品：格挡后反击并造成负面效果
 */
public class nightmarestone extends AAA {

    public nightmarestone() {
        // The listener is added on the global Forge bus for this instance, so it sees every shield
        // block in the game and has to filter by player and curios itself.
        MinecraftForge.EVENT_BUS.addListener(this::onShieldBlockEvent);
    }

    /**
     * The knockback strength is a local constant; raising it above 1.5 pushes the attacker farther
     * on every successful counter.
     */
    private void onShieldBlockEvent(ShieldBlockEvent shieldBlockEvent) {
        float knockbackBonus = 1.5f;

        // Blocks by non-player entities fall through here with no effect.
        if (shieldBlockEvent.getEntity() instanceof Player player) {
            // The check covers this stone and the two listed curios, NIGHTMAREEYE and DEMONICBLOODORB,
            // and all three have to be equipped.
            if (shieldBlockEvent.getDamageSource().m_7639_() instanceof LivingEntity living && Handler.hasCurio(player, this) &&
                    (Handler.hasCurio(player, InIt.NIGHTMAREEYE.get()) && Handler.hasCurio(player, InIt.DEMONICBLOODORB.get()))) {
                // The damage type is taken from the attacker's own damage sources, and the amount
                // is half of what the shield stopped, so blocking 9 damage returns 4.5.
                shieldBlockEvent.getDamageSource().m_7639_().m_6469_(living.m_269291_().m_269425_(), shieldBlockEvent.getBlockedDamage() / 2);
                // Yaw in degrees times 0.017453292519943295 (π/180) gives radians, and the x and z
                // arguments are the negative sine and the cosine of that angle; the direction
                // therefore follows the attacker's own facing, not the player's position.
                living.m_147240_(knockbackBonus, -Mth.m_14031_((float) (living.m_146908_() * 0.017453292519943295)), Mth.m_14089_((float) (living.m_146908_() * 0.017453292519943295)));
                // Each of the three effects lasts 200 ticks, 10 seconds at 20 ticks per second, at
                // amplifier 1, which is level II.
                living.m_7292_(new MobEffectInstance(MobEffects.f_19597_, 200, 1));
                living.m_7292_(new MobEffectInstance(MobEffects.f_19610_, 200, 1));
                living.m_7292_(new MobEffectInstance(MobEffects.f_216964_, 200, 1));
                // This cooldown goes on a fixed vanilla item, not on this stone, and is set again
                // after every successful counter.
                player.m_36335_().m_41524_(Items.f_42740_, 60);
            }
        }
    }

    @Override
    public ICapabilityProvider initCapabilities(ItemStack stack, CompoundTag unused) {
        // The anonymous ICurio captures this stack; getStack returns it unchanged for Curios to
        // use.
        return CurioItemCapability.createProvider(new ICurio() {

            @Override
            public ItemStack getStack() {
                return stack;
            }

            @Nonnull
            @Override
            public ICurio.DropRule getDropRule(SlotContext slotContext, DamageSource source, int lootingLevel, boolean recentlyHit) {
                // ALWAYS_KEEP keeps the stone with the player on death whatever the damage source,
                // looting level or recent-hit flag.
                return ICurio.DropRule.ALWAYS_KEEP;
            }

            @Nonnull
            @Override
            public ICurio.SoundInfo getEquipSound(SlotContext slotContext) {
                return new ICurio.SoundInfo(SoundEvents.f_11676_, 1, 1);
            }

            @Override
            public boolean canEquipFromUse(SlotContext slot) {
                // Returning true lets the stone be equipped straight from a right-click with it in
                // hand.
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
    public void m_7373_(ItemStack stack, @Nullable Level level, List<Component> tooltip, TooltipFlag flags) {
        super.m_7373_(stack, level, tooltip, flags);
        // Both tooltip lines are fixed text and are shown whether or not the other curios are
        // equipped.
        tooltip.add(Component.m_237115_("-举盾时反击你的敌人并造成严重负面效果").m_130940_(ChatFormatting.RED));
        tooltip.add(Component.m_237115_("-只有同时拥有 梦魇之眼,恶魔血凝珠 的人才能使用此物品......").m_130940_(ChatFormatting.RED));
    }
}
