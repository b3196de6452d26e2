/*
 * Defines a chest-slot armor item that also allows elytra-style gliding, with both flight and
 * penalties keyed to whether Handler.hasCurio finds InIt.DEMONICBLOODORB on the wearer. With the
 * orb, canElytraFly permits flight and elytraFlightTick then runs each flight tick, spawning
 * particles, emitting a game event and calling m_41622_ on the stack. Without the orb, onArmorTick
 * keeps five mob effects on the player. The three attribute modifiers from m_7167_ apply only in
 * the CHEST slot, and the tooltip text describes these rules.
 */
package com.torsavik.moonstonemod.items.C;

import com.google.common.collect.ImmutableMultimap;
import com.google.common.collect.Multimap;
import com.torsavik.moonstonemod.handler.Handler;
import com.torsavik.moonstonemod.init.InIt;

import java.util.List;
import java.util.UUID;

import javax.annotation.Nullable;

import net.minecraft.ChatFormatting;
import net.minecraft.client.gui.screens.Screen;
import net.minecraft.core.particles.ParticleTypes;
import net.minecraft.network.chat.Component;
import net.minecraft.sounds.SoundEvent;
import net.minecraft.sounds.SoundEvents;
import net.minecraft.stats.Stats;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResultHolder;
import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.effect.MobEffects;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EquipmentSlot;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.Mob;
import net.minecraft.world.entity.ai.attributes.Attribute;
import net.minecraft.world.entity.ai.attributes.AttributeModifier;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ArmorItem;
import net.minecraft.world.item.ArmorMaterial;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraft.world.item.Rarity;
import net.minecraft.world.item.TooltipFlag;
import net.minecraft.world.item.crafting.Ingredient;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.gameevent.GameEvent;

public class curseelytra extends ArmorItem {

    public curseelytra() {
        // Every getter of this anonymous material ignores its Type argument and returns a
        // constant, so the numbers are the same whatever armor type asks for them.
        super(new ArmorMaterial() {
            @Override
            public int m_266425_(Type type) {
                return 5000;
            }

            @Override
            public int m_7366_(Type type) {
                return 10;
            }

            @Override
            public int m_6646_() {
                return 20;
            }

            @Override
            public SoundEvent m_7344_() {
                return null;
            }

            @Override
            public Ingredient m_6230_() {
                return null;
            }

            @Override
            public String m_6082_() {
                return "moonstonearmor";
            }

            @Override
            public float m_6651_() {
                return 5;
            }

            @Override
            public float m_6649_() {
                return 0.25f;
            }
        }, Type.CHESTPLATE, new Properties().m_41497_(Rarity.EPIC).m_41487_(1));
    }

    @Override
    public boolean m_6832_(ItemStack toRepair, ItemStack repairItem) {
        // Only a stack matching Items.f_42714_ counts as repair material; the stack being repaired
        // is not inspected.
        return repairItem.m_150930_(Items.f_42714_);
    }

    @Override
    public InteractionResultHolder<ItemStack> m_7203_(Level level, Player player, InteractionHand hand) {
        ItemStack itemstack = player.m_21120_(hand);
        EquipmentSlot equipmentslot = Mob.m_147233_(itemstack);
        ItemStack itemstack1 = player.m_6844_(equipmentslot);
        if (itemstack1.m_41619_()) {
            player.m_8061_(equipmentslot, itemstack.m_41777_());
            // The stat is recorded only on the branch where m_5776_ is false, while the equip
            // itself runs on both branches.
            if (!level.m_5776_()) {
                player.m_36246_(Stats.f_12982_.m_12902_(this));
            }

            // The held stack is set to 0 after its copy went into the slot, so the item ends up in
            // the slot alone and is not duplicated.
            itemstack.m_41764_(0);
            return InteractionResultHolder.m_19092_(itemstack, level.m_5776_());
        } else {
            return InteractionResultHolder.m_19100_(itemstack);
        }
    }

    @Override
    public boolean canElytraFly(ItemStack stack, LivingEntity entity) {
        // Flight depends only on the orb, not on the stack's own state, so it is allowed for any
        // value of the stack passed in.
        if (Handler.hasCurio(entity, InIt.DEMONICBLOODORB.get())) {
            return true;
        } else {
            return false;
        }

    }

    @Override
    public boolean elytraFlightTick(ItemStack stack, LivingEntity entity, int flightTicks) {
        if (!entity.f_19853_.f_46443_) {
            entity.m_9236_().m_7106_(ParticleTypes.f_123759_, entity.m_20185_(), entity.m_20186_(), entity.m_20189_(), 0.0D, 0.0D, 0.0D);
            int nextFlightTick = flightTicks + 1;
            if (nextFlightTick % 10 == 0) {
                if (nextFlightTick % 20 == 0) {
                    // The callback passes CHEST to m_21166_, matching the only slot in which
                    // m_7167_ attaches the modifiers.
                    stack.m_41622_(1, entity, (e) -> {
                        e.m_21166_(EquipmentSlot.CHEST);
                    });
                }
                entity.m_146850_(GameEvent.f_223705_);
            }
        }

        return true;
    }

