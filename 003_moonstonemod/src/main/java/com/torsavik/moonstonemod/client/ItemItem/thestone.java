/*
 * Worn as a curio, this item adds one attribute and scales another down. Every curio tick, it also
 * puts two mob effects on the living entity the wearer is aiming at. curioTick calls the static
 * getPlayerLookTarget, which casts a 6-block ray from the wearer and returns the candidate entity
 * chosen by its intercept scan. The other ICurio overrides fix the drop rule, equip sound,
 * use-equip and fortune. The class registers no event listeners.
 */
package com.torsavik.moonstonemod.client.ItemItem;

import com.google.common.collect.LinkedHashMultimap;
import com.google.common.collect.Multimap;
import com.torsavik.moonstonemod.generic.AAA;
import com.torsavik.moonstonemod.generic.CurioItemCapability;

import java.util.List;
import java.util.Optional;
import java.util.UUID;

import javax.annotation.Nonnull;
import javax.annotation.Nullable;

import net.minecraft.nbt.CompoundTag;
import net.minecraft.sounds.SoundEvents;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.effect.MobEffects;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.ai.attributes.Attribute;
import net.minecraft.world.entity.ai.attributes.AttributeModifier;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.storage.loot.LootContext;
import net.minecraft.world.phys.AABB;
import net.minecraft.world.phys.Vec3;
import net.minecraftforge.common.capabilities.ICapabilityProvider;

import top.theillusivec4.curios.api.SlotContext;
import top.theillusivec4.curios.api.type.capability.ICurio;

public class thestone extends AAA{

    @Override
    public ICapabilityProvider initCapabilities(ItemStack stack, CompoundTag nbt) {
        return CurioItemCapability.createProvider(new ICurio() {
            @Override
            public ItemStack getStack() {
                return stack;
            }

            @Override
            public void curioTick(SlotContext slotContext) {
                // The cast requires the curio wearer to be a Player.
                Player player = (Player) slotContext.entity();
                Entity watchedEntity = getPlayerLookTarget(player.m_9236_(), player);
                // Both effects are reapplied every tick with a 60-tick duration and amplifier 0.
                // They therefore persist while the target stays in sight, and for up to 60 ticks
                // (3 seconds at 20 ticks per second) afterwards.
                if (watchedEntity != null && watchedEntity instanceof LivingEntity livingEntity) {
                    livingEntity.m_7292_(new MobEffectInstance(MobEffects.f_19613_, 60, 0));
                    livingEntity.m_7292_(new MobEffectInstance(MobEffects.f_19597_, 60, 0));
                }
            }

            // 饰品基本特性设置
            @Nonnull
            @Override
            public DropRule getDropRule(SlotContext slotContext, DamageSource source, int lootingLevel, boolean recentlyHit) {
                return DropRule.ALWAYS_KEEP; // 保留
            }

            // 属性添加
            @Override
            public Multimap<Attribute, AttributeModifier> getAttributeModifiers(SlotContext slotContext, UUID uuid) {
                Multimap<Attribute, AttributeModifier> atts = LinkedHashMultimap.create();
                //增加护甲，降低移动速度
                atts.put(Attributes.f_22284_, new AttributeModifier(uuid, "moonstone:speed_bonus", 1.00, AttributeModifier.Operation.ADDITION));
                // MULTIPLY_TOTAL scales the final value by (1 + -0.1), so a value of 0.1 becomes
                // 0.09.
                atts.put(Attributes.f_22279_, new AttributeModifier(uuid, "moonstone:speed_bonus", -0.1, AttributeModifier.Operation.MULTIPLY_TOTAL));
                return atts;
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
                return 0; // 不提供运气
            }

        });
    }

    /**
     * The ray runs from player.m_146892_() along m_20252_(1.0f) for range blocks. It returns the
     * chosen candidate, or null when none is selectable and intercepted.
     */
    @Nullable
    private static Entity getPlayerLookTarget(Level level, LivingEntity player) {
        Entity pointedEntity = null;
        double range = 6.0; // 检测距离

        Vec3 srcVec = player.m_146892_();
        Vec3 lookVec = player.m_20252_(1.0f);
        // destVec is srcVec moved by the look vector times range, giving the far end of the
        // segment that each box is tested against.
        Vec3 destVec = srcVec.m_82520_(lookVec.m_7096_() * range, lookVec.m_7098_() * range, lookVec.m_7094_() * range);

        float colCheckSize = 1.0f;
        // Candidates come from m_45933_, with the player passed as the first argument, over the
        // player's box adjusted by the look offset and grown by colCheckSize on each axis.
        List<Entity> possibleList = level.m_45933_(player, player.m_20191_().m_82363_(lookVec.m_7096_() * range, lookVec.m_7098_() * range, lookVec.m_7094_() * range).m_82377_(colCheckSize, colCheckSize, colCheckSize));
        // A hitDist of 0.0 serves both as "nothing chosen yet" and as "ray starts inside a box".
        // While it is 0.0, any intercepting candidate is taken.
        double hitDist = 0.0;
        for (Entity possibleEntity : possibleList) {
            // 忽略不可选中的实体
            if (!possibleEntity.m_6087_()) continue;
            float borderSize = possibleEntity.m_6143_();
            // Each candidate's box is grown by its own m_6143_ border before the intercept test.
            AABB possibleBox = possibleEntity.m_20191_().m_82377_((double) borderSize, (double) borderSize, (double) borderSize);
            Optional<Vec3> interceptPos = possibleBox.m_82371_(srcVec, destVec);
            // When m_82390_ is true for srcVec, the candidate is taken at distance 0.0, and the
            // following intercept test is skipped.
            if (possibleBox.m_82390_(srcVec)) {
                if (0.0 < hitDist || hitDist == 0.0) {
                    pointedEntity = possibleEntity;
                    hitDist = 0.0;
                }
                continue;
            }
            double possibleDist;
            // A candidate is kept only when it has an intercept and, with hitDist nonzero, a
            // strictly smaller possibleDist. For example, hits at 4 then 2 end with the one at 2,
            // and hits at 2 then 4 keep the one at 2.
            if (!interceptPos.isPresent() || !((possibleDist = srcVec.m_82554_(interceptPos.get())) < hitDist) && hitDist != 0.0) continue;
            pointedEntity = possibleEntity;
            hitDist = possibleDist;
        }
        return pointedEntity;
    }
}
