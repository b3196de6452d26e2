/*
 * Defines an item worn through Curios that cuts its wearer's incoming damage to 30% and reduces
 * healing to zero through two Forge listeners. Each listener checks Handler.hasCurio for this
 * instance. initCapabilities supplies an ICurio whose curioTick calls m_21219_ and passes 20 to
 * m_38705_ on the wearer on each tick. The same tick reacts when the KEY curio is also worn by
 * reducing the worn stack and spawning a new yoke, and it checks one enchantment on the stack.
 * m_7373_ adds five red tooltip lines.
 */
package com.torsavik.moonstonemod.items.T;

import com.torsavik.moonstonemod.generic.CurioItemCapability;
import com.torsavik.moonstonemod.handler.Handler;
import com.torsavik.moonstonemod.init.InIt;

import java.util.List;
import java.util.Map;

import javax.annotation.Nonnull;
import javax.annotation.Nullable;

import net.minecraft.ChatFormatting;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.network.chat.Component;
import net.minecraft.sounds.SoundEvents;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.item.ItemEntity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Rarity;
import net.minecraft.world.item.TooltipFlag;
import net.minecraft.world.item.enchantment.Enchantment;
import net.minecraft.world.item.enchantment.EnchantmentHelper;
import net.minecraft.world.item.enchantment.Enchantments;
import net.minecraft.world.level.ItemLike;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.storage.loot.LootContext;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.api.distmarker.OnlyIn;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.common.capabilities.ICapabilityProvider;
import net.minecraftforge.event.entity.living.LivingHealEvent;
import net.minecraftforge.event.entity.living.LivingHurtEvent;

import top.theillusivec4.curios.api.SlotContext;
import top.theillusivec4.curios.api.type.capability.ICurio;

public class twistedyoke extends Item {
    public twistedyoke() {
        // The item uses Rarity.EPIC, and the two builder calls before it each take 1.
        super(new Properties().m_41487_(1).m_41499_(1).m_41497_(Rarity.EPIC));
        // Both listeners are registered once for each construction and stay tied to this instance
        // through the Handler.hasCurio checks.
        MinecraftForge.EVENT_BUS.addListener(this::onLivingHealEvent);
        MinecraftForge.EVENT_BUS.addListener(this::onLivingHurtEvent);
    }

    private void onLivingHurtEvent(LivingHurtEvent event) {
        if (Handler.hasCurio(event.getEntity(), this)) {
            // Keeps 30% of the damage, e.g. 10 becomes 3.0.
            event.setAmount((float) (event.getAmount()*0.3));
        }
    }

    private void onLivingHealEvent(LivingHealEvent event) {
        if (Handler.hasCurio(event.getEntity(), this)) {
            // Subtracting the amount from itself gives 0 for any finite amount, so the wearer
            // gains no health from this event.
            event.setAmount(event.getAmount()-event.getAmount());
        }
    }
    @Override
    public ICapabilityProvider initCapabilities(final ItemStack stack, CompoundTag nbt) {
        return CurioItemCapability.createProvider(new ICurio() {

            @Override
            public void curioTick(SlotContext slotContext) {
                LivingEntity livingEntity = slotContext.entity();
                // The cast requires the wearer to be a Player; any other LivingEntity in the slot
                // makes it throw ClassCastException before the rest of the tick runs.
                Player player = (Player) slotContext.entity();
                // The m_21219_ call and the value 20 are applied only when the level's m_5776_ is
                // false and m_6084_ is true for the entity, and they repeat on every tick while
                // the item is worn.
                if (!livingEntity.f_19853_.m_5776_() && livingEntity.m_6084_()) {
                    livingEntity.m_21219_();
                    player.m_36324_().m_38705_(20); // 将饥饿值设置为20

                }
                // Because this check runs on every tick, each tick while KEY is also worn calls
                // m_41774_(1) on the worn stack and adds a fresh TWISTEDYOKE item entity at the
                // player's coordinates in the player's level.
                if (Handler.hasCurio(player, InIt.KEY.get())){
                    this.getStack().m_41774_(1); // 从栈中消耗一个物品
                    ItemEntity item = new ItemEntity(player.m_9236_(), player.m_20185_(), player.m_20186_(), player.m_20189_(), new ItemStack((ItemLike) InIt.TWISTEDYOKE.get()));
                    player.m_9236_().m_7967_(item);
                }
                // The map comes from EnchantmentHelper.m_44831_ on the captured stack; when
                // Enchantments.f_44975_ is absent from it, m_41663_ adds that enchantment at level
                // 1 to the stack itself, and the check runs again on the next tick.
                Map<Enchantment, Integer> enchantments = EnchantmentHelper.m_44831_(stack);
                if (enchantments.containsKey(Enchantments.f_44975_)) {
                    // 如果物品已经有该附魔，则移除它
                    enchantments.remove(Enchantments.f_44975_);
                } else {
                    stack.m_41663_(Enchantments.f_44975_, 1);
                }
            }

            @Override
            public ItemStack getStack() {
                return stack;
            }

            @Override
            public @Nonnull DropRule getDropRule(SlotContext slotContext, DamageSource source, int lootingLevel, boolean recentlyHit) {
                // ALWAYS_KEEP keeps the yoke with the wearer on death.
                return DropRule.ALWAYS_KEEP;
            }

            @Override
            public @Nonnull SoundInfo getEquipSound(SlotContext slotContext) {
                return new SoundInfo(SoundEvents.f_11676_, 1, 1);
            }

            @Override
            public boolean canEquipFromUse(SlotContext slot) {
                // Allows equipping directly from a use action.
                return true;
            }

            @Override
            public int getFortuneLevel(SlotContext slotContext, @javax.annotation.Nullable LootContext lootContext) {
                return 0;
            }

        });
    }

    @Override
    @OnlyIn(Dist.CLIENT)
    public void m_7373_(ItemStack stack,@Nullable Level level, List<Component> tooltip, TooltipFlag flags) {
        super.m_7373_(stack, level, tooltip, flags);
        // These five red lines follow whatever the parent added.
        tooltip.add(Component.m_237115_("-你所受到的所有伤害都将减少70%").m_130940_(ChatFormatting.RED));
        tooltip.add(Component.m_237115_("-你将摆脱饥饿的困扰").m_130940_(ChatFormatting.RED));
        tooltip.add(Component.m_237115_("-免疫所有药水状态").m_130940_(ChatFormatting.RED));
        tooltip.add(Component.m_237115_("-无法恢复生命值").m_130940_(ChatFormatting.RED));
        tooltip.add(Component.m_237115_("-一旦戴上你将无法取下").m_130940_(ChatFormatting.RED));
    }
}