    @Nullable
    public SoundEvent m_150681_() {
        return SoundEvents.f_11674_;
    }

    public String getArmorTexture(ItemStack stack, Entity entity, EquipmentSlot slot, String type) {
        // Returns the same texture path for every stack, entity, slot and layer type.
        return "moonstone:textures/models/armor/null.png";
    }

    /**
     * The five effects last 10 ticks at amplifier 10 and are reapplied on each call, so they
     * persist while the piece is worn without the orb and run out shortly after the orb is
     * equipped or the piece removed.
     */
    public void onArmorTick(ItemStack stack, Level level, Player player) {
        if (!Handler.hasCurio(player, InIt.DEMONICBLOODORB.get())) {
            player.m_7292_(new MobEffectInstance(MobEffects.f_19613_, 10, 10));
            player.m_7292_(new MobEffectInstance(MobEffects.f_19610_, 10, 10));
            player.m_7292_(new MobEffectInstance(MobEffects.f_216964_, 10, 10));
            player.m_7292_(new MobEffectInstance(MobEffects.f_19597_, 10, 10));
            player.m_7292_(new MobEffectInstance(MobEffects.f_19612_, 10, 10));
        }
    }

    @Override
    public void m_7373_(ItemStack stack, @Nullable Level level, List<Component> tooltip, TooltipFlag flags) {
        super.m_7373_(stack, level, tooltip, flags);
        // The m_96638_ branch chooses between the detailed lines and a single prompt line; the orb
        // requirement line after the branch is added in both cases.
        if (Screen.m_96638_()) {
            tooltip.add(Component.m_237115_("-类似于胸甲和鞘翅的结合体").m_130940_(ChatFormatting.RED));
            tooltip.add(Component.m_237115_("-如果你佩戴了恶魔血凝珠，则:").m_130940_(ChatFormatting.RED));
            tooltip.add(Component.m_237115_("  +10  最大生命值").m_130940_(ChatFormatting.RED));
            tooltip.add(Component.m_237115_("  +20% 移动速度").m_130940_(ChatFormatting.RED));
            tooltip.add(Component.m_237115_("  +25% 攻击速度").m_130940_(ChatFormatting.RED));
            tooltip.add(Component.m_237115_("-装备时不会显示盔甲").m_130940_(ChatFormatting.RED));
            tooltip.add(Component.m_237115_("-就是懒").m_130940_(ChatFormatting.DARK_GRAY));
        } else {
            tooltip.add(Component
                    .m_237115_("按住SHIFT查看详情")
                    .m_130940_(ChatFormatting.DARK_RED));
        }
        tooltip.add(Component.m_237115_("-只有拥有 恶魔血凝珠 的人才能使用此物品......").m_130940_(ChatFormatting.RED));
    }

    @Override
    public Multimap<Attribute, AttributeModifier> m_7167_(EquipmentSlot slot) {
        ImmutableMultimap.Builder<Attribute, AttributeModifier> attributeBuilder = ImmutableMultimap.builder();
        double healthBonus = 10;
        // With MULTIPLY_TOTAL the final attribute value is multiplied by one plus the amount, e.g.
        // 0.10 becomes 0.10 × 1.20 = 0.12.
        double speedBonus = 0.20;
        double attackSpeedBonus = 0.25;

        attributeBuilder.putAll(super.m_7167_(slot));
        attributeBuilder.put(
                Attributes.f_22276_,
                (new AttributeModifier(
                        UUID.fromString("7f10172d-de69-49d7-81bd-9594286a6827"),
                        "jkasnhfbsa",
                        healthBonus,
                        AttributeModifier.Operation.ADDITION)));
        attributeBuilder.put(
                Attributes.f_22279_,
                (new AttributeModifier(
                        UUID.fromString("7f10172d-de69-49d7-81bd-9594286a6827"),
                        "jsnadnahsfb",
                        speedBonus,
                        AttributeModifier.Operation.MULTIPLY_TOTAL)));
        // Same operation with 0.25: a value of 4.0 for Attributes.f_22283_ becomes 4.0 × 1.25 =
        // 5.0, while the health modifier above simply adds 10.
        attributeBuilder.put(
                Attributes.f_22283_,
                (new AttributeModifier(
                        UUID.fromString("7f10172d-de69-49d7-81bd-9594286a6827"),
                        "skandjsafn",
                        attackSpeedBonus,
                        AttributeModifier.Operation.MULTIPLY_TOTAL)));

        return slot == EquipmentSlot.CHEST ? attributeBuilder.build() : super.m_7167_(slot);
    }

}
