/*
 * A wearable that doubles both the damage its wearer deals and the damage its wearer takes. The
 * constructor adds two LivingHurtEvent listeners to the Forge bus. One looks at the entity behind
 * the damage source, the other at the entity being hurt, and each doubles the event amount when
 * Handler.hasCurio finds this item on its entity. initCapabilities supplies the Curios behaviour,
 * and the client tooltip lists both effects.
 */
package com.torsavik.moonstonemod.items.K.CC;

import com.torsavik.moonstonemod.generic.AAA;
import com.torsavik.moonstonemod.generic.CurioItemCapability;
import com.torsavik.moonstonemod.handler.Handler;

import java.util.List;

import javax.annotation.Nonnull;
import javax.annotation.Nullable;

import net.minecraft.ChatFormatting;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.network.chat.Component;
import net.minecraft.sounds.SoundEvents;
import net.minecraft.world.damagesource.DamageSource;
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

import top.theillusivec4.curios.api.SlotContext;
import top.theillusivec4.curios.api.type.capability.ICurio;

public class curserunecube extends AAA {

    public curserunecube() {
        // Both listeners receive the same LivingHurtEvent, so when one wearer hits another, both
        // fire and the amount is quadrupled: 5 becomes 10, then 20, in either order.
        MinecraftForge.EVENT_BUS.addListener(this::onLivingDamage);
        MinecraftForge.EVENT_BUS.addListener(this::onLivingHurtEvent);
    }

    private void onLivingDamage(LivingHurtEvent event) {
        DamageSource source = event.getSource();
        // m_7639_ is matched against Player only, so damage whose source entity is not a player
        // skips this doubling even if that entity wears the cube.
        if (source.m_7639_()instanceof Player player) {
            if(Handler.hasCurio(player,this)) {
                event.setAmount(event.getAmount()*2);
            }}
    }
    private void onLivingHurtEvent(LivingHurtEvent event) {
        // There is no player check here, so any living entity wearing the cube takes double
        // damage.
        if(Handler.hasCurio(event.getEntity(),this)) {
            event.setAmount(event.getAmount()*2);
        }
    }

    /**
     * Each stack gets its own ICurio that returns that stack; the tag argument is ignored.
     */
    public ICapabilityProvider initCapabilities(final ItemStack stack, CompoundTag ignored) {
        return CurioItemCapability.createProvider(new ICurio() {
            @Override
            public ItemStack getStack() {
                return stack;
            }
            @Nonnull
            @Override
            public DropRule getDropRule(SlotContext slotContext, DamageSource source, int lootingLevel, boolean recentlyHit) {
                // The cube is kept on death rather than dropped.
                return DropRule.ALWAYS_KEEP;
            }

            @Nonnull
            @Override
            public SoundInfo getEquipSound(SlotContext slotContext) {
                return new SoundInfo(SoundEvents.f_11676_, 1.0f, 1.0f);
            }

            @Override
            public boolean canEquipFromUse(SlotContext slot) {
                // Using the item from the hand is allowed to equip it.
                return true;
            }

            @Override
            public int getFortuneLevel(SlotContext slotContext, @Nullable LootContext lootContext) {
                // Grants no extra fortune levels.
                return 0;
            }

        });
    }

    @Override
    @OnlyIn(Dist.CLIENT)
    public void m_7373_(ItemStack itemstack, @Nullable Level world, List<Component> list,TooltipFlag flag){

        super.m_7373_(itemstack, world, list, flag);

        // A gold header is followed by two blue lines stating the +100% outgoing and +100%
        // incoming damage that the two listeners apply.
        list.add(Component.m_237115_("佩戴时:").m_130940_(ChatFormatting.GOLD));

        list.add(Component.m_237115_("+100% 攻击伤害"	).m_130940_(ChatFormatting.BLUE));
        list.add(Component.m_237115_("+100% 受到伤害"	).m_130940_(ChatFormatting.BLUE));
    }

}
