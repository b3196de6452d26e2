/*
 * Defines a wearable item that raises one kind of incoming damage for its wearer and turns
 * matching item entities near the wearer into experience orbs. The constructor hooks onLivingHurt
 * into the Forge event bus, and that handler acts only when Handler.hasCurio is true for the hurt
 * entity and this item. initCapabilities wraps an ICurio whose curioTick scans a box reaching 8
 * units each way from the wearer on every tick. m_7373_ appends two red tooltip lines.
 */
package com.torsavik.moonstonemod.items.T;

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
import net.minecraft.world.damagesource.DamageTypes;
import net.minecraft.world.entity.ExperienceOrb;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.item.ItemEntity;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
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

public class twistedstone extends AAA {
    public twistedstone() {
        // Each constructed instance adds its own listener to the Forge bus, and that listener
        // passes this same instance to Handler.hasCurio.
        MinecraftForge.EVENT_BUS.addListener(this::onLivingHurt);
    }

    private void onLivingHurt(LivingHurtEvent event) {
        if (Handler.hasCurio(event.getEntity(), this)) {
            if (event.getSource().m_276093_(DamageTypes.f_268546_)) {
                // A factor of 2.5 adds 150% on top of the incoming amount, e.g. 4 damage becomes
                // 10; a source that fails the m_276093_ check against DamageTypes.f_268546_ keeps
                // its amount.
                event.setAmount((float) (event.getAmount() * 2.5));
            }
        }
    }

    @Override
    public ICapabilityProvider initCapabilities(final ItemStack stack, CompoundTag nbt) {
        // The anonymous ICurio captures stack, so getStack always returns the stack this provider
        // was created for.
        return CurioItemCapability.createProvider(new ICurio() {
            @Override
            public ItemStack getStack() {
                return stack;
            }

            @Override
            public void curioTick(SlotContext slotContext) {
                LivingEntity entity = slotContext.entity();
                // The scan centre is raised 0.75 above the point from m_20182_, and the AABB below
                // spans range on each side of it, e.g. a centre x of 100 gives x from 92 to 108, a
                // cube 16 units wide.
                Vec3 playerPos = entity.m_20182_().m_82520_(0.0D, 0.75D, 0.0D);
                int range = 8; // 设置检测范围
                // 获取范围内的物品实体
                List<ItemEntity> itemEntities = entity.f_19853_.m_45976_(ItemEntity.class, new AABB(playerPos.f_82479_ - range, playerPos.f_82480_ - range, playerPos.f_82481_ - range, playerPos.f_82479_ + range, playerPos.f_82480_ + range, playerPos.f_82481_ + range));
                // This runs on every tick while the item is worn; each matching entity yields one
                // orb of value 5 no matter how many items its stack holds, and m_146870_ is then
                // called on that entity.
                for (ItemEntity item : itemEntities) {
                    if (item.m_32055_().m_150930_(Items.f_42048_)) {
                        ExperienceOrb experienceOrb = new ExperienceOrb(item.m_9236_(), item.m_20185_(), item.m_20186_(), item.m_20189_(), 5);
                        item.m_9236_().m_7967_(experienceOrb);
                        item.m_146870_();
                    }
                }
            }

            @Override
            public @Nonnull DropRule getDropRule(SlotContext slotContext, DamageSource source, int lootingLevel, boolean recentlyHit) {
                // ALWAYS_KEEP tells Curios to keep the item with the wearer on death instead of
                // dropping it.
                return DropRule.ALWAYS_KEEP;
            }

            @Override
            public @Nonnull SoundInfo getEquipSound(SlotContext slotContext) {
                // Plays SoundEvents.f_11676_ at volume 1 and pitch 1 when the item is equipped.
                return new SoundInfo(SoundEvents.f_11676_, 1, 1);
            }

            @Override
            public boolean canEquipFromUse(SlotContext slot) {
                // Lets the item be equipped directly from a use action, not only through a Curios
                // slot.
                return true;
            }

            @Override
            public int getFortuneLevel(SlotContext slotContext, @javax.annotation.Nullable LootContext lootContext) {
                // Adds no fortune levels to loot rolls.
                return 0;
            }

        });
    }

    @Override
    @OnlyIn(Dist.CLIENT)
    public void m_7373_(ItemStack stack, @Nullable Level level, List<Component> tooltip, TooltipFlag flags) {
        // The parent's lines come first, and the two red lines below follow them in this order.
        super.m_7373_(stack, level, tooltip, flags);
        tooltip.add(Component.m_237115_("-将附近的 下界岩 转换成经验").m_130940_(ChatFormatting.RED));
        tooltip.add(Component.m_237115_("-增加150%来自火焰的伤害").m_130940_(ChatFormatting.RED));
    }
}
