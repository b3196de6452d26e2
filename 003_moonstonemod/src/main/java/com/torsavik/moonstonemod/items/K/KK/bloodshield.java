/*
 * Implements a SwordItem subclass that behaves as a shield: canPerformAction accepts only the
 * default shield actions, the use animation is BLOCK, and m_7203_ starts use through m_6672_. When
 * m_5551_ runs with at least 20 ticks counted and m_6144_ true, it passes an amount to m_5634_,
 * adds three effects, plays a sound, calls m_41524_ with 200 and sends particles. In the offhand,
 * four multiplicative modifiers are added on top of the parent's, and the description id and
 * colour come from the tag that BlockItem.m_186336_ returns.
 */
package com.torsavik.moonstonemod.items.K.KK;

import com.google.common.collect.ImmutableMultimap;
import com.google.common.collect.Multimap;
import com.torsavik.moonstonemod.Particle.TYPES;
import com.torsavik.moonstonemod.init.InIt;

import java.util.UUID;

import net.minecraft.nbt.CompoundTag;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.sounds.SoundEvents;
import net.minecraft.sounds.SoundSource;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResultHolder;
import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.effect.MobEffects;
import net.minecraft.world.entity.EquipmentSlot;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.ai.attributes.Attribute;
import net.minecraft.world.entity.ai.attributes.AttributeModifier;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.BlockItem;
import net.minecraft.world.item.DyeColor;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Rarity;
import net.minecraft.world.item.SwordItem;
import net.minecraft.world.item.Tier;
import net.minecraft.world.item.UseAnim;
import net.minecraft.world.item.crafting.Ingredient;
import net.minecraft.world.level.Level;
import net.minecraftforge.common.ToolAction;
import net.minecraftforge.common.ToolActions;

public class bloodshield extends SwordItem {

    public bloodshield() {
        super( new Tier() {
            @Override
            public int m_6609_() {
                return 666 ;
            }

            @Override
            public float m_6624_() {
                return 4;
            }

            @Override
            public float m_6631_() {
                return 3;
            }

            @Override
            public int m_6604_() {
                return 1;
            }

            @Override
            public int m_6601_() {
                return 2;
            }

            @Override
            public Ingredient m_6282_() {
                return Ingredient.f_43901_;
            }
        }, 3, -2.4f, new Item.Properties().m_41497_(Rarity.EPIC).m_41486_());
    }

    @Override
    public String m_5671_(ItemStack p_43028_) {
        // With a tag present, the id becomes m_5524_() plus a dot plus the m_41065_() name of
        // getColor's result; without a tag, the parent's id is used unchanged.
        return BlockItem.m_186336_(p_43028_) != null ? this.m_5524_() + "." + getColor(p_43028_).m_41065_() : super.m_5671_(p_43028_);
    }

    @Override
    public UseAnim m_6164_(ItemStack stack) {
        return UseAnim.BLOCK ;
    }

    @Override
    public int m_8105_(ItemStack p_43001_) {
        return 72000;
    }

    @Override
    public InteractionResultHolder<ItemStack> m_7203_(Level p_41432_, Player p_41433_, InteractionHand p_41434_) {
        ItemStack itemstack = p_41433_.m_21120_(p_41434_);
        // The stack in the given hand is read first and then handed back through m_19096_, after
        // m_6672_ has been called for that hand.
        p_41433_.m_6672_(p_41434_);
        return InteractionResultHolder.m_19096_(itemstack);
    }
    /**
     * Because the field is static, one value is shared by every bloodshield and every player, and
     * each m_5551_ call overwrites it with the latest power.
     */
    public static double aDouble;
    @Override
    public void m_5551_(ItemStack itemstack, Level p_41410_, LivingEntity entity, int p_41412_) {
        // This method requires a Player, because the cast is unchecked and would throw
        // ClassCastException for any other LivingEntity.
        Player player = (Player) entity ;
        int i = this.m_8105_(itemstack) - p_41412_;
        float f = getPowerForTime(i);
        aDouble = f ;
        // f equals 1 exactly once i reaches 20: at i = 20, f is 1.0 and (1 + 2)/3 is 1.0, larger
        // counts clamp to 1.0, and i = 19 gives about 0.934. Unless both this and m_6144_ hold,
        // the call only updates aDouble.
        if((player.m_6144_() && f ==1)){
            // The amount is m_21233_() / 20 + 2, so a value of 20 gives 3 and 40 gives 4.
            player.m_5634_(player.m_21233_() / 20 + 2);
            player.m_7292_(new MobEffectInstance(MobEffects.f_19599_,200,2));
            player.m_7292_(new MobEffectInstance(MobEffects.f_19597_,200,2));
            player.m_7292_(new MobEffectInstance(MobEffects.f_19613_,200,2));
            player.m_9236_().m_6263_(null, player.m_20185_(), player.m_20186_(), player.m_20189_(), SoundEvents.f_11738_, SoundSource.NEUTRAL, 1.25F, 1.25F);
            // m_41524_ receives this item and 200, the same length as each of the three effects
            // above.
            player.m_36335_().m_41524_(this, 200);
            if(player instanceof ServerPlayer serverPlayer){
                serverPlayer.m_9236_().m_8767_(TYPES.BLOOD.get(), serverPlayer.m_20185_(), serverPlayer.m_20186_(), serverPlayer.m_20189_(), 128, 5,5,5,1);
            }
        }
    }
    @Override
    public boolean m_6832_(ItemStack stack, ItemStack repairingItem){
        // The YOURBLOOD check runs first and the parent is asked only when it fails, so a match on
        // either one returns true.
        return repairingItem.m_150930_(InIt.YOURBLOOD.get()) || super.m_6832_(stack, repairingItem);
    }
    /**
     * Converts ticks to seconds, applies (f*f + 2f)/3 and caps the result at 1, so 10 ticks gives
     * about 0.417 and 20 or more gives 1.
     */
    public static float getPowerForTime(int time) {
        float f = (float)time / 20.0F;
        f = (f * f + f * 2.0F) / 3.0F;
        if (f > 1.0F) {
            f = 1.0F;
        }

        return f;
    }

