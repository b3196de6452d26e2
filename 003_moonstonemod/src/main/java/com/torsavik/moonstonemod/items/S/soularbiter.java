/*
 * Wearable curio with 1200 durability that works as a timer. The constructor hooks
 * onLivingDropsEvent to the Forge bus. When the player wearing it kills a wither skeleton, one
 * extra fixed item stack is added to that kill's drops. Meanwhile the Curios tick spends
 * durability until the stack breaks, and the drop rule keeps the stack through death.
 */
package com.torsavik.moonstonemod.items.S;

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
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.item.ItemEntity;
import net.minecraft.world.entity.monster.WitherSkeleton;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraft.world.item.Rarity;
import net.minecraft.world.item.TooltipFlag;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.storage.loot.LootContext;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.api.distmarker.OnlyIn;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.common.capabilities.ICapabilityProvider;
import net.minecraftforge.event.entity.living.LivingDropsEvent;

import top.theillusivec4.curios.api.CuriosApi;
import top.theillusivec4.curios.api.SlotContext;
import top.theillusivec4.curios.api.type.capability.ICurio;

public class soularbiter extends Item {

    public soularbiter() {
        // 1200 durability points, spent one per 19 ticks by curioTick, last 22,800 ticks, which is
        // 19 minutes at 20 ticks per second.
        super(new Properties()
                .m_41487_(1)
                .m_41499_(1200)
                .m_41497_(Rarity.EPIC));
        // Every constructed instance adds its own listener, so the item must be constructed once.
        MinecraftForge.EVENT_BUS.addListener(this::onLivingDropsEvent);
    }

    private void onLivingDropsEvent(LivingDropsEvent event) {
        // The killer is the damage source's entity and must be a player wearing this item. The
        // victim must be a wither skeleton. The extra drop goes at the victim's position, besides
        // normal loot and regardless of looting.
        if (event.getSource().m_7639_() instanceof Player wearer && Handler.hasCurio(wearer, this) && event.getEntity() instanceof WitherSkeleton) {
            event.getDrops().add(new ItemEntity(wearer.m_9236_(), event.getEntity().m_20185_(), event.getEntity().m_20186_(), event.getEntity().m_20189_(), new ItemStack(Items.f_42679_)));
        }
    }

    @Override
    public ICapabilityProvider initCapabilities(ItemStack stack, CompoundTag unused) {
        return CurioItemCapability.createProvider(new ICurio() {
            @Override
            public ItemStack getStack() {
                return stack;
            }

            @Override
            public void curioTick(SlotContext slotContext) {
                LivingEntity livingEntity = slotContext.entity();
                // Durability is spent only on the server, on ticks where the wearer's tick count
                // is a multiple of 19, such as 0, 19 and 38. When the stack breaks, the callback
                // tells Curios the slot's item broke.
                if (!livingEntity.f_19853_.m_5776_()) {
                    if (livingEntity.f_19797_ % 19 == 0) {
                        stack.m_41622_(1, livingEntity, (damager) -> CuriosApi.getCuriosHelper().onBrokenCurio(slotContext));
                    }
                }

            }

            @Nonnull
            @Override
            public DropRule getDropRule(SlotContext slotContext, DamageSource source, int lootingLevel, boolean recentlyHit) {
                // The stack stays with the owner on death. It is also equippable by use, plays a
                // fixed equip sound and adds no fortune.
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
            public int getFortuneLevel(SlotContext slotContext, @Nullable LootContext lootContext) {
                return 0; // 返回默认值
            }
        });
    }
    /**
     * Effect line, total use time and repair item, after base lines.
     */
    @OnlyIn(Dist.CLIENT)
    public void m_7373_(ItemStack pStack, @Nullable Level pLevel, List<Component> components, TooltipFlag pIsAdvanced) {
        super.m_7373_(pStack, pLevel, components, pIsAdvanced);
        components.add(Component.m_237115_("-击杀凋零骷髅100%掉落头颅").m_130940_(ChatFormatting.GOLD));
        components.add(Component.m_237115_("-可使用20分钟").m_130940_(ChatFormatting.YELLOW));
        components.add(Component.m_237115_("-用怨灵修复").m_130940_(ChatFormatting.YELLOW));
    }
}