    public static DyeColor getColor(ItemStack p_43031_) {
        CompoundTag compoundtag = BlockItem.m_186336_(p_43031_);
        // Reads the int stored under "Base" through m_128451_ and converts it with
        // DyeColor.m_41053_; when there is no tag the colour is WHITE.
        return compoundtag != null ? DyeColor.m_41053_(compoundtag.m_128451_("Base")) : DyeColor.WHITE;
    }

    /**
     * Only actions in DEFAULT_SHIELD_ACTIONS are accepted, and the parent is never consulted, so
     * every other ToolAction returns false.
     */
    public boolean canPerformAction(ItemStack stack, ToolAction toolAction) {
        return ToolActions.DEFAULT_SHIELD_ACTIONS.contains(toolAction);
    }


    @Override
    public Multimap<Attribute, AttributeModifier> m_7167_(EquipmentSlot p_43035_) {

        ImmutableMultimap.Builder<Attribute, AttributeModifier> attributeBuilder = ImmutableMultimap.builder();

        // The parent's modifiers are copied first, so the four entries below are added on top of
        // the normal sword values.
        attributeBuilder.putAll(super.m_7167_(p_43035_));

        // Each entry uses MULTIPLY_TOTAL, which scales the final value by 1 plus the amount: 0.1
        // gives ×1.1, 0.15 gives ×1.15, 0.2 gives ×1.2 and 0.25 gives ×1.25. All four share one
        // UUID, each on a different attribute.
        attributeBuilder.put(
                Attributes.f_22281_,
                new AttributeModifier(
                        UUID.fromString("c13feccd-e582-4ae1-aee7-35e8acf7e9e1"),
                        "asdasaksdsafasfnjnasfidasd",
                        0.1,
                        AttributeModifier.Operation.MULTIPLY_TOTAL));
        attributeBuilder.put(
                Attributes.f_22283_,
                new AttributeModifier(
                        UUID.fromString("c13feccd-e582-4ae1-aee7-35e8acf7e9e1"),
                        "asdasaksddgfhnjnasfidas1d",
                        0.15,
                        AttributeModifier.Operation.MULTIPLY_TOTAL));
        attributeBuilder.put(
                Attributes.f_22279_,
                new AttributeModifier(
                        UUID.fromString("c13feccd-e582-4ae1-aee7-35e8acf7e9e1"),
                        "nhhnhnhnhnhn",
                        0.2,
                        AttributeModifier.Operation.MULTIPLY_TOTAL));
        attributeBuilder.put(
                Attributes.f_22284_,
                new AttributeModifier(
                        UUID.fromString("c13feccd-e582-4ae1-aee7-35e8acf7e9e1"),
                        "ikkikiikikik",
                        0.25,
                        AttributeModifier.Operation.MULTIPLY_TOTAL));
        // The extra modifiers only apply in the offhand; other slots keep the defaults
        return p_43035_ == EquipmentSlot.OFFHAND ? attributeBuilder.build() : super.m_7167_(p_43035_);
    }
}
